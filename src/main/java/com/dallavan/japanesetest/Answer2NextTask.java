package com.dallavan.japanesetest;

final class Answer2NextTask implements Runnable{
	final TestActivity activity;
	
	Answer2NextTask(TestActivity paramTestActivity) {
		super();
		this.activity = paramTestActivity;
	}
	@Override
	public final void run() {
		// Runs 1.5 s after a tap; when no question is left, saves points and ends the test.
		if (!this.activity.showNextQuestion()) 
        {
		 	activity.testRepository.insertPoints(activity.database, activity.testName, activity.points);
			activity.finishTest();
        }
	}	
}
