package app.databinding;

import com.elrino.artimindchatbox.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OutPaintBindingImpl extends OutPaintBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() clears the flags.
   */
  private long mDirtyFlags = -1L;

  static {
    // Root slot 0 includes layout_generate_ratio as slot 1. The IDs below take slots 2 to 5, which
    // makes the six slots passed to ViewDataBinding.mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[]{"layout_generate_ratio"}, new int[]{1}, new int[]{R.layout.layout_generate_ratio});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.out_paint_image, 2);
    sViewsWithIds.put(R.id.out_paint_divider, 3);
    sViewsWithIds.put(R.id.out_paint_view, 4);
    sViewsWithIds.put(R.id.caption_text, 5);
  }

  public OutPaintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private OutPaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 differs from the other bindings here. titleText is taken from the
    // caption_text slot 5.
    super(bindingComponent, root, 1, (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[5], (android.view.View) bindings[3], (com.elrino.synevan.widget.OutPaintView) bindings[4], (app.databinding.LayoutGenerateRatioBinding) bindings[1]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The included binding is passed to setContainedBinding() before setRootTag(root) and invalidateAll() run.
    setContainedBinding(this.generateRatioLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
    // Own flags are cleared first, and then the included binding is handed to ViewDataBinding.executeBindingsOn.
    ViewDataBinding.executeBindingsOn(generateRatioLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout counts as pending here too. It is checked outside the
    // lock on this object.
    if (generateRatioLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    generateRatioLayout.invalidateAll();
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
