/*
 * Click handler that passes a tap straight to the reading test's handleActionFour method, with no
 * state of its own.
 */
package com.dallavan.japanesetest;

import android.view.View;

final class ReadingActionFourListener implements View.OnClickListener{
    final ActivityReadingTest activity;
    ReadingActionFourListener(ActivityReadingTest activity) {
        super();
        this.activity = activity;
    }	
	@Override
	public final void onClick(View view) {
		 activity.handleActionFour();
	}
}
