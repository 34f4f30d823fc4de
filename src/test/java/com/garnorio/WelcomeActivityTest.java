/*
 * Robolectric tests for WelcomeActivity: one drives the main looper's fake clock to pin the splash
 * delay and the handoff to the Unity player activity, the other reads the splash bitmap's width
 * under two screen densities.
 */
package com.garnorio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Test
	public void startsTheGameAfter3000msAndFinishes() {
		WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).create().get();
		// Idling 2999 ms and then 1 ms more pins the launch to exactly 3000 ms.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2999));
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals("com.garnorio/com.unity3d.player.UnityPlayerProxyActivity", shadowOf(activity).getNextStartedActivity().getComponent().flattenToString());
		assertTrue(activity.isFinishing());
		// A second instance is destroyed at once, so a full 3000 ms idle must start nothing.
		Robolectric.buildActivity(WelcomeActivity.class).setup().destroy();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void showsTheImageForTheScreenDensity() {
		RuntimeEnvironment.setQualifiers("mdpi");
		assertEquals(120, splashImageWidth());
		// Going from mdpi (1x) to xhdpi (2x) doubles the width, 120 to 240.
		RuntimeEnvironment.setQualifiers("xhdpi");
		assertEquals(240, splashImageWidth());
	}

	private int splashImageWidth() {
		ViewGroup content = Robolectric.buildActivity(WelcomeActivity.class).setup().get().findViewById(android.R.id.content);
		// This expects content → ViewGroup → ImageView with a BitmapDrawable, so a layout change
		// throws ClassCastException.
		return ((BitmapDrawable) ((ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getDrawable()).getBitmap().getWidth();
	}
}
