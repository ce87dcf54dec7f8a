/*
 * Binds a settings layout of texts, images, cards, rows, layouts and a slider that has no
 * data-bound expressions. The static table gives each known view ID a slot from 1 to 21.
 * mapBindings fills a 22-slot array with the root in slot 0, and the private constructor casts
 * each slot to the type the superclass constructor expects. After that, the dirty flag only
 * records whether an invalidation is pending, and executeBindings clears it without touching any
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class HomeSettingsBinding extends ResultDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsToIndex;

    static {
        // The layout has no included layouts, so mapBindings needs only the ID table.
        includedLayouts = null;
        // Each slot from 1 to 21 appears once, and slot 0 is kept for the root, which is why the
        // array size below is 22.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(app.di.ResourceIds.homeSettingsTextOne, 1);
        viewIdsToIndex.put(app.di.ResourceIds.homeSettingsTextTwo, 2);
        viewIdsToIndex.put(app.di.ResourceIds.homeSettingsTextThree, 3);
        viewIdsToIndex.put(app.di.ResourceIds.iconImage, 4);
        viewIdsToIndex.put(app.di.ResourceIds.homeSettingsCardOne, 5);
        viewIdsToIndex.put(app.di.ResourceIds.homeSettingsLayoutOne, 6);
        viewIdsToIndex.put(app.di.ResourceIds.homeSettingsLayoutTwo, 7);
        viewIdsToIndex.put(app.di.ResourceIds.homeSettingsImageOne, 8);
        viewIdsToIndex.put(app.di.ResourceIds.homeSettingsRowOne, 9);
        viewIdsToIndex.put(app.di.ResourceIds.homeSettingsTextFour, 10);
        viewIdsToIndex.put(app.di.ResourceIds.homeSettingsTextFive, 11);
        viewIdsToIndex.put(app.di.ResourceIds.homeSettingsLayoutThree, 12);
        viewIdsToIndex.put(app.di.ResourceIds.homeSettingsCardTwo, 13);
        viewIdsToIndex.put(app.di.ResourceIds.homeSettingsSlider, 14);
        viewIdsToIndex.put(app.di.ResourceIds.homeSettingsTextSix, 15);
        viewIdsToIndex.put(app.di.ResourceIds.homeSettingsLayoutFour, 16);
        viewIdsToIndex.put(app.di.ResourceIds.homeSettingsImageTwo, 17);
        viewIdsToIndex.put(app.di.ResourceIds.homeSettingsImageThree, 18);
        viewIdsToIndex.put(app.di.ResourceIds.homeSettingsTextSeven, 19);
        viewIdsToIndex.put(app.di.ResourceIds.homeSettingsRowTwo, 20);
        viewIdsToIndex.put(app.di.ResourceIds.homeSettingsTextEight, 21);
    }
    @NonNull
    private final ConstraintLayout root;

    public HomeSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A view whose ID is not found leaves its slot null, and that null is passed straight to
        // the superclass.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewIdsToIndex));
    }
    private HomeSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // homeSettingsSlider sits in slot 14 and is passed fourteenth after the field count, where
        // the slider view is expected. A view of the wrong type in the layout fails its cast here
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.elrino.artimindchatbox.widget.SliderView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The field named root is the ConstraintLayout from slot 0. The setRootTag call below
        // receives the constructor parameter of the same name, which is the View passed in.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets the flag so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is updated, because nothing is bound by expression.
        synchronized(this) {
                pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the single invalidation bit this binding uses.
            pendingFlags = 1;
        }
        requestRebind();
    }

    // dirty flag
    private  long pendingFlags = -1;

    /**
     * No variables exist, so every ID is rejected.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
