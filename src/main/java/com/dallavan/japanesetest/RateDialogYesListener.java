/*
 * The rate dialog's Yes button: closes the helper's database when present, opens the test app's
 * store page with a view intent, then finishes the calling activity, which must be an Activity for
 * the cast, and dismisses the dialog.
 */
package com.dallavan.japanesetest;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class RateDialogYesListener implements DialogInterface.OnClickListener{
    final ShareAndRateHelper helper;
    RateDialogYesListener(ShareAndRateHelper helper){
        this.helper = helper;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if(this.helper.database!=null)
            this.helper.database.close();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(AppConstants.storeUrlJapaneseTest));
        this.helper.context.startActivity(intent);
        ((Activity)this.helper.context).finish();
        dialog.dismiss();
    }
}
