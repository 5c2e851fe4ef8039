/*
 * Exercises TestActivity over its whole life: the opening state, answer taps and the 1500 ms step
 * to the next question, the end after the last question, after ten wrong answers or at time out,
 * and leaving without a score. It reads the activity's package-visible fields and views directly
 * and drives every timer by idling the main looper, so the timings here are the activity's own
 * delays.
 */
package com.dallavan.japanesetest;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {
	private MainActivity main;

	@Before
	public void start() {
		AppConstants.launchCount = 0;
		main = AppLauncher.launcher();
	}

	/** Taps the category at position on the main screen; 0 is N5 漢字 (11 questions), 1 N5 文法, 2 N5 語彙. */
	private TestActivity open(int position) {
		((ListView) main.findViewById(R.id.lvTestType)).performItemClick(null, position, 0);
		return AppLauncher.next(main);
	}

	private static View slot(TestActivity test, int index) {
		// Indexes 0 to 3 map to the four answer layouts that receive the taps.
		return new View[]{test.layoutAnswer1, test.layoutAnswer2, test.layoutAnswer3, test.layoutAnswer4}[index];
	}

	private static int rightSlot(TestActivity test) {
		// Searches because the right answer's slot changes from question to question; the
		// AssertionError means no slot shows currentQuestion's answer.
		TextView[] answers = {test.textAnswer1, test.textAnswer2, test.textAnswer3, test.textAnswer4};
		for (int i = 0; i < 4; i++) {
			if (answers[i].getText().toString().equals(test.currentQuestion.getAnswer())) {
				return i;
			}
		}
		throw new AssertionError("no slot holds the right answer");
	}

	private long savedScores() {
		// Each finished test adds one row to TestPoints, so counting rows shows whether a score
		// was saved.
		return DatabaseUtils.queryNumEntries(main.database, "TestPoints");
	}

	@Test
	public void opensWithNameCountdownMarkedQuestionAndFourAnswers() {
		TestActivity test = open(0);
		assertEquals("N5 漢字", test.textTestType.getText().toString());
		assertEquals("1/11", test.textNumQuestion.getText().toString());
		Spanned question = (Spanned) test.textQuestion.getText();
		// The question carries an underline from its start up to the first ')'; for example, with
		// ')' at index 5 the span covers 0 to 5.
		UnderlineSpan marked = question.getSpans(0, question.length(), UnderlineSpan.class)[0];
		assertEquals(0, question.getSpanStart(marked));
		assertEquals(test.currentQuestion.getQuestion().indexOf(')'), question.getSpanEnd(marked));
		rightSlot(test);
		// The countdown shows whole seconds: the first category reads 23 one second in. timeLimit
		// is in milliseconds and depends on the category.
		ShadowLooper.idleMainLooper(1, SECONDS);
		assertEquals("23", test.textTime.getText().toString());
		assertEquals(30000, open(1).timeLimit);
		assertEquals(35000, open(2).timeLimit);
	}

	@Test
	public void tapScoresOrMarksRedAndGreenThenTheNextQuestionComesAfter1500ms() {
		TestActivity test = open(0);
		int points = 0;
		for (int tapped = 0; tapped < 4; tapped++) {
			// Read before tapping, because the tap colours the slots and the question changes
			// later.
			int right = rightSlot(test);
			slot(test, tapped).performClick();
			// A second tap on another slot must change nothing, so points and colours stay as the
			// first tap left them.
			slot(test, (tapped + 1) % 4).performClick();
			points += tapped == right ? 1 : 0;
			assertEquals("Pts: " + points, test.textPoints.getText().toString());
			// A wrong tap paints its slot red, and the right slot turns green in either case.
			assertSame(tapped == right ? test.correctDrawable : test.wrongDrawable, slot(test, tapped).getBackground());
			assertSame(test.correctDrawable, slot(test, right).getBackground());
			// At 1499 ms the counter still shows this question and 1 ms later the next one, so the
			// delay is exactly 1500 ms.
			ShadowLooper.idleMainLooper(1499, MILLISECONDS);
			assertEquals((tapped + 1) + "/11", test.textNumQuestion.getText().toString());
			ShadowLooper.idleMainLooper(1, MILLISECONDS);
			assertEquals((tapped + 2) + "/11", test.textNumQuestion.getText().toString());
		}
	}

	@Test
	public void afterTheLastQuestionOneScoreScreenShowsThePointsAndTheBestFive() {
		// Six older scores; with the new 5, the best five are 9, 8, 7, 5 and 3, so the new score
		// is fourth, at index 3.
		for (int old : new int[]{9, 8, 7, 3, 2, 1}) {
			main.database.execSQL("insert into TestPoints values ('old', " + old + ")");
		}
		// Category 1 ends after five answers here, so five right taps give 5 points.
		TestActivity test = open(1);
		for (int i = 0; i < 5; i++) {
			slot(test, rightSlot(test)).performClick();
			ShadowLooper.idleMainLooper(1500, MILLISECONDS);
		}
		ScoreActivity score = AppLauncher.next(test);
		assertEquals("Points: 5", ((TextView) score.findViewById(R.id.txtScore)).getText().toString());
		ListView best = (ListView) score.findViewById(R.id.lvHighPoints);
		assertEquals(5, best.getAdapter().getCount());
		// Each row reads the name, a colon and five spaces, then the points.
		assertEquals("old:     7", best.getAdapter().getItem(2));
		assertEquals("N5 文法:     5", best.getAdapter().getItem(3));
		// Timers that are still running must not start a second score screen, and the 6 old rows
		// plus the new one remain.
		ShadowLooper.idleMainLooper(60, SECONDS);
		assertNull(shadowOf(test).getNextStartedActivity());
		assertEquals(7, savedScores());
	}

	/** However long the timers and tasks still run, one score screen opens and one score is saved. */
	private void assertEndsOnceWithOneScore(TestActivity test) {
		// Sixty seconds cover any remaining countdown and posted steps.
		ShadowLooper.idleMainLooper(60, SECONDS);
		assertEquals(ScoreActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
		// A second started intent would mean that the end had run twice.
		assertNull(shadowOf(test).getNextStartedActivity());
		assertEquals(1, savedScores());
	}

	@Test
	public void theTenthWrongAnswerEndsTheTestOnce() {
		TestActivity test = open(0);
		for (int i = 0; i < 10; i++) {
			// (right + 1) % 4 is never the right slot; ten such taps, 15 s in all, end the
			// 11-question test before its last question.
			slot(test, (rightSlot(test) + 1) % 4).performClick();
			ShadowLooper.idleMainLooper(1500, MILLISECONDS);
		}
		assertEndsOnceWithOneScore(test);
	}

	@Test
	public void aTimeOutEndsTheTestOnce() {
		TestActivity test = open(2);
		// Category 2 allows 35 s, so at 34 s the test is still running.
		ShadowLooper.idleMainLooper(34, SECONDS);
		assertFalse(test.isFinishing());
		assertEndsOnceWithOneScore(test);
	}

	@Test
	public void backAndTheBackKeyLeaveWithoutAScore() {
		TestActivity test = open(1);
		for (int i = 0; i < 4; i++) {
			slot(test, rightSlot(test)).performClick();
			ShadowLooper.idleMainLooper(1500, MILLISECONDS);
		}
		slot(test, rightSlot(test)).performClick();
		// Back comes after the fifth and last right answer but before its 1500 ms step, so the
		// pending end must neither save a score nor open the score screen.
		test.btnBack.performClick();
		TestActivity other = open(1);
		// The hardware back key goes through onKeyDown and must leave just as quietly.
		other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper(60, SECONDS);
		assertTrue(test.isFinishing() && other.isFinishing());
		assertNull(shadowOf(test).getNextStartedActivity());
		assertNull(shadowOf(other).getNextStartedActivity());
		assertEquals(0, savedScores());
	}

	@Test
	public void rateOpensTheStorePageAndShareTheChooserWhileTheTestGoesOn() {
		TestActivity test = open(0);
		test.btnRate.performClick();
		// Rate opens the store page without finishing the test.
		assertEquals(AppConstants.storeUrlJapaneseTest, shadowOf(test).getNextStartedActivity().getDataString());
		test.findViewById(R.id.btnShare).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(test).getNextStartedActivity().getAction());
		assertFalse(test.isFinishing());
		ShadowLooper.idleMainLooper(2, SECONDS);
		// "22" at two seconds shows that the countdown kept running through rate and share.
		assertEquals("22", test.textTime.getText().toString());
	}
}
