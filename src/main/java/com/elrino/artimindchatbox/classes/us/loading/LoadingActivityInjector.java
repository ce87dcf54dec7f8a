/*
 * Entry point installed in the activity component, which implements it; InjectableLoadingActivity
 * casts its component to this type to inject a UsGenerateLoadingActivity.
 */
package com.elrino.artimindchatbox.classes.us.loading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UsGenerateLoadingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoadingActivityInjector {
  void injectLoadingActivity(UsGenerateLoadingActivity UsGenerateLoadingActivity);
}
