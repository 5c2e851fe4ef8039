/*
 * Click handler that closes the reading test screen by calling finish on its activity.
 */
package com.dallavan.japanesetest;

import android.view.View;

final class ReadingCloseListener implements View.OnClickListener{
    final ActivityReadingTest activity;
    ReadingCloseListener(ActivityReadingTest activity) {
        super();
        this.activity = activity;
    }	
	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
