/*
 * Declares the Hilt entry point on the activity component through which LanguageFirstOpenActivity
 * gets its fields injected; LanguageFirstOpenHiltBaseActivity.inject() casts its component to this
 * type and calls it.
 */
package com.elrino.artimindchatbox.classes.main.language.lfo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class) @OriginatingElement(
    topLevelClass = LanguageFirstOpenActivity.class
)
@GeneratedEntryPoint
public interface LanguageFirstOpenEntryPoint {
  void inject(LanguageFirstOpenActivity unsafeCastContext);
}
