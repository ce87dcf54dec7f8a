// Stand-in for the in-house ad SDK's ad format type (imported as adtype.AdType, its package cut off): the kinds of ad the
// SDK's tester logs name.
package adtype;

public enum AdType {
    BANNER, INTERSTITIAL, NATIVE, REWARD, APP_OPEN
}
