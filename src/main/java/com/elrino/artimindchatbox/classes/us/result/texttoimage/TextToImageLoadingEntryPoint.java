/*
 * Declares a Hilt entry point in the activity component whose single method lets the component
 * inject dependencies into a TextToImageLoadingActivity.
 */
package com.elrino.artimindchatbox.classes.us.result.texttoimage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = TextToImageLoadingActivity.class
)
public interface TextToImageLoadingEntryPoint {
  void injectActivity(TextToImageLoadingActivity activity);
}
