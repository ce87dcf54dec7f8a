/*
 * Holds the single RecyclerView of the recycler_list layout and inflates that layout into an
 * optional parent. The three-argument inflate fetches the default component and hands off to the
 * four-argument one, which calls inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds;

public abstract class RecyclerBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Takes just one view, which the subclass must supply non-null.
     */
    protected RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                               @NonNull RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // Delegates to the four-argument overload, passing the component from
        // androidx.databinding.DataBindingUtil.getDefaultComponent().
        return inflate(
                inflater,
                root,
                attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent()
        );
    }

    /**
     * Passes root and attachToRoot through unchanged with LayoutIds.recycler_list. With
     * attachToRoot false, the returned root is not yet in any parent.
     */
    @Deprecated
    @NonNull
    public static RecyclerBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.recycler_list,
                root,
                attachToRoot,
                component
        );
    }
}
