/*
 * Runs one timed multiple-choice test and then hands the score to ScoreActivity. onCreate either
 * builds the test at once or, when the shared launch counter is above 2, shows a wait layout and
 * an interstitial and lets TestSetupTask call initViews 2.5 s later. initViews reads the test name
 * and questions from the database, picks a time limit and shows the first question. Each answer
 * tap colors the options and posts a task that, 1.5 s later, calls showNextQuestion and, when none
 * is left, finishTest; an expiring QuestionTimer also calls finishTest. finishTest saves the
 * points, closes the database and opens ScoreActivity.
 */
package com.dallavan.japanesetest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavan.japanesetest.buzz.TestRepository;
import com.dallavan.japanesetest.model.ChoiceQuestion;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class TestActivity extends Activity implements View.OnClickListener{
	RelativeLayout	 	layoutAnswer1,layoutAnswer2,layoutAnswer3,layoutAnswer4;
	TextView 			textQuestion,textAnswer1,textAnswer2,textAnswer3,textAnswer4,textNumQuestion,textTime,textPoints,textTestType;	
	/**
	 * Set by the first tap on a question and cleared by showNextQuestion, so further taps on the
	 * same question are ignored until the next one appears.
	 */
	boolean 			answered = false;
	/**
	 * Number of questions shown so far; showNextQuestion stops once it reaches totalQuestions and
	 * shows it as "n/total".
	 */
	int 				questionIndex = 0;
	int					testType = 0;
	int					totalQuestions = 0;
	/**
	 * One per correct answer; finishTest saves it and passes it to ScoreActivity.
	 */
	int 				points = 0;			
	AdView 				adView;
	/**
	 * Created only on the wait path in onCreate; the ad listener reads it back through this field.
	 */
	InterstitialAd 		interstitialAd;	
	TestRepository    	testRepository = null;
	String				testName;
	/**
	 * Opened in initViews; finishTest and Back close it, so it is not usable once the test has
	 * ended.
	 */
	SQLiteDatabase 		database;
	ArrayList<ChoiceQuestion> 	testItems = new ArrayList<ChoiceQuestion>();
	ChoiceQuestion				currentQuestion;
	ImageButton 		btnBack,btnRate;
	/**
	 * Timer for the current question, replaced on every showNextQuestion; when it runs out,
	 * QuestionTimer ends the whole test, not only the question.
	 */
	QuestionTimer 		countDownTimer = null;
	/**
	 * Counts wrong answers; a tap that makes it exactly equal to maxWrong ends the test.
	 */
	int 				wrongCount=0;
	/**
	 * Countdown per question in milliseconds, chosen from the test name in initViews.
	 */
	int 				timeLimit=0;
	ProgressDialog		progressDialog;
	/**
	 * Wrong answers allowed before the test ends early; Back sets it to 0.
	 */
	int					maxWrong = 10;
	/**
	 * The same two Drawable objects are set on whichever option areas are marked correct or wrong.
	 */
	Drawable 			correctDrawable=null;
	Drawable 			wrongDrawable=null;
	// Blanks out the parentheses (keeping the length) and underlines the text between them
	private static SpannableString  underlineParentheses(String in) {
		 // Example: for "ab(cd)e", '(' is at 2 and ')' at 5, so the span covers indexes 2 to 4,
		 // the blanked '(' plus "cd". Only the first '(' and the first ')' are used; if either is
		 // missing, a zero-length span is set and nothing is underlined.
		 int openParenthesesIndex = in.indexOf('(');
		 int closeParenthesesIndex = in.indexOf(')');
		 String cleanedString = in.replace('(', Character.MIN_VALUE).replace(')', Character.MIN_VALUE);
	      SpannableString spannable = new SpannableString(cleanedString);
	      if(openParenthesesIndex>=0 && closeParenthesesIndex>=0) {
	    	  spannable.setSpan(new UnderlineSpan(), openParenthesesIndex, closeParenthesesIndex, 0);
	      }else {
	    	  spannable.setSpan(new UnderlineSpan(), 0, 0, 0);
	      }
	      return spannable;
	 }
	
	/**
	 * Must run after the test layout is set, either in onCreate or in TestSetupTask, because every
	 * lookup here expects that layout. The database is opened before the name and questions are
	 * read, and totalQuestions is set before showNextQuestion uses it.
	 */
	final void initViews(){
	    adView  = (AdView) this.findViewById(R.id.advBanneView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);		    
		layoutAnswer1 		= (RelativeLayout)findViewById(R.id.a1Layout);
		layoutAnswer2 		= (RelativeLayout)findViewById(R.id.a2Layout);
		layoutAnswer3 		= (RelativeLayout)findViewById(R.id.a3Layout);
		layoutAnswer4 		= (RelativeLayout)findViewById(R.id.a4Layout);		
		
		layoutAnswer1.setOnClickListener(this);
		layoutAnswer2.setOnClickListener(this);
		layoutAnswer3.setOnClickListener(this);
		layoutAnswer4.setOnClickListener(this);
		
		textQuestion 	= (TextView)findViewById(R.id.txtQuestion);
		textAnswer1 	= (TextView)findViewById(R.id.txtAnswer1Content);
		textAnswer2 	= (TextView)findViewById(R.id.txtAnswer2Content);
		textAnswer3 	= (TextView)findViewById(R.id.txtAnswer3Content);
		textAnswer4 	= (TextView)findViewById(R.id.txtAnswer4Content);		
		textTime 		= (TextView)findViewById(R.id.txtTime);
		textPoints 		= (TextView)findViewById(R.id.txtPoints);
		textNumQuestion = (TextView)findViewById(R.id.txtNumQuestion);
		textTestType 	= (TextView)findViewById(R.id.txtTestType);	
		btnBack 		= (ImageButton)findViewById(R.id.btnBack);
		btnRate 		= (ImageButton)findViewById(R.id.btnRate);
		btnRate.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		findViewById(R.id.btnShare).setOnClickListener(this);
		Resources res = getResources();
		correctDrawable = res.getDrawable(R.drawable.options_button_correct);
		wrongDrawable = res.getDrawable(R.drawable.options_button_wrong);
		testRepository = new TestRepository();  
		// Opens the database file named by AppConstants.databaseFileName, read-write.
		database = openOrCreateDatabase(AppConstants.databaseFileName, SQLiteDatabase.OPEN_READWRITE, null);
		
		
		// Without extras, testType stays 0 and the repository is queried with that ID.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			  testType = extras.getInt("TestType");
		}		
		testName = 	testRepository.getTestName(database, testType);
		// Checks run in this order, so a name containing both 漢字 and 文法 gets 25 s; any name
		// containing neither gets 35 s.
		if(testName.contains("漢字")) {
			timeLimit = 25000;
		}else if(testName.contains("文法")) {
			timeLimit = 30000;
		}else {
			timeLimit = 35000;
		}
		textTestType.setText(testName);
		testItems = testRepository.getListTestItem(database, testType);
		// showNextQuestion never asks for more questions than this, which keeps pickRandomQuestion
		// from running out of unchecked items; an empty list means no question is shown.
		totalQuestions = testItems.size();
		showNextQuestion();
		updatePoints();
	}
	/**
	 * Restarts the timer and resets all four backgrounds before checking whether questions remain,
	 * so a fresh timer is running even when this returns false; callers then call finishTest,
	 * which cancels it. Returns true after showing a question and false once questionIndex has
	 * reached totalQuestions.
	 */
	final Boolean showNextQuestion(){
		if(countDownTimer!=null){
			countDownTimer.cancel();
		}
		answered = false;
		countDownTimer =  new QuestionTimer(this,timeLimit, 1000,59);
		countDownTimer.start();
		layoutAnswer1.setBackgroundResource(R.drawable.options_button_normal);
		layoutAnswer2.setBackgroundResource(R.drawable.options_button_normal);
		layoutAnswer3.setBackgroundResource(R.drawable.options_button_normal);
		layoutAnswer4.setBackgroundResource(R.drawable.options_button_normal);	
		if(questionIndex < totalQuestions){
			currentQuestion = pickRandomQuestion();
			SpannableString content = underlineParentheses(currentQuestion.getQuestion());
			textQuestion.setText(content);
			//random answer 
			ArrayList<String> answers = currentQuestion.getListAnswer();
			// The correct option is later found by comparing text, not position, so shuffling is
			// harmless; the list needs at least four entries, since indexes 0 to 3 are read.
			Collections.shuffle(answers);
			textAnswer1.setText(answers.get(0));
			textAnswer2.setText(answers.get(1));
			textAnswer3.setText(answers.get(2));
			textAnswer4.setText(answers.get(3));
			// Raised after the question is shown, so the label reads "1/N" for the first question
			// and "N/N" for the last.
			questionIndex +=1;		
			textNumQuestion.setText(Integer.toString(questionIndex) + "/" + Integer.toString(totalQuestions));
			return true;		
		}		
		return false;
	}
	/**
	 * Draws random indexes until it hits an item not yet marked checked, then marks it, so an item
	 * is returned at most once per test. Example: with 10 items of which 9 are checked, each draw
	 * has a 1-in-10 chance, about 10 draws on average. If every item were checked the loop would
	 * never end; showNextQuestion avoids that by stopping at totalQuestions.
	 */
	private ChoiceQuestion  pickRandomQuestion(){
		Boolean finding = true;
		ChoiceQuestion question = new ChoiceQuestion();
		int index = 0;
		Random rand = new Random();
		while(finding){
			 index = rand.nextInt(testItems.size());
			 question = testItems.get(index);
			 if(!question.getIsChecked()){
				 finding 	= false;
				 testItems.get(index).setIsChecked(true);				 
			 }		 
		}
		return question;
	}
	private void updatePoints(){
		textPoints.setText("Pts: "+Integer.toString(points));
	}
	final void finishTest(){
		// A test ends once: a next-question task or timer still pending after the end (or after
		// Back) must not save a second score or open a second score screen.
		if(isFinishing()){
			return;
		}
		// Cancels the current question's timer so it cannot fire again once the score screen is
		// open.
		if(countDownTimer!=null){
			countDownTimer.cancel();
			wrongCount=0;
			countDownTimer = null;
		}	
		// The points are stored under the test name before the database closes, and ScoreActivity
		// receives the same count as the Points extra.
		testRepository.insertPoints(database, testName, points);
		database.close();
		Intent intent =   new Intent(this,ScoreActivity.class);
		intent.putExtra("Points", points);
		startActivity(intent);
		finish();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnRate:
			Intent loadIntent = new Intent(Intent.ACTION_VIEW);
           loadIntent.setData(Uri.parse(AppConstants.storeUrlJapaneseTest));
           startActivity(loadIntent);
			break;

			case R.id.btnShare:
				// A null database leaves the helper nothing to close.
				ShareAndRateHelper shareandrate = new ShareAndRateHelper(this,null);
				shareandrate.share_via();
				break;
	        case R.id.btnBack:
	        	// With maxWrong and wrongCount both 0, a pending timer will not end the test. The
	        	// database closes after finish because finish only schedules the activity's end
	        	// and does not stop this method.
	        	maxWrong = 0;
	        	if(countDownTimer!=null){
	    			countDownTimer.cancel();
	    			wrongCount=0;
	    		}
	        	finish();
	        	database.close();
	        	break;
			// All four answer cases follow one pattern: the first tap locks the question and
			// compares the trimmed option text with the trimmed correct answer; a hit adds a
			// point, and a miss counts it, marks the tapped area wrong and marks the correct one.
			// In every case the next question is posted 1.5 s later.
			case R.id.a1Layout:
				if(!answered){
					answered 		= true;
					if(textAnswer1.getText().toString().trim().equals(currentQuestion.getAnswer().toString().trim())){
						points +=1;
						updatePoints();
						layoutAnswer1.setBackgroundDrawable(correctDrawable);
					}else{				
						wrongCount +=1;
						// Reaching the limit ends the test now, but the coloring below and the
						// posted task still run; any later finishTest call, from that task or from
						// a timer, returns early because the activity is already finishing.
						if(wrongCount == maxWrong){
							finishTest();
						}
						layoutAnswer1.setBackgroundDrawable(wrongDrawable);
						// The correct option is searched among the other three by text: area 2,
						// then area 3; if neither matches, area 4 is marked without being checked.
						if(textAnswer2.getText().toString().trim().equals(currentQuestion.getAnswer().trim())){
							layoutAnswer2.setBackgroundDrawable(correctDrawable);
						}else if(textAnswer3.getText().toString().trim().equals(currentQuestion.getAnswer().trim())){
							layoutAnswer3.setBackgroundDrawable(correctDrawable);
						}else {
							layoutAnswer4.setBackgroundDrawable(correctDrawable);
						}
					}
					// Posted on the main thread's looper; the 1.5 s delay keeps the colors visible
					// before showNextQuestion resets them.
					Handler handler = new Handler();
					handler.postDelayed(new Answer1NextTask(this), 1500);
				}
				break;
			// Same flow as the first area, for the second option.
			case R.id.a2Layout:
				if(!answered){
					answered 		= true;
					if(textAnswer2.getText().toString().trim().equals(currentQuestion.getAnswer().toString().trim())){
						points +=1;
						updatePoints();
						layoutAnswer2.setBackgroundDrawable(correctDrawable);
					}else{
						wrongCount +=1;
						if(wrongCount == maxWrong){
							finishTest();
						}
						layoutAnswer2.setBackgroundDrawable(wrongDrawable);
						// For the second area the others are tried as 1, then 3, with 4 as the
						// default.
						if(textAnswer1.getText().toString().trim().equals(currentQuestion.getAnswer().trim())){
							layoutAnswer1.setBackgroundDrawable(correctDrawable);
						}else if(textAnswer3.getText().toString().trim().equals(currentQuestion.getAnswer().trim())){
							layoutAnswer3.setBackgroundDrawable(correctDrawable);
						}else {
							layoutAnswer4.setBackgroundDrawable(correctDrawable);
						}
					}
					Handler handler = new Handler();
					handler.postDelayed(new Answer2NextTask(this), 1500);
				}
				break;
			case R.id.a3Layout:
				if(!answered){
					answered 		= true;
					if(textAnswer3.getText().toString().trim().equals(currentQuestion.getAnswer().toString().trim())){
						points +=1;
						updatePoints();
						layoutAnswer3.setBackgroundDrawable(correctDrawable);
					}else{
						wrongCount +=1;
						if(wrongCount == maxWrong){
							finishTest();
						}
						layoutAnswer3.setBackgroundDrawable(wrongDrawable);
						// For the third area the others are tried as 2, then 4, with 1 as the
						// default.
						if(textAnswer2.getText().toString().trim().equals(currentQuestion.getAnswer().trim())){
							layoutAnswer2.setBackgroundDrawable(correctDrawable);
						}else if(textAnswer4.getText().toString().trim().equals(currentQuestion.getAnswer().trim())){
							layoutAnswer4.setBackgroundDrawable(correctDrawable);
						}else {
							layoutAnswer1.setBackgroundDrawable(correctDrawable);
						}
					}
					Handler handler = new Handler();
					handler.postDelayed(new Answer3NextTask(this), 1500);
				}
				break;
			case R.id.a4Layout:
				if(!answered){
					answered 		= true;
					if(textAnswer4.getText().toString().trim().equals(currentQuestion.getAnswer().toString().trim())){
						points +=1;
						updatePoints();
						layoutAnswer4.setBackgroundDrawable(correctDrawable);
					}else{						
						wrongCount +=1;
						if(wrongCount == maxWrong){
							finishTest();
						}
						layoutAnswer4.setBackgroundDrawable(wrongDrawable);
						// For the fourth area the others are tried as 2, then 3, with 1 as the
						// default.
						if(textAnswer2.getText().toString().trim().equals(currentQuestion.getAnswer().trim())){
							layoutAnswer2.setBackgroundDrawable(correctDrawable);
						}else if(textAnswer3.getText().toString().trim().equals(currentQuestion.getAnswer().trim())){
							layoutAnswer3.setBackgroundDrawable(correctDrawable);
						}else {
							layoutAnswer1.setBackgroundDrawable(correctDrawable);
						}
					}
					Handler handler = new Handler();
					handler.postDelayed(new Answer4NextTask(this), 1500);
				}
				break;		
			default:
				break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    switch(keyCode) {
	        // Leaves the test without saving points, like the back button, and still passes the
	        // event on to super.onKeyDown.
	        case KeyEvent.KEYCODE_BACK:
	        	// Any exception while stopping the timer or closing the database is only printed,
	        	// so the key event still reaches the base class.
	        	try{
	        		maxWrong = 0;
	            	if(countDownTimer!=null){
	        			countDownTimer.cancel();
	        			wrongCount=0;
	        		}
	            	finish();  
	            	// The wait screen has no database open yet.
	            	if(database!=null)
	            		database.close();
	        }catch (Exception e) {
				e.printStackTrace();
			}
	           break;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);			
				
		// Example: starting from 0, the first three launches raise the counter to 1, 2 and 3 and
		// build the test at once; the fourth takes the wait path. The counter only drops back to 1
		// when an interstitial loads; until then, every launch waits.
		if(AppConstants.launchCount>2){
				setContentView(R.layout.activity_wall_paper_list_wait_layout);
				progressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_LIGHT);
				progressDialog.setTitle(AppConstants.appTitle);
				progressDialog.setMessage("Loading...");
				progressDialog.setIndeterminate(false);
			    progressDialog.show();			    
			    interstitialAd = new  InterstitialAd(this);
			    interstitialAd.setAdUnitId(getString(R.string.admodPopUpID));
			    AdRequest ad = new AdRequest.Builder().build();
			    interstitialAd.loadAd(ad);
			    interstitialAd.setAdListener(new TestAdListener(this));			    
			    Handler handler = new Handler();
			    // The 2.5 s setup runs whether or not the ad has loaded; the test is built then
			    // either way.
			    handler.postDelayed(new TestSetupTask(this), 2500);
		}else{
			AppConstants.launchCount +=1;	
			setContentView(R.layout.activity_test_layout);
			initViews();			
		}	
	}
}
