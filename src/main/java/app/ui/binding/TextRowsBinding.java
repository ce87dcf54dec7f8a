/*
 * Holds a ConstraintLayout and five TextViews as fixed public fields, set once by the protected
 * constructor that TextRowsBindingImpl calls.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextRowsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label5;

    /**
     * label1 to label5 arrive in name order here, which differs from their slot order in
     * TextRowsBindingImpl, so that subclass maps each slot to its parameter by index.
     */
    protected TextRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              @NonNull ConstraintLayout rootLayout, @NonNull TextView label1,
                              @NonNull TextView label2, @NonNull TextView label3,
                              @NonNull TextView label4, @NonNull TextView label5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
    }
}
