package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrino.artimindchatbox.R;

/**
 * The style row of item_style_result, bound by id: the app's mapper already binds that layout to
 * app.ui.binding.CardItemDetailBinding, whose photo, icon and label are this row's style image, VIP badge and name.
 */
public final class ItemStyleResultBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView imgStyle;

  @NonNull
  public final android.widget.ImageView imgVip;

  @NonNull
  public final android.widget.TextView txtStyleName;

  private ItemStyleResultBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView imgStyle, @NonNull android.widget.ImageView imgVip, @NonNull android.widget.TextView txtStyleName) {
    this.rootView = rootView;
    this.imgStyle = imgStyle;
    this.imgVip = imgVip;
    this.txtStyleName = txtStyleName;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyleResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStyleResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_style_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStyleResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.photo;
      android.widget.ImageView imgStyle = ViewBindings.findChildViewById(rootView, id);
      if (imgStyle == null) {
        break missingId;
      }

      id = R.id.icon;
      android.widget.ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.labelText;
      android.widget.TextView txtStyleName = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleName == null) {
        break missingId;
      }

      return new ItemStyleResultBinding((android.widget.LinearLayout) rootView, imgStyle, imgVip, txtStyleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
