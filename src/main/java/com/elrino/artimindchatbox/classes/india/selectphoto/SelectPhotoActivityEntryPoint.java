/*
 * Declares the hook through which the activity component injects an
 * INAIGeneratorSelectionActivity; SelectPhotoBaseActivity casts its component to this interface
 * and calls its one method.
 */
package com.elrino.artimindchatbox.classes.india.selectphoto;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = INAIGeneratorSelectionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SelectPhotoActivityEntryPoint {
  void injectSelectPhotoActivity(INAIGeneratorSelectionActivity unsafeCastedInstance);
}
