/*
 * Reads option 3's text, removes the "3.  " label and surrounding spaces, and passes that answer
 * with position 3 to the reading test's checkAnswer.
 */
package com.dallavan.japanesetest;

import android.view.View;

final class ReadingOption3Listener implements View.OnClickListener{
    final ActivityReadingTest activity;
    ReadingOption3Listener(ActivityReadingTest activity) {
        super();
        this.activity = activity;
    }	
	@Override
	public final void onClick(View view) {
		String ans = activity.textOption3.getText().toString().replace("3.  ", "").trim();
		activity.checkAnswer(ans,3);
	}
}
