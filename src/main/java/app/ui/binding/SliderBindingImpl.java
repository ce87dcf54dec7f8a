/*
 * Creates the data binding for a layout whose root is a CardView holding a title, two images, a
 * slider and a button. mapBindings fills six slots from the id map. The constructor casts slots 1
 * to 5 into the superclass fields and keeps slot 0 as the card root, while the dirty flag records
 * whether a rebind is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.widget.SliderView;
import com.google.android.material.button.MaterialButton;

import app.di.ResourceIds;

public class SliderBindingImpl extends SliderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    SparseIntArray views = new SparseIntArray();
    views.put(ResourceIds.sliderTitle, 1);
    views.put(ResourceIds.leftImage, 2);
    views.put(ResourceIds.sliderView, 3);
    views.put(ResourceIds.rightImage, 4);
    views.put(ResourceIds.primaryButton, 5);
    sViewsWithIds = views;
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final CardView rootLayout;

  public SliderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes views in the order button, left image, slider, right image, title, so
    // slots are read as 5, 2, 3, 4, 1 rather than in sequence.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[5], (ImageView) bindings[2], (SliderView) bindings[3]
        , (ImageView) bindings[4], (TextView) bindings[1]
        );

    rootLayout = (CardView) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // Set to 1 rather than left at -1; any nonzero value keeps hasPendingBindings true until
      // executeBindings resets the flag to 0.
      mDirtyFlags = 1L;
    }
    requestRebind();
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
