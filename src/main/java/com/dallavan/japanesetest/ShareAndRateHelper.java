/*
 * Builds the share chooser and the rate dialog for whichever screen created it. share_via sends a
 * fixed plain-text message through a chooser; showRateDialog offers Yes and No, and each listener
 * closes the stored database when present and finishes the context as an Activity.
 */
package com.dallavan.japanesetest;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

public final class ShareAndRateHelper {
	Context 		context;
	/**
	 * May be null, as TestActivity passes for sharing; both rate dialog listeners check for null
	 * before closing it.
	 */
	SQLiteDatabase 	database;
	public ShareAndRateHelper(Context context, SQLiteDatabase database) {
		this.context 	= context;
		this.database 	= database;
	}

	public final void share_via() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Japanese Test");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "I love this app, That is EXACTLY WHAT I WAS LOOKING FOR A LONG TIME");
		Intent chooser = Intent.createChooser(shareIntent, "Share Via");
		// Started from the stored context, so the chooser opens on top of the screen that owns
		// this helper.
		this.context.startActivity(chooser);
	}
	public final void showRateDialog() {
		// The context should be an Activity: a dialog needs an activity window, and both listeners
		// cast the context to Activity to finish it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.context,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		builder.setTitle("Japanese Test");
        builder.setIcon(R.drawable.jlpt);
        builder.setMessage("Please rate 5 stars if you love this app.\n 1. Click [Yes] in this dialog\n 2. Scroll down and click 5 stars \n 3.Leave us review \n Thanks you for support!");
        builder.setNegativeButton("No", new RateDialogNoListener(this));
        builder.setPositiveButton("Yes", new RateDialogYesListener(this));
        builder.create().show();
	}
}
