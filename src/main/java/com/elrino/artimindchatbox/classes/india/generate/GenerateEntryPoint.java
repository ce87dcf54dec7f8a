/*
 * The activity component implements this interface, and GeneratePhotoHiltActivity casts its
 * generated component to it to inject INGeneratePhotoActivity once the context is available.
 */
package com.elrino.artimindchatbox.classes.india.generate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = INGeneratePhotoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GenerateEntryPoint {
  void injectINGeneratePhotoActivity(INGeneratePhotoActivity arg0);
}
