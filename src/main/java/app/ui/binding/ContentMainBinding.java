/*
 * Builds the content layout's binding from an inflated view tree. mapBindings walks the tree once
 * and fills an 18-slot array, with the root at index 0 and each id-mapped child at the index
 * sViewsWithIds assigns. The private constructor then casts those slots into
 * AbstractContentBinding's fields. The layout binds no variables or observables, so invalidateAll,
 * hasPendingBindings and executeBindings only mark and clear a single flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ContentMainBinding extends AbstractContentBinding {
  /**
   * There are no included layouts, so mapBindings has none to bind.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // Child view ids mapped to their index in the bindings array
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ResourceIds.layout_body, 1);
    sViewsWithIds.put(ResourceIds.img_icon, 2);
    sViewsWithIds.put(ResourceIds.tv_title, 3);
    sViewsWithIds.put(ResourceIds.img_thumbnail, 4);
    sViewsWithIds.put(ResourceIds.layout_content, 5);
    sViewsWithIds.put(ResourceIds.img_avatar, 6);
    sViewsWithIds.put(ResourceIds.view_divider, 7);
    sViewsWithIds.put(ResourceIds.tv_subtitle, 8);
    sViewsWithIds.put(ResourceIds.layout_list, 9);
    sViewsWithIds.put(ResourceIds.img_preview, 10);
    sViewsWithIds.put(ResourceIds.img_badge, 11);
    sViewsWithIds.put(ResourceIds.img_play, 12);
    sViewsWithIds.put(ResourceIds.img_share, 13);
    sViewsWithIds.put(ResourceIds.img_close, 14);
    sViewsWithIds.put(ResourceIds.layout_footer, 15);
    sViewsWithIds.put(ResourceIds.img_photo, 16);
    sViewsWithIds.put(ResourceIds.tv_description, 17);
  }

  /**
   * A nonzero value means a rebind is pending. The initial -1 is replaced by 1 when the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ContentMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 slots: the 17 ids from the table plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ContentMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, matching onFieldChange, which never reports a change. Slots are
    // reordered here: the root at 0 becomes headerLayout and slot 15 becomes footerLayout.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[15]
        , (ImageView) bindings[2]
        , (ShapeableImageView) bindings[6]
        , (ImageView) bindings[16]
        , (ImageView) bindings[4]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (ImageView) bindings[14]
        , (ImageView) bindings[13]
        , (ImageView) bindings[12]
        , (ConstraintLayout) bindings[5]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[17]
        , (View) bindings[7]
        );
    // The root's layout tag is no longer needed once mapping is done, so it is cleared. setRootTag
    // then records this binding on the root so DataBindingUtil.getBinding can find it.
    this.headerLayout.setTag(null);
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
