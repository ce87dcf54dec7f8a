/*
 * Activity-component entry point that injects an INSaveSuccessfullyActivity;
 * SaveSuccessHiltActivity casts its component to it and calls it once.
 */
package com.elrino.artimindchatbox.classes.india.savesuccess;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = INSaveSuccessfullyActivity.class)
@GeneratedEntryPoint
public interface SaveSuccessEntryPoint {
   void injectSaveSuccess(INSaveSuccessfullyActivity iNSaveSuccessfullyActivity);
}
