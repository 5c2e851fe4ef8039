package com.dallavan.japanesetest;

final class Answer2NextTask implements Runnable{
	final TestActivity activity;
	
	Answer2NextTask(TestActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public final void run() {
		// Runs 1.5 s after a tap; when no question is left, ends the test (finishTest saves the points).
		if (!this.activity.showNextQuestion()) 
        {
			activity.finishTest();
        }
	}	
}
