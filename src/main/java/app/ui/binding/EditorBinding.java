/*
 * Holds typed references to the editor screen's views and one nested binding, all set once by the
 * constructor and exposed as public final fields. The class is abstract: a concrete subclass such
 * as EditorContentBinding locates the views and passes them up. The static inflate methods create
 * the layout through the data-binding runtime and cast the result to this type. Callers read the
 * fields after inflation; nothing here sets view contents.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elvalia.croppylib.cropview.CropView;

import app.di.LayoutIds;

public abstract class EditorBinding extends ViewDataBinding {
    // Fields
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CropView cropView;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final ImageView imageFive;
    /**
     * Unlike the other fields, this is a binding for an included layout, not a view; the subclass
     * registers it as a contained binding so its pending updates run together with this one's.
     */
    @NonNull
    public final AbstractCardInfoBinding countdownInclude;
    @NonNull
    public final LinearLayout actionPanel;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final CardView secondCardView;
    @NonNull
    public final ConstraintLayout middleLayout;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final SimpleDraweeView photoView;
    @NonNull
    public final LinearLayout bottomPanel;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final LinearLayout toolPanel;

    // Constructor
    protected EditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText,
            CardView cardView,
            CropView cropView,
            ConstraintLayout topLayout,
            ConstraintLayout middleLayout,
            ConstraintLayout bottomLayout,
            ConstraintLayout footerLayout,
            CardView secondCardView,
            ImageView imageOne,
            ImageView imageTwo,
            ImageView imageThree,
            ImageView imageFour,
            SimpleDraweeView photoView,
            ImageView imageFive,
            AbstractCardInfoBinding countdownInclude,
            LottieAnimationView lottieView,
            LinearLayout leftPanel,
            LinearLayout rightPanel,
            LinearLayout toolPanel,
            LinearLayout actionPanel,
            LinearLayout bottomPanel,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree) {
        // _localFieldCount is passed straight to ViewDataBinding; EditorContentBinding passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters arrive in a different order from the field declarations, and many share a
        // type, such as the five ImageViews and the three TextView labels; passing two same-typed
        // arguments in swapped positions compiles fine but binds the wrong views.
        this.titleText = titleText;
        this.cardView = cardView;
        this.cropView = cropView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.secondCardView = secondCardView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.photoView = photoView;
        this.imageFive = imageFive;
        this.countdownInclude = countdownInclude;
        this.lottieView = lottieView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.toolPanel = toolPanel;
        this.actionPanel = actionPanel;
        this.bottomPanel = bottomPanel;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    // Inflation
    @NonNull
    public static EditorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the component returned by DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditorBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable Object component) {
        // Inflates LayoutIds.editor with no parent and without attaching, so the root is left
        // detached and its layout parameters are not resolved against any container; the cast
        // assumes the runtime's binding for that layout extends EditorBinding.
        return (EditorBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.editor, null, false, component);
    }
}
