/*
 * Looks up a label text and a value text inside a LinearLayout root and wraps them together with
 * that root. The static bind method is the only way to build an instance, and it throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class ItemPairBinding implements ViewBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;

    @NonNull
    private final LinearLayout mRootView;

    private ItemPairBinding(@NonNull LinearLayout mRootView, @NonNull LinearLayout container,
            @NonNull TextView labelView, @NonNull TextView valueView) {
        this.mRootView = mRootView;
        this.container = container;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return mRootView;
    }

    @NonNull
    public static ItemPairBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when both texts exist. container and mRootView end up as the
            // same object.
            LinearLayout container = (LinearLayout) rootView;

            id = ResourceIds.labelView;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            // valueView is looked up by ResourceIds.valueView. Renaming that id in the layout
            // breaks this lookup.
            id = ResourceIds.valueView;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            return new ItemPairBinding((LinearLayout) rootView, container, labelView, valueView);
        }
        // id still holds the last id tried, so the message names the first missing view; labelView
        // is checked before valueView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
