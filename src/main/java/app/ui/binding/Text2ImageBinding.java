/*
 * Exposes thirty views of a text-to-image screen as public final fields. These include generate
 * and clear buttons, image actions, two Lottie animations, two RecyclerViews, KeywordExpandView
 * and PositivePrompt widgets, a NestedScrollView and eleven text views. A subclass must find these
 * views and pass them once through the protected constructor, in its exact order. The class has no
 * inflate helper, so instances come only from a concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class Text2ImageBinding extends androidx.databinding.ViewDataBinding {

    /**
     * generateButton is a MaterialButton while clearButton is an AppCompatButton, so a subclass
     * must cast each slot to the matching type or construction fails with a ClassCastException.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton generateButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton clearButton;
    @NonNull
    public final android.widget.RelativeLayout promptLayout;
    @NonNull
    public final android.widget.LinearLayout keywordLayout;
    @NonNull
    public final android.widget.FrameLayout loadingFrame;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.ImageView saveImage;
    @NonNull
    public final android.widget.ImageView shareImage;
    @NonNull
    public final android.widget.ImageView randomImage;
    @NonNull
    public final android.widget.ImageView deleteImage;
    @NonNull
    public final android.widget.ImageView editImage;
    /**
     * Two LottieAnimationView fields exist, loadingAnimation and progressAnimation, and because
     * they share a type, swapping their arguments would compile but bind the wrong view.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    @NonNull
    public final android.widget.FrameLayout resultFrame;
    @NonNull
    public final com.elrino.artimindchatbox.classes.us.text2image.widget.KeywordExpandView keywordExpandView;
    @NonNull
    public final com.elrino.artimindchatbox.classes.us.text2image.widget.PositivePrompt positivePrompt;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView progressAnimation;
    /**
     * styleList and keywordList are both RecyclerViews, and the same argument order risk applies
     * to them.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView styleList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView keywordList;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * titleText and subtitleText are MaterialTextViews, while the remaining text fields are plain
     * TextViews.
     */
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView counterText;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView tipText;

    /**
     * There are thirty view parameters after the three base arguments. Eight are TextView-typed,
     * counting the two MaterialTextViews, and three are layout containers of mixed type, so the
     * order must match the field assignments one for one.
     */
    protected Text2ImageBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton generateButton
        , androidx.appcompat.widget.AppCompatButton clearButton
        , android.widget.RelativeLayout promptLayout
        , android.widget.LinearLayout keywordLayout
        , android.widget.FrameLayout loadingFrame
        , android.widget.ImageView backImage
        , android.widget.ImageView saveImage
        , android.widget.ImageView shareImage
        , android.widget.ImageView randomImage
        , android.widget.ImageView deleteImage
        , android.widget.ImageView editImage
        , com.airbnb.lottie.LottieAnimationView loadingAnimation
        , android.widget.FrameLayout resultFrame
        , com.elrino.artimindchatbox.classes.us.text2image.widget.KeywordExpandView keywordExpandView
        , com.elrino.artimindchatbox.classes.us.text2image.widget.PositivePrompt positivePrompt
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.LinearLayout bottomLayout
        , com.airbnb.lottie.LottieAnimationView progressAnimation
        , androidx.recyclerview.widget.RecyclerView styleList
        , androidx.recyclerview.widget.RecyclerView keywordList
        , android.widget.RelativeLayout headerLayout
        , androidx.core.widget.NestedScrollView scrollView
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.textview.MaterialTextView subtitleText
        , android.widget.TextView labelText
        , android.widget.TextView hintText
        , android.widget.TextView counterText
        , android.widget.TextView errorText
        , android.widget.TextView statusText
        , android.widget.TextView tipText
    ) {
        // ViewDataBinding is initialised with the component, root and observable slot count before
        // any field is stored. Each view is then assigned exactly as passed, with no null check
        // here.
        super(bindingComponent, root, localFieldCount);
        this.generateButton = generateButton;
        this.clearButton = clearButton;
        this.promptLayout = promptLayout;
        this.keywordLayout = keywordLayout;
        this.loadingFrame = loadingFrame;
        this.backImage = backImage;
        this.saveImage = saveImage;
        this.shareImage = shareImage;
        this.randomImage = randomImage;
        this.deleteImage = deleteImage;
        this.editImage = editImage;
        this.loadingAnimation = loadingAnimation;
        this.resultFrame = resultFrame;
        this.keywordExpandView = keywordExpandView;
        this.positivePrompt = positivePrompt;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.progressAnimation = progressAnimation;
        this.styleList = styleList;
        this.keywordList = keywordList;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.errorText = errorText;
        this.statusText = statusText;
        this.tipText = tipText;
    }
}
