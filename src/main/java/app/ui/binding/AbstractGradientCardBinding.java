/*
 * Holds typed references to a card layout's views as public final fields: a Button, a GridLayout,
 * a CardView, a LinearLayout, a GradientTextView and four TextViews. A concrete subclass locates
 * these views and passes them to the protected constructor. The constructor forwards the root view
 * and observable field count to ViewDataBinding and then stores each one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.veeyaar.supergradienttextview.GradientTextView;

public abstract class AbstractGradientCardBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubscribe;

    @NonNull
    public final GridLayout gridLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final GradientTextView gradientTitle;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView counterText;

    /**
     * The fields are set only here, so the set of views is fixed for the binding's lifetime. The
     * four trailing TextView parameters share a type, so the compiler cannot catch a mix-up in
     * their order.
     */
    protected AbstractGradientCardBinding(Object component, View view, int localFieldCount,
            Button btnSubscribe, GridLayout gridLayout, CardView cardView, LinearLayout bottomBar,
            GradientTextView gradientTitle, TextView titleText, TextView subtitleText, TextView priceText,
            TextView counterText) {
        super(component, view, localFieldCount);

        this.btnSubscribe = btnSubscribe;
        this.gridLayout = gridLayout;
        this.cardView = cardView;

        this.bottomBar = bottomBar;
        this.gradientTitle = gradientTitle;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.counterText = counterText;
    }
}
