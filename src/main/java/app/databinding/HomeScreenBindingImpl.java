/*
 * Builds the home screen binding from a view tree and tracks whether a rebind is pending. The
 * static block gives each view ID a slot. The public constructor has ViewDataBinding.mapBindings
 * collect the views into an array, and the private constructor casts the slots into
 * HomeScreenBinding. There are no variables or observed fields, so executeBindings only clears
 * mDirtyFlags. invalidateAll sets that value and hasPendingBindings reads it, always under the
 * instance lock.
 */
package app.databinding;

import com.elrino.artimindchatbox.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeScreenBindingImpl extends HomeScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() clears the flags.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // IDs fill slots 1 to 30. Slot 0 is the root, which becomes topContainer, giving 31 slots.
    sViewsWithIds.put(R.id.panel_layout, 1);
    sViewsWithIds.put(R.id.main_image, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.home_divider_one, 4);
    sViewsWithIds.put(R.id.home_image_five, 5);
    sViewsWithIds.put(R.id.home_divider_two, 6);
    sViewsWithIds.put(R.id.close_icon, 7);
    sViewsWithIds.put(R.id.home_image_six, 8);
    sViewsWithIds.put(R.id.home_group_one, 9);
    sViewsWithIds.put(R.id.home_image_seven, 10);
    sViewsWithIds.put(R.id.back_icon, 11);
    sViewsWithIds.put(R.id.home_group_two, 12);
    sViewsWithIds.put(R.id.home_text_five, 13);
    sViewsWithIds.put(R.id.home_image_two, 14);
    sViewsWithIds.put(R.id.home_text_four, 15);
    sViewsWithIds.put(R.id.middle_container, 16);
    sViewsWithIds.put(R.id.home_image_three, 17);
    sViewsWithIds.put(R.id.home_text_one, 18);
    sViewsWithIds.put(R.id.bottom_container, 19);
    sViewsWithIds.put(R.id.home_image_four, 20);
    sViewsWithIds.put(R.id.home_text_two, 21);
    sViewsWithIds.put(R.id.caption_text, 22);
    sViewsWithIds.put(R.id.group_prompt, 23);
    sViewsWithIds.put(R.id.group_photo_watermark, 24);
    sViewsWithIds.put(R.id.img_photo_result, 25);
    sViewsWithIds.put(R.id.csl_download_standard, 26);
    sViewsWithIds.put(R.id.csl_download_quality, 27);
    sViewsWithIds.put(R.id.img_download_quality, 28);
    sViewsWithIds.put(R.id.img_download_stantard, 29);
    sViewsWithIds.put(R.id.tv_generate_failed, 30);
  }

  public HomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 31 must cover every slot index up to 30 read in the constructor below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  private HomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read out of ID order to match the superclass parameters. For example, backIcon
    // takes slot 11 (back_icon), imageOne takes slot 2 (main_image), textThree takes slot 22
    // (caption_text) and textSix takes slot 3 (title_text). A non-null slot whose view does not
    // match its cast throws ClassCastException here.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[16], (androidx.constraintlayout.widget.ConstraintLayout) bindings[19], (androidx.constraintlayout.widget.Group) bindings[9], (androidx.constraintlayout.widget.Group) bindings[12], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[17], (android.widget.ImageView) bindings[20], (android.widget.ImageView) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[3], (android.view.View) bindings[4], (android.view.View) bindings[6], (androidx.constraintlayout.widget.Group) bindings[23], (androidx.constraintlayout.widget.Group) bindings[24], (android.widget.ImageView) bindings[25], (androidx.constraintlayout.widget.ConstraintLayout) bindings[26], (androidx.constraintlayout.widget.ConstraintLayout) bindings[27], (android.widget.ImageView) bindings[28], (android.widget.ImageView) bindings[29], (android.widget.TextView) bindings[30]);
    // topContainer is the root from slot 0. Its tag is cleared before setRootTag(root) attaches
    // this binding to the root.
    this.topContainer.setTag(null);
    setRootTag(root);
    // invalidateAll comes last, so the first rebind is requested only after every field is
    // assigned.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // This lock pairs with the ones in hasPendingBindings and invalidateAll, so a flag written on
    // one thread is seen by the others.
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Any non-zero value counts as pending: -1 from the initializer, 1 after invalidateAll, and 0
    // only after executeBindings.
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
        // Sets one pending bit. It stays set until executeBindings() writes 0.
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
