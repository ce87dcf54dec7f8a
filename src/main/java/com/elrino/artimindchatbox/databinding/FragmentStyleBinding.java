/*
 * Typed handle on the fragment_style layout, whose only bound view is a RecyclerView of styles.
 * The inflate overloads build the views, and bind wraps a tree that already exists. Each route
 * goes through ViewDataBinding, and the protected constructor keeps the list view in a final
 * field.
 */
package com.elrino.artimindchatbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrino.artimindchatbox.R;

public abstract class FragmentStyleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStyles;

  protected FragmentStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvStyles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvStyles = rvStyles;
  }

  @NonNull
  public static FragmentStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStyleBinding>inflateInternal(inflater, R.layout.fragment_style, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root comes back unattached.
    return ViewDataBinding.<FragmentStyleBinding>inflateInternal(inflater, R.layout.fragment_style, null, false, component);
  }

  public static FragmentStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against fragment_style and casts what the base bind returns to this class.
    return (FragmentStyleBinding)bind(component, view, R.layout.fragment_style);
  }
}
