/*
 * Concrete tool panel binding, with no variables or expressions. The static block maps fifteen
 * view IDs to slots 2 to 16. mapBindings fills a 17-slot array in which slot 0 is the root and
 * slot 1 has no ID entry, and the private constructor casts each slot into ToolPanelBinding.
 * Rebinding only clears mDirtyFlags, which invalidateAll sets and hasPendingBindings reads under
 * the instance lock.
 */
package app.databinding;

import com.elrino.artimindchatbox.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolPanelBindingImpl extends ToolPanelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set, so hasPendingBindings() reports pending work until executeBindings() zeroes it.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // To trace a field to its ID, go by the slot indices in the constructor. panel_layout in slot
    // 2 becomes layoutEnd, tool_frame in slot 15 becomes frameFirst, and tool_divider in slot 16
    // becomes divider.
    sViewsWithIds.put(R.id.panel_layout, 2);
    sViewsWithIds.put(R.id.main_image, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.tool_icon_one, 5);
    sViewsWithIds.put(R.id.avatar_image, 6);
    sViewsWithIds.put(R.id.footer_divider, 7);
    sViewsWithIds.put(R.id.tool_label, 8);
    sViewsWithIds.put(R.id.start_layout, 9);
    sViewsWithIds.put(R.id.tool_icon_two, 10);
    sViewsWithIds.put(R.id.tool_icon_three, 11);
    sViewsWithIds.put(R.id.tool_icon_six, 12);
    sViewsWithIds.put(R.id.tool_icon_five, 13);
    sViewsWithIds.put(R.id.tool_icon_four, 14);
    sViewsWithIds.put(R.id.tool_frame, 15);
    sViewsWithIds.put(R.id.tool_divider, 16);
  }

  public ToolPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is one more than the highest slot, 16.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ToolPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // frameSecond reads slot 1, which no ID in sViewsWithIds fills. iconFive comes from
    // tool_icon_five in slot 13 and iconSix from tool_icon_six in slot 12, the reverse of their
    // slot order.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.FrameLayout) bindings[15], (android.widget.FrameLayout) bindings[1], (android.widget.ImageView) bindings[3], (com.google.android.material.imageview.ShapeableImageView) bindings[6], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[12], (android.view.View) bindings[16], (android.widget.LinearLayout) bindings[9], (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[8], (com.google.android.material.textview.MaterialTextView) bindings[4], (android.view.View) bindings[7]);
    this.rootLayout.setTag(null);
    // The slot-1 frame has its tag cleared like the root, before setRootTag(root) attaches this
    // binding to the root.
    this.frameSecond.setTag(null);
    setRootTag(root);
    // invalidateAll runs last, so the first rebind is requested only after every field is
    // assigned.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero value counts as pending: -1 from the initializer, 1 after invalidateAll,
        // and 0 after executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single flag bit is set here. hasPendingBindings() stays true until executeBindings() sets the flags back to 0.
        mDirtyFlags = 0x1L;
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
