/*
 * Declares the view fields of the countdown banner layout and the static factories that inflate
 * it. The abstract class only stores the references that a subclass constructor passes in. inflate
 * hands the layout id to the data binding library, which builds the concrete binding and returns
 * it typed as this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.di.LayoutIds;

public abstract class CountdownBannerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final CardView card;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout bannerLayout;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RoundedImageView avatar;
    /**
     * Holds a nested binding for an included layout rather than a view; callers reach the included
     * views through it.
     */
    @NonNull
    public final AbstractCardInfoBinding countdownBanner;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView description;

    protected CountdownBannerBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView title, FrameLayout container,
                                     CardView card, ConstraintLayout contentLayout, ConstraintLayout bannerLayout, TextView subtitle,
                                     ImageView image, RoundedImageView avatar, AbstractCardInfoBinding countdownBanner, LottieAnimationView animation,
                                     LinearLayout buttonRow, TextView label, TextView description) {
        // localFieldCount sizes the parent's table of observed fields; a subclass passes the
        // number of observables it tracks.
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.container = container;
        this.card = card;
        this.contentLayout = contentLayout;
        this.bannerLayout = bannerLayout;
        this.subtitle = subtitle;
        this.image = image;
        this.avatar = avatar;
        this.countdownBanner = countdownBanner;
        this.animation = animation;
        this.buttonRow = buttonRow;
        this.label = label;
        this.description = description;
    }

    /**
     * Delegates to the two-argument form, passing DataBindingUtil's default component.
     */
    @NonNull
    public static CountdownBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CountdownBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The parent is null and attachToParent is false, so the inflated root comes back
        // unattached and without layout params from a parent. If the layout's binding class is not
        // a CountdownBannerBinding, the inferred cast throws ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.countdown_banner, null, false, bindingComponent);
    }
}
