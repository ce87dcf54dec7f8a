/*
 * Empty module installed in the view-model component; it adds no bindings.
 */
package com.elrino.artimindchatbox.classes.us.loading;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
abstract public class LoadingViewModelModule {
}
