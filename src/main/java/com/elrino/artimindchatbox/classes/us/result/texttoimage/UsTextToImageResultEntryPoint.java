/*
 * Declares a Hilt entry point in the activity component whose single method lets the component
 * inject dependencies into a UsTextToImageResultActivity.
 */
package com.elrino.artimindchatbox.classes.us.result.texttoimage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = UsTextToImageResultActivity.class
)
public interface UsTextToImageResultEntryPoint {
  void injectActivity(UsTextToImageResultActivity activity);
}
