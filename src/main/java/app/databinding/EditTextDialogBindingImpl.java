/*
 * Concrete binding for edit_text_dialog, with no variables or expressions. The static block maps
 * five view IDs to slots 1 to 5. The public constructor has ViewDataBinding.mapBindings fill a
 * six-slot array in which slot 0 is the root, then hands the slots to the superclass fields.
 * invalidateAll sets mDirtyFlags, and executeBindings, which binds nothing, clears them.
 */
package app.databinding;

import com.elrino.artimindchatbox.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EditTextDialogBindingImpl extends EditTextDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits are set at first, so hasPendingBindings() returns true until executeBindings() runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slots index the array from mapBindings. main_image goes to clearButton, input_container to
    // containerLayout, input_edit to inputEdit, search_icon to searchIcon and message_text to
    // messageText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_image, 1);
    sViewsWithIds.put(R.id.input_container, 2);
    sViewsWithIds.put(R.id.input_edit, 3);
    sViewsWithIds.put(R.id.search_icon, 4);
    sViewsWithIds.put(R.id.message_text, 5);
  }

  public EditTextDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private EditTextDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root view, becomes contentLayout.
    super(bindingComponent, root, 0, (android.widget.EditText) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[4], (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[5]);
    // The root's tag is cleared, and then setRootTag(root) attaches this binding to the root view.
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Runs only after every field is set, marking the pending bit and scheduling the first rebind.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks one pending bit. hasPendingBindings() then reports true until the flags are zeroed.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    /**
     * No variable IDs are handled, so every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
