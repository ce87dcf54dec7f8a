/*
 * Concrete binding for a purchase plan layout that includes one nested feature layout. The static
 * block maps twenty slots; the constructor casts eighteen views and the nested binding into
 * AbstractIapPlanBinding, keeps the root privately, registers the nested binding as contained and
 * schedules a rebind. It accepts no variables, so invalidateAll, hasPendingBindings and
 * executeBindings only manage the dirty flag and forward to the nested binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;
import app.di.ResourceIds;

import com.elrino.artimindchatbox.widget.CountdownView;

public class IapPlanBinding extends AbstractIapPlanBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Twenty slots: 0 the root, 1 the included binding, 2 to 19 the id-mapped views.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    // Index 0 means the include sits directly under the root view; its binding lands in slot 1.
    sIncludes.setIncludes(0
        , new String[] {"layout_feature_iap_v2"}
        , new int[] {1}
        , new int[] {LayoutIds.layout_feature_iap_v2});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.iconLeft, 2);
    sViewsWithIds.put(ResourceIds.priceText, 3);
    sViewsWithIds.put(ResourceIds.container, 4);
    sViewsWithIds.put(ResourceIds.footerText, 5);
    sViewsWithIds.put(ResourceIds.noteText, 6);
    sViewsWithIds.put(ResourceIds.actionButton, 7);
    sViewsWithIds.put(ResourceIds.creditRow, 8);
    sViewsWithIds.put(ResourceIds.titleText, 9);
    sViewsWithIds.put(ResourceIds.trialText, 10);
    sViewsWithIds.put(ResourceIds.bonusRow, 11);
    sViewsWithIds.put(ResourceIds.featureText, 12);
    sViewsWithIds.put(ResourceIds.oldPriceText, 13);
    sViewsWithIds.put(ResourceIds.countdownView, 14);
    sViewsWithIds.put(ResourceIds.periodText, 15);
    sViewsWithIds.put(ResourceIds.iconBottom, 16);
    sViewsWithIds.put(ResourceIds.legalText, 17);
    sViewsWithIds.put(ResourceIds.discountText, 18);
    sViewsWithIds.put(ResourceIds.iconTop, 19);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = -1L;

  public IapPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private IapPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 reserves one observable local field for the nested binding; every cast must match the
    // layout's view class or construction throws ClassCastException.
    super(bindingComponent, root, 1
        , (AppCompatButton) bindings[7]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[4]
        , (ImageView) bindings[2]
        , (ImageView) bindings[19]
        , (ImageView) bindings[16]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[13]
        , (TextView) bindings[18]
        , (TextView) bindings[15]
        , (TextView) bindings[10]
        , (TextView) bindings[12]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[17]
        , (CountdownView) bindings[14]
        , (GridTextBinding) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the nested binding to this one so its rebind requests go through this binding.
    setContainedBinding(this.featureIapBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Value 2 is bit 1, the full-refresh bit just above the one local field slot at bit 0.
        mDirtyFlags = 2L;
    }
    // Also invalidates the nested binding, so its views are refreshed in the same pass.
    featureIapBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A nested binding with pending work counts as pending here even when this binding's own flags
    // are zero.
    if (featureIapBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
    // Runs the nested binding's pending work after this binding's flags are cleared.
    executeBindingsOn(featureIapBinding);
  }
}
