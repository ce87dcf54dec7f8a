/*
 * Hilt entry point on the activity component, which HiltUsGeneratePhotoActivity.inject() casts its
 * component to.
 */
package com.elrino.artimindchatbox.classes.us.generate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entry point for Hilt components.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = UsGeneratePhotoActivity.class
)
@GeneratedEntryPoint
public interface UsGeneratePhotoActivityInjector {
  /**
   * Fills the injectable members of the given activity.
   */
  void injectActivity(UsGeneratePhotoActivity activity);
}
