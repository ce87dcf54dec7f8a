/*
 * Holds typed references to a Lottie animation view and a title text, set once by a subclass
 * constructor and exposed as public final fields; nothing here starts the animation or sets the
 * text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieTextBinding extends ViewDataBinding {
    // Fields
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView titleText;

    // Constructor
    protected LottieTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animationView,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.titleText = titleText;
    }
}
