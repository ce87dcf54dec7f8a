/*
 * Binds a selectable item layout with a rounded thumbnail, a name and a radio button into
 * ChoiceItemBaseBinding. No variables are declared, so binding work reduces to a dirty flag that
 * invalidateAll sets and executeBindings clears. Unlike most bindings here, it keeps no private
 * root field; the root is passed to the superclass and reached through the inherited rootLayout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import app.di.ResourceIds;

public class RoundedRadioItemBinding extends ChoiceItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots are 1 view_selected, 2 img_thumbnail, 3 tv_name and 4 rb_select. Slot 0, the
        // root, is found by tag, which gives five slots.
        sViewsWithIds.put(ResourceIds.view_selected, 1);
        sViewsWithIds.put(ResourceIds.img_thumbnail, 2);
        sViewsWithIds.put(ResourceIds.tv_name, 3);
        sViewsWithIds.put(ResourceIds.rb_select, 4);
    }

    public RoundedRadioItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private RoundedRadioItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass receives the root, thumbnail, radio button, name and selection view in
        // that order, which differs from the slot numbers.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (RoundedImageView) bindings[2], (AppCompatRadioButton) bindings[4], (TextView) bindings[3], (View) bindings[1]);
        this.mDirtyFlags = -1;
        // Clears the binding tag on the root once mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
