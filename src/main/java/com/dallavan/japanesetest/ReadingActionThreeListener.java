package com.dallavan.japanesetest;

import android.view.View;

final class ReadingActionThreeListener implements View.OnClickListener{
    final ActivityReadingTest activity;
    ReadingActionThreeListener(ActivityReadingTest paramActivityReadingTest) {
        super();
        this.activity = paramActivityReadingTest;
    }	
	@Override
	public final void onClick(View paramView) {
		 // Delegates the third action button to the activity.
		 activity.handleActionThree();
	}
}
