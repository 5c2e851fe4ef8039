/*
 * Builds one list row per TestType, showing the type name in the row's title TextView and coloring
 * it by type ID. The constructor keeps the activity, layout resource and list so that getView can
 * inflate rows and read items by position; an empty list leaves the row blank.
 */
package com.dallavan.japanesetest.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dallavan.japanesetest.R;
import com.dallavan.japanesetest.model.TestType;

import java.util.ArrayList;

public final class TypeListAdapter extends ArrayAdapter {
	
	Activity activity;
	int layoutResource;
	ArrayList items;
	
	public TypeListAdapter(Activity activity,int layoutResource, ArrayList objects) {
		super(activity, layoutResource, objects);
		this.activity = activity;
		this.layoutResource = layoutResource;
		this.items = objects;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent){
		
		// A new row is inflated on every call; convertView is not reused.
		View rowView = activity.getLayoutInflater().inflate(layoutResource, parent, false);
		if(items.size() > 0 && position >= 0){
			TextView t = (TextView)rowView.findViewById(R.id.txtTitle2);
			TestType current = (TestType)items.get(position);
			t.setText(current.getTypeName());
			// IDs above 16, such as 17, get #dd9816; 16 and below get opaque white.
			if(current.getTypeID() > 16){
				t.setTextColor(Color.parseColor("#dd9816"));
			}
			else{
				t.setTextColor(Color.parseColor("#ffffffff"));
			}
		}
		
		
		
		return rowView;
	}

}
