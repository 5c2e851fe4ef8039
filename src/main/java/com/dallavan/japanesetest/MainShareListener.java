package com.dallavan.japanesetest;

import android.view.View;

final class MainShareListener implements View.OnClickListener{
	final MainActivity activity;
	MainShareListener(MainActivity paramMainActivity) {
		super();
		this.activity = paramMainActivity;
	}
	@Override
	public final void onClick(View paramView) {
		// Delegates sharing to the activity.
		activity.share_via();
	}
}
