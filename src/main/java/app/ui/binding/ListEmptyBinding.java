/*
 * Abstract binding that holds an icon, a list and a message text for a layout. A subclass finds
 * the three views and passes them to the protected constructor, which forwards the first three
 * arguments to ViewDataBinding and stores the views in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListEmptyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView messageText;

    protected ListEmptyBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView iconImage,
            RecyclerView itemList,
            TextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.messageText = messageText;
    }
}
