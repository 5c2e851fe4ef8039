/*
 * Tests the reading screen opened from the first reading category, at position 3, against the
 * bundled database: its first lesson, the colouring of options, navigation that stops at both
 * ends, and closing. The expected strings are the lesson data itself, so a change to the database
 * means changing them too.
 */
package com.dallavan.japanesetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class ReadingScreenTest {
	private MainActivity main;
	private ActivityReadingTest reading;

	@Before
	public void openTheFirstReadingCategory() {
		AppConstants.launchCount = 0;
		main = AppLauncher.launcher();
		((ListView) main.findViewById(R.id.lvTestType)).performItemClick(null, 3, 0);
		reading = AppLauncher.next(main);
	}

	private String text(int id) {
		return ((TextView) reading.findViewById(id)).getText().toString();
	}

	private TextView[] options() {
		return new TextView[]{reading.textOption1, reading.textOption2, reading.textOption3, reading.textOption4};
	}

	private void assertBackground(int drawable, View view) {
		// Drawables loaded from the same resource share a ConstantState, so comparing identity
		// shows which background is set.
		assertSame(reading.getResources().getDrawable(drawable).getConstantState(), view.getBackground().getConstantState());
	}

	/**
	 * Clicks a navigation button, then checks the question shown.
	 */
	private void press(int button, String expectedQuestion) {
		reading.findViewById(button).performClick();
		assertEquals(expectedQuestion, text(R.id.txtReadingQuestion));
	}

	@Test
	public void opensWithTheNameTheFirstLessonAndFourNumberedOptions() {
		assertEquals("N5 読解", text(R.id.txtReadingTitle));
		assertTrue(text(R.id.txtLessonContent).startsWith("わたしは たなかです。"));
		assertEquals("たなかさんは なんで かいしゃへ いきますか。", text(R.id.txtReadingQuestion));
		HashSet<String> shown = new HashSet<String>();
		for (int i = 0; i < 4; i++) {
			String option = options()[i].getText().toString();
			assertTrue(option.startsWith((i + 1) + ".  "));
			// substring(4) strips the "N.  " prefix; comparing sets ignores the order of the
			// options.
			shown.add(option.substring(4));
		}
		assertEquals(new HashSet<String>(Arrays.asList("でんしゃ", "バス", "じてんしゃ", "くるま")), shown);
	}

	@Test
	public void theRightOptionTurnsGreenAWrongOneRedUntilTheNextQuestion() {
		for (TextView option : options()) {
			// Each option is checked right after its own click, because checkAnswer colours only
			// the tapped option.
			option.performClick();
			boolean right = option.getText().toString().substring(4).equals("でんしゃ");
			assertBackground(right ? R.drawable.options_button_correct : R.drawable.options_button_wrong, option);
		}
		// Next question resets all four options to normal.
		reading.findViewById(R.id.btnNextQuestion).performClick();
		for (TextView option : options()) {
			assertBackground(R.drawable.options_button_normal, option);
		}
	}

	@Test
	public void actionsStepThroughQuestionsAndLessonsAndStayAtTheEnds() {
		String first = "たなかさんは なんで かいしゃへ いきますか。";
		String second = "かいしゃは どこに ありますか。";
		String nextLesson = "きのうの てんきは どうでしたか。";
		String lastQuestion = "よる なにを しましたか。";
		// From the first question, both Previous buttons stay where they are.
		press(R.id.btnPreviousQuestion, first);
		press(R.id.btnPreviousLesson, first);
		// The first lesson has two questions, so a second Next question stays on the second one.
		press(R.id.btnNextQuestion, second);
		press(R.id.btnNextQuestion, second);
		// Next lesson starts at its first question and shows that lesson's text.
		press(R.id.btnNextLesson, nextLesson);
		assertTrue(text(R.id.txtLessonContent).startsWith("きのうは あめでした。"));
		press(R.id.btnNextQuestion, lastQuestion);
		// The second lesson is the last one, so Next lesson only redraws the current question.
		press(R.id.btnNextLesson, lastQuestion);
		press(R.id.btnPreviousQuestion, nextLesson);
		press(R.id.btnNextQuestion, lastQuestion);
		// Previous lesson returns to the first question of lesson one, even when pressed from
		// question two.
		press(R.id.btnPreviousLesson, first);
	}

	@Test
	public void closeReturnsToTheMainScreenWithNothingSaved() {
		// Answering and then closing must leave TestPoints empty, because the reading screen
		// stores no score.
		reading.textOption1.performClick();
		reading.findViewById(R.id.btnClose).performClick();
		assertTrue(reading.isFinishing());
		assertEquals(0, DatabaseUtils.queryNumEntries(main.database, "TestPoints"));
	}
}
