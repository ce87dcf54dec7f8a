package com.elrino.artimindchatbox.classes.main.enhance.loading;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class EnhanceLoadingViewModelMapModule {

  /**
   * Adds EnhanceLoadingViewModel to Hilt's view model key set. The value true only marks membership, and the key is
   * held as a class name.
   */
  @Provides
  @IntoMap
  @LazyClassKey(EnhanceLoadingViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean enhanceLoadingViewModelEnabled() {
    return true;
  }
}
