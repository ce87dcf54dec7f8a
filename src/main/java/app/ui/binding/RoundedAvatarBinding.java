/*
 * Holds the views of the rounded_avatar layout and provides static methods that inflate it. The
 * views are a root ConstraintLayout, a card, a Group, a RoundedImageView, an icon, a title and two
 * divider Views. Unlike the one-argument inflate methods in this package, these take a parent and
 * attachToRoot. The inflated root can therefore take layout params from that parent and be added
 * to it directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedAvatarBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final CardView cardView;

	@NonNull
	public final Group contentGroup;

	@NonNull
	public final RoundedImageView avatarImage;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final View dividerTop;

	@NonNull
	public final View dividerBottom;

	/**
	 * dividerTop and dividerBottom are both plain Views, so the order in which subclasses pass
	 * them is the only thing that tells them apart.
	 */
	protected RoundedAvatarBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, CardView cardView, Group contentGroup, RoundedImageView avatarImage, ImageView iconImage, TextView titleText, View dividerTop, View dividerBottom) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
		this.cardView = cardView;
		this.contentGroup = contentGroup;
		this.avatarImage = avatarImage;
		this.iconImage = iconImage;
		this.titleText = titleText;
		this.dividerTop = dividerTop;
		this.dividerBottom = dividerBottom;
	}

	/**
	 * Passes parent and attachToRoot through unchanged, adding only the default
	 * DataBindingComponent.
	 */
	@NonNull
	public static RoundedAvatarBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static RoundedAvatarBinding inflateWithComponent(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// With attachToRoot true, the root is added to the given parent. With a null parent, the
		// root gets no layout params from one.
		return (RoundedAvatarBinding) inflateInternal(inflater, LayoutIds.rounded_avatar,
				root, attachToRoot, bindingComponent);
	}
}
