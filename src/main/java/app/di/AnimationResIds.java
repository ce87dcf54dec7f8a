package app.di;

import com.elrino.artimindchatbox.R;

/**
 * Animation ids read by name, the way the code reads them (holders in other packages are imported under their
 * own names from here). Each field is set from the app R, so it holds the id aapt gave the resource.
 */
public final class AnimationResIds {
    public static int enter = R.anim.enter;
    public static int exit = R.anim.exit;
    public static int imageAppear = R.anim.image_appear;
    public static int loadingAnimation = R.anim.loading_animation;
    public static int popEnter = R.anim.pop_enter;
    public static int popExit = R.anim.pop_exit;
    public static int shimmer = R.anim.shimmer;
}
