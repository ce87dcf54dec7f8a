/*
 * Holds the views of a native ad card: icon, headline, call-to-action button, body, advertiser
 * text and the enclosing card, each final and set once. There is no inflate method.
 * NativeAdViewBinding is a subclass that finds these views and hands them to the protected
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class NativeAdBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView headlineView;

    @NonNull
    public final Button callToActionView;

    @NonNull
    public final TextView bodyView;

    @NonNull
    public final CardView adCard;

    @NonNull
    public final TextView advertiserView;

    /**
     * Each field is assigned straight from its argument, with no null checks.
     */
    protected NativeAdBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView, TextView headlineView, Button callToActionView, TextView bodyView,
            CardView adCard, TextView advertiserView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.headlineView = headlineView;
        this.callToActionView = callToActionView;
        this.bodyView = bodyView;
        this.adCard = adCard;
        this.advertiserView = advertiserView;
    }
}
