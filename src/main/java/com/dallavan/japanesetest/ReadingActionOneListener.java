package com.dallavan.japanesetest;

import android.view.View;

final class ReadingActionOneListener implements View.OnClickListener{
    final ActivityReadingTest activity;
    ReadingActionOneListener(ActivityReadingTest paramActivityReadingTest) {
        super();
        this.activity = paramActivityReadingTest;
    }
    @Override
	public final void onClick(View paramView) {
        // Delegates the first action button to the activity.
        activity.handleActionOne();
	}
}
