/*
 * Binds the home screen layout to a superclass that holds twenty-one of its views. The constructor
 * scans the tree once, filling a 22-slot array from the id table. It then passes each view, cast
 * to its layout type, to the superclass in the superclass's own parameter order. The root
 * ConstraintLayout is kept privately and tagged with this binding. There are no variables or
 * observed fields, so a binding pass only clears the dirty flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeBinding extends app.ui.binding.VideoGalleryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    // view ids mapped to their binding indexes
    static {
        // Indexes 1 to 21 must stay unique and below the array size of 22 passed to mapBindings. A
        // new view needs the next free index and a matching size increase.
        viewsWithIds.put(app.di.ResourceIds.homeTopLayout, 1);
        viewsWithIds.put(app.di.ResourceIds.homeTopIcon, 2);
        viewsWithIds.put(app.di.ResourceIds.homeTopTitle, 3);
        viewsWithIds.put(app.di.ResourceIds.homeTopActionIcon, 4);
        viewsWithIds.put(app.di.ResourceIds.homeScrollView, 5);
        viewsWithIds.put(app.di.ResourceIds.homeCardLayout, 6);
        viewsWithIds.put(app.di.ResourceIds.homeCardAvatar, 7);
        viewsWithIds.put(app.di.ResourceIds.homeVideoCard, 8);
        viewsWithIds.put(app.di.ResourceIds.homeVideoView, 9);
        viewsWithIds.put(app.di.ResourceIds.homeVideoIcon, 10);
        viewsWithIds.put(app.di.ResourceIds.titleText, 11);
        viewsWithIds.put(app.di.ResourceIds.homeIconRow, 12);
        viewsWithIds.put(app.di.ResourceIds.homeRowIconFirst, 13);
        viewsWithIds.put(app.di.ResourceIds.homeRowIconSecond, 14);
        viewsWithIds.put(app.di.ResourceIds.homeRowIconThird, 15);
        viewsWithIds.put(app.di.ResourceIds.homeRowIconFourth, 16);
        viewsWithIds.put(app.di.ResourceIds.homeRowIconFifth, 17);
        viewsWithIds.put(app.di.ResourceIds.homeBottomLayout, 18);
        viewsWithIds.put(app.di.ResourceIds.homeBottomText, 19);
        viewsWithIds.put(app.di.ResourceIds.homeBottomIcon, 20);
        viewsWithIds.put(app.di.ResourceIds.homeRecyclerView, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public FragmentHomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }
    private FragmentHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot numbers. For
        // example, bindings[18] comes second, and bindings[17] comes before bindings[16] and
        // bindings[15]. A reorder here would hand views to the wrong fields or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.VideoView) bindings[9]
            );
        // Slot 0 is the root. Its tag is cleared after capture, and setRootTag then stores this
        // binding on it so that DataBindingUtil.getBinding can find it.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones, since
        // initializers run right after super returns. The flag therefore ends at 1, and a first
        // pass is requested.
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags  = 0x0L;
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
