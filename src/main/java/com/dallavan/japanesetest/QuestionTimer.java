package com.dallavan.japanesetest;

import android.app.Activity;
import android.os.CountDownTimer;

final class QuestionTimer extends CountDownTimer{
	final TestActivity activity;
	public  QuestionTimer(TestActivity activity,long  startTime, long interval,int paramInt) {
		super(startTime, interval);
		this.activity = activity;
	}
	@Override
	public final void onFinish() {
		this.activity.setResult(Activity.RESULT_OK);
		// Back leaves wrongCount equal to maxWrong, so a timer still pending after it does not end
		// the test; finishTest itself ignores a call after the test has ended.
		if(activity.wrongCount != activity.maxWrong){
			activity.finishTest();	
		}	
	}

	@Override
	public final void onTick(long milisec) {
		// Integer division truncates: 24 999 ms shows 24.
		activity.textTime.setText(String.valueOf(milisec / 1000));
	}
}
