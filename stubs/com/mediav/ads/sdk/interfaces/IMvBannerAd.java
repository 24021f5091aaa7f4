// Stand-in for the ad SDK com.mediav.ads.sdk: a banner ad.
package com.mediav.ads.sdk.interfaces;

public interface IMvBannerAd {
}
