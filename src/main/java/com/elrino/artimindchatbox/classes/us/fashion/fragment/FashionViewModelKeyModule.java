package com.elrino.artimindchatbox.classes.us.fashion.fragment;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class FashionViewModelKeyModule {
  /**
   * Registers the view model class in Hilt's key set; true only marks that it is a member.
   */
  @Provides
  @IntoMap
  @LazyClassKey(FashionViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
