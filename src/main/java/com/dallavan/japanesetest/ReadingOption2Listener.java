package com.dallavan.japanesetest;

import android.view.View;

final class ReadingOption2Listener implements View.OnClickListener{
    final ActivityReadingTest activity;
    ReadingOption2Listener(ActivityReadingTest paramActivityReadingTest) {
        super();
        this.activity = paramActivityReadingTest;
    }	
	@Override
	public final void onClick(View paramView) {
		// Strips the exact "2.  " prefix so only the answer text is compared; 2 is the option
		// number.
		String ans = activity.textOption2.getText().toString().replace("2.  ", "").trim();
		activity.checkAnswer(ans,2);
	}
}
