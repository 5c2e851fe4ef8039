/*
 * Drives the launcher screen through Robolectric against the database copied from the assets: the
 * category list and its colours, copying only once, closing the cursor, where a tap leads, the
 * offline path, share, and the back and exit dialogs. Each test starts from a fresh launch with
 * launchCount at 0, so none of the screens opened here waits for an ad.
 */
package com.dallavan.japanesetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import com.dallavan.japanesetest.buzz.TestTypeRepository;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private MainActivity main;

	@Before
	public void start() {
		// The field is static, so it is set explicitly before every launch; 0 keeps the tapped
		// screens on their direct path.
		AppConstants.launchCount = 0;
		main = AppLauncher.launcher();
	}

	private ListView list() {
		return (ListView) main.findViewById(R.id.lvTestType);
	}

	private TextView row(int position) {
		// Asks the adapter for a new row at position, so the row exists whatever the list has laid
		// out.
		return (TextView) list().getAdapter().getView(position, null, list()).findViewById(R.id.txtTitle2);
	}

	private AlertDialog shownDialog() {
		// getLatestDialog returns the most recently shown dialog, so the caller gets the one its
		// last action opened.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Button handlers may post work to the main looper; idling lets that work run before the
		// caller asserts.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void listsTheCopiedCategoriesWithReadingAbove16InOrange() {
		// Row 3 has type 16, as the tap test shows, yet stays white, while row 4 is drawn in
		// orange: the colour switch starts above 16.
		assertEquals(5, list().getAdapter().getCount());
		assertEquals("N5 漢字", row(0).getText().toString());
		assertEquals(Color.WHITE, row(3).getCurrentTextColor());
		assertEquals("N4 読解", row(4).getText().toString());
		assertEquals(Color.parseColor("#dd9816"), row(4).getCurrentTextColor());
	}

	@Test
	public void keepsTheCopiedDatabaseAndItsScoresOnTheNextStart() {
		// A row written through the first activity must still be there after a new launch runs
		// createDataBase again, which shows that the copy is not made twice.
		main.database.execSQL("insert into TestPoints values ('N5 漢字', 3)");
		MainActivity again = AppLauncher.launcher();
		assertEquals(1, DatabaseUtils.queryNumEntries(again.database, "TestPoints"));
	}

	@Test
	public void loadingTheCategoriesClosesItsCursor() {
		ArrayList<Cursor> cursors = new ArrayList<Cursor>();
		// A custom cursor factory records every cursor that the repository opens, so the test can
		// check that it was closed.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath(AppConstants.databaseFileName).getPath(),
				(database, driver, table, query) -> {
					Cursor cursor = new SQLiteCursor(driver, table, query);
					cursors.add(cursor);
					return cursor;
				}, SQLiteDatabase.OPEN_READONLY);
		// getTestCategories must open exactly one cursor and close it before it returns.
		assertEquals(5, new TestTypeRepository().getTestCategories(db).size());
		assertEquals(1, cursors.size());
		assertTrue(cursors.get(0).isClosed());
	}

	@Test
	public void tapOpensTheTestBelow16AndTheReadingTestFrom16() {
		// Position 1 has TestType 2 and opens TestActivity; position 3 has TestType 16 and opens
		// the reading screen, with the category name passed as TestName.
		list().performItemClick(null, 1, 0);
		TestActivity test = AppLauncher.next(main);
		assertEquals(2, test.getIntent().getIntExtra("TestType", 0));
		list().performItemClick(null, 3, 0);
		ActivityReadingTest reading = AppLauncher.next(main);
		assertEquals(16, reading.getIntent().getIntExtra("TestType", 0));
		assertEquals("N5 読解", reading.getIntent().getStringExtra("TestName"));
	}

	@Test
	public void withoutConnectionTapAlertsAndOpensNothing() {
		ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes ConnectionDetector report offline.
		shadowOf(manager).setActiveNetworkInfo(null);
		list().performItemClick(null, 0, 0);
		assertTrue(shadowOf(shownDialog()).getMessage().toString().contains("No internet connection"));
		// next returns null because no intent was started.
		assertNull(AppLauncher.next(main));
	}

	@Test
	public void shareOpensTheChooserWithPlainText() {
		main.findViewById(R.id.btnShare).performClick();
		// The send intent sits in the chooser's EXTRA_INTENT; only its MIME type is checked.
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
	}

	@Test
	public void backAsksForARatingWhoseYesOpensTheStoreAndWhoseNoLeaves() {
		main.onBackPressed();
		press(shownDialog(), DialogInterface.BUTTON_POSITIVE);
		// Yes starts a view intent at the store address and also finishes the activity.
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(AppConstants.storeUrlJapaneseTest, store.getDataString());
		assertTrue(main.isFinishing());

		// A fresh activity, because main has already finished.
		MainActivity other = AppLauncher.launcher();
		other.onBackPressed();
		press(shownDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(other).getNextStartedActivity());
		assertTrue(other.isFinishing());
	}

	@Test
	public void exitAsksFirstAndOnlyYesLeaves() {
		main.findViewById(R.id.btnExit).performClick();
		AlertDialog dialog = shownDialog();
		// No only dismisses the dialog, and the activity keeps running.
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
		main.findViewById(R.id.btnExit).performClick();
		press(shownDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
		// Yes also closes the database that the activity kept open.
		assertFalse(main.database.isOpen());
	}
}
