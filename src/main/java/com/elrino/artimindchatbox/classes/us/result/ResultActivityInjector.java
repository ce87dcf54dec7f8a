/*
 * Entry point installed in the activity component, which implements it; InjectableResultActivity
 * casts its component to this type to inject a UsGenerateResultActivity.
 */
package com.elrino.artimindchatbox.classes.us.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UsGenerateResultActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ResultActivityInjector {
  void injectResultActivity(UsGenerateResultActivity UsGenerateResultActivity);
}
