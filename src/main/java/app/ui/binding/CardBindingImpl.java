/*
 * Creates the data binding for a card layout with eight identified child views plus its root. The
 * constructor collects views through mapBindings using the static id map, passes slots 1 to 8 to
 * the superclass, keeps slot 0 as the root layout and queues a first rebind. With no variables,
 * each rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import app.di.ResourceIds;

public class CardBindingImpl extends ButtonCardBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // These slot numbers decide where each view lands in the bindings array and must agree with
    // the casts in the private constructor. The size passed to mapBindings is therefore 9: the
    // root at slot 0 plus eight ids.
    SparseIntArray views = new SparseIntArray();
    views.put(ResourceIds.subtitleText, 1);
    views.put(ResourceIds.leftImage, 2);
    views.put(ResourceIds.cardContainer, 3);
    views.put(ResourceIds.previewImage, 4);
    views.put(ResourceIds.previewLayout, 5);
    views.put(ResourceIds.roundedImage, 6);
    views.put(ResourceIds.loadingAnimation, 7);
    views.put(ResourceIds.confirmButton, 8);
    sViewsWithIds = views;
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings;
   * invalidateAll then narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public CardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[8], (CardView) bindings[3], (ImageView) bindings[2]
        , (RoundedImageView) bindings[6], (ImageView) bindings[4]
        , (LottieAnimationView) bindings[7], (RelativeLayout) bindings[5], (TextView) bindings[1]
        );

    rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag on the root layout before setRootTag attaches this binding to the root view.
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
