/*
 * Entry point installed in the activity component, which implements it;
 * InjectableNewResultActivity casts its component to this type to inject a UsResultActivity.
 */
package com.elrino.artimindchatbox.classes.us.result.newresult;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UsResultActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewResultActivityInjector {
  void injectNewResultActivity(UsResultActivity UsResultActivity);
}
