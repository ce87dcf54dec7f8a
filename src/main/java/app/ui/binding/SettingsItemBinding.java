/*
 * Binds a settings item layout with twenty-one views found by id: three nested ConstraintLayouts,
 * two images, fifteen text views and a divider, all passed to the superclass. The root sits in a
 * private field. No variables or observed fields exist, so invalidateAll, executeBindings and
 * hasPendingBindings only manage the pending-rebind flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.ResourceIds;

public class SettingsItemBinding extends ConstraintDetailsBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Each id maps to one slot from 1 to 21, and slot 0 belongs to the root, giving the array
        // size 22 passed to mapBindings. Adding a view means adding a slot here, raising that size
        // and inserting a cast below.
        VIEW_IDS.put(ResourceIds.imageTwo, 1);
        VIEW_IDS.put(ResourceIds.imageView, 2);
        VIEW_IDS.put(ResourceIds.hintView, 3);
        VIEW_IDS.put(ResourceIds.dividerView, 4);
        VIEW_IDS.put(ResourceIds.labelThree, 5);
        VIEW_IDS.put(ResourceIds.subtitleView, 6);
        VIEW_IDS.put(ResourceIds.valueView, 7);
        VIEW_IDS.put(ResourceIds.labelSix, 8);
        VIEW_IDS.put(ResourceIds.footerLayout, 9);
        VIEW_IDS.put(ResourceIds.labelSeven, 10);
        VIEW_IDS.put(ResourceIds.labelEight, 11);
        VIEW_IDS.put(ResourceIds.labelNine, 12);
        VIEW_IDS.put(ResourceIds.headerLayout, 13);
        VIEW_IDS.put(ResourceIds.labelTen, 14);
        VIEW_IDS.put(ResourceIds.captionView, 15);
        VIEW_IDS.put(ResourceIds.badgeView, 16);
        VIEW_IDS.put(ResourceIds.contentLayout, 17);
        VIEW_IDS.put(ResourceIds.labelTwo, 18);
        VIEW_IDS.put(ResourceIds.labelFour, 19);
        VIEW_IDS.put(ResourceIds.labelFive, 20);
        VIEW_IDS.put(ResourceIds.labelOne, 21);
    }
    // pending-change flags; all bits set until the first invalidateAll()
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public SettingsItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, VIEW_IDS));
    }
    private SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in superclass parameter order, not slot order: contentLayout from slot 17
        // comes first, and labelOne from slot 21 is the first text view. Fifteen TextView casts
        // sit side by side, so a wrong index still compiles and binds the wrong label.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[21]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (View) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the pending flag set and a rebind requested, so executeBindings runs on a
        // later pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No layout variables exist, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
