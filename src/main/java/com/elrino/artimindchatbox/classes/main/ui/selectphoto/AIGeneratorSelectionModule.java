/*
 * Empty Dagger module in the view model component that adds no bindings.
 */
package com.elrino.artimindchatbox.classes.main.ui.selectphoto;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class AIGeneratorSelectionModule {
}
