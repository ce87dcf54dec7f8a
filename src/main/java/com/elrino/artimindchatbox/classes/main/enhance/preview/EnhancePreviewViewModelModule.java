/*
 * Empty module installed in the view model component; it adds no bindings.
 */
package com.elrino.artimindchatbox.classes.main.enhance.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class EnhancePreviewViewModelModule {
}
