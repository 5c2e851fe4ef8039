package com.dallavan.japanesetest;

import com.google.android.gms.ads.AdListener;

/**
 * Interstitial callback for the score screen: once the ad reports loaded it is shown and the
 * shared launch counter goes back to 1, the value TestActivity compares against 2.
 */
final class ScoreAdListener extends AdListener {
	final ScoreActivity activity;
	
	ScoreAdListener(ScoreActivity activity) {
		super();
		this.activity = activity;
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
