/*
 * Registers SaveSuccessfullyViewModel in Hilt's view model key set within the activity-retained
 * component, so that Hilt's view model factory treats it as injectable. The entry is keyed lazily
 * by class, and its value true only marks membership.
 */
package com.elrino.artimindchatbox.classes.main.ui.savesuccessfully;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class SaveSuccessfullyViewModelMapModule {
  @Provides
  @IntoMap
  @LazyClassKey(SaveSuccessfullyViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean kprovideViewModelKey() {
    return true;
  }
}
