package com.elrino.artimindchatbox.classes.us.result.texttoimage;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Adds UsResultTextToImageViewModel to Hilt's view-model key set. The map value true only marks that the key is present.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public final class TextToImageViewModelMapModule {
  @Provides
  @IntoMap
  @LazyClassKey(value = UsResultTextToImageViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provideTextToImageViewModelEnabled() {
    return true;
  }
}
