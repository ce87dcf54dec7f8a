/*
 * Empty module installed in the view model component; it adds no bindings.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.result;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class ResultModule {
}
