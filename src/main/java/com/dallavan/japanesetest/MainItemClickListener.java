/*
 * Opens the test tapped in the main list, but only while the activity's connection detector
 * reports a connection; otherwise it shows the no-connection alert instead.
 */
package com.dallavan.japanesetest;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dallavan.japanesetest.model.TestType;

final class MainItemClickListener  implements AdapterView.OnItemClickListener{
	final MainActivity activity;
	MainItemClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		if(activity.connectionDetector.isConnected())
		{	
			// The tapped position indexes testTypes directly, so that list must stay in the same
			// order as the list's adapter.
			TestType type = (TestType) this.activity.testTypes.get(position);
			Intent intent;
			// Type IDs below 16 open the multiple-choice TestActivity, which gets only the ID; 16
			// and above open ActivityReadingTest, which also gets the type name.
			if(type.getTypeID()<16){
				intent = new Intent(this.activity, TestActivity.class);
				intent.putExtra("TestType", type.getTypeID());
			}else{		
				intent = new Intent(this.activity, ActivityReadingTest.class);
				intent.putExtra("TestType", type.getTypeID());
				intent.putExtra("TestName",type.getTypeName());
			}
			activity.startActivity(intent);
		}else{
			this.activity.alertNoInternetConnection();
		}
	}
}
