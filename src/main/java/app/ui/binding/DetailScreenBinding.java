/*
 * Binds a detail screen layout without data binding. bind looks up ten required child views by id,
 * one after another, and returns a binding that holds them plus the root. The first lookup that
 * returns null ends the chain, and bind throws a NullPointerException naming that view's id, so
 * only a complete set of views produces an instance. getRoot returns the view that bind received,
 * cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.veeyaar.supergradienttextview.GradientTextView;

import app.di.ResourceIds;

public final class DetailScreenBinding implements ViewBinding {

    @NonNull
        public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final LinearLayout tagsLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Private; the root is exposed only through getRoot, as ViewBinding requires.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
        public final LinearLayout detailsLayout;
    @NonNull
    public final GradientTextView gradientTitle;

        /**
         * Private, so bind is the only way to build one. Argument order differs from field order,
         * and several parameters share a type (four ConstraintLayouts, two LinearLayouts, two
         * TextViews), so a swap would still compile.
         */
        private DetailScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView avatarImage, @NonNull LinearLayout detailsLayout, @NonNull ConstraintLayout footerLayout, @NonNull LinearLayout tagsLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull GradientTextView gradientTitle, @NonNull View divider) {
        this.rootLayout = rootLayout;
            this.headerLayout = headerLayout;
            this.contentLayout = contentLayout;
            this.avatarImage = avatarImage;
            this.detailsLayout = detailsLayout;
            this.footerLayout = footerLayout;
            this.tagsLayout = tagsLayout;
            this.titleText = titleText;
            this.subtitleText = subtitleText;
            this.gradientTitle = gradientTitle;
            this.divider = divider;
    }

    /**
     * Each findChildViewById call searches the views below the given view for the id. The root
     * itself is not tested, so every id must belong to a descendant.
     */
    @NonNull
    public static DetailScreenBinding bind(@NonNull View view) {
        // id is updated before each lookup. When the chain stops, it still holds the id that was
        // not found, and the exception names it.
        int id = ResourceIds.headerLayout;

        ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
        if (headerLayout != null) {
            id = ResourceIds.contentLayout;

            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = ResourceIds.avatarImage;

                ShapeableImageView avatarImage = ViewBindings.findChildViewById(view, id);
                if (avatarImage != null) {
                    id = ResourceIds.detailsLayout;

                    LinearLayout detailsLayout = ViewBindings.findChildViewById(view, id);
                    if (detailsLayout != null) {
                        id = ResourceIds.footerLayout;

                        ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
                        if (footerLayout != null) {
                            id = ResourceIds.tagsLayout;

                            LinearLayout tagsLayout = ViewBindings.findChildViewById(view, id);
                            if (tagsLayout != null) {
                                // The field names don't match the ids: titleText is found by
                                // primaryText, subtitleText by secondaryText and gradientTitle by
                                // tertiaryText. HeaderItemBinding reads the same three ids.
                                id = ResourceIds.primaryText;

                                TextView titleText = ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    id = ResourceIds.secondaryText;

                                    TextView subtitleText = ViewBindings.findChildViewById(view, id);
                                    if (subtitleText != null) {
                                        id = ResourceIds.tertiaryText;

                                        // This assignment throws ClassCastException if the view with
                                        // this id is not a GradientTextView. The null check does
                                        // not cover that case.
                                        GradientTextView gradientTitle = ViewBindings.findChildViewById(view, id);
                                        if (gradientTitle != null) {
                                            id = ResourceIds.divider;

                                            View divider = ViewBindings.findChildViewById(view, id);
                                            if (divider != null) {
                                                // The root cast throws ClassCastException if bind is
                                                // given a view that is not a ConstraintLayout, even
                                                // when all ten children were found.
                                                return new DetailScreenBinding((ConstraintLayout) view, headerLayout, contentLayout, avatarImage, detailsLayout, footerLayout, tagsLayout, titleText, subtitleText, gradientTitle, divider);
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
        // getResourceName turns the int id into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
        public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
