/*
 * Abstract data binding for a screen held in public final fields: a background view, a
 * ConstraintLayout content area, an overlay FrameLayout, three texts, two dividers and a
 * ViewPager2. Instances come from the static inflate methods. These inflate layout LayoutIds.k2
 * via ViewDataBinding.inflateInternal and return the binding typed as this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.di.LayoutIds;

public abstract class PagerScreenBinding extends ViewDataBinding {

    @NonNull
    public final View backgroundView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View dividerFirst;

    @NonNull
    public final View dividerSecond;

    @NonNull
    public final ViewPager2 pager;

    protected PagerScreenBinding(Object component, View root, int localFieldCount, View backgroundView, ConstraintLayout contentLayout, FrameLayout overlayFrame, TextView titleText, TextView subtitleText, TextView footerText, View dividerFirst, View dividerSecond, ViewPager2 pager) {
        super(component, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.contentLayout = contentLayout;
        this.overlayFrame = overlayFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.pager = pager;
    }

    /**
     * Uses the default DataBindingComponent set on DataBindingUtil, which is null when none has
     * been set.
     */
    @NonNull
    public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated. It takes the component as a plain Object and passes it straight to
     * inflateInternal together with the parent and attach flag.
     */
    @Deprecated
    @NonNull
    public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // The result is typed by inference. If the layout's binding is not a PagerScreenBinding,
        // the call fails with ClassCastException here.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.k2, parent, attachToParent, component);
    }

}
