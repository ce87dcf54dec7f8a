/*
 * Activity-component entry point that injects an INGenerateResultActivity;
 * GenerateResultHiltActivity casts the object from generatedComponent() to it and calls it from
 * injectActivity.
 */
package com.elrino.artimindchatbox.classes.india.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = INGenerateResultActivity.class)
@GeneratedEntryPoint
public interface GenerateResultEntryPoint {
   void injectGenerateResult(INGenerateResultActivity iNGenerateResultActivity);
}
