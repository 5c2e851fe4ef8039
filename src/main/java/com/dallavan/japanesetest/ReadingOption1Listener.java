/*
 * Reads option 1's text, removes the "1.  " label and surrounding spaces, and passes that answer
 * with position 1 to the reading test's checkAnswer.
 */
package com.dallavan.japanesetest;

import android.view.View;

final class ReadingOption1Listener implements View.OnClickListener{
    final ActivityReadingTest activity;
    ReadingOption1Listener(ActivityReadingTest activity) {
        super();
        this.activity = activity;
    }	
	@Override
	public final void onClick(View view) {
		String ans = activity.textOption1.getText().toString().replace("1.  ", "").trim();
		activity.checkAnswer(ans,1);
	}
}
