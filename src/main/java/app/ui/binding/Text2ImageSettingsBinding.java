/*
 * Holds typed references to the text-to-image settings layout's views, set once by the constructor
 * and exposed as public final fields for screen code to read and wire up. The static inflate
 * methods create the layout through the data-binding runtime, optionally under a parent, and cast
 * the result to this abstract type, whose concrete subclass supplies the views. Among the views
 * are a text field, two image previews, three seek bars, two RelativeLayout rows and an InfoView;
 * nothing here sets their values or listeners.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.classes.us.text2image.widget.InfoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import app.di.LayoutIds;

public abstract class Text2ImageSettingsBinding extends ViewDataBinding {
    // Fields
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EditText promptInput;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    /**
     * SimpleDraweeView is Fresco's image view, so these two previews load images through Fresco
     * rather than through plain ImageView calls.
     */
    @NonNull
    public final SimpleDraweeView previewOne;
    @NonNull
    public final SimpleDraweeView previewTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final ImageView iconSix;
    @NonNull
    public final ImageView iconSeven;
    @NonNull
    public final ImageView iconEight;
    @NonNull
    public final ImageView iconNine;
    @NonNull
    public final ImageView iconTen;
    @NonNull
    public final ImageView iconEleven;
    @NonNull
    public final RelativeLayout sliderRowOne;
    @NonNull
    public final RelativeLayout sliderRowTwo;
    /**
     * No listener or range is set on any of the three seek bars in this binding.
     */
    @NonNull
    public final SeekBar seekOne;
    @NonNull
    public final SeekBar seekTwo;
    @NonNull
    public final SeekBar seekThree;
    @NonNull
    public final MaterialTextView titleText;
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
    public final MaterialTextView subtitleText;
    @NonNull
    public final TextView valueOne;
    @NonNull
    public final TextView valueTwo;
    @NonNull
    public final TextView valueThree;
    @NonNull
    public final TextView valueFour;
    /**
     * InfoView is an app-specific widget; only its reference is held here.
     */
    @NonNull
    public final InfoView infoView;
    @NonNull
    public final MaterialDivider divider;

    // Constructor
    protected Text2ImageSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            EditText promptInput,
            ImageView iconOne,
            ImageView iconTwo,
            SimpleDraweeView previewOne,
            SimpleDraweeView previewTwo,
            ImageView iconThree,
            ImageView iconFour,
            ImageView iconFive,
            ImageView iconSix,
            ImageView iconSeven,
            ImageView iconEight,
            ImageView iconNine,
            ImageView iconTen,
            ImageView iconEleven,
            RelativeLayout sliderRowOne,
            RelativeLayout sliderRowTwo,
            SeekBar seekOne,
            SeekBar seekTwo,
            SeekBar seekThree,
            MaterialTextView titleText,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            TextView labelFour,
            TextView labelFive,
            MaterialTextView subtitleText,
            TextView valueOne,
            TextView valueTwo,
            TextView valueThree,
            TextView valueFour,
            InfoView infoView,
            MaterialDivider divider) {
        // _localFieldCount is passed unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters follow the field declaration order one for one; with eleven ImageViews and
        // nine plain TextViews in the list, swapping two same-typed arguments would compile but
        // bind the wrong views.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.promptInput = promptInput;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.previewOne = previewOne;
        this.previewTwo = previewTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.iconTen = iconTen;
        this.iconEleven = iconEleven;
        this.sliderRowOne = sliderRowOne;
        this.sliderRowTwo = sliderRowTwo;
        this.seekOne = seekOne;
        this.seekTwo = seekTwo;
        this.seekThree = seekThree;
        this.titleText = titleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.subtitleText = subtitleText;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.infoView = infoView;
        this.divider = divider;
    }

    // Inflation
    @NonNull
    public static Text2ImageSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Uses the default component from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Text2ImageSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent, @Nullable Object component) {
        // A non-null parent supplies layout parameters for the root, and attachToParent true also
        // adds the root to that parent; the cast relies on the runtime returning a subclass of
        // this type for LayoutIds.text2ImageSettings.
        return (Text2ImageSettingsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.text2ImageSettings, parent, attachToParent, component);
    }
}
