/*
 * Adds GenerateLoadingViewModel to Hilt's view model key set in the activity-retained component,
 * so Hilt's factory will create that view model.
 */
package com.elrino.artimindchatbox.classes.india.loading;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn({ActivityRetainedComponent.class})
public final class LoadingViewModelMapModule {
   // Registers the view model class in Hilt's view model key set.
   @Provides
   @IntoMap
   @LazyClassKey(GenerateLoadingViewModel.class)
   @HiltViewModelMap.KeySet
   public static boolean provideEnabledFlag() {
      // The value is always true; the entry's class key is what marks the view model.
      return true;
   }
}
