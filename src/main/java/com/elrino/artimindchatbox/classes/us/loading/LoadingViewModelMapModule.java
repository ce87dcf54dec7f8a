/*
 * Adds UsGenerateLoadingViewModel to Hilt's key set of injectable view models, in the
 * activity-retained component that outlives configuration changes.
 */
package com.elrino.artimindchatbox.classes.us.loading;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class LoadingViewModelMapModule {
  // Marks the view model as one Hilt can provide.
  @LazyClassKey(
      UsGenerateLoadingViewModel.class
  )
  @IntoMap
  @Provides
  @HiltViewModelMap.KeySet
  public static boolean provideLoadingViewModelEntry() {
    // Only the map key matters; the value is always true.
    return true;
  }
}
