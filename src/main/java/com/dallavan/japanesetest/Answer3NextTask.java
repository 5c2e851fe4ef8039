package com.dallavan.japanesetest;

final class Answer3NextTask implements Runnable{
	Answer3NextTask(TestActivity paramTestActivity) {
		super();
		this.activity = paramTestActivity;
	}
	final TestActivity activity;
	
	@Override
	public final void run() {
		// Runs after an answer delay; when no question is left, saves points and ends the test.
		if (!this.activity.showNextQuestion()) 
        {
			activity.testRepository.insertPoints(activity.database, activity.testName, activity.points);
			activity.finishTest();
        }
	}
}
