/*
 * Adds SelectPhotoViewModel, not a view model named after this module, to Hilt's view model key
 * set in the activity-retained component. Hilt's factory can then create it. The entry uses a lazy
 * class key, and its value true only marks membership.
 */
package com.elrino.artimindchatbox.classes.main.ui.selectphoto;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class AIGeneratorSelectionViewModelMapModule {
  @Provides
  @IntoMap
  @LazyClassKey(SelectPhotoViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean kprovideViewModelKey() {
    return true;
  }
}
