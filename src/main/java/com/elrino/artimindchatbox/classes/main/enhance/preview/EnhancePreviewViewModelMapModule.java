package com.elrino.artimindchatbox.classes.main.enhance.preview;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class EnhancePreviewViewModelMapModule {

  /**
   * Puts EnhancePreviewViewModel in Hilt's view model key set. The value true only marks membership, and the key is
   * referenced by class name.
   */
  @Provides
  @IntoMap
  @LazyClassKey(EnhancePreviewViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean enhancePreviewViewModelEnabled() {
    return true;
  }
}
