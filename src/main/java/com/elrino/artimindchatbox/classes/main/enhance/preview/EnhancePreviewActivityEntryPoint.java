/*
 * Declares the method the activity component uses to inject an EnhancePreviewActivity;
 * EnhancePreviewBaseActivity reaches it by casting its component to this interface.
 */
package com.elrino.artimindchatbox.classes.main.enhance.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EnhancePreviewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EnhancePreviewActivityEntryPoint {
  void injectEnhancePreviewActivity(EnhancePreviewActivity unsafeCastedInstance);
}
