package banner;

import app.banner.BannerFragment;

/**
 * The fragment component's entry point that injects app.banner.BannerFragment (called by its Hilt base,
 * app.banner.BaseFragment; app.di.FragmentSubcomponent implements it).
 */
public interface AnalyticsTracker {
  void injectBannerFragment(BannerFragment bannerFragment);
}
