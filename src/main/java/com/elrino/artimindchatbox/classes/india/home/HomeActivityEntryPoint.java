package com.elrino.artimindchatbox.classes.india.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The activity component implements this, and BaseBindingActivity casts generatedComponent() to it
 * to inject the India home.
 */
@OriginatingElement(
    topLevelClass = HomeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HomeActivityEntryPoint {
  void injectHomeActivity(HomeActivity homeActivity);
}
