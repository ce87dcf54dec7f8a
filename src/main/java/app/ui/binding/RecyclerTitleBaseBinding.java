/*
 * Holds a RecyclerView and its title and subtitle texts. A subclass locates these views and passes
 * them to the protected constructor, which calls ViewDataBinding first and then stores each view
 * in a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class RecyclerTitleBaseBinding extends androidx.databinding.ViewDataBinding {


    // variables
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    protected RecyclerTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView list
        , TextView title
        , TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
    }

}
