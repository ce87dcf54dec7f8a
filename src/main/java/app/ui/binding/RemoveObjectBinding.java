/*
 * Holds the views of the object-removal screen as public final fields, together with two nested
 * bindings for included header and footer layouts. A subclass supplies every view once through the
 * protected constructor. No inflate helper or binding logic appears here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.classes.main.remove_obj.widget.RemoveObjectView;

public abstract class RemoveObjectBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView afterImage;
    @NonNull
    public final ImageView beforeImage;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;
    /**
     * A binding for an included layout, not a view; its own fields give access to the footer's
     * views.
     */
    @NonNull
    public final ButtonRowBinding2 footerBinding;
    /**
     * Binding for the included header layout.
     */
    @NonNull
    public final ButtonImageBinding headerBinding;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final RecyclerView optionList;
    @NonNull
    public final RemoveObjectView removeObjectView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final AppCompatButton actionButton;

    /**
     * The parameter order differs from the field order. actionButton comes first and bottomDivider
     * last, so callers must pass views by this position.
     */
    protected RemoveObjectBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton actionButton, FrameLayout contentFrame, ImageView afterImage, ImageView beforeImage, ButtonImageBinding headerBinding, ButtonRowBinding2 footerBinding, RecyclerView optionList, TextView subtitleText, TextView titleText, TextView hintText, TextView valueText, View dividerBottom, View dividerTop, RemoveObjectView removeObjectView, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.afterImage = afterImage;
        this.beforeImage = beforeImage;
        this.contentFrame = contentFrame;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.footerBinding = footerBinding;
        this.headerBinding = headerBinding;
        this.hintText = hintText;
        this.optionList = optionList;
        this.removeObjectView = removeObjectView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.bottomDivider = bottomDivider;
    }
}
