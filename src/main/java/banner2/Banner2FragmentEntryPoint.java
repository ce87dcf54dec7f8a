package banner2;

import app.banner2.BannerFragment;

/**
 * The fragment component's entry point that injects app.banner2.BannerFragment (called by its Hilt base,
 * app.banner2.BaseFragment; app.di.FragmentSubcomponent implements it).
 */
public interface Banner2FragmentEntryPoint {
  void injectSecondBannerFragment(BannerFragment bannerFragment);
}
