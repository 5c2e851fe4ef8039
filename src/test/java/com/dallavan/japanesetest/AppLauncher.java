/*
 * Test helper that builds activities through Robolectric from real intents, so each screen gets
 * the extras the app put in. launcher resolves the manifest's launcher intent. next takes the
 * intent an activity last started and builds its target, so tests can follow the app from screen
 * to screen.
 */
package com.dallavan.japanesetest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts screens as Android does here: first from the manifest's launcher intent, then from each
 * intent that a screen starts.
 */
final class AppLauncher {
	private AppLauncher() {
	}

	static MainActivity launcher() {
		Context context = RuntimeEnvironment.getApplication();
		return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	/** Starts the screen that from asked for, or returns null when it asked for none. */
	static <T extends Activity> T next(Activity from) {
		// getNextStartedActivity removes the intent it returns, so each call moves on; the tests
		// use this to check that no further screen was started.
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent == null ? null : AppLauncher.<T>start(intent);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Activity> T start(Intent intent) {
		try {
			// Only explicit intents work here: without a component, getComponent is null and this
			// line throws a NullPointerException.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// setup() runs create, start, postCreate, resume and visible, so the activity comes
			// back fully shown.
			return (T) Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
