/*
 * Runs Compass under Robolectric with native graphics, so the drawn view yields real pixels.
 * Sensors are added first, then one set of readings is pushed through Readings, and only after
 * that is the screen rendered to a PNG.
 */
package com.dorrora.pass;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, outside the default test run: opens Compass as Android would, feeds it one
 * orientation and one magnetic-field reading and saves the screen to target/compass.png.
 * mvn -q test -Dtest=StartCompass -Dazimuth=200 -Dpitch=0 -Droll=0 -Dmx=10 -Dmy=10 -Dmz=10
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCompass {
	/**
	 * A property that is not a number makes parseFloat throw, failing the test.
	 */
	private static float value(String name, float fallback) {
		return Float.parseFloat(System.getProperty(name, String.valueOf(fallback)));
	}
	
	@Test
	public void start() throws Exception {
		// Sensors are added before the activity is built, so they already exist when setup runs.
		Readings.addSensors();
		Compass compass = Robolectric.buildActivity(Compass.class).setup().get();
		Readings.send(value("azimuth", 0), value("pitch", 0), value("roll", 0), value("mx", 10), value("my", 10), value("mz", 10));
		View screen = Readings.screen(compass);
		// createBitmap throws if the view has zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File file = new File("target/compass.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(file.getAbsolutePath());
	}
}
