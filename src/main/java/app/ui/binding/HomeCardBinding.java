/*
 * Holds the views of the home card layout as final fields, including a nested ViewBinder held as
 * content, and inflates that layout. Subclasses pass the views they have found to the protected
 * constructor. Other callers use inflate, which calls ViewDataBinding.inflateInternal with
 * LayoutIds.layout_home_card and casts the result to this type. The three-argument overload
 * supplies DataBindingUtil's default component, so both overloads end in the same call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.databinding.ViewBinder;
import app.di.LayoutIds;

public abstract class HomeCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SimpleDraweeView avatarView;

    @NonNull
    public final ViewBinder content;

    @NonNull
    public final LinearLayout footerLayout;

    protected HomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, ConstraintLayout rootLayout, FrameLayout frameLayout, Group group,
            ImageView imageView, SimpleDraweeView avatarView, ViewBinder content,
            LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.group = group;
        this.imageView = imageView;
        this.avatarView = avatarView;
        this.content = content;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static HomeCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null, LayoutInflater cannot attach the inflated view, so attachToRoot has
        // no effect; when root is given and attachToRoot is false, root is used only for layout
        // parameters.
        return (HomeCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_home_card, root,
                attachToRoot, component);
    }
}
