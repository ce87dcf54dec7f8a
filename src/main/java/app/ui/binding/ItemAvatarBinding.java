/*
 * Binds a list row showing an avatar image inside a frame, with name, subtitle and time texts. The
 * static inflate methods create it from LayoutIds.itemAvatar without a parent, and the protected
 * constructor stores the looked-up views in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import app.di.LayoutIds;

public abstract class ItemAvatarBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;
    /**
     * This root field holds the ConstraintLayout argument passed in separately. The view handed to
     * the superclass as the binding root comes from the view parameter, and the two are not
     * required to be the same object.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;

    protected ItemAvatarBinding(Object bindingComponent,
        View view,
        int localFieldCount,
        TextView nameText,
        ConstraintLayout root,
        FrameLayout frame,
        RoundedImageView avatarImage,
        TextView subtitleText,
        TextView timeText) {
        super(bindingComponent, view, localFieldCount);
        this.nameText = nameText;
        this.root = root;
        this.frame = frame;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    @NonNull
    public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form taking an explicit component; the one-argument form passes DataBindingUtil's
     * default instead.
     */
    @Deprecated
    @NonNull
    public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.itemAvatar, null, false, bindingComponent);
    }
}
