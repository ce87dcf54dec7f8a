/*
 * Collects colour resource ids as static fields of one holder, each copied from R.color when the
 * class first initialises. The fields are mutable ints, not compile-time constants, so callers
 * read the current value at run time. A write from any code changes the id for every later reader.
 */
package app.di;

import com.elrino.artimindchatbox.R;

/**
 * Colour ids read by name, the way the code reads them (holders in other packages are imported under their
 * own names from here). Each field is set from the app R, so it holds the id aapt gave the resource.
 */
public final class ColorRes {
    /**
     * DEFAULT is an ordinary mutable field despite its upper-case name, and holds R.color.DEFAULT
     * like the rest.
     */
    public static int DEFAULT = R.color.DEFAULT;
    public static int appBarBackground = R.color.appBarBackground;
    public static int b = R.color.b;
    public static int bottomSheetBackground = R.color.bottomSheetBackground;
    public static int buttonText = R.color.buttonText;
    public static int categorySelected = R.color.categorySelected;
    public static int categoryUnselected = R.color.categoryUnselected;
    public static int category_text_normal = R.color.category_text_normal;
    public static int category_text_selected = R.color.category_text_selected;
    public static int colorDisabled = R.color.colorDisabled;
    public static int colorError = R.color.colorError;
    /**
     * colorPrimary and primary are separate colour resources, so each field gets its own id even
     * if the two colours have the same value.
     */
    public static int colorPrimary = R.color.colorPrimary;
    public static int compareLabel = R.color.compareLabel;
    public static int countdownFooterText = R.color.countdownFooterText;
    public static int countdownGradientEnd = R.color.countdownGradientEnd;
    /**
     * These two ids are distinct from gradientStart and gradientEnd below, so changing one pair of
     * resources leaves the other pair as it is.
     */
    public static int countdownGradientStart = R.color.countdownGradientStart;
    public static int defaultAccentColor = R.color.defaultAccentColor;
    public static int description_text = R.color.description_text;
    public static int download_background = R.color.download_background;
    public static int emptyTagTint = R.color.emptyTagTint;
    public static int generate_enabled = R.color.generate_enabled;
    public static int generate_icon_disabled = R.color.generate_icon_disabled;
    public static int generate_text_disabled = R.color.generate_text_disabled;
    public static int gradientEnd = R.color.gradientEnd;
    public static int gradientStart = R.color.gradientStart;
    public static int lfoButtonText = R.color.lfoButtonText;
    public static int lfoFooterBackground = R.color.lfoFooterBackground;
    public static int planBackgroundDefault = R.color.planBackgroundDefault;
    public static int planBackgroundSelected = R.color.planBackgroundSelected;
    public static int planFrameDefault = R.color.planFrameDefault;
    public static int priceTextDefault = R.color.priceTextDefault;
    public static int priceTextSelected = R.color.priceTextSelected;
    public static int primary = R.color.primary;
    public static int secondary = R.color.secondary;
    /**
     * selected and unselected here hold colour ids. FontIds has fields with the same names holding
     * font ids, so the holder class a caller reads from decides which kind of id it gets.
     */
    public static int selected = R.color.selected;
    public static int selectedTag = R.color.selectedTag;
    public static int selectedText = R.color.selectedText;
    public static int status_bar = R.color.status_bar;
    public static int tab_selected = R.color.tab_selected;
    public static int tab_unselected = R.color.tab_unselected;
    public static int tagTint = R.color.tagTint;
    public static int tagUnselected = R.color.tagUnselected;
    public static int textDisabled = R.color.textDisabled;
    public static int textEnabled = R.color.textEnabled;
    public static int textError = R.color.textError;
    public static int textNormal = R.color.textNormal;
    public static int title_text = R.color.title_text;
    public static int unselected = R.color.unselected;
    public static int unselectedText = R.color.unselectedText;
    public static int valueText = R.color.valueText;
    public static int video_button_icon = R.color.video_button_icon;
    public static int video_button_text = R.color.video_button_text;
    public static int windowBackground = R.color.windowBackground;
    public static int z = R.color.z;
    /**
     * This field sits after z, out of the alphabetical order the others follow. Order has no
     * effect, since each field is initialised on its own.
     */
    public static int download_standard_tint = R.color.download_standard_tint;
}
