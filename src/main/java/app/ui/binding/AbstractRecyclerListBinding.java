/*
 * Holds a list layout's RecyclerView and two TextViews as public final fields. A concrete subclass
 * passes them to the protected constructor, which forwards the root view and field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView countText;


    protected AbstractRecyclerListBinding(Object component, View view, int localFieldCount,
                                          RecyclerView itemList, TextView emptyText, TextView countText) {
        super(component, view, localFieldCount);

        this.itemList = itemList;
        this.emptyText = emptyText;
        this.countText = countText;
    }

}
