/*
 * Binds a setting row layout that takes no variables. mapBindings fills a ten-slot array, and
 * sViewsWithIds places the icon, five texts, the content layout, the check box and the row in
 * slots 1 to 9. The private constructor casts those slots into the superclass fields in its
 * parameter order. Apart from mDirtyFlags, which only marks that a first pass is due, the class
 * keeps no state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ItemSettingBinding extends CheckboxItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow entry order, not meaning: settingSecondText is slot 7 while
        // settingThirdText is slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.settingIcon, 1);
        sViewsWithIds.put(ResourceIds.settingFirstText, 2);
        sViewsWithIds.put(ResourceIds.settingContent, 3);
        sViewsWithIds.put(ResourceIds.settingThirdText, 4);
        sViewsWithIds.put(ResourceIds.settingCheckBox, 5);
        sViewsWithIds.put(ResourceIds.settingRow, 6);
        sViewsWithIds.put(ResourceIds.settingSecondText, 7);
        sViewsWithIds.put(ResourceIds.settingFourthText, 8);
        sViewsWithIds.put(ResourceIds.settingFifthText, 9);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 to 9. Raising an index in sViewsWithIds past 9 requires
        // raising this count too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The check box in slot 5 is the first view argument and settingFifthText in slot 9 the
        // last. Each cast must match the view type at its slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Every variable id is refused, so code that sets a variable here gets false and nothing
        // changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
