/*
 * Declares the single method the activity component uses to inject a MainActivity;
 * MainBaseActivity casts its component to this type before calling it.
 */
package com.elrino.artimindchatbox.classes.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivityEntryPoint {
  void injectMainActivity(MainActivity unsafeCastedInstance);
}
