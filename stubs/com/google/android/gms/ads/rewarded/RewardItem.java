// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardItem: the reward of a watched ad. No ad
// is shown here, so the code only meets it as a type.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
