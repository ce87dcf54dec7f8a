package app.di;

import com.elrino.artimindchatbox.R;

/**
 * Attribute sets of the custom views and the indexes into them, the way the code reads them; each field is
 * set from the app R.
 */
public final class StyleableAttributes {
    public static int[] CountdownView = R.styleable.CountdownView;
    public static int CountdownView_layoutType = R.styleable.CountdownView_layoutType;
    public static int CountdownView_gradientStartColor = R.styleable.CountdownView_gradientStartColor;
    public static int CountdownView_gradientEndColor = R.styleable.CountdownView_gradientEndColor;
    public static int CountdownView_gradientOrientation = R.styleable.CountdownView_gradientOrientation;
    public static int CountdownView_footerTextSize = R.styleable.CountdownView_footerTextSize;
    public static int[] RoundedCornerImageView = R.styleable.RoundedCornerImageView;
    public static int cornerRadius = R.styleable.RoundedCornerImageView_cornerRadius;
}
