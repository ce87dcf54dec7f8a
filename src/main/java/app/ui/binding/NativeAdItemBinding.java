/*
 * Creates the native ad item's binding from an inflated view tree. mapBindings fills a 6-slot
 * array with the root at 0 and the five ad views at 1 through 5. The private constructor passes
 * all six to AbstractNativeAdBinding. The layout has no variables or observables, so the
 * dirty-flag methods only mark a rebind and clear it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class NativeAdItemBinding extends AbstractNativeAdBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // Child view ids mapped to their index in the bindings array
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ResourceIds.ad_media_container, 1);
    sViewsWithIds.put(ResourceIds.ad_icon, 2);
    sViewsWithIds.put(ResourceIds.ad_body, 3);
    sViewsWithIds.put(ResourceIds.ad_headline, 4);
    sViewsWithIds.put(ResourceIds.ad_call_to_action, 5);
  }

  private long mDirtyFlags = -1L;

  public NativeAdItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private NativeAdItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, is the NativeAdView itself, so no separate root field is needed here; a
    // root of any other type fails this cast.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (AppCompatButton) bindings[5]
        , (TextView) bindings[3]
        , (RelativeLayout) bindings[1]
        , (NativeAdView) bindings[0]
        );
    // Clears the root's mapping tag, then setRootTag records this binding on the root view.
    this.nativeAdView.setTag(null);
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

    /**
     * No variables exist, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
