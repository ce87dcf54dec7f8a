/*
 * Connects the crop editor screen's nineteen identified views, plus its root, to
 * CropEditorBinding. mapBindings fills a 20-slot array from root, using the id table to place each
 * view. The private constructor casts the slots into the parent's parameter order and keeps the
 * root ConstraintLayout from slot 0 in its own field. After clearing the root's tag and attaching
 * the binding to root, it marks itself dirty. No variables or observable fields exist, so
 * executeBindings only resets that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.croppylib.cropview.CropView;

import com.elrino.artimindchatbox.R;

public class ChatBoxBinding extends CropEditorBinding  {

    /**
     * Null because the layout has no bound includes, so only the id table guides mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.badge, 2);
        sViewsWithIds.put(R.id.headerTitle, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.cropCard, 5);
        sViewsWithIds.put(R.id.cropView, 6);
        sViewsWithIds.put(R.id.cropLayout, 7);
        sViewsWithIds.put(R.id.optionsLayout, 8);
        sViewsWithIds.put(R.id.firstOption, 9);
        sViewsWithIds.put(R.id.thirdOption, 10);
        sViewsWithIds.put(R.id.fourthOption, 11);
        sViewsWithIds.put(R.id.secondOption, 12);
        sViewsWithIds.put(R.id.leftAction, 13);
        sViewsWithIds.put(R.id.leftActionIcon, 14);
        sViewsWithIds.put(R.id.leftActionText, 15);
        sViewsWithIds.put(R.id.rightAction, 16);
        sViewsWithIds.put(R.id.rightActionIcon, 17);
        sViewsWithIds.put(R.id.rightActionText, 18);
        sViewsWithIds.put(R.id.hintText, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ChatBoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: slot 0 for the root plus one slot for each of the nineteen ids in the
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ChatBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cropCard (slot 5) and cropView (slot 6) lead the parameters. The option layouts are
        // passed as first, second, third, fourth by reading slots 9, 12, 10, 11, because the table
        // gives thirdOption 10, fourthOption 11 and secondOption 12.
        super(bindingComponent, root, 0
            , (CardView) bindings[5]
            , (CropView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[16]
            , (ImageView) bindings[2]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[19]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            );
        // Slot 0 is the root itself, which the parent's parameters omit, so it is held here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag records this binding on root so it
        // can be looked up from the view.
        this.rootLayout.setTag(null);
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
            // Stays nonzero until executeBindings runs. It starts as all ones, and the
            // constructor's invalidateAll sets it to 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false because the layout binds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed field is registered, so nothing triggers a rebind from
        // here.
        return false;
    }
}
