/*
 * Holds eight numbered int fields and ten fields copied from the app's R.style entries of the same
 * names, all public, static and non-final.
 */
package app.di;

public final class IdsExtra {

    /**
     * The eight numbered values rise strictly from idLa at 2132083000 to idLh at 2132084024. idLa
     * here is a different field from IdsMain.idLa and IdsSingle.idLa, so callers must name the
     * class.
     */
    public static int idLa = 2132083000;

    public static int idLb = 2132083042;

    public static int idLc = 2132083103;

    public static int idLd = 2132083104;

    public static int idLe = 2132083478;

    public static int idLf = 2132083480;

    public static int idLg = 2132083597;

    public static int idLh = 2132084024;

    // ---- Read by name: each field is set from the app R (the numbered fields above keep their values). ----
    public static int ConfirmDialogStyle = com.elrino.artimindchatbox.R.style.ConfirmDialogStyle;
    /**
     * Each value is copied once, when IdsExtra is initialized; assigning a new value to a field
     * later changes only the field, not R.style.
     */
    public static int ExitDialogStyle = com.elrino.artimindchatbox.R.style.ExitDialogStyle;
    public static int FullScreenDialogStyle = com.elrino.artimindchatbox.R.style.FullScreenDialogStyle;
    public static int bottomSheetStyle = com.elrino.artimindchatbox.R.style.bottomSheetStyle;
    public static int bottomSheetTheme = com.elrino.artimindchatbox.R.style.bottomSheetTheme;
    public static int dialogTheme = com.elrino.artimindchatbox.R.style.dialogTheme;
    public static int loadingDialogTheme = com.elrino.artimindchatbox.R.style.loadingDialogTheme;
    public static int sheetTheme = com.elrino.artimindchatbox.R.style.sheetTheme;
    public static int upgradeDialogTheme = com.elrino.artimindchatbox.R.style.upgradeDialogTheme;
    public static int watermarkDialogTheme = com.elrino.artimindchatbox.R.style.watermarkDialogTheme;
}
