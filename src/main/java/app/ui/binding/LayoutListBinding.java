/*
 * Finds six child views of a FrameLayout list layout by id and holds them together with the root.
 * inflate builds the view tree from layout_list and hands it to bind. bind either returns a
 * complete binding or throws a NullPointerException naming the first view it could not find.
 * Nothing here changes the views after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class LayoutListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MaterialDivider divider;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    private final FrameLayout mRootView;

    /**
     * Constructor parameters follow the order in which bind finds the views, not the field
     * declaration order; only bind calls this constructor.
     */
    private LayoutListBinding(@NonNull FrameLayout mRootView, @NonNull ImageView imageView,
            @NonNull LinearLayout listContainer, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView titleView,
            @NonNull MaterialDivider divider) {
        this.mRootView = mRootView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.imageView = imageView;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return mRootView;
    }

    @NonNull
    public static LayoutListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so after a break id names the view that failed.
        // Lookups run imageView, listContainer, recyclerView, contentLayout, titleView, then
        // divider, and the first null one is reported.
        missingId: {
            id = ResourceIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.listContainer;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = ResourceIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.titleView;
            MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.divider;
            MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The FrameLayout cast comes after all six lookups, so a root of another type passes
            // every id check and then throws ClassCastException.
            return new LayoutListBinding((FrameLayout) rootView, imageView, listContainer,
                    recyclerView, contentLayout, titleView, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout params without adding the
        // view. The view is added only on request below, and that step needs a non-null parent.
        View root = inflater.inflate(LayoutIds.layout_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated tree whether or not it was attached, so a missing id fails
        // after addView has already run.
        return bind(root);
    }
}
