// Stand-in for the in-house ad SDK's com.ads.control.ads.wrapper.ApRewardItem: the reward of a watched ad. No ad is
// shown here, so the code only meets it as a type.
package com.ads.control.ads.wrapper;

public class ApRewardItem {
}
