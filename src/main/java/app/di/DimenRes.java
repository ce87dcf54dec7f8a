package app.di;

import com.elrino.artimindchatbox.R;

/**
 * Dimension ids read by name, the way the code reads them (holders in other packages are imported under their
 * own names from here). Each field is set from the app R, so it holds the id aapt gave the resource.
 */
public final class DimenRes {
    public static int ImeBottomOffset = R.dimen.ImeBottomOffset;
    public static int bottomActionMargin = R.dimen.bottomActionMargin;
    public static int buttonCornerRadius = R.dimen.buttonCornerRadius;
    public static int gapHeight = R.dimen.gapHeight;
    public static int padding_horizontal = R.dimen.padding_horizontal;
    public static int padding_vertical = R.dimen.padding_vertical;
    public static int promptBottomOffset = R.dimen.promptBottomOffset;
    public static int ratio_popup_height = R.dimen.ratio_popup_height;
    public static int ratio_popup_margin = R.dimen.ratio_popup_margin;
    public static int statusBarHeight = R.dimen.statusBarHeight;
}
