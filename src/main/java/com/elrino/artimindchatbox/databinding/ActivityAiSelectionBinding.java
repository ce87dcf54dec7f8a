/*
 * Holds typed references to the seven views of the activity_ai_selection layout. The static
 * inflate and bind methods choose the layout id and binding component, and leave view lookup and
 * subclass creation to ViewDataBinding. The constructor only stores the views it is passed, taken
 * by position in the declared order.
 */
package com.elrino.artimindchatbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;

public abstract class ActivityAiSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlNavigation;

  @NonNull
  public final ImageView imgClose;

  /**
   * rcvListFolder and rcvListPhoto share one type, so a swapped argument in a subclass would still
   * compile; the selection subclass feeds them slots 7 and 6.
   */
  @NonNull
  public final RecyclerView rcvListFolder;

  @NonNull
  public final RecyclerView rcvListPhoto;

  @NonNull
  public final RelativeLayout rlChangeFolder;

  @NonNull
  public final AppCompatTextView tvFolderName;

  @NonNull
  public final TextView txtNext;

  /**
   * The selection subclass passes 0 for _localFieldCount, since it observes nothing.
   */
  protected ActivityAiSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlNavigation, ImageView imgClose, RecyclerView rcvListFolder,
      RecyclerView rcvListPhoto, RelativeLayout rlChangeFolder, AppCompatTextView tvFolderName,
      TextView txtNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlNavigation = ctlNavigation;
    this.imgClose = imgClose;
    this.rcvListFolder = rcvListFolder;
    this.rcvListPhoto = rcvListPhoto;
    this.rlChangeFolder = rlChangeFolder;
    this.tvFolderName = tvFolderName;
    this.txtNext = txtNext;
  }

  @NonNull
  public static ActivityAiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. attachToRoot decides whether the new
    // tree is added to root or whether root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiSelectionBinding>inflateInternal(inflater, R.layout.activity_ai_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds getRoot() to a view hierarchy.
    return ViewDataBinding.<ActivityAiSelectionBinding>inflateInternal(inflater, R.layout.activity_ai_selection, null, false, component);
  }

  public static ActivityAiSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view. The binding is looked up by the activity_ai_selection layout id, so
    // the view is expected to be that layout's root.
    return (ActivityAiSelectionBinding)bind(component, view, R.layout.activity_ai_selection);
  }
}
