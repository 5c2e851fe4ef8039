/*
 * Dialog button handler that closes the main activity's database and then finishes that activity.
 */
package com.dallavan.japanesetest;

import android.content.DialogInterface;

final class MainExitListener implements DialogInterface.OnClickListener{
	final MainActivity activity;
	MainExitListener(MainActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.database.close();
		activity.finish();
	}
}
