/*
 * Has no assertions: it passes unless launching, drawing or writing the file throws. AppLauncher
 * builds and shows the activity, and the main looper is drained so that posted work has run before
 * the decor view's size is read for the bitmap.
 */
package com.dallavan.japanesetest;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The app's start on this machine, where Robolectric is the host: launches the activity that the
 * manifest's launcher intent names, draws the screen to target/screen.png and prints the texts it
 * shows. Run only when named: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		Activity activity = AppLauncher.launcher();
		// Runs the tasks posted during start, so the picture matches what a user sees just after
		// launch.
		ShadowLooper.idleMainLooper();
		View screen = activity.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so the decor view must already be laid
		// out; NATIVE graphics mode is what makes the drawing produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target folder must already exist, because FileOutputStream does not create folders.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		printTexts(screen);
	}

	private static void printTexts(View view) {
		// isShown skips texts in hidden views or under hidden parents; TextView subclasses such as
		// buttons print as well, depth-first in child order.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
