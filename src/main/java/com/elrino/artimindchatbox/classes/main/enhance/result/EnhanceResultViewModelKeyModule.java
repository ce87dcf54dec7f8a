/*
 * Adds ResultEnhanceViewModel's class to Hilt's view model key set in the activity-retained
 * component, as a lazy class key. The entry's presence is what registers it, and its value is
 * true.
 */
package com.elrino.artimindchatbox.classes.main.enhance.result;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class EnhanceResultViewModelKeyModule {
  @Provides
  @IntoMap
  @LazyClassKey(ResultEnhanceViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provideEnhanceResultViewModelKey() {
    return true;
  }
}
