// Stand-in for the ad SDK com.mediav.ads.sdk: an interstitial ad.
package com.mediav.ads.sdk.interfaces;

public interface IMvInterstitialAd {
	void setAdEventListener(IMvAdEventListener listener);
}
