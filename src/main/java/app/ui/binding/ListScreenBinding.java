/*
 * Abstract data-binding holder exposing an action Button and an item RecyclerView as public final
 * fields. The protected constructor sets them once, after ViewDataBinding receives the component,
 * root and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView itemList;

    protected ListScreenBinding(Object component, View root, int localFieldCount, Button actionButton, RecyclerView itemList) {
        super(component, root, localFieldCount);
        this.actionButton = actionButton;
        this.itemList = itemList;
    }

}
