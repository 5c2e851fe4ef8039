/*
 * Ends a test with its result. It either shows the wait screen with a progress dialog and an
 * interstitial and posts ScoreSetupTask 2.5 s later, or sets score_layout and fills it at once.
 * initScoreViews reads the Points extra and the best saved scores, which it lists through a plain
 * ArrayAdapter; it opens and closes its own database for this. The tests expect five rows in the
 * form that TestRepository gives them, such as "N5 文法:     5".
 */
package com.dallavan.japanesetest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dallavan.japanesetest.buzz.TestRepository;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the points of the test just finished and the five best saved scores.
 */
public class ScoreActivity extends Activity {
	InterstitialAd 		interstitialAd;
	ProgressDialog		progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Same gating as TestActivity: from the fourth launch an interstitial is tried first.
		if(AppConstants.launchCount>2){
			setContentView(R.layout.activity_wall_paper_list_wait_layout);
			progressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_LIGHT);
			progressDialog.setTitle(AppConstants.appTitle);
			progressDialog.setMessage("Loading...");
			progressDialog.setIndeterminate(false);
			progressDialog.show();
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.admodPopUpID));
			interstitialAd.loadAd(new AdRequest.Builder().build());
			interstitialAd.setAdListener(new ScoreAdListener(this));
			// Posted whether or not the ad has loaded; the gating test finds lvHighPoints only
			// after these 2500 ms.
			new Handler().postDelayed(new ScoreSetupTask(this), 2500);
		}else{
			// The count is shared with the reading and test screens, so this start also counts
			// toward their ads.
			AppConstants.launchCount +=1;
			setContentView(R.layout.score_layout);
			initScoreViews();
		}
	}

	final void initScoreViews(){
		TextView textScore = (TextView)findViewById(R.id.txtScore);
		// When the extra is missing, the screen shows "Points: 0".
		textScore.setText("Points: " + getIntent().getIntExtra("Points", 0));
		// Opened only for this read and closed once the list is filled, so getHighPoints has to
		// return its whole list before close.
		SQLiteDatabase database = openOrCreateDatabase(AppConstants.databaseFileName, SQLiteDatabase.OPEN_READWRITE, null);
		ListView listHighPoints = (ListView)findViewById(R.id.lvHighPoints);
		listHighPoints.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1,
				new TestRepository().getHighPoints(database)));
		database.close();
	}
}
