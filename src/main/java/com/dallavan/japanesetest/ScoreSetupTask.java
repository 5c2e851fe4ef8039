/*
 * Delayed task for the score screen: dismisses the loading dialog if one was shown, sets the score
 * layout, then binds its views.
 */
package com.dallavan.japanesetest;

final class ScoreSetupTask  implements Runnable{
	final ScoreActivity activity;
	
	ScoreSetupTask(ScoreActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
        if(activity.progressDialog!=null){
      	  activity.progressDialog.dismiss();
        }
        activity.setContentView(R.layout.score_layout);
        activity.initScoreViews();
	}
}
