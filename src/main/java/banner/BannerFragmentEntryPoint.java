package banner;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entry point for Hilt components: the fragment component implements it, so
 * BannerFragment's injection casts generatedComponent() to it.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = app.banner.BannerFragment.class
)
@GeneratedEntryPoint
public interface BannerFragmentEntryPoint {
  void injectBannerFragment(app.banner.BannerFragment fragment);
}
