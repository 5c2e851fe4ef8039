/*
 * Checks the ad gate on all three gated screens by setting launchCount to 3 just before each one
 * opens. Each screen must first show the wait layout and the loading dialog, and only after the
 * 2500 ms delay show its real views. The score screen is reached by letting a test run out of time
 * rather than by answering.
 */
package com.dallavan.japanesetest;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InterstitialGatingTest {
	/** On the wait screen the dialog shows and the ad resets the count; the real screen comes 2.5 s later. */
	private static void assertWaitsForTheAd(Activity screen, int viewOfTheRealScreen) {
		// The real screen's view must be absent while the wait layout is up.
		assertNull(screen.findViewById(viewOfTheRealScreen));
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// The count was 3 when the screen opened, and the wait branch of onCreate never changes
		// it.
		assertEquals(1, AppConstants.launchCount);
		// Exactly the delay of the posted start task, so the real screen must appear at this point
		// and not later.
		ShadowLooper.idleMainLooper(2500, MILLISECONDS);
		assertFalse(loading.isShowing());
		assertNotNull(screen.findViewById(viewOfTheRealScreen));
	}

	@Test
	public void fromTheFourthLaunchTestScoreAndReadingScreensWaitForTheAd() {
		AppConstants.launchCount = 0;
		MainActivity main = AppLauncher.launcher();
		ListView categories = (ListView) main.findViewById(R.id.lvTestType);
		AppConstants.launchCount = 3;
		// Position 0 is a test category, so TestActivity opens; "1/11" shows that its first
		// question was drawn after the wait.
		categories.performItemClick(null, 0, 0);
		TestActivity test = AppLauncher.next(main);
		assertWaitsForTheAd(test, R.id.txtQuestion);
		assertEquals("1/11", test.textNumQuestion.getText().toString());

		AppConstants.launchCount = 3;
		// Long enough for the first category's countdown to run out, so the test ends and asks for
		// the score screen.
		ShadowLooper.idleMainLooper(25, SECONDS);
		assertWaitsForTheAd(AppLauncher.next(test), R.id.lvHighPoints);

		AppConstants.launchCount = 3;
		categories.performItemClick(null, 3, 0);
		ActivityReadingTest reading = AppLauncher.next(main);
		assertWaitsForTheAd(reading, R.id.txtReadingQuestion);
		// The option prefix shows that loadQuestion has run after the wait.
		assertEquals("1.  ", reading.textOption1.getText().toString().substring(0, 4));
	}
}
