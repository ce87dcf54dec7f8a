/*
 * Binds an existing view tree without data binding. bind looks up four required children of root
 * by id, then wraps them, together with root cast to LinearLayout, in a holder whose fields never
 * change. getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.di.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckBoxTextBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final AppCompatCheckBox checkBox;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView detailText;

	private CheckBoxTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox checkBox, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText) {
		this.rootView = rootView;
		this.checkBox = checkBox;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.detailText = detailText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Checks the ids in a fixed order: checkbox, then title, subtitle and detail. Only the first
	 * missing view is reported; for example, if check_box_subtitle is absent, id still holds it
	 * when the block is left, and the exception names it. A root that is not a LinearLayout fails
	 * the cast only after all four children were found.
	 */
	@NonNull
	public static CheckBoxTextBinding bind(@NonNull View root) {
		// On the first missing child view, the loop breaks out with the id that was not found.
		int id;
		missingId: {
			id = ResourceIds.check_box;
			AppCompatCheckBox checkBox = ViewBindings.findChildViewById(root, id);
			if (checkBox == null) {
				break missingId;
			}

			id = ResourceIds.check_box_title;
			TextView titleText = ViewBindings.findChildViewById(root, id);
			if (titleText == null) {
				break missingId;
			}

			id = ResourceIds.check_box_subtitle;
			TextView subtitleText = ViewBindings.findChildViewById(root, id);
			if (subtitleText == null) {
				break missingId;
			}

			id = ResourceIds.check_box_detail;
			TextView detailText = ViewBindings.findChildViewById(root, id);
			if (detailText == null) {
				break missingId;
			}

			return new CheckBoxTextBinding((LinearLayout) root, checkBox, titleText,
					subtitleText, detailText);
		}
		// Turns the numeric id into its resource name for the message. getResourceName throws
		// Resources.NotFoundException for an id that has no name.
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
