// Stand-in for the ad SDK com.mediav.ads.sdk: the ad events that MainActivity listens for.
package com.mediav.ads.sdk.interfaces;

public interface IMvAdEventListener {
	void onAdviewGotAdSucceed();
	void onAdviewGotAdFail();
	void onAdviewIntoLandpage();
	void onAdviewDismissedLandpage();
	void onAdviewClicked();
	void onAdviewClosed();
	void onAdviewDestroyed();
}
