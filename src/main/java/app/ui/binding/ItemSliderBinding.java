/*
 * Builds the slider item's binding. mapBindings walks the inflated tree into a 10-slot array, with
 * the root at 0 and nine id-mapped views at 1 through 9. The private constructor hands those nine
 * to SliderCardBinding in its own order and keeps the root in a private field. No variables or
 * observed fields exist, so rebinding only toggles the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrino.artimindchatbox.widget.SliderView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ItemSliderBinding extends SliderCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // Child view ids mapped to their index in the bindings array
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ResourceIds.layout_body, 1);
    sViewsWithIds.put(ResourceIds.img_slider_icon, 2);
    sViewsWithIds.put(ResourceIds.tv_slider_title, 3);
    sViewsWithIds.put(ResourceIds.card_slider, 4);
    sViewsWithIds.put(ResourceIds.slider_view, 5);
    // tv_label and tv_subtitle, in slots 6 and 7, are passed to the superclass in reverse order,
    // subtitle first.
    sViewsWithIds.put(ResourceIds.tv_label, 6);
    sViewsWithIds.put(ResourceIds.tv_subtitle, 7);
    sViewsWithIds.put(ResourceIds.layout_slider_container, 8);
    sViewsWithIds.put(ResourceIds.tv_slider_description, 9);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ItemSliderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemSliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The views are passed in this order: container at slot 8, body at 1, card at 4 and icon at 2.
    // Then come texts 9, 3, 7 and 6, and the SliderView at 5. Swapping two TextView slots would
    // compile yet bind the wrong views.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[8]
        , (ConstraintLayout) bindings[1]
        , (CardView) bindings[4]
        , (ImageView) bindings[2]
        , (TextView) bindings[9]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (SliderView) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's mapping tag before setRootTag ties this binding to the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
