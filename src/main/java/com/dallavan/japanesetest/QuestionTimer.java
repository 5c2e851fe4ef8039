package com.dallavan.japanesetest;

import android.os.CountDownTimer;

final class QuestionTimer extends CountDownTimer{
	final TestActivity activity;
	public  QuestionTimer(TestActivity paramTestActivity,long  startTime, long interval,int paramInt) {
		super(startTime, interval);
		this.activity = paramTestActivity;
	}
	@Override
	public final void onFinish() {
		this.activity.setResult(-1);
		// The wrong-answer path and Back both leave wrongCount equal to maxWrong, so this avoids
		// ending the test a second time.
		if(activity.wrongCount != activity.maxWrong){
			activity.finishTest();	
		}	
	}

	@Override
	public final void onTick(long milisec) {
		// Integer division truncates: 24 999 ms shows 24.
		int a = (int) milisec / 1000;
		activity.textTime.setText(String.valueOf(a));
	}
}
