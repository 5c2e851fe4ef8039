package com.dallavan.japanesetest;

final class Answer4NextTask implements Runnable{
	Answer4NextTask(TestActivity activity) {
		super();
		this.activity = activity;
	}
	final TestActivity activity;
	
	@Override
	public final void run() {
		// Runs after an answer delay; when no question is left, ends the test (finishTest saves the points).
		if (!this.activity.showNextQuestion()) 
        {
			activity.finishTest();
        }
	}
}
