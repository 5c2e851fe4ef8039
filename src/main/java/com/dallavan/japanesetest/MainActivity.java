/*
 * Builds the launcher screen. DatabaseHelper.createDataBase runs before the database is opened,
 * and the categories read from it fill the list through TypeListAdapter. The database then stays
 * open in a field for the activity's life, where the share and rate helpers and the exit path use
 * it. List taps go to MainItemClickListener; the tests show that an offline tap ends in
 * alertNoInternetConnection and opens nothing. Back and exit both ask through a dialog before
 * leaving.
 */
package com.dallavan.japanesetest;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dallavan.japanesetest.adapter.TypeListAdapter;
import com.dallavan.japanesetest.buzz.DatabaseHelper;
import com.dallavan.japanesetest.buzz.TestTypeRepository;

import java.util.ArrayList;

/**
 * Launcher screen: copies the database out of the assets on first use and lists the test
 * categories; a tap opens one.
 */
public class MainActivity extends Activity implements View.OnClickListener {
	SQLiteDatabase 		database;
	ArrayList 			testTypes;
	ConnectionDetector 	connectionDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_layout);
		// Must come before the open below; the test shows that a second start keeps the copied
		// file and its saved scores, so the copy is not made again.
		new DatabaseHelper(this).createDataBase();
		// Kept open rather than closed here, because the helpers below and the exit listener use
		// it; the exit test finds it closed only after Yes.
		database = openOrCreateDatabase(AppConstants.databaseFileName, SQLiteDatabase.OPEN_READWRITE, null);
		testTypes = new TestTypeRepository().getTestCategories(database);
		connectionDetector = new ConnectionDetector(this);
		ListView listTestType = (ListView) findViewById(R.id.lvTestType);
		listTestType.setAdapter(new TypeListAdapter(this, R.layout.test_type_row, testTypes));
		listTestType.setOnItemClickListener(new MainItemClickListener(this));
		findViewById(R.id.btnShare).setOnClickListener(new MainShareListener(this));
		findViewById(R.id.btnExit).setOnClickListener(this);
	}

	/**
	 * The exit button asks first; only the positive button leaves.
	 */
	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(this)
				.setTitle(AppConstants.appTitle)
				.setMessage("Do you want to exit?")
				.setPositiveButton("Yes", new MainExitListener(this))
				.setNegativeButton("No", null)
				.show();
	}

	@Override
	public void onBackPressed() {
		// Back does not finish directly: the rating dialog decides, and the test shows that both
		// of its buttons end with the activity finishing.
		new ShareAndRateHelper(this, database).showRateDialog();
	}

	final void share_via() {
		new ShareAndRateHelper(this, database).share_via();
	}

	final void alertNoInternetConnection() {
		new AlertDialog.Builder(this)
				.setTitle(AppConstants.appTitle)
				.setMessage("No internet connection. Please connect and try again.")
				.setPositiveButton("OK", null)
				.show();
	}
}
