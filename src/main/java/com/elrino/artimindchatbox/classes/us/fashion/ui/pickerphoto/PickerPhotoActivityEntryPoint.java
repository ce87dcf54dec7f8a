/*
 * Declares the field-injection method for UsFashionPickerPhotoActivity, installed in the activity
 * component, so HiltPickerPhotoActivity can cast that component to this type.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.pickerphoto;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = UsFashionPickerPhotoActivity.class)
@GeneratedEntryPoint
public interface PickerPhotoActivityEntryPoint {
    void inject(UsFashionPickerPhotoActivity usFashionPickerPhotoActivity);
}
