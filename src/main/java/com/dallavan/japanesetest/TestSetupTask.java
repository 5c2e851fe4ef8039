/*
 * Delayed task posted on TestActivity's wait path: dismisses the loading dialog, sets the test
 * layout, then builds the test through initViews.
 */
package com.dallavan.japanesetest;

final class TestSetupTask implements Runnable {
	final TestActivity activity;
	
	TestSetupTask(TestActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
        if(activity.progressDialog!=null){
      	  activity.progressDialog.dismiss();
        }
        activity.setContentView(R.layout.activity_test_layout);
        activity.initViews();
	}	
}
