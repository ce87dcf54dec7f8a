/*
 * Inflates and binds a panel layout whose ConstraintLayout root holds an avatar, a badge, a
 * thumbnail, a slider and a title. inflate always builds the view detached, optionally adds it to
 * the parent, and then calls bind, which finds each child by id and fails on the first one
 * missing. The root is stored twice, as the private root behind getRoot and as the public
 * rootLayout, and both are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrino.artimindchatbox.widget.SliderView;
import com.google.android.material.imageview.ShapeableImageView;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class SliderPanelBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final ShapeableImageView thumbnail;
    @NonNull
    public final SliderView slider;
    @NonNull
    public final TextView title;

    private SliderPanelBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootLayout, @NonNull ShapeableImageView avatar, @NonNull ImageView badge, @NonNull ShapeableImageView thumbnail, @NonNull SliderView slider, @NonNull TextView title) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.badge = badge;
        this.thumbnail = thumbnail;
        this.slider = slider;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SliderPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind runs on the detached root. When attachToParent is
        // true, parent must be non-null for addView.
        View view = layoutInflater.inflate(LayoutIds.slider_panel, parent, false);
        if (attachToParent) {
            // The layout parameters created from parent during inflation are kept when the view is
            // added.
            parent.addView(view);
        }
        // bind runs after addView, so when attachToParent is true the returned binding refers to a
        // root that is already in the parent.
        return bind(view);
    }

    @NonNull
    public static SliderPanelBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even if every child exists.
        ConstraintLayout layout = (ConstraintLayout) view;
        // id is updated before each lookup so that, on failure, it holds the missing view's id. If
        // the thumbnail is absent, the message uses img_panel_thumbnail.
        int id = ResourceIds.img_panel_avatar;
        ShapeableImageView avatar = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = ResourceIds.img_panel_badge;
            ImageView badge = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (badge != null) {
                id = ResourceIds.img_panel_thumbnail;
                ShapeableImageView thumbnail = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (thumbnail != null) {
                    id = ResourceIds.slider_view;
                    SliderView slider = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (slider != null) {
                        id = ResourceIds.tv_panel_title;
                        TextView title = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (title != null) {
                            return new SliderPanelBinding(layout, layout, avatar, badge, thumbnail, slider, title);
                        }
                    }
                }
            }
        }
        // A missing child ends in a NullPointerException carrying that view's full resource name,
        // never in a null return.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
