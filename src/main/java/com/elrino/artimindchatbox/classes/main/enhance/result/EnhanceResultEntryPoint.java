/*
 * Declares the Hilt entry point on the activity component that injects EnhanceResultActivity's
 * fields; EnhanceResultHiltBaseActivity.inject() casts its component to this type and calls it.
 */
package com.elrino.artimindchatbox.classes.main.enhance.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class) @OriginatingElement(
    topLevelClass = EnhanceResultActivity.class
)
@GeneratedEntryPoint
public interface EnhanceResultEntryPoint {
  void inject(EnhanceResultActivity unsafeCastContext);
}
