/*
 * Declares field injection for UsFashionPreviewActivity in the activity component;
 * HiltPreviewActivity casts its component to this interface to call it.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = UsFashionPreviewActivity.class)
@GeneratedEntryPoint
public interface PreviewActivityEntryPoint {
    void inject(UsFashionPreviewActivity usFashionPreviewActivity);
}
