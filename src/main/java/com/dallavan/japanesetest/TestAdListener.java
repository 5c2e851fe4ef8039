/*
 * Interstitial callback for the test screen: once the ad reports loaded it is shown and the shared
 * launch counter goes back to 1, so the next three launches skip the wait screen.
 */
package com.dallavan.japanesetest;

import com.google.android.gms.ads.AdListener;

final class TestAdListener extends AdListener {
		final TestActivity activity;
	
		TestAdListener(TestActivity testActivity) {
		super();
		this.activity = testActivity;
	}
	@Override
    public final void onAdFailedToLoad(int reason) {
        super.onAdFailedToLoad(reason);
    }
    
    @Override
    public final void onAdLoaded() {
    	if(this.activity.interstitialAd.isLoaded()){
            this.activity.interstitialAd.show();
            AppConstants.launchCount = 1;
    	}
    }
}
