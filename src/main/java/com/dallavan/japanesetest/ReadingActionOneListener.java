/*
 * Click handler that passes a tap straight to the reading test's handleActionOne method, with no
 * state of its own.
 */
package com.dallavan.japanesetest;

import android.view.View;

final class ReadingActionOneListener implements View.OnClickListener{
    final ActivityReadingTest activity;
    ReadingActionOneListener(ActivityReadingTest activity) {
        super();
        this.activity = activity;
    }
    @Override
	public final void onClick(View view) {
        activity.handleActionOne();
	}
}
