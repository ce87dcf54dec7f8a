/*
 * Holds public references to the views of one constraint-based layout: the root, a Group, three
 * RadioItemBinding children and four text views. A subclass must supply every reference once
 * through the protected constructor. The fields are final, so callers read them directly and can
 * never reassign them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ConstraintGroupBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Group group;
    @NonNull
    public final RadioItemBinding firstItem;
    @NonNull
    public final RadioItemBinding secondItem;
    @NonNull
    public final RadioItemBinding thirdItem;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView captionText;

    protected ConstraintGroupBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.Group group
        , RadioItemBinding firstItem
        , RadioItemBinding secondItem
        , RadioItemBinding thirdItem
        , android.widget.TextView labelText
        , android.widget.TextView valueText
        , android.widget.TextView hintText
        , android.widget.TextView captionText
    ) {
        // ViewDataBinding receives bindingComponent, root and localFieldCount unchanged, and
        // localFieldCount fixes how many observable field slots the base class reserves. Each view
        // is then stored exactly as passed and is not checked for null here, so the subclass must
        // pass views that really exist in the layout.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.group = group;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.captionText = captionText;
    }
}
