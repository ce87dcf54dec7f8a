package app.di;

import com.elrino.artimindchatbox.R;

/**
 * Raw resource ids read by name, the way the code reads them (holders in other packages are imported under their
 * own names from here). Each field is set from the app R, so it holds the id aapt gave the resource.
 */
public final class RawIds {
    public static int defaultPlaceholder = R.raw.default_placeholder;
    public static int fallbackAnimation = R.raw.fallback_animation;
    public static int splashVideo = R.raw.splash_video;
    public static int templateVideoIndia = R.raw.template_video_india;
    public static int templateVideoUs = R.raw.template_video_us;
}
