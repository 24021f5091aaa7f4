// Stand-in for the ad SDK com.mediav.ads.sdk: it shows no ad, so that MainActivity's onCreate and onDestroy run.
package com.mediav.ads.sdk.adcore;

import android.app.Activity;
import android.view.ViewGroup;

import com.mediav.ads.sdk.interfaces.IMvAdEventListener;
import com.mediav.ads.sdk.interfaces.IMvBannerAd;
import com.mediav.ads.sdk.interfaces.IMvInterstitialAd;

public class Mvad {

	public static IMvInterstitialAd showInterstitial(Activity activity, String adSpaceId, boolean isTest) {
		return new IMvInterstitialAd() {
			@Override
			public void setAdEventListener(IMvAdEventListener listener) {}
		};
	}

	public static IMvBannerAd showBanner(ViewGroup container, Activity activity, String adSpaceId, boolean isTest) {
		return new IMvBannerAd() {};
	}

	public static void activityDestroy(Activity activity) {}
}
