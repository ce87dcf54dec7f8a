/*
 * Binds a layout whose root is a ConstraintLayout holding a RecyclerView. bind finds the list
 * below the root and keeps both.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class ListBinding implements ViewBinding {

    @NonNull
        public final RecyclerView recyclerView;
    @NonNull
    private final ConstraintLayout rootLayout;

        private ListBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
            this.recyclerView = recyclerView;
    }

    @NonNull
    public static ListBinding bind(@NonNull View view) {
        int id = ResourceIds.recyclerView;

        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        // A missing list ends binding with a NullPointerException naming the recyclerView id. A
        // root that isn't a ConstraintLayout fails later, with a ClassCastException at the cast.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new ListBinding((ConstraintLayout) view, recyclerView);
    }

    @Override
    @NonNull
        public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
