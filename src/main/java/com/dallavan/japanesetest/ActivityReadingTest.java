/*
 * Shows the lessons of one reading category, loaded once from the database, and moves lessonIndex
 * and questionIndex through them. onCreate either shows a wait screen with a progress dialog and
 * an interstitial and posts ReadingStartTask 2.5 s later, or runs that task at once; in both cases
 * the tests find the reading layout in place afterwards with the first question drawn.
 * initReadingViews wires every button and keeps the lesson list in memory, so the database is
 * already closed before any question is drawn. Each action handler keeps its index in range and
 * then calls loadQuestion, which redraws the text, the options and neutral backgrounds from the
 * two indices.
 */
package com.dallavan.japanesetest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.dallavan.japanesetest.buzz.ReadingRepository;
import com.dallavan.japanesetest.model.Lesson;
import com.dallavan.japanesetest.model.Question;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Reading test: one lesson's text with one of its questions at a time and four numbered options.
 * The action buttons step through the questions and lessons; nothing is saved.
 */
public class ActivityReadingTest extends Activity {
	TextView 			textTitle,textContent,textQuestion,textOption1,textOption2,textOption3,textOption4;
	ProgressDialog		progressDialog;
	InterstitialAd 		interstitialAd;
	SQLiteDatabase 		database;
	/**
	 * Raw list holding Lesson objects, cast on every read; initReadingViews replaces it as a
	 * whole.
	 */
	ArrayList 			lessons = new ArrayList();
	/**
	 * Positions in lessons and in the current lesson's questions; the handlers keep both in range,
	 * and questionIndex goes back to 0 whenever the lesson changes.
	 */
	int 				lessonIndex = 0;
	int 				questionIndex = 0;
	/**
	 * The question that loadQuestion last drew; checkAnswer compares against its answer, so it
	 * must be set before any option is tapped.
	 */
	Question 			currentQuestion;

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
			interstitialAd.setAdListener(new ReadingAdListener(this));
			// The task is posted whether or not the ad has loaded; the gating test expects the
			// dialog gone and the reading views present once these 2500 ms pass.
			new Handler().postDelayed(new ReadingStartTask(this), 2500);
		}else{
			// launchCount is shared with the other gated screens, so a start here also brings
			// their ad nearer; starting from 0, three direct starts raise it to 3 and the next
			// gated screen waits.
			AppConstants.launchCount +=1;
			// Runs synchronously inside onCreate, so the screen is complete when onCreate returns.
			new ReadingStartTask(this).run();
		}
	}

	/**
	 * Must run after setContentView with the reading layout.
	 */
	final void initReadingViews(){
		textTitle 		= (TextView)findViewById(R.id.txtReadingTitle);
		textContent 	= (TextView)findViewById(R.id.txtLessonContent);
		textQuestion 	= (TextView)findViewById(R.id.txtReadingQuestion);
		textOption1 	= (TextView)findViewById(R.id.txtOption1);
		textOption2 	= (TextView)findViewById(R.id.txtOption2);
		textOption3 	= (TextView)findViewById(R.id.txtOption3);
		textOption4 	= (TextView)findViewById(R.id.txtOption4);
		textOption1.setOnClickListener(new ReadingOption1Listener(this));
		textOption2.setOnClickListener(new ReadingOption2Listener(this));
		textOption3.setOnClickListener(new ReadingOption3Listener(this));
		textOption4.setOnClickListener(new ReadingOption4Listener(this));
		findViewById(R.id.btnPreviousLesson).setOnClickListener(new ReadingActionOneListener(this));
		findViewById(R.id.btnPreviousQuestion).setOnClickListener(new ReadingActionTwoListener(this));
		findViewById(R.id.btnNextQuestion).setOnClickListener(new ReadingActionThreeListener(this));
		findViewById(R.id.btnNextLesson).setOnClickListener(new ReadingActionFourListener(this));
		findViewById(R.id.btnClose).setOnClickListener(new ReadingCloseListener(this));
		// Opened here only to read the lessons and closed at the end of this method, so nothing on
		// this screen writes to it.
		database = openOrCreateDatabase(AppConstants.databaseFileName, SQLiteDatabase.OPEN_READWRITE, null);
		Bundle extras = getIntent().getExtras();
		// Without extras testType stays 0 and the title keeps the text from the layout.
		int testType = 0;
		if (extras != null) {
			testType = extras.getInt("TestType");
			textTitle.setText(extras.getString("TestName"));
		}
		// loadQuestion later casts each entry to Lesson and calls getQuestions() after the
		// database is closed, so the list returned here has to carry the questions with it.
		lessons = new ReadingRepository().getListLesson(testType, database);
		database.close();
	}

	/**
	 * Both indices must be in range, because get throws otherwise; for an empty category the first
	 * call would already fail on lessons.get(0).
	 */
	final void loadQuestion(){
		Lesson lesson = (Lesson) lessons.get(lessonIndex);
		currentQuestion = (Question) lesson.getQuestions().get(questionIndex);
		textContent.setText(lesson.getContent());
		textQuestion.setText(currentQuestion.getQuestion());
		// The option listeners strip exactly this "N.  " prefix before checking.
		textOption1.setText("1.  " + currentQuestion.getAnswer1());
		textOption2.setText("2.  " + currentQuestion.getAnswer2());
		textOption3.setText("3.  " + currentQuestion.getAnswer3());
		textOption4.setText("4.  " + currentQuestion.getAnswer4());
		// Resetting all four backgrounds clears the red and green that checkAnswer left behind;
		// the test checks this after Next question.
		for (TextView option : options()) {
			option.setBackgroundResource(R.drawable.options_button_normal);
		}
	}

	/**
	 * Colours option number option (1 to 4) green when ans is the right answer, else red.
	 */
	final void checkAnswer(String ans, int option){
		// option is 1-based, so option 3 colours textOption3 through index 2; ans must not be null
		// because equals is called on it, and a value outside 1 to 4 throws
		// ArrayIndexOutOfBoundsException. Only the tapped option changes, so earlier colours stay
		// until loadQuestion runs.
		options()[option - 1].setBackgroundResource(ans.equals(currentQuestion.getAnswer())
				? R.drawable.options_button_correct : R.drawable.options_button_wrong);
	}

	/**
	 * Built anew on each call, in display order, so index i holds option i + 1.
	 */
	private TextView[] options(){
		return new TextView[]{textOption1, textOption2, textOption3, textOption4};
	}

	// Previous lesson, from its first question.
	final void handleActionOne(){
		// At the first lesson nothing moves and the current question is simply drawn again.
		if(lessonIndex > 0){
			lessonIndex -= 1;
			questionIndex = 0;
		}
		loadQuestion();
	}

	// Previous question of the lesson.
	final void handleActionTwo(){
		// At question 0 the index stays put and the same question is redrawn.
		if(questionIndex > 0){
			questionIndex -= 1;
		}
		loadQuestion();
	}

	// Next question of the lesson.
	final void handleActionThree(){
		// size() - 1 is the last valid index; for example, a lesson with 2 questions stops at
		// questionIndex 1.
		if(questionIndex < ((Lesson) lessons.get(lessonIndex)).getQuestions().size() - 1){
			questionIndex += 1;
		}
		loadQuestion();
	}

	// Next lesson, from its first question.
	final void handleActionFour(){
		// On the last lesson the indices stay as they are, so the current question, not the first
		// one, is redrawn.
		if(lessonIndex < lessons.size() - 1){
			lessonIndex += 1;
			questionIndex = 0;
		}
		loadQuestion();
	}
}
