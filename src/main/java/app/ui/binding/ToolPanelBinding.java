/*
 * Binds a tool panel with a slider, three included checkbox-text rows, two LinearLayout sections,
 * and several images and text views, passing them to the superclass and keeping the outer root
 * privately. A nested ConstraintLayout from slot 1 is passed up as well. Nothing is data bound, so
 * the dirty flag only tracks a requested rebind.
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

import com.elrino.artimindchatbox.widget.SliderView;

import app.di.ResourceIds;

public class ToolPanelBinding extends SliderBinding2  {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Ids start at slot 2 because slot 0 is the root and slot 1 is filled by mapBindings from
        // a tag rather than an id. Twenty ids plus those two slots give the array size 22.
        VIEW_IDS.put(ResourceIds.itemOne, 2);
        VIEW_IDS.put(ResourceIds.itemTwo, 3);
        VIEW_IDS.put(ResourceIds.itemThree, 4);
        VIEW_IDS.put(ResourceIds.imageOne, 5);
        VIEW_IDS.put(ResourceIds.slider, 6);
        VIEW_IDS.put(ResourceIds.imageView, 7);
        VIEW_IDS.put(ResourceIds.hintView, 8);
        VIEW_IDS.put(ResourceIds.sectionOne, 9);
        VIEW_IDS.put(ResourceIds.panelLabelOne, 10);
        VIEW_IDS.put(ResourceIds.panelLabelThree, 11);
        VIEW_IDS.put(ResourceIds.panelValueView, 12);
        VIEW_IDS.put(ResourceIds.panelLabelTwo, 13);
        VIEW_IDS.put(ResourceIds.imageFour, 14);
        VIEW_IDS.put(ResourceIds.panelCaptionView, 15);
        VIEW_IDS.put(ResourceIds.imageThree, 16);
        VIEW_IDS.put(ResourceIds.titleView, 17);
        VIEW_IDS.put(ResourceIds.panelBadgeView, 18);
        VIEW_IDS.put(ResourceIds.sectionTwo, 19);
        VIEW_IDS.put(ResourceIds.footerView, 20);
        VIEW_IDS.put(ResourceIds.statusView, 21);
    }
    // pending-change flags; all bits set until the first invalidateAll()
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ToolPanelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, VIEW_IDS));
    }
    private ToolPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[17]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[16]
            , (ImageView) bindings[14]
            , bindings[2] != null ? CheckBoxTextBinding.bind((View) bindings[2]) : null
            , bindings[3] != null ? CheckBoxTextBinding.bind((View) bindings[3]) : null
            , bindings[4] != null ? CheckBoxTextBinding.bind((View) bindings[4]) : null
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[19]
            , (ConstraintLayout) bindings[1]
            , (SliderView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[8]
            );
        // rootLayout is a superclass field and is only available after super returns. It and
        // mboundView0 both have their layout tags cleared.
        this.rootLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the flag is the whole rebind, since no expressions are bound.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
