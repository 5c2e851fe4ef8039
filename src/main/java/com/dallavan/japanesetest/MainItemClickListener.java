package com.dallavan.japanesetest;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dallavan.japanesetest.model.TestType;

final class MainItemClickListener  implements AdapterView.OnItemClickListener{
	final MainActivity activity;
	MainItemClickListener(MainActivity paramMainActivity) {
		super();
		this.activity = paramMainActivity;
	}	
	@Override
	public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
		// Tests are only opened with a connection; otherwise an alert is shown.
		if(activity.connectionDetector.isConnected())
		{	
			TestType type = (TestType) this.activity.testTypes.get(paramInt);
			Intent localIntent;
			// Type ids below 16 open the multiple-choice test; 16 and above open the reading test,
			// which also needs the name.
			if(type.getTypeID()<16){
				localIntent = new Intent(this.activity, TestActivity.class);
				localIntent.putExtra("TestType", type.getTypeID());
			}else{		
				localIntent = new Intent(this.activity, ActivityReadingTest.class);
				localIntent.putExtra("TestType", type.getTypeID());
				localIntent.putExtra("TestName",type.getTypeName());
			}
			activity.startActivity(localIntent);
		}else{
			this.activity.alertNoInternetConnection();
		}
	}
}
