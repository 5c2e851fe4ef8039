package com.dallavan.japanesetest;

import android.app.Activity;
import android.content.DialogInterface;

final class RateDialogNoListener implements DialogInterface.OnClickListener{
    final ShareAndRateHelper helper;
    RateDialogNoListener(ShareAndRateHelper paramShareAndRateHelper) {
        super();
        this.helper = paramShareAndRateHelper;
    }	
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// Closes the database when present; the activity is finished right after.
		if(helper.database!=null)
			helper.database.close();
		((Activity) helper.context).finish();
		paramDialogInterface.dismiss();
	}
}
