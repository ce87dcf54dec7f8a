/*
 * Builds the main screen binding from a 24-slot array filled by mapBindings. Slot 1 is a nested
 * binding for an included banner countdown layout, and the other slots are plain views cast into
 * MainScreenBinding's parameter order. includedBar is registered as a contained binding and kept
 * in step with this one: invalidateAll, hasPendingBindings and executeBindings each forward to it
 * after handling the local dirty flag. No variables or observable fields are handled here, so a
 * rebind clears the local flag and then runs the included binding's pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import com.elrino.artimindchatbox.R;

/**
 * A data binding class representing the main screen layout. This class is responsible for
 * associating the views defined in XML with their respective data fields and operations.
 * It also includes the banner countdown layout.
 */
public class BannerCountdownBinding2 extends MainScreenBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array; index 1 is the included banner countdown layout
    static {
        // The table is sized to the 24 slots. setIncludes(0, ...) states that the view in slot 0
        // contains one include named layout_banner_countdown, whose binding lands in slot 1 and
        // which inflates R.layout.layout_banner_countdown.
        sIncludes = new IncludedLayouts(24);
        sIncludes.setIncludes(0,
            new String[] {"layout_banner_countdown"},
            new int[] {1},
            new int[] {R.layout.layout_banner_countdown});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 2);
        sViewsWithIds.put(R.id.badge, 3);
        sViewsWithIds.put(R.id.headerTitle, 4);
        sViewsWithIds.put(R.id.headerIcon, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.scrollContent, 7);
        sViewsWithIds.put(R.id.previewLayout, 8);
        sViewsWithIds.put(R.id.previewImage, 9);
        sViewsWithIds.put(R.id.videoCard, 10);
        sViewsWithIds.put(R.id.videoView, 11);
        sViewsWithIds.put(R.id.playIcon, 12);
        sViewsWithIds.put(R.id.descriptionText, 13);
        sViewsWithIds.put(R.id.ratingLayout, 14);
        sViewsWithIds.put(R.id.star1, 15);
        sViewsWithIds.put(R.id.star2, 16);
        sViewsWithIds.put(R.id.star5, 17);
        sViewsWithIds.put(R.id.star4, 18);
        sViewsWithIds.put(R.id.star3, 19);
        sViewsWithIds.put(R.id.footerLayout, 20);
        sViewsWithIds.put(R.id.footerText, 21);
        sViewsWithIds.put(R.id.footerIcon, 22);
        sViewsWithIds.put(R.id.recyclerView, 23);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public BannerCountdownBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private BannerCountdownBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Stars are passed as star1, star2, star3, star4, star5 by reading slots 15, 16, 19, 18,
        // 17, because the id table numbers them in the order star1, star2, star5, star4, star3.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[8]
            , (CardView) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[22]
            , (ImageView) bindings[12]
            , (RoundedImageView) bindings[9]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[19]
            , (ImageView) bindings[18]
            , (ImageView) bindings[17]
            , (AbstractCardInfoBinding) bindings[1]
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[23]
            , (ScrollView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[21]
            , (TextView) bindings[13]
            , (VideoView) bindings[11]
            );
        // Registers includedBar as contained in this binding, so its rebind requests are routed
        // through this outer binding instead of being scheduled on their own.
        this.setContainedBinding(includedBar);
        // Slot 0 is the root ConstraintLayout, which none of MainScreenBinding's parameters take,
        // so it is kept in this private field.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks this binding dirty, and the included binding is invalidated as
                // well so both rebind together.
                mDirtyFlags = 0x2L;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so callers only need to
        // check the outer binding.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings after the local flag is cleared, so one
        // pass over this binding also refreshes the included layout.
        ViewDataBinding.executeBindingsOn(includedBar);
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
