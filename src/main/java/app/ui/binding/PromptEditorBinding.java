/*
 * Abstract holder for the thirty-one views of the prompt editor screen: two buttons, eight
 * layouts, six images, two Lottie animations, two app-specific prompt widgets, two lists, a scroll
 * view and eight text views. It does no binding work itself. A concrete subclass maps the inflated
 * layout, casts each view and passes them all to the constructor. The constructor forwards the
 * root and localFieldCount to ViewDataBinding and stores every reference once in a public final
 * field for screen code to read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.classes.india.widget.InPositivePromptView;
import com.elrino.artimindchatbox.classes.us.text2image.widget.KeywordExpandView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class PromptEditorBinding extends ViewDataBinding {

    /**
     * A Material button, a different type from actionButton below. A subclass must cast each slot
     * to the matching widget class, or construction fails with a ClassCastException.
     */
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FrameLayout frameContainer;
    /**
     * imageOne to imageSix all share ImageView, so only the argument order decides which view each
     * name refers to.
     */
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final ImageView imageFive;
    @NonNull
    public final ImageView imageSix;
    /**
     * loadingAnimation and progressAnimation are separate Lottie views of the same type, so code
     * must pick the right field by name.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final FrameLayout overlayContainer;
    /**
     * keywordExpandView and promptView are app widgets, so the layout must contain exactly these
     * classes at the slots a subclass casts them from.
     */
    @NonNull
    public final KeywordExpandView keywordExpandView;
    @NonNull
    public final InPositivePromptView promptView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final LottieAnimationView progressAnimation;
    /**
     * Both lists have the same type. Each needs its own adapter and layout manager before it shows
     * any items.
     */
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Material text views, kept apart from the six plain TextView labels below.
     */
    @NonNull
    public final MaterialTextView titleTextView;
    @NonNull
    public final MaterialTextView subtitleTextView;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextView labelSix;

    /**
     * The thirty-one view arguments follow the order in which the fields are declared. Same-typed
     * runs (six ImageViews, six TextViews, two RecyclerViews, two Lottie views) still compile if
     * swapped, so any reordering here must be mirrored in every subclass call.
     */
    protected PromptEditorBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialButton primaryButton
            , AppCompatButton actionButton
            , RelativeLayout headerLayout
            , LinearLayout contentLayout
            , FrameLayout frameContainer
            , ImageView imageOne
            , ImageView imageTwo
            , ImageView imageThree
            , ImageView imageFour
            , ImageView imageFive
            , ImageView imageSix
            , LottieAnimationView loadingAnimation
            , FrameLayout overlayContainer
            , KeywordExpandView keywordExpandView
            , InPositivePromptView promptView
            , ConstraintLayout rootLayout
            , LinearLayout optionsLayout
            , LinearLayout buttonsLayout
            , LottieAnimationView progressAnimation
            , RecyclerView firstRecycler
            , RecyclerView secondRecycler
            , RelativeLayout footerLayout
            , NestedScrollView scrollView
            , MaterialTextView titleTextView
            , MaterialTextView subtitleTextView
            , TextView labelOne
            , TextView labelTwo
            , TextView labelThree
            , TextView labelFour
            , TextView labelFive
            , TextView labelSix
    ) {
        // super must run first. It receives the root and the subclass's localFieldCount, the
        // number of observed fields ViewDataBinding tracks for this binding.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.loadingAnimation = loadingAnimation;
        this.overlayContainer = overlayContainer;
        this.keywordExpandView = keywordExpandView;
        this.promptView = promptView;
        this.rootLayout = rootLayout;
        this.optionsLayout = optionsLayout;
        this.buttonsLayout = buttonsLayout;
        this.progressAnimation = progressAnimation;
        this.firstRecyclerView = firstRecycler;
        this.secondRecyclerView = secondRecycler;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }
}
