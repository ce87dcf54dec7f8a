/*
 * Second holder of the same PickerPhotoViewModel class name, with the same identifier marking as
 * PickerPhotoClassNameHolder.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.pickerphoto;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class PickerPhotoClassNameHolderAlt {
    public static String className = "com.elrino.artimindchatbox.classes.us.fashion.ui.pickerphoto.PickerPhotoViewModel";
}
