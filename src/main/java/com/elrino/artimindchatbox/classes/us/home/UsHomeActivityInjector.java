/*
 * Hilt entry point on the activity component; HiltUsHomeActivity.inject() casts its component to
 * this type.
 */
package com.elrino.artimindchatbox.classes.us.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entry point for Hilt components.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = UsHomeActivity.class
)
@GeneratedEntryPoint
public interface UsHomeActivityInjector {
  /**
   * Fills the injectable members of the given UsHomeActivity.
   */
  void injectActivity(UsHomeActivity activity);
}
