/*
 * Holds typed references to the views of the countdown_buttons layout: two AppCompatButtons, three
 * ImageViews, a LinearLayout, six TextViews and a CountdownView. The class is abstract, and a
 * subclass fills its final fields through the protected constructor. Callers get an instance
 * through inflate, which loads the layout with no parent and without attaching it. The caller must
 * therefore add getRoot() to a container itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.widget.CountdownView;

import app.di.LayoutIds;

public abstract class CountdownButtonsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final ImageView iconStart;

    @NonNull
    public final ImageView iconEnd;

    @NonNull
    public final ImageView iconCenter;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final CountdownView countdownView;

    /**
     * Passes the component, root and observed-field count up to ViewDataBinding, then stores each
     * view once. Every argument is marked non-null, and nothing here checks that.
     */
    protected CountdownButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      @NonNull AppCompatButton primaryButton,
                                      @NonNull AppCompatButton secondaryButton,
                                      @NonNull ImageView iconStart, @NonNull ImageView iconEnd,
                                      @NonNull ImageView iconCenter, @NonNull LinearLayout buttonRow,
                                      @NonNull TextView titleText, @NonNull TextView subtitleText,
                                      @NonNull TextView labelText, @NonNull TextView valueText,
                                      @NonNull TextView hintText, @NonNull TextView actionText,
                                      @NonNull CountdownView countdownView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.iconCenter = iconCenter;
        this.buttonRow = buttonRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.actionText = actionText;
        this.countdownView = countdownView;
    }

    /**
     * Delegates to the two-argument overload, passing the component from
     * androidx.databinding.DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static CountdownButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates LayoutIds.countdown_buttons with a null parent and attachToRoot false, so no parent
     * layout params are applied and the view is left detached. The component is handed to
     * inflateInternal, and the result comes back typed as CountdownButtonsBinding.
     */
    @Deprecated
    @NonNull
    public static CountdownButtonsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.countdown_buttons, null, false, component);
    }
}
