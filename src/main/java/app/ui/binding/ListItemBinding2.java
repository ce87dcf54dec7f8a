/*
 * Binding for a list row with a root layout, a nested RecyclerView and two text views. inflate
 * supplies the default binding component and delegates to inflateWithBinding, which has the data
 * binding library build the concrete subclass for LayoutIds.listItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds;

public abstract class ListItemBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;
    /**
     * A list inside the row; it needs its own adapter and layout manager before it can display
     * items.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView txtCategoryContent;
    @NonNull
    public final TextView subtitleText;

    /**
     * Both texts are TextViews, so keep the content text before the subtitle.
     */
    protected ListItemBinding2(Object bindingComponent, View root, int localFieldCount
            , LinearLayoutCompat rootLayout
            , RecyclerView recyclerView
            , TextView txtCategoryContent
            , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.txtCategoryContent = txtCategoryContent;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithBinding(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemBinding2 inflateWithBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.listItem, parent, attachToParent, component);
    }
}
