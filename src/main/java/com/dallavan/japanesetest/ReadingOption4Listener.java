/*
 * Reads option 4's text, removes the "4.  " label and surrounding spaces, and passes that answer
 * with position 4 to the reading test's checkAnswer.
 */
package com.dallavan.japanesetest;

import android.view.View;

final class ReadingOption4Listener implements View.OnClickListener{
    final ActivityReadingTest activity;
    ReadingOption4Listener(ActivityReadingTest activity) {
        super();
        this.activity = activity;
    }	
	@Override
	public final void onClick(View view) {
		String ans = activity.textOption4.getText().toString().replace("4.  ", "").trim();
		activity.checkAnswer(ans,4);
	}
}
