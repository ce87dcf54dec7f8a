package com.elrino.artimindchatbox.classes.us.fashion.ui.preview;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn({ActivityRetainedComponent.class})
public final class PreviewViewModelModule {
    // Puts FashionPreviewViewModel's key into Hilt's ViewModel key set. Only the key's presence matters,
    // not the true value.
    @HiltViewModelMap.KeySet
    @Provides
    @LazyClassKey(FashionPreviewViewModel.class)
    @IntoMap
    public static boolean provideEntry() {
        return true;
    }
}
