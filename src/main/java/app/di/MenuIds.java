package app.di;

import com.elrino.artimindchatbox.R;

/**
 * Menu ids read by name, the way the code reads them (holders in other packages are imported under their
 * own names from here). Each field is set from the app R, so it holds the id aapt gave the resource.
 */
public final class MenuIds {
    public static int bottomNavigationAlt = R.menu.bottom_navigation_alt;
}
