/*
 * The rate dialog's No button: closes the helper's database when one was given, finishes the
 * helper's context, which must be an Activity, then dismisses the dialog.
 */
package com.dallavan.japanesetest;

import android.app.Activity;
import android.content.DialogInterface;

final class RateDialogNoListener implements DialogInterface.OnClickListener{
    final ShareAndRateHelper helper;
    RateDialogNoListener(ShareAndRateHelper helper) {
        super();
        this.helper = helper;
    }	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if(helper.database!=null)
			helper.database.close();
		((Activity) helper.context).finish();
		dialog.dismiss();
	}
}
