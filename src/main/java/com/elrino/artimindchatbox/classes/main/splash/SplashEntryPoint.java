/*
 * Declares the Hilt entry point on the activity component that injects SplashActivity;
 * SplashHiltBaseActivity.inject() casts its component to this interface.
 */
package com.elrino.artimindchatbox.classes.main.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class) @OriginatingElement(
    topLevelClass = SplashActivity.class
)
@GeneratedEntryPoint
public interface SplashEntryPoint {
  void inject(SplashActivity unsafeCastContext);
}
