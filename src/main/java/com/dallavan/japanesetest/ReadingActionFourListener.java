package com.dallavan.japanesetest;

import android.view.View;

final class ReadingActionFourListener implements View.OnClickListener{
    final ActivityReadingTest activity;
    ReadingActionFourListener(ActivityReadingTest paramActivityReadingTest) {
        super();
        this.activity = paramActivityReadingTest;
    }	
	@Override
	public final void onClick(View paramView) {
		 // Delegates the fourth action button to the activity.
		 activity.handleActionFour();
	}
}
