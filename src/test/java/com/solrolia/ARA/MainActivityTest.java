/*
 * Robolectric tests of MainActivity. Each test builds a set-up activity with start and reads the
 * URL last loaded into the WebView with id 100. Back-key tests pass explicit event times, so the
 * throttle window advances without real time passing.
 */
package com.solrolia.ARA;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static MainActivity start(Intent intent) {
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	private static String url(MainActivity activity) {
		return shadowOf((WebView) activity.findViewById(100)).getLastLoadedUrl();
	}

	private static String back(MainActivity activity, long time) {
		// Every back press must be reported as handled, including one that loads nothing.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(time, time, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0)));
		return url(activity);
	}

	@Test
	public void loadsTheLaunchPage() {
		MainActivity activity = start(new Intent());
		assertEquals("https://localhost/index.html", url(activity));
		assertFalse(shadowOf(activity).isTaskMovedToBack());
	}

	@Test
	public void startsInTheBackgroundWhenAsked() {
		assertTrue(shadowOf(start(new Intent().putExtra("cdvStartInBackground", true))).isTaskMovedToBack());
	}

	@Test
	public void backKeySendsTheScriptAtMostOnceIn400ms() {
		MainActivity activity = start(new Intent());
		assertTrue(back(activity, 1000).startsWith("javascript:"));
		// Loading a blank page by hand makes a skipped script visible: the blank page stays the
		// last URL.
		activity.loadUrl("about:blank");
		// At 1300, 300 after the send at 1000, the press is ignored.
		assertEquals("about:blank", back(activity, 1300));
		// At 1500, 500 after that send, the script loads again.
		assertTrue(back(activity, 1500).startsWith("javascript:"));
	}
}
