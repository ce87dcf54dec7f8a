/*
 * Holds nine views of a content screen as final fields, including a nested AbstractCardInfoBinding
 * for the countdown banner and two RecyclerViews. A concrete subclass sets them once.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenContentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout adContainer;
    /**
     * frameContainer holds an ImageView, so container methods do not apply to it.
     */
    @NonNull
    public final android.widget.ImageView frameContainer;
    /**
     * A nested binding object rather than a view; the banner's views are reached through it.
     */
    @NonNull
    public final app.ui.binding.AbstractCardInfoBinding countdownBanner;
    /**
     * Typed RecyclerView, the same type as listView, so the compiler cannot catch the two being
     * passed in swapped order.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fragmentContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final android.widget.RelativeLayout relativeContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelView;
    @NonNull
    public final android.widget.TextView textView;

    protected ScreenContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        android.widget.FrameLayout adContainer,
        android.widget.ImageView frameContainer,
        app.ui.binding.AbstractCardInfoBinding countdownBanner,
        androidx.recyclerview.widget.RecyclerView fragmentContainer,
        androidx.recyclerview.widget.RecyclerView listView,
        android.widget.RelativeLayout relativeContainer,
        androidx.appcompat.widget.AppCompatTextView labelView,
        android.widget.TextView textView) {
        // Each field is assigned in declaration order from its matching parameter and stored as
        // given.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.frameContainer = frameContainer;
        this.countdownBanner = countdownBanner;
        this.fragmentContainer = fragmentContainer;
        this.listView = listView;
        this.relativeContainer = relativeContainer;
        this.labelView = labelView;
        this.textView = textView;
    }
}
