/*
 * Concrete binding for a screen whose parent type is FragmentCropBinding. The public constructor
 * has mapBindings fill 29 slots: slot 0 for the ConstraintLayout root and slots 1 to 28 from the
 * id table. The private constructor casts all 28 mapped views into the parent's parameters, then
 * stores the root, tags it and calls invalidateAll. No variables or observable fields exist, so
 * setVariable and onFieldChange report false and executeBindings only clears mDirtyFlags, which
 * hasPendingBindings reads under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class HomeScreenBinding2 extends FragmentCropBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers 1 to 28 are unique and must stay below the 29 passed to mapBindings; a new id
    // needs a new slot and a larger count.
    sViewsWithIds.put(ResourceIds.panelOne, 1);
    sViewsWithIds.put(ResourceIds.imageTwo, 2);
    sViewsWithIds.put(ResourceIds.titleText, 3);
    sViewsWithIds.put(ResourceIds.iconOne, 4);
    sViewsWithIds.put(ResourceIds.panelTwo, 5);
    sViewsWithIds.put(ResourceIds.cardView, 6);
    // Example: cropView maps to 7, so bindings[7] is cast to the CropView the parent receives
    // third.
    sViewsWithIds.put(ResourceIds.cropView, 7);
    sViewsWithIds.put(ResourceIds.panelThree, 8);
    sViewsWithIds.put(ResourceIds.labelOne, 9);
    sViewsWithIds.put(ResourceIds.rowTwo, 10);
    sViewsWithIds.put(ResourceIds.rowThree, 11);
    sViewsWithIds.put(ResourceIds.rowFour, 12);
    sViewsWithIds.put(ResourceIds.rowFive, 13);
    sViewsWithIds.put(ResourceIds.rowSix, 14);
    sViewsWithIds.put(ResourceIds.labelTwo, 15);
    sViewsWithIds.put(ResourceIds.cropCard, 16);
    sViewsWithIds.put(ResourceIds.photo, 17);
    sViewsWithIds.put(ResourceIds.icon, 18);
    sViewsWithIds.put(ResourceIds.animationOne, 19);
    sViewsWithIds.put(ResourceIds.iconTwo, 20);
    sViewsWithIds.put(ResourceIds.panelFour, 21);
    sViewsWithIds.put(ResourceIds.animationTwo, 22);
    sViewsWithIds.put(ResourceIds.iconThree, 23);
    sViewsWithIds.put(ResourceIds.labelThree, 24);
    sViewsWithIds.put(ResourceIds.panelFive, 25);
    sViewsWithIds.put(ResourceIds.iconFour, 26);
    sViewsWithIds.put(ResourceIds.labelFour, 27);
    sViewsWithIds.put(ResourceIds.divider, 28);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;

  public HomeScreenBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 29 is the slot count: the root plus the 28 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private HomeScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, so the slot numbers jump around.
    // divider, slot 28, is passed as a plain View, while panelFive, slot 25, becomes a
    // ConstraintLayout. A cast that does not match the inflated view throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (com.elvalia.croppylib.cropview.CropView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (androidx.cardview.widget.CardView) bindings[16]
        , (android.view.View) bindings[28]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
        , (com.airbnb.lottie.LottieAnimationView) bindings[19]
        , (com.airbnb.lottie.LottieAnimationView) bindings[22]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // There is nothing to evaluate, so a rebind just clears the flag; after this,
    // hasPendingBindings returns false until the next invalidateAll.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id: this binding accepts no layout variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
