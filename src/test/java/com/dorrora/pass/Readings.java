/*
 * Test helper for Compass that feeds readings through Robolectric's sensor manager and reads back
 * one drawn frame. addSensors must run before the activity is set up. send then delivers one
 * magnetic event and twelve orientation events with rising timestamps. texts draws the compass
 * view onto a recording Canvas and keeps the text and bitmap calls instead of pixels.
 */
package com.dorrora.pass;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Feeds Compass its readings through Robolectric's sensor service, and reads back what it draws. */
final class Readings {
	/**
	 * Shared by every send, so timestamps only increase, in steps of 20 ms in nanoseconds.
	 */
	private static long time;
	
	private static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}
	
	/** The sensors must be there before Compass resumes and registers its listeners. */
	static void addSensors() {
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
	}
	
	/** Android smooths the legacy azimuth: from the 12th event on it is the value sent. */
	static void send(float azimuth, float pitch, float roll, float mx, float my, float mz) {
		// The magnetic event goes first, then twelve identical orientation events so that the
		// reported azimuth reaches the value sent.
		send(Sensor.TYPE_MAGNETIC_FIELD, mx, my, mz);
		for (int i = 0; i < 12; i++)
			send(Sensor.TYPE_ORIENTATION, azimuth, pitch, roll);
	}
	
	private static void send(int type, float... values) {
		time += 20_000_000L;
		// The event goes to the listeners registered on the default sensor of that type.
		Sensor sensor = sensors().getDefaultSensor(type);
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(time).build(), sensor);
	}
	
	/** The compass screen's own view. */
	static View screen(Compass compass) {
		// Child 0 of the content frame is the view that Compass set as its content.
		return ((ViewGroup) compass.findViewById(android.R.id.content)).getChildAt(0);
	}
	
	/** Draws the screen once and returns the texts it drew. */
	static List<String> texts(Compass compass) {
		return texts(compass, new ArrayList<Bitmap>());
	}
	
	/** Draws the screen once and returns the texts it drew; the bitmaps it drew go into bitmaps. */
	static List<String> texts(Compass compass, final List<Bitmap> bitmaps) {
		final List<String> texts = new ArrayList<String>();
		// The canvas matches the compass's own width and height. The overridden draw calls record
		// their arguments without calling the superclass, so only these overloads are captured and
		// nothing is painted.
		screen(compass).draw(new Canvas(Bitmap.createBitmap(compass.width, compass.height, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
			}
			
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				bitmaps.add(bitmap);
			}
			
			@Override
			public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
				bitmaps.add(bitmap);
			}
		});
		return texts;
	}
}
