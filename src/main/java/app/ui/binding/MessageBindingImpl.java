/*
 * Creates the data binding for a layout with eighteen collected views plus its root. mapBindings
 * fills a 19-slot array from the static id map. The constructor casts slots into the superclass
 * view fields, wraps slots 2 to 4 as nested CheckBoxTextBinding instances and stores slot 0 as the
 * root layout. Binding state is a single dirty flag, since there are no variables or observed
 * fields.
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

import app.di.ResourceIds;

public class MessageBindingImpl extends ToolbarBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids start at slot 2 because slot 1 has no id entry. That slot holds the ConstraintLayout
    // passed to the superclass, and its tag is cleared after construction, just like the root's.
    SparseIntArray views = new SparseIntArray();
    views.put(ResourceIds.itemFirst, 2);
    views.put(ResourceIds.itemSecond, 3);
    views.put(ResourceIds.itemThird, 4);
    views.put(ResourceIds.iconImage, 5);
    views.put(ResourceIds.leftImage, 6);
    views.put(ResourceIds.subtitleText, 7);
    views.put(ResourceIds.contentLayout, 8);
    views.put(ResourceIds.headlineText, 9);
    views.put(ResourceIds.descriptionText, 10);
    views.put(ResourceIds.captionText, 11);
    views.put(ResourceIds.badgeImage, 12);
    views.put(ResourceIds.hintText, 13);
    views.put(ResourceIds.endImage, 14);
    views.put(ResourceIds.actionButton, 15);
    views.put(ResourceIds.labelText, 16);
    views.put(ResourceIds.footerText, 17);
    views.put(ResourceIds.noteText, 18);
    sViewsWithIds = views;
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public MessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private MessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2, 3 and 4 arrive as plain views and are each wrapped with CheckBoxTextBinding.bind. A
    // null slot yields a null nested binding instead of calling bind with null.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[15], (ImageView) bindings[5], (ImageView) bindings[6]
        , (ImageView) bindings[14], (ImageView) bindings[12]
        , bindings[2] != null ? CheckBoxTextBinding.bind((View) bindings[2]) : null
        , bindings[3] != null ? CheckBoxTextBinding.bind((View) bindings[3]) : null
        , bindings[4] != null ? CheckBoxTextBinding.bind((View) bindings[4]) : null
        , (LinearLayout) bindings[8], (ConstraintLayout) bindings[1], (TextView) bindings[16]
        , (TextView) bindings[9], (TextView) bindings[13], (TextView) bindings[18]
        , (TextView) bindings[10], (TextView) bindings[17], (TextView) bindings[11]
        , (TextView) bindings[7]
        );

    // Clears the tag on the superclass's container view before the root layout is handled.
    container.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    // Queues the first rebind; until it runs, hasPendingBindings reports true.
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
