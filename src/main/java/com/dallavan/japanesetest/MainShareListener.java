/*
 * Click handler that forwards a tap on the share view to the main activity's share_via method.
 */
package com.dallavan.japanesetest;

import android.view.View;

final class MainShareListener implements View.OnClickListener{
	final MainActivity activity;
	MainShareListener(MainActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		activity.share_via();
	}
}
