/*
 * Holds direct references to the children of a card with an image, a slider and two text views.
 * bind looks up each child in a fixed order and either builds the binding or throws, naming the
 * first missing view. The card is the root returned by getRoot, and there is no inflate method, so
 * callers bind an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.elrino.artimindchatbox.widget.SliderView;

import app.di.ResourceIds;

public final class SliderCardBinding4 implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final CardView root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final SliderView slider;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    private SliderCardBinding4(@NonNull CardView root, @NonNull ImageView image, @NonNull SliderView slider, @NonNull TextView title, @NonNull TextView subtitle) {
        this.root = root;
        this.image = image;
        this.slider = slider;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static SliderCardBinding4 bind(@NonNull View view) {
        // id always holds the id being searched, so after a failed lookup it names the missing
        // view. For example, if image and slider are found but title is not, id is
        // tv_slider_title.
        int id = ResourceIds.img_slider_preview;
        ImageView image = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = ResourceIds.slider_view;
            SliderView slider = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (slider != null) {
                id = ResourceIds.tv_slider_title;
                TextView title = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    id = ResourceIds.tv_slider_subtitle;
                    TextView subtitle = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (subtitle != null) {
                        // The CardView cast happens only after all four children are found, and a
                        // root of another type throws ClassCastException here.
                        return new SliderCardBinding4((CardView) view, image, slider, title, subtitle);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
