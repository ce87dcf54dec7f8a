package app.di;

import com.elrino.artimindchatbox.R;

/**
 * Style and theme ids read by name, the way the code reads them (holders in other packages are imported under their
 * own names from here). Each field is set from the app R, so it holds the id aapt gave the resource.
 */
public final class Styles {
    public static int ANIMATED_MESSAGE = R.style.ANIMATED_MESSAGE;
    public static int CONFIRM = R.style.CONFIRM;
    public static int ConfirmDialog = R.style.ConfirmDialog;
    public static int InputDialog = R.style.InputDialog;
    public static int LoadingDialog = R.style.LoadingDialog;
    public static int NATIVE_AD = R.style.NATIVE_AD;
    public static int NativeAdDialog = R.style.NativeAdDialog;
    public static int NonCancelableDialog = R.style.NonCancelableDialog;
    public static int PROGRESS = R.style.PROGRESS;
    public static int bottomSheetTheme = R.style.bottomSheetTheme;
    public static int dialogTheme = R.style.dialogTheme;
    public static int promptDialog = R.style.promptDialog;
}
