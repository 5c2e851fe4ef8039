/*
 * Reads option 2's text, removes the "2.  " label and surrounding spaces, and passes that answer
 * with position 2 to the reading test's checkAnswer.
 */
package com.dallavan.japanesetest;

import android.view.View;

final class ReadingOption2Listener implements View.OnClickListener{
    final ActivityReadingTest activity;
    ReadingOption2Listener(ActivityReadingTest activity) {
        super();
        this.activity = activity;
    }	
	@Override
	public final void onClick(View view) {
		String ans = activity.textOption2.getText().toString().replace("2.  ", "").trim();
		activity.checkAnswer(ans,2);
	}
}
