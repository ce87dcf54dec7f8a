package app.di;

import com.elrino.artimindchatbox.R;

/**
 * Font ids read by name, the way the code reads them (holders in other packages are imported under their
 * own names from here). Each field is set from the app R, so it holds the id aapt gave the resource.
 */
public final class FontIds {
    public static int buttonFont = R.font.button_font;
    public static int compactDigitFont = R.font.compact_digit_font;
    public static int defaultFont = R.font.default_font;
    public static int errorTextFont = R.font.error_text_font;
    public static int font_bold = R.font.font_bold;
    public static int font_regular = R.font.font_regular;
    public static int footerFont = R.font.footer_font;
    public static int highlightFont = R.font.highlight_font;
    public static int labelFont = R.font.label_font;
    public static int lexend_regular = R.font.lexend_regular;
    public static int placeholderFont = R.font.placeholder_font;
    public static int selected = R.font.selected;
    public static int selectedFont = R.font.selected_font;
    public static int sliderThumbFont = R.font.slider_thumb_font;
    public static int tabBackgroundFont = R.font.tab_background_font;
    public static int tabIconSelectedFont = R.font.tab_icon_selected_font;
    public static int tagFont = R.font.tag_font;
    public static int titleFont = R.font.title_font;
    public static int tutorialFont = R.font.tutorial_font;
    public static int unselected = R.font.unselected;
}
