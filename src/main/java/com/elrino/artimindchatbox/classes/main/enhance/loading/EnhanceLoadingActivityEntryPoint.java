/*
 * Declares the one method through which the activity component injects an EnhanceLoadingActivity;
 * EnhanceLoadingBaseActivity casts its component to this interface to reach it.
 */
package com.elrino.artimindchatbox.classes.main.enhance.loading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EnhanceLoadingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EnhanceLoadingActivityEntryPoint {
  void injectEnhanceLoadingActivity(EnhanceLoadingActivity unsafeCastedInstance);
}
