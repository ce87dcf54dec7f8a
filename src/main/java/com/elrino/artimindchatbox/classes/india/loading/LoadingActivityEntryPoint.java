/*
 * Activity-component entry point whose single method injects an INGenerateLoadingActivity's
 * members; LoadingHiltActivity casts its component to it and calls it once.
 */
package com.elrino.artimindchatbox.classes.india.loading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = INGenerateLoadingActivity.class)
@GeneratedEntryPoint
public interface LoadingActivityEntryPoint {
   void injectLoadingActivity(INGenerateLoadingActivity iNGenerateLoadingActivity);
}
