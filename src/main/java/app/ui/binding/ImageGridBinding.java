/*
 * Fills EditorToolsBinding's sixteen view parameters from a 16-slot array that mapBindings builds
 * from root and the id table, with slot 0 holding the root ConstraintLayout. The slots are cast
 * and reordered to the parent's parameters. The constructor then clears rootLayout's tag,
 * registers the binding on root and marks it dirty. No variables or observed fields exist, so the
 * dirty flag is the only state and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import com.elrino.artimindchatbox.R;

public class ImageGridBinding extends EditorToolsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topDivider, 1);
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.leadingIcon, 3);
        sViewsWithIds.put(R.id.trailingIcon, 4);
        sViewsWithIds.put(R.id.middleDivider, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.nameText, 7);
        sViewsWithIds.put(R.id.nameIcon, 8);
        sViewsWithIds.put(R.id.infoText, 9);
        sViewsWithIds.put(R.id.ratingLayout, 10);
        sViewsWithIds.put(R.id.star1, 11);
        sViewsWithIds.put(R.id.star2, 12);
        sViewsWithIds.put(R.id.star5, 13);
        sViewsWithIds.put(R.id.star4, 14);
        sViewsWithIds.put(R.id.star3, 15);
    }

    public ImageGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ImageGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Stars are passed as star1 through star5 by reading slots 11, 12, 15, 14, 13, because the
        // table gives star5 13, star4 14 and star3 15. The two dividers come last: middleDivider
        // (slot 5) before topDivider (slot 1).
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ShapeableImageView) bindings[6]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[15]
            , (ImageView) bindings[14]
            , (ImageView) bindings[13]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (View) bindings[5]
            , (View) bindings[1]
            );
        // rootLayout comes from the parent class. Its tag is cleared after mapping, and setRootTag
        // then links root to this binding for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is only one kind of rebind, and any nonzero
                // value reads as pending.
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
        // The lock guards the flag against concurrent invalidateAll calls, and nothing else is
        // bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
