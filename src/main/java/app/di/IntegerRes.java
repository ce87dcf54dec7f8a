package app.di;

import com.elrino.artimindchatbox.R;

/**
 * Ids read by name under IntegerRes, the way the code reads them. Each field is set from the app R.
 */
public final class IntegerRes {
    /** The watermark drawn on a saved photo that is not unlocked. */
    public static int watermark = R.drawable.ic_watermark;
}
