/*
 * Activity-component entry point with one method that injects an InResultVideoUnavailableActivity;
 * ResultVideoUnavailableHiltActivity casts its component to it and calls it on first context
 * availability.
 */
package com.elrino.artimindchatbox.classes.india.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
   topLevelClass = InResultVideoUnavailableActivity.class
)
@GeneratedEntryPoint
public interface ResultVideoUnavailableEntryPoint {
   void injectResultVideoUnavailable(InResultVideoUnavailableActivity iNResultVideoUnavailableActivity);
}
