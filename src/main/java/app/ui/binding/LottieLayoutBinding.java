/*
 * Binds a layout holding one LottieAnimationView inside a LinearLayout by resolving both into a
 * two-slot array with mapBindings and passing the animation view up to LottieBinding. The
 * LinearLayout stays in a private field of this class. There are no variables to bind, so the only
 * state is the dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import app.di.ResourceIds;

public class LottieLayoutBinding extends LottieBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Only the animation view is mapped by id, to slot 1; slot 0, not in this map, becomes the
    // container.
    viewIdMap.put(ResourceIds.animationView, 1);
  }

  @NonNull
  private final LinearLayout container;

  private long dirtyFlags = -1L;

  public LottieLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 2 is the highest slot, 1, plus one.
    this(bindingComponent, root,androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
  }
  private LottieLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        ,(LottieAnimationView) bindings[1]
        );
    // The superclass receives only the animation view, so the LinearLayout is cast and kept here.
    this.container = (LinearLayout) bindings[0];;
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is applied to the views; clearing the flag is what makes hasPendingBindings
        // return false afterwards.
        dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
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
