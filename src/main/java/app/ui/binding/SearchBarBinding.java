/*
 * Binds a search app bar layout with view binding. Its views are back and clear buttons, a title,
 * an input field, a filter bar, a container, a result list and three status texts, all under a
 * LinearLayout root. inflate creates the view without attaching it and passes it to bind. bind
 * must find all ten children before it calls the private constructor, and getRoot returns the
 * root. The binding holds no state beyond these final view references, so it can be used as soon
 * as bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class SearchBarBinding implements androidx.viewbinding.ViewBinding {

    // bindings
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayoutCompat filterBar;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultList;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView countText;

    /**
     * Each lookup runs only after the previous one succeeded, so the chain stops at the first
     * missing view, and id still holds that view's ID for the message. For example, if the result
     * list is absent, the six earlier lookups succeed and id is searchResultList when the chain
     * falls through. findChildViewById searches beneath view, so the root itself is never matched.
     */
    public static SearchBarBinding bind(@NonNull View view) {
        int id = ResourceIds.searchBackButton;
        AppCompatImageButton backButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = ResourceIds.searchClearButton;
            ImageButton clearButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (clearButton != null) {
                id = ResourceIds.searchTitleText;
                TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = ResourceIds.searchInput;
                    EditText searchInput = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (searchInput != null) {
                        id = ResourceIds.searchFilterBar;
                        LinearLayoutCompat filterBar = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (filterBar != null) {
                            id = ResourceIds.searchContainer;
                            LinearLayout container = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (container != null) {
                                id = ResourceIds.searchResultList;
                                androidx.recyclerview.widget.RecyclerView resultList = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (resultList != null) {
                                    id = ResourceIds.searchEmptyText;
                                    android.widget.TextView emptyText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (emptyText != null) {
                                        id = ResourceIds.searchHintText;
                                        android.widget.TextView hintText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (hintText != null) {
                                            id = ResourceIds.searchCountText;
                                            android.widget.TextView countText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (countText != null) {
                                                // The root is cast to LinearLayout; a layout with a
                                                // different root type fails here with
                                                // ClassCastException.
                                                return new SearchBarBinding((LinearLayout) view, backButton, clearButton, titleText,
                                                    searchInput, filterBar, container, resultList, emptyText, hintText, countText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflate.
     *
     * @param inflater The layout inflater.
     * @param root The root view. Optional.
     * @param attachToRoot Whether to attach to root.
     * @return The new binding instance.
     */
    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root without attaching lets root build layout parameters from the XML
        // attributes. The view is then added by hand, so root must be non-null whenever
        // attachToRoot is true.
        View view = inflater.inflate(LayoutIds.layout_appbar_search, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // bind runs after the view is added, so a missing child throws with the view already
        // attached to root.
        return bind(view);
    }

    /**
     * Stores the references as given; only bind calls this, after checking that each one is
     * non-null.
     */
    private SearchBarBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatImageButton backButton, @NonNull ImageButton clearButton, @NonNull TextView titleText, @NonNull EditText searchInput, @NonNull LinearLayoutCompat filterBar, @NonNull LinearLayout container, @NonNull RecyclerView resultList, @NonNull android.widget.TextView emptyText, @NonNull android.widget.TextView hintText, @NonNull android.widget.TextView countText) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.filterBar = filterBar;
        this.container = container;
        this.resultList = resultList;
        this.emptyText = emptyText;
        this.hintText = hintText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

}
