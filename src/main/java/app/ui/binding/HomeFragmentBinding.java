/*
 * Concrete TabsPagerBinding for a screen with a header card, tab strip, ViewPager2, banner image,
 * RecyclerView section, and an empty-state block with message and action button. The public
 * constructor has mapBindings collect the root and twelve id-mapped views into a thirteen-slot
 * array. The private constructor casts each slot to its widget type and passes them in the
 * parent's parameter order. No variables are bound, so the dirty flag only tracks whether the
 * initial rebind, or one requested by invalidateAll, is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.di.ResourceIds;

import com.google.android.material.tabs.TabLayout;

public class HomeFragmentBinding extends TabsPagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * Index 0 stays reserved for the root ConstraintLayout, and the ids map to slots 1 through 12.
   * The private constructor reads them back by these numbers: for example, slot 1 is the view
   * pager and slot 12 the description text.
   */
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  private long mDirtyFlags = -1;

  @NonNull
  private final ConstraintLayout root;

  static {
    VIEWS_WITH_IDS.put(ResourceIds.viewPager, 1);
    VIEWS_WITH_IDS.put(ResourceIds.cardHeader, 2);
    VIEWS_WITH_IDS.put(ResourceIds.txtHeader, 3);
    VIEWS_WITH_IDS.put(ResourceIds.tabLayout, 4);
    VIEWS_WITH_IDS.put(ResourceIds.imgBanner, 5);
    VIEWS_WITH_IDS.put(ResourceIds.txtSection, 6);
    VIEWS_WITH_IDS.put(ResourceIds.recyclerView, 7);
    VIEWS_WITH_IDS.put(ResourceIds.btnAction, 8);
    VIEWS_WITH_IDS.put(ResourceIds.txtMessage, 9);
    VIEWS_WITH_IDS.put(ResourceIds.layoutEmpty, 10);
    VIEWS_WITH_IDS.put(ResourceIds.txtSubtitle, 11);
    VIEWS_WITH_IDS.put(ResourceIds.txtDescription, 12);
  }

  public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: index 0 for the root plus the twelve ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
  }

  private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's order, not slot order. The button from slot 8
    // comes first and the view pager from slot 1 comes last.
    super(bindingComponent, root, 0
        , (Button) bindings[8]
        , (CardView) bindings[2]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[10]
        , (RecyclerView) bindings[7]
        , (TabLayout) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[3]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        , (TextView) bindings[6]
        , (ViewPager2) bindings[1]
        );
    this.root = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping. setRootTag then attaches this binding to the root view.
    this.root.setTag(null);
    setRootTag(root);
    // The binding starts dirty, and a rebind is scheduled straight away.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the flag, since no expressions are bound.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        // Returns true from construction until the first executeBindings, and again after each
        // invalidateAll.
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }
}
