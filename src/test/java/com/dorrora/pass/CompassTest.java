/*
 * Drives the Compass screen under Robolectric. Readings feeds it sensor events and captures what
 * one drawn frame contains, and simulated touches at positions that Compass exposes after drawing
 * stand in for taps. The tests check the drawn texts and the reuse of bitmaps, the centre-line
 * switch kept in the Compass preferences, the help and entry dialogs, the checking of a typed
 * angle, and the activity each menu item opens.
 */
package com.dorrora.pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {
	private Compass compass;
	
	@Before
	public void start() {
		Readings.addSensors();
		// The sensors are added before setup so that they exist when Compass resumes.
		compass = Robolectric.buildActivity(Compass.class).setup().get();
	}
	
	private void touch(float x, float y) {
		// A single ACTION_DOWN goes to the compass view, and the looper is then drained so that
		// any dialog or preference write has happened before the test looks.
		Readings.screen(compass).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	private AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}
	
	private Intent clickOk(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Returns null when the click started no activity, which is what the rejected-angle case
		// checks.
		return shadowOf(compass).getNextStartedActivity();
	}
	
	@Test
	public void drawsTheReading() {
		assertTrue(Readings.texts(compass).isEmpty());
		// Azimuth 200 with pitch 20 must produce the S3 Ding and N3 Gui labels and the level
		// warning; the accuracy text depends on the magnetic values sent.
		Readings.send(200, 20, 0, 14, -15.5f, 3);
		List<String> texts = Readings.texts(compass);
		assertTrue(texts.contains("Facing S3 Ding"));
		assertTrue(texts.contains("Sitting N3 Gui"));
		assertTrue(texts.contains("±0.6°"));
		assertTrue(texts.contains("Please keep the phone level"));
		assertTrue(texts.contains("200.0°"));
		assertTrue(texts.contains("160.0°"));
		// Each frame draws the bitmaps decoded once, not new ones.
		List<Bitmap> first = new ArrayList<Bitmap>(), second = new ArrayList<Bitmap>();
		Readings.texts(compass, first);
		Readings.texts(compass, second);
		assertEquals(9, first.size());
		assertEquals(first, second);
		
		// With pitch 15 and roll -15 the level warning must no longer be drawn.
		Readings.send(340, 15, -15, 50, 0, 0);
		texts = Readings.texts(compass);
		assertTrue(texts.contains("Facing N1 Ren"));
		assertTrue(texts.contains("Sitting S1 Bing"));
		assertTrue(texts.contains("±1.6°"));
		assertFalse(texts.contains("Please keep the phone level"));
	}
	
	@Test
	public void switchTurnsCentreLinesOnAndOff() {
		Readings.send(90, 0, 0, 1, 1, 1);
		// A frame is drawn first because the switch position and screen size read below are only
		// known after drawing.
		Readings.texts(compass);
		int y = compass.onoffY + compass.width / 30;
		// A tap three-twentieths of the width past onoffX turns the lines on (flag 1), and a tap
		// one-twentieth past it turns them off (flag 0). The value is stored under "flag".
		touch(compass.onoffX + compass.width * 3 / 20, y);
		assertEquals(1, compass.getSharedPreferences("Compass", Context.MODE_PRIVATE).getInt("flag", -1));
		touch(compass.onoffX + compass.width / 20, y);
		assertEquals(0, compass.getSharedPreferences("Compass", Context.MODE_PRIVATE).getInt("flag", -1));
		Readings.texts(compass);
		assertEquals(0, compass.flag);
	}
	
	@Test
	public void accuracyTextOpensItsHelp() {
		Readings.send(90, 0, 0, 1, 1, 1);
		Readings.texts(compass);
		// These fractions of the screen size land on the accuracy text drawn at the top right.
		touch(compass.width * 85 / 100, compass.height * 145 / 1000);
		assertEquals("Angle accuracy", shadowOf(dialog()).getTitle().toString());
	}
	
	@Test
	public void enterSendsTheFrozenAngle() {
		Readings.send(123.4f, 0, 0, 1, 1, 1);
		Readings.texts(compass);
		// The dialog shows the angle captured at the tap. The later reading of 10 must not change
		// the angle that is sent, 123.4.
		touch(compass.enterX + 5, compass.enterY + 5);
		TextView shown = (TextView) dialog().findViewById(R.id.TextViewBigDoorAngleMeasured);
		assertEquals("(123.4°)", shown.getText().toString());
		AlertDialog entry = dialog();
		// The info image opens its own dialog over the entry dialog, which stays open for the rest
		// of the test.
		entry.findViewById(R.id.ImageInfo).performClick();
		assertEquals("House period", shadowOf(dialog()).getTitle().toString());
		Readings.send(10, 0, 0, 1, 1, 1);
		entry.findViewById(R.id.radioButton2).performClick();
		Intent next = clickOk(entry);
		assertEquals(JobsListView.class.getName(), next.getComponent().getClassName());
		Bundle extras = next.getExtras();
		assertEquals(123.4f, extras.getFloat("angle"), 0.001f);
		assertEquals(3, extras.getInt("wan"));
		assertEquals(1, extras.getInt("gender"));
		// The birth date left untouched defaults to 1 January 1980, and the year is also saved in
		// the Compass preferences.
		assertEquals(1980, extras.getInt("year"));
		assertEquals(1, extras.getInt("month"));
		assertEquals(1, extras.getInt("day"));
		assertEquals(1980, compass.getSharedPreferences("Compass", Context.MODE_PRIVATE).getInt("year", 0));
	}
	
	@Test
	public void typedAngleIsChecked() {
		Readings.send(90, 0, 0, 1, 1, 1);
		Readings.texts(compass);
		// Both an empty entry and 400 must be refused, with a toast and no started activity.
		for (String typed : new String[] {"", "400"}) {
			touch(compass.width * 86 / 100, compass.height * 95 / 1000);
			((EditText) dialog().findViewById(R.id.EditAngle)).setText(typed);
			assertNull(clickOk(dialog()));
			assertEquals("Please enter a door angle from 0 to 360", ShadowToast.getTextOfLatestToast());
			// Clearing the toasts makes each pass of the loop check its own message.
			ShadowToast.reset();
		}
		touch(compass.width * 86 / 100, compass.height * 95 / 1000);
		Readings.texts(compass);
		((EditText) dialog().findViewById(R.id.EditAngle)).setText("275.5");
		Intent next = clickOk(dialog());
		assertEquals(JobsListView.class.getName(), next.getComponent().getClassName());
		assertEquals(275.5f, next.getExtras().getFloat("angle"), 0.001f);
		// Here gender stays 0 because no radio button was clicked.
		assertEquals(0, next.getExtras().getInt("gender"));
		assertEquals(1980, next.getExtras().getInt("year"));
		assertEquals(1, next.getExtras().getInt("month"));
		assertEquals(1, next.getExtras().getInt("day"));
	}
	
	@Test
	public void menuOpensEachItem() {
		shadowOf(compass).clickMenuItem(R.id.menu_guide);
		assertEquals("Guide", shadowOf(dialog()).getTitle().toString());
		shadowOf(compass).clickMenuItem(R.id.menu_methodused);
		assertEquals("Method used", shadowOf(dialog()).getTitle().toString());
		shadowOf(compass).clickMenuItem(R.id.menu_tips);
		assertEquals(TipsListView.class.getName(), shadowOf(compass).getNextStartedActivity().getComponent().getClassName());
		shadowOf(compass).clickMenuItem(R.id.menu_save);
		assertEquals(RecordListView.class.getName(), shadowOf(compass).getNextStartedActivity().getComponent().getClassName());
	}
}
