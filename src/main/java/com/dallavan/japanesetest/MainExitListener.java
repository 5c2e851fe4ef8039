package com.dallavan.japanesetest;

import android.content.DialogInterface;

final class MainExitListener implements DialogInterface.OnClickListener{
	final MainActivity activity;
	MainExitListener(MainActivity paramMainActivity) {
		super();
		this.activity = paramMainActivity;
	}
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// The database is closed before the activity finishes; it must not be used afterwards.
		activity.database.close();
		activity.finish();
	}
}
