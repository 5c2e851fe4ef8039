package com.dallavan.japanesetest;

import android.view.View;

final class ReadingCloseListener implements View.OnClickListener{
    final ActivityReadingTest activity;
    ReadingCloseListener(ActivityReadingTest paramActivityReadingTest) {
        super();
        this.activity = paramActivityReadingTest;
    }	
	@Override
	public final void onClick(View paramView) {
		// Closes the reading test without saving anything.
		activity.finish();
	}
}
