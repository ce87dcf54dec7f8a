/*
 * Concrete TutorialBinding for the main screen: a fragment container, a home image, bottom
 * navigation and a TutorialFashionView. It also has an included banner countdown layout held as a
 * child binding. mapBindings fills a six-slot array from INCLUDES and VIEWS_WITH_IDS, with slot 1
 * holding the include's binding and slots 2 to 5 the views. The include is registered as
 * contained, so executeBindings, hasPendingBindings and invalidateAll each handle this binding's
 * own flag and then forward to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.di.LayoutIds;
import app.di.ResourceIds;

import com.elrino.artimindchatbox.widget.TutorialFashionView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainScreenBinding2 extends TutorialBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // Six slots: the root at 0, the include at 1, and the four ids at 2 to 5.
    INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    // The root layout (index 0) includes the banner countdown layout as binding 1.
    INCLUDES.setIncludes(0, 
      new String[] {"layout_banner_countdown"},
      new int[] {1},
      new int[] {LayoutIds.layout_banner_countdown});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(ResourceIds.fragmentContainer, 2);
    VIEWS_WITH_IDS.put(ResourceIds.imgHome, 3);
    VIEWS_WITH_IDS.put(ResourceIds.bottomNavigation, 4);
    VIEWS_WITH_IDS.put(ResourceIds.tutorialFashionView, 5);
  }

  private long mDirtyFlags = -1;

  public MainScreenBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The slot count 6 must match the size given to IncludedLayouts above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
  }

  private MainScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The local field count is 1. Slot 1 arrives already typed as AbstractCardInfoBinding, and
      // slot 0, the root, becomes the containerLayout field.
      super(bindingComponent, root, 1
              , (BottomNavigationView) bindings[4]
              , (ImageView) bindings[3]
              , (AbstractCardInfoBinding) bindings[1]
              , (ConstraintLayout) bindings[0]
              , (FragmentContainerView) bindings[2]
              , (TutorialFashionView) bindings[5]
      );
      // Registers the included binding as a child of this one, so its rebinds are driven from this
      // binding.
      setContainedBinding(this.bannerInclude);
      // Clears the tag through containerLayout because slot 0, the root, was passed up to the
      // parent as that field.
      this.containerLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  protected void executeBindings() {
      synchronized (this) {
          mDirtyFlags = 0;
      }
      // Runs the include's pending bindings after this binding's own flag is cleared.
      executeBindingsOn(bannerInclude);
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized (this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      // Pending work in the include counts as pending here, even when this binding's own flag is
      // zero.
      if (bannerInclude.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public void invalidateAll() {
      synchronized (this) {
          // Sets this binding's flag to 2. Any nonzero value makes hasPendingBindings return true.
          mDirtyFlags = 2;
      }
      // Invalidates the include before requesting the rebind, so the next pass refreshes both.
      bannerInclude.invalidateAll();
      requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, because no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
