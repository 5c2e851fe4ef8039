package com.dallavan.japanesetest;

import android.view.View;

final class ReadingActionTwoListener implements View.OnClickListener{
    final ActivityReadingTest activity;
    ReadingActionTwoListener(ActivityReadingTest paramActivityReadingTest) {
        super();
        this.activity = paramActivityReadingTest;
    }	
	@Override
	public final void onClick(View paramView) {
		 // Delegates the second action button to the activity.
		 activity.handleActionTwo();
	}
}
