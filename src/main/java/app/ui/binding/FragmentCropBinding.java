/*
 * Binds the crop screen layout. Final fields give typed access to a crop view, a drawee preview
 * image, two Lottie animations, five constraint containers, five rows and assorted images, icons,
 * labels and captions. The two static inflate methods are the entry point: the one-argument form
 * supplies DataBindingUtil's default component and delegates to the two-argument form. That form
 * inflates LayoutIds.fragmentCrop through ViewDataBinding.inflateInternal and returns the binding
 * created for that layout, typed as this class. The protected constructor is what that concrete
 * binding calls to fill the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elvalia.croppylib.cropview.CropView;

import app.di.LayoutIds;

public abstract class FragmentCropBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionText;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final CropView cropView;
    @NonNull
    public final ConstraintLayout containerOne;
    @NonNull
    public final ConstraintLayout containerTwo;
    @NonNull
    public final ConstraintLayout containerThree;
    @NonNull
    public final ConstraintLayout containerFour;
    @NonNull
    public final ConstraintLayout containerFive;
    @NonNull
    public final CardView cardContent;
    @NonNull
    public final View separatorView;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final SimpleDraweeView previewImage;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final AppCompatImageView iconTwo;
    /**
     * Both animation views play Lottie compositions; the binding only holds them and starts no
     * animation itself.
     */
    @NonNull
    public final LottieAnimationView animationOne;
    @NonNull
    public final LottieAnimationView animationTwo;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final LinearLayout rowFour;
    @NonNull
    public final LinearLayout rowFive;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final AppCompatTextView captionOne;
    @NonNull
    public final AppCompatTextView captionTwo;
    /**
     * Each argument is stored unchanged in the field of the same name, in field-list order, with
     * cropView third after actionText and cardContainer.
     */
    protected FragmentCropBinding(Object bindingComponent, View root, int localFieldCount,
        TextView actionText,
        CardView cardContainer,
        CropView cropView,
        ConstraintLayout containerOne,
        ConstraintLayout containerTwo,
        ConstraintLayout containerThree,
        ConstraintLayout containerFour,
        ConstraintLayout containerFive,
        CardView cardContent,
        View separatorView,
        ImageView imageOne,
        ImageView imageTwo,
        ImageView imageThree,
        AppCompatImageView iconOne,
        SimpleDraweeView previewImage,
        ImageView imageFour,
        AppCompatImageView iconTwo,
        LottieAnimationView animationOne,
        LottieAnimationView animationTwo,
        LinearLayout rowOne,
        LinearLayout rowTwo,
        LinearLayout rowThree,
        LinearLayout rowFour,
        LinearLayout rowFive,
        TextView labelOne,
        TextView labelTwo,
        AppCompatTextView captionOne,
        AppCompatTextView captionTwo) {
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
        this.cardContainer = cardContainer;
        this.cropView = cropView;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.containerFour = containerFour;
        this.containerFive = containerFive;
        this.cardContent = cardContent;
        this.separatorView = separatorView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.iconOne = iconOne;
        this.previewImage = previewImage;
        this.imageFour = imageFour;
        this.iconTwo = iconTwo;
        this.animationOne = animationOne;
        this.animationTwo = animationTwo;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
    }

    /**
     * Convenience overload: DataBindingUtil.getDefaultComponent returns the component registered
     * with setDefaultComponent, or null if none was set.
     */
    @NonNull
    public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit component and is marked deprecated, so new callers should use the
     * one-argument form.
     */
    @Deprecated
    @NonNull
    public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the returned root is not
        // attached anywhere; the caller adds binding.getRoot() to a container or returns it as a
        // fragment view.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragmentCrop, null, false, bindingComponent);
    }
}
