/*
 * Holds typed references to a title text and two icons, set once by a subclass constructor and
 * exposed as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends ViewDataBinding {
    // Fields
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;

    // Constructor
    protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconOne,
            ImageView iconTwo,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters come as both icons, then the title, unlike the field order; swapping the two
        // ImageView arguments would still compile.
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.titleText = titleText;
    }
}
