/*
 * Binds a divider row of two icons, a title, a subtitle and a divider line using view binding,
 * with no expressions or dirty flags. inflate creates the view from its layout and hands it to
 * bind. bind looks up every required child by ID, then either builds the immutable binding through
 * the private constructor or throws. getRoot returns the root ConstraintLayout that was passed in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class DividerTextBinding implements androidx.viewbinding.ViewBinding {

    // bindings
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconStart;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialDivider divider;

    /**
     * Children are looked up one at a time, each nested under the previous success, and id holds
     * the ID being tried. When a lookup fails, the nesting falls through with id still set to that
     * ID. For example, if the title text is missing, the exception names the title text ID, not
     * the subtitle or divider ID. findChildViewById searches beneath view, so view itself is never
     * matched. view must be a ConstraintLayout, or the cast below fails.
     */
    public static DividerTextBinding bind(@NonNull View view) {
        int id = ResourceIds.dividerStartIcon;
        ImageView iconStart = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (iconStart != null) {
            id = ResourceIds.dividerEndIcon;
            ImageView iconEnd = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (iconEnd != null) {
                id = ResourceIds.dividerTitleText;
                MaterialTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = ResourceIds.dividerSubtitleText;
                    MaterialTextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = ResourceIds.dividerLine;
                        MaterialDivider divider = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (divider != null) {
                            return new DividerTextBinding((ConstraintLayout) view, iconStart, iconEnd,
                                titleText, subtitleText, divider);
                        }
                    }
                }
            }
        }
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
    public static DividerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root without attaching lets root build layout parameters from the XML
        // attributes. The view is then added by hand, so root must be non-null whenever
        // attachToRoot is true.
        View view = inflater.inflate(LayoutIds.divider_text, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // bind runs after the view is attached, so a missing child throws with the view already
        // added to root.
        return bind(view);
    }

    private DividerTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconStart, @NonNull ImageView iconEnd, @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText, @NonNull MaterialDivider divider) {
        this.rootLayout = rootLayout;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
