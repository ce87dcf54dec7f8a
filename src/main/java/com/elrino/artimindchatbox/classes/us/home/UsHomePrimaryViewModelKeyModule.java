package com.elrino.artimindchatbox.classes.us.home;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Adds the view model class to the key set of the Hilt view model map.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class UsHomePrimaryViewModelKeyModule {
  /**
   * Only the key matters: the true value just enters the class in Hilt's view model key set,
   * scoped to the retained activity component.
   */
  @Provides
  @IntoMap
  @LazyClassKey(UsHomeViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provideViewModelKeyEnabled() { return true; }
}
