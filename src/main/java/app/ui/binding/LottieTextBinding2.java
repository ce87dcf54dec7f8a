/*
 * Exposes a Lottie animation view and a message text view of layout_lottie_message. Its inflate
 * methods create that layout with no parent, always detached, and return it typed as this binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.LayoutIds;

public abstract class LottieTextBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.TextView messageText;

    protected LottieTextBinding2(Object bindingComponent, View root, int localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.widget.TextView messageText
    ) {
        // The base class is set up first, and then both view references are stored unchanged.
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.messageText = messageText;
    }

    @NonNull
    public static LottieTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        // The default component from DataBindingUtil is supplied, and the call delegates to the
        // two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LottieTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The parent is null and attachToParent is false, so the view comes back detached and the
        // caller must add it to a hierarchy itself.
        return (LottieTextBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                LayoutIds.layout_lottie_message, null, false, bindingComponent);
    }

}
