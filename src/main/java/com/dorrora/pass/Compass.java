/*
 * Shows a full-screen compass view driven by the orientation and magnetic-field sensors, and
 * passes a heading, a spinner position, a gender and a date to JobsListView. Between onResume and
 * onStop the two listeners store their latest arrays in OValues and MValues, and only the
 * orientation listener invalidates the view, so each orientation event brings a redraw.
 * SampleView.onDraw places most elements as percentages of the display size read in onCreate and
 * records the touch rectangles in shared fields. onTouchEvent hit-tests against those fields to
 * switch the center lines or to open one of the two entry dialogs. The center-line flag and the
 * date live in the "Compass" SharedPreferences and are reloaded on every frame, so a change has to
 * be saved before the next draw or it is lost. The options menu opens two information dialogs or
 * starts TipsListView or RecordListView.
 */
package com.dorrora.pass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

public class Compass extends Activity
{
	/**
	 * Display size in pixels, read once in onCreate from the default display. Layout and hit tests
	 * scale from these values, not from the canvas size; only the compass center comes from the
	 * canvas.
	 */
	public int height;
	public int width;
	/**
	 * Coordinates of the latest touch, written by onTouchEvent before any hit test runs.
	 */
	public float touchX;
	public float touchY;
	public int centerx;
	/**
	 * Scale factor equal to width / 505, recomputed on each frame. A 1010-pixel-wide display gives
	 * 2.0. Both the level-bubble offset and drawPictures use it.
	 */
	public float compassScaling;
	public int detailX;
	public int detailY;
	public int handX;
	public int handY;
	int directionstrX;
	int directionstrY;
	/**
	 * Top-left corner of the enter button. onDraw sets it and onTouchEvent reads it, so it stays 0
	 * until a frame has got this far.
	 */
	public int enterX;
	public int enterY;
	/**
	 * Top-left corner of the center-line switch, set by onDraw on each frame and used by the
	 * switch hit tests.
	 */
	public int onoffX;
	public int onoffY;
	/**
	 * Center-line switch. A value of 1 draws the "on" bitmap and the red cross lines, 0 draws the
	 * "off" bitmap, and any other value draws neither. onCreate and every frame overwrite it from
	 * preferences, where the default is 0, so the initialiser value holds only until onCreate
	 * runs.
	 */
	public int flag = 1;
	public int accX;
	public int accY;
	public float TempAngle;
	/**
	 * Angle handed to JobsListView as "angle". It is either the live heading captured when
	 * enterButton opens or the value typed in menuInputButton.
	 */
	public float CheckAngle;
	/**
	 * Spinner position last reported by MyOnItemSelectedListener; sent to JobsListView as "wan".
	 */
	public int WanPosition;
	private EditText EditTextBigDoorAngle;
	public ImageView ImageInfo;
	private TextView TextViewBigDoorAngleMeasured;
	int downdirectionstrX;
	
	int downdirectionstrY;
	/**
	 * Latest magnetic-field and orientation arrays from the listeners. Both stay null until their
	 * first event. onDraw reads them inside a try, and its catch ends the frame early while they
	 * are still null.
	 */
	private float[] MValues;
	private float[] OValues;
	/**
	 * Both managers come from the same system service, and each one registers a single listener.
	 */
	private SensorManager oSensorManager;
	private SensorManager mSensorManager;

	private SampleView mView;
	public Spinner spinner;
	Canvas canvas1;
	/**
	 * Spinner position selected each time either dialog opens.
	 */
	public int eightwan = 3;
	
	/**
	 * Set to 0 or 1 by onRadioButtonClick. It is forced to 0 on OK when no radio button was
	 * clicked, and it is not kept in preferences.
	 */
	private int mGender = 1;
	/**
	 * Stored date. A value of 0 means unset, and both dialogs replace an all-zero date with
	 * 1980-01-01.
	 */
	private int mYear = 0;
	private int mMonth = 0;
	private int mDay = 0;
	/**
	 * Set by onRadioButtonClick and cleared by enterButton's OK handler. While it is false, an OK
	 * press resets mGender to 0.
	 */
	private Boolean radioclick = false;
	private Boolean yearclick = false;
	private Boolean dayclick = false;
	private Boolean monthclick = false;
	/**
	 * Orientation listener. Values[0] is the heading in degrees and values[1] and [2] are the
	 * tilts the level uses. Each event stores the array and invalidates the view, which triggers
	 * the redraw.
	 */
	private final SensorListener oListener = new SensorListener()
	{
		public void onSensorChanged(int sensor, float[] ovalues)
		{
			OValues = ovalues;
			Log.i("magnetic", "onSensorChanged: " + sensor + ", x: " + OValues[0] + ", y: " + OValues[1] + ", z: " + OValues[2]);
			if (mView != null)
			{
				mView.invalidate();
			}
		}
		
		public void onAccuracyChanged(int sensor, int accuracy)
		{
		}
	};
	/**
	 * Magnetic-field listener. It only stores the array; the accuracy text built from it changes
	 * on the next redraw caused by an orientation event.
	 */
	private final SensorListener mListener = new SensorListener()
	{
		public void onSensorChanged(int sensor, float[] mvalues)
		{
			MValues = mvalues;
			Log.i("magnetic", "onSensorChanged: " + sensor + ", x: " + MValues[0] + ", y: " + MValues[1] + ", z: " + MValues[2]);
		}
		
		public void onAccuracyChanged(int sensor, int accuracy)
		{
		}
	};
	
	@Override
	public void setContentView(View view)
	{
		super.setContentView(view);
	}
	
	@Override
	protected void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		WindowManager mWMgr = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		width = mWMgr.getDefaultDisplay().getWidth();// Window width
		height = mWMgr.getDefaultDisplay().getHeight();// Window height
		// Orientation sensor
		oSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// Magnetic field sensor
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		mView = new SampleView(this);
		mView.setBackgroundResource(R.drawable.bg_drag);
		// Replaces the field initialiser values with the stored ones, so flag becomes 0 on first
		// run.
		loadPreferences();
		setContentView(mView);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// The listeners stay registered from onResume until onStop. With the fastest delay the
		// view redraws for every orientation sample.
		oSensorManager.registerListener(oListener, SensorManager.SENSOR_ORIENTATION, SensorManager.SENSOR_DELAY_FASTEST);// Listen for sensor changes
		mSensorManager.registerListener(mListener, SensorManager.SENSOR_MAGNETIC_FIELD, SensorManager.SENSOR_DELAY_FASTEST);// Listen for sensor changes
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		// After this point OValues and MValues keep their last arrays, and no further redraws are
		// triggered by the sensors.
		oSensorManager.unregisterListener(oListener);// Off sensor
		mSensorManager.unregisterListener(mListener);// Off sensor
	}
	
	/**
	 * Writes all four values on every call, each through its own edit and synchronous commit. A
	 * caller that changes one value therefore passes the current values of the other three.
	 */
	public void savePreferences(int f, int y, int m, int d)
	{
		// Save key values
		SharedPreferences pref = getSharedPreferences("Compass", MODE_PRIVATE);
		pref.edit().putInt("flag", f).commit();// Center lines on/off
		pref.edit().putInt("year", y).commit();// Year
		pref.edit().putInt("month", m).commit();// Month
		pref.edit().putInt("day", d).commit();// Day
	}
	
	/**
	 * Reads back the four keys, each defaulting to 0. onCreate and every onDraw call this, so a
	 * field changed without being saved is overwritten on the next frame.
	 */
	public void loadPreferences()
	{
		// Load key values
		SharedPreferences pref = getSharedPreferences("Compass", MODE_PRIVATE);
		flag = pref.getInt("flag", 0);// Center lines on/off
		mYear = pref.getInt("year", 0);// Year
		mMonth = pref.getInt("month", 0);// Month
		mDay = pref.getInt("day", 0);// Day
	}
	
	// When selecting Radio Button work
	public void onRadioButtonClick(View v)
	{
		// radioButton1 gives 0 and radioButton2 gives 1; any other id leaves mGender unchanged but
		// still marks a click.
		if (v.getId() == R.id.radioButton1)
		{
			mGender = 0;
		}
		else if (v.getId() == R.id.radioButton2)
		{
			mGender = 1;
		}
		radioclick = true;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.options_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Ids not listed here return false, which leaves the item to the framework's default
		// handling.
		boolean result = true;
		
		switch (item.getItemId())
		{
			case R.id.menu_guide:
				openOptionsDialogUserMenu();
				break;
			
			case R.id.menu_methodused:
				openOptionsDialogFS();
				break;
			case R.id.menu_tips:
				openOptionsTips();
				break;
			case R.id.menu_save:
				openOptionsRecord();
				break;
			default:
				result = false;
				break;
		}
		return result;
	}
	
	private void openOptionsDialogUserMenu()
	{
		// Information dialog whose OK button does nothing more than close it.
		new AlertDialog.Builder(this).setTitle(R.string.guide).setMessage(R.string.guide_msg).setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
			}
		}).setIcon(android.R.drawable.ic_menu_more).show();
	}
	
	private void openOptionsDialogFS()
	{
		new AlertDialog.Builder(this).setTitle(R.string.methodused).setMessage(R.string.methodused_str).setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
			}
		}).setIcon(android.R.drawable.ic_menu_more).show();
	}
	
	private void openOptionsTips()
	{
		// Starts TipsListView with no extras; RecordListView below is started the same way.
		Intent intent02 = new Intent(Compass.this, TipsListView.class);
		startActivity(intent02);
	}
	
	private void openOptionsRecord()
	{
		Intent intent = new Intent(Compass.this, RecordListView.class);
		startActivity(intent);
		
	}
	
	// Canvas graphics
	private class SampleView extends View
	{
		/**
		 * One stream field is reused by SetBitmapArray for each resource in turn and closed after
		 * every decode.
		 */
		InputStream is;
		private Paint mPaint = new Paint();
		private Paint aPaint = new Paint();
		private Paint handPaint = new Paint();
		private Paint enterPaint = new Paint();
		private Paint lPaint = new Paint();
		private Paint liPaint = new Paint();
		private Paint linePaint = new Paint();
		/**
		 * Slot layout by resource name: 0 whitecircle, 1 bubble, 2 enterbutton, 3 bubbleframe, 4
		 * arrowup, 5 arrowdown, 6 handenter, 7 on, 8 off. The two arrays beside it hold each
		 * slot's decoded size.
		 */
		private Bitmap mBitmapArray[] = new Bitmap[9];
		int mBitmapWidth[] = new int[9];
		int mBitmapHeight[] = new int[9];
		private Bitmap buttid = BitmapFactory.decodeResource(getResources(), R.drawable.bubble);
		private Resources mRes = Compass.this.getResources();
		float x, y;
		
		public SampleView(Context context)
		{
			super(context);
			// With inSampleSize 2, a bitmap is decoded at half its width and height. Slots 0, 2
			// and 3 use these options, and the others pass null and decode at full size. For
			// example, a 400x400 whitecircle is decoded as 200x200 before compassScaling is
			// applied.
			BitmapFactory.Options interfaceofcompass = new BitmapFactory.Options();
			interfaceofcompass.inJustDecodeBounds = false;
			interfaceofcompass.inSampleSize = 2;
			
			SetBitmapArray(0, interfaceofcompass, R.drawable.whitecircle);
			SetBitmapArray(1, null, R.drawable.bubble);
			SetBitmapArray(2, interfaceofcompass, R.drawable.enterbutton);
			SetBitmapArray(3, interfaceofcompass, R.drawable.bubbleframe);
			SetBitmapArray(4, null, R.drawable.arrowup);
			SetBitmapArray(5, null, R.drawable.arrowdown);
			SetBitmapArray(6, null, R.drawable.handenter);
			SetBitmapArray(7, null, R.drawable.on);
			SetBitmapArray(8, null, R.drawable.off);
		}
		
		private void SetBitmapArray(int index, BitmapFactory.Options opts, int resId)
		{
			is = mRes.openRawResource(resId);
			// Decodes the raw resource into the given slot. If decodeStream returns null, the
			// following getWidth call throws out of the constructor; an IOException on close is
			// ignored.
			mBitmapArray[index] = BitmapFactory.decodeStream(is, null, opts);
			try
			{
				is.close();
			}
			catch (IOException e)
			{
			}
			// The size is kept so drawPictures can centre the bitmap on the origin. drawPictures
			// reads index 0, the white circle; onDraw draws the others on every frame.
			mBitmapWidth[index] = mBitmapArray[index].getWidth();
			mBitmapHeight[index] = mBitmapArray[index].getHeight();
		}
		
		// Drawing function
		@Override
		protected void onDraw(
				Canvas canvas)
		{
			// Any exception, such as the one raised when OValues or MValues is still null, ends
			// the frame at that point. Whatever was drawn before the exception stays on screen.
			try
			{
				// Init Paint
				Paint paint = mPaint;
				paint.setAntiAlias(true);
				
				// Draw screen
				int w = canvas.getWidth();// The width of the screen
				int h = canvas.getHeight();// Screen height
				// The canvas center is used only as the origin of the rotating dial; every other
				// position comes from width and height.
				int cx = w / 2;// x axis of origin
				int cy = h / 2;// y axis of origin
				// Example: width 1080 gives 1080 / 505 ≈ 2.14.
				compassScaling = width / 505f;// Percentage of the device plate size
				// ♪ Initial level prompts
				lPaint.setColor(Color.RED);
				lPaint.setTextSize(width / 27);
				// Tilts within ±15 degrees on both axes count as level and draw an empty string.
				// Anything beyond that draws the keep-horizontal warning.
				if (-15 <= OValues[1] && OValues[1] <= 15 && -15 <= OValues[2] && OValues[2] <= 15)
				{
					canvas.drawText("", width * 2 / 100, height * 5 / 100, lPaint);
				}
				else
				{
					canvas.drawText(getResources().getString(R.string.plskeephorizontal), width * 2 / 100, height * 5 / 100, lPaint);
				}
				// ♪ Draw a bubble level
				int LevelstrX = width * 12 / 100;// The frame for the level
				int LevelstrY = height * 12 / 100;// The frame for the level
				int levelSize = width / 12;// The frame for the level
				lPaint.setAntiAlias(true);
				lPaint.setFilterBitmap(true);
				lPaint.setDither(true);
				// Level frame
				canvas.drawBitmap(
						mBitmapArray[3],
						null,
						new Rect(LevelstrX - levelSize, LevelstrY - levelSize, LevelstrX + levelSize, LevelstrY + levelSize), lPaint);
				// Level bubble
				float bubblex = LevelstrX - 33;// The bubble position is
																				// at the top left of frame,need
																				// minus half of the bubble size,
																				// in this place is 33 pixels
				float bubbley = LevelstrY - 33;
				// A positive OValues[2] moves the bubble left and a positive OValues[1] moves it
				// down, each rounded degree by compassScaling/2 pixels. With width 1010,
				// compassScaling is 2.0 and LevelstrX is 121; OValues[2] = 10.4 rounds to 10, so
				// bubblex = 121 - 33 - 10 = 78.
				bubblex = bubblex - Math.round(OValues[2]) * compassScaling / 2;
				bubbley = bubbley + Math.round(OValues[1]) * compassScaling / 2;
				canvas.drawBitmap(
						mBitmapArray[1],
						bubblex,
						bubbley, liPaint);
				// ♪ Up and down arrow
				liPaint.setAntiAlias(true);
				liPaint.setFilterBitmap(true);
				liPaint.setDither(true);
				// Upper arrow
				canvas.drawBitmap(
						mBitmapArray[4],
						null,
						new Rect(44 * width / 100, 11 * height / 100, 55 * width / 100, 18 * height / 100),
						liPaint);
				// Lower arrow
				canvas.drawBitmap(
						mBitmapArray[5], null,
						new Rect(45 * width / 100, 82 * height / 100, 56 * width / 100, 89 * height / 100),
						liPaint);
				// ♪ Draw the manual angle entry button
				handPaint.setAntiAlias(true);
				handPaint.setFilterBitmap(true);
				handPaint.setDither(true);
				canvas.drawBitmap(
						mBitmapArray[6],
						null,
						new Rect(73 * width / 100, 5 * height / 100, 97 * width / 100, 11 * height / 100),
						liPaint);
				handPaint.setColor(Color.BLACK);
				handPaint.setTextSize(4 * width / 100);
				canvas.drawText(getResources().getString(R.string.handenter), 77 * width / 100, 9 * height / 100, handPaint);
				handX = 75 * width / 100;// Location of the hand screen,
				handY = 5 * height / 100;// Touch on the screen will enter
										 // directly
				// ♪ Show magnetic field
				aPaint.setColor(Color.RED);
				aPaint.setTextSize(4 * width / 100);
				int accuracystrX = 75 * width / 100;// Location of magnetic field
				int accuracystrY = 15 * height / 100;
				// The first band whose bound is greater than the absolute value of all three axes
				// picks the text. Bounds run from 15 to 24 in steps of one, then 40, and anything
				// beyond uses acc16. For example, (10, -18.5, 30) fails every bound up to 24
				// because of the 30, so acc15 is drawn.
				if (-15 < MValues[0] && MValues[0] < 15 && -15 < MValues[1] && MValues[1] < 15 && -15 < MValues[2] && MValues[2] < 15)
				{
					canvas.drawText(getResources().getString(R.string.acc05), accuracystrX, accuracystrY, aPaint);
				}
				else if (-16 < MValues[0] && MValues[0] < 16 && -16 < MValues[1] && MValues[1] < 16 && -16 < MValues[2] && MValues[2] < 16)
				{
					canvas.drawText(getResources().getString(R.string.acc06), accuracystrX, accuracystrY, aPaint);
				}
				else if (-17 < MValues[0] && MValues[0] < 17 && -17 < MValues[1] && MValues[1] < 17 && -17 < MValues[2] && MValues[2] < 17)
				{
					canvas.drawText(getResources().getString(R.string.acc07), accuracystrX, accuracystrY, aPaint);
				}
				else if (-18 < MValues[0] && MValues[0] < 18 && -18 < MValues[1] && MValues[1] < 18 && -18 < MValues[2] && MValues[2] < 18)
				{
					canvas.drawText(getResources().getString(R.string.acc08), accuracystrX, accuracystrY, aPaint);
				}
				else if (-19 < MValues[0] && MValues[0] < 19 && -19 < MValues[1] && MValues[1] < 19 && -19 < MValues[2] && MValues[2] < 19)
				{
					canvas.drawText(getResources().getString(R.string.acc09), accuracystrX, accuracystrY, aPaint);
				}
				else if (-20 < MValues[0] && MValues[0] < 20 && -20 < MValues[1] && MValues[1] < 20 && -20 < MValues[2] && MValues[2] < 20)
				{
					canvas.drawText(getResources().getString(R.string.acc10), accuracystrX, accuracystrY, aPaint);
				}
				else if (-21 < MValues[0] && MValues[0] < 21 && -21 < MValues[1] && MValues[1] < 21 && -21 < MValues[2] && MValues[2] < 21)
				{
					canvas.drawText(getResources().getString(R.string.acc11), accuracystrX, accuracystrY, aPaint);
				}
				else if (-22 < MValues[0] && MValues[0] < 22 && -22 < MValues[1] && MValues[1] < 22 && -22 < MValues[2] && MValues[2] < 22)
				{
					canvas.drawText(getResources().getString(R.string.acc12), accuracystrX, accuracystrY, aPaint);
				}
				else if (-23 < MValues[0] && MValues[0] < 23 && -23 < MValues[1] && MValues[1] < 23 && -23 < MValues[2] && MValues[2] < 23)
				{
					canvas.drawText(getResources().getString(R.string.acc13), accuracystrX, accuracystrY, aPaint);
				}
				else if (-24 < MValues[0] && MValues[0] < 24 && -24 < MValues[1] && MValues[1] < 24 && -24 < MValues[2] && MValues[2] < 24)
				{
					canvas.drawText(getResources().getString(R.string.acc14), accuracystrX, accuracystrY, aPaint);
				}
				else if (-40 < MValues[0] && MValues[0] < 40 && -40 < MValues[1] && MValues[1] < 40 && -40 < MValues[2] && MValues[2] < 40)
				{
					canvas.drawText(getResources().getString(R.string.acc15), accuracystrX, accuracystrY, aPaint);
				}
				else
				{
					canvas.drawText(getResources().getString(R.string.acc16), accuracystrX, accuracystrY, aPaint);
				}
				// ♪ "Enter button"
				enterX = 77 * width / 100;// Location of the enter screen,
				enterY = 82 * height / 100;// touch on the screen will enter
											// directly
				enterPaint.setAntiAlias(true);
				enterPaint.setFilterBitmap(true);
				enterPaint.setDither(true);
				// The enter button is a square of side width/6, and onTouchEvent tests exactly
				// this rectangle.
				canvas.drawBitmap(
						mBitmapArray[2], null,
						new Rect(enterX, enterY, enterX + width / 6, enterY + width / 6),
						enterPaint);
				// ♪ Center cross lines switch
				loadPreferences();// 前一次設定存檔後自動讀入
				int tencrossX = width * 3 / 100;
				int tencrossY = height * 87 / 100;
				onoffX = tencrossX;// Location of the on/off switch
				// The switch sits width/50 below the label baseline and is width/5 wide and
				// width/15 tall. onTouchEvent splits it into a left and a right half.
				onoffY = tencrossY + width / 50;
				aPaint.setColor(Color.WHITE);
				aPaint.setTextSize(5 * width / 100);
				canvas.drawText(getResources().getString(R.string.tencross), tencrossX, tencrossY, aPaint);
				// ♪ "On" / "Off" switch button
				mPaint.setAntiAlias(true);
				mPaint.setFilterBitmap(true);
				mPaint.setDither(true);
				// The cross lines pass through the display center (width/2, height/2), not through
				// the canvas center.
				if (flag == 1)
				{
					// Screen center lines
					canvas.drawBitmap(
							mBitmapArray[7], null,
							new Rect(onoffX, onoffY, onoffX + width / 5, onoffY + width / 15), mPaint);
					mPaint.setColor(Color.RED);
					mPaint.setStrokeWidth(2);
					canvas.drawLine(width / 2, 0, width / 2, height, mPaint); // the
																				// lines
					canvas.drawLine(0, height / 2, width, height / 2, mPaint);
				}
				if (flag == 0)
				{
					// No center lines
					canvas.drawBitmap(
							mBitmapArray[8], null,
							new Rect(onoffX, onoffY, onoffX + width / 5, onoffY + width / 15), mPaint);
				}
				// ♪ Direction texts at the top and bottom
				mPaint.setColor(Color.WHITE);
				mPaint.setTextSize(5 * width / 100);
				// The heading is split into eight 45-degree sectors centred on 0, 45, …, 315. Each
				// sector is cut into three 15-degree parts, and each part draws an up text and a
				// down text. The north sector wraps through 0, which is why its outer test uses
				// OR. For example, a heading of 45 falls in the 22.5–67.5 sector and between 37.5
				// and 52.5, so the sitWSfaceENtwo pair is drawn. A heading exactly on a boundary,
				// such as 7.5 or 22.5, passes no test and draws no direction text.
				directionstrX = 40 * width / 100;// Location of
				directionstrY = 5 * height / 100;// angle to always
				downdirectionstrX = 40 * width / 100;// Location of
				downdirectionstrY = 97 * height / 100;// angle to always
				// direction
				if (337.5 < OValues[0] || OValues[0] < 22.5)
				{
					if (337.5 < OValues[0] && OValues[0] < 352.5)
					{
						canvas.drawText(getResources().getString(R.string.sitSfaceNoneup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitSfaceNonedown), downdirectionstrX, downdirectionstrY, mPaint);
					}
					if (352.5 < OValues[0] || OValues[0] < 7.5)
					{
						canvas.drawText(getResources().getString(R.string.sitSfaceNtwoup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitSfaceNtwodown), downdirectionstrX, downdirectionstrY, mPaint);
					}
					if (7.5 < OValues[0] && OValues[0] < 22.5)
					{
						canvas.drawText(getResources().getString(R.string.sitSfaceNthreeup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitSfaceNthreedown), downdirectionstrX, downdirectionstrY, mPaint);
					}
				}
				if (22.5 < OValues[0] && OValues[0] < 67.5)
				{
					if (22.5 < OValues[0] && OValues[0] < 37.5)
					{
						canvas.drawText(getResources().getString(R.string.sitWSfaceENoneup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitWSfaceENonedown), downdirectionstrX, downdirectionstrY, mPaint);
					}
					if (37.5 < OValues[0] && OValues[0] < 52.5)
					{
						canvas.drawText(getResources().getString(R.string.sitWSfaceENtwoup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitWSfaceENtwodown), downdirectionstrX, downdirectionstrY, mPaint);
					}
					if (52.5 < OValues[0] && OValues[0] < 67.5)
					{
						canvas.drawText(getResources().getString(R.string.sitWSfaceENthreeup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitWSfaceENthreedown), downdirectionstrX, downdirectionstrY, mPaint);
					}
				}
				if (67.5 < OValues[0] && OValues[0] < 112.5)
				{
					if (67.5 < OValues[0] && OValues[0] < 82.5)
					{
						canvas.drawText(getResources().getString(R.string.sitWfaceEoneup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitWfaceEonedown), downdirectionstrX, downdirectionstrY, mPaint);
					}
					if (82.5 < OValues[0] && OValues[0] < 97.5)
					{
						canvas.drawText(getResources().getString(R.string.sitWfaceEtwoup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitWfaceEtwodown), downdirectionstrX, downdirectionstrY, mPaint);
					}
					if (97.5 < OValues[0] && OValues[0] < 112.5)
					{
						canvas.drawText(getResources().getString(R.string.sitWfaceEthreeup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitWfaceEthreedown), downdirectionstrX, downdirectionstrY, mPaint);
					}
				}
				if (112.5 < OValues[0] && OValues[0] < 157.5)
				{
					if (112.5 < OValues[0] && OValues[0] < 127.5)
					{
						canvas.drawText(getResources().getString(R.string.sitWNfaceESoneup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitWNfaceESonedown), downdirectionstrX, downdirectionstrY, mPaint);
					}
					if (127.5 < OValues[0] && OValues[0] < 142.5)
					{
						canvas.drawText(getResources().getString(R.string.sitWNfaceEStwoup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitWNfaceEStwodown), downdirectionstrX, downdirectionstrY, mPaint);
					}
					if (142.5 < OValues[0] && OValues[0] < 157.5)
					{
						canvas.drawText(getResources().getString(R.string.sitWNfaceESthreeup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitWNfaceESthreedown), downdirectionstrX, downdirectionstrY, mPaint);
					}
				}
				if (157.5 < OValues[0] && OValues[0] < 202.5)
				{
					if (157.5 < OValues[0] && OValues[0] < 172.5)
					{
						canvas.drawText(getResources().getString(R.string.sitNfaceSoneup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitNfaceSonedown), downdirectionstrX, downdirectionstrY, mPaint);
					}
					if (172.5 < OValues[0] && OValues[0] < 187.5)
					{
						canvas.drawText(getResources().getString(R.string.sitNfaceStwoup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitNfaceStwodown), downdirectionstrX, downdirectionstrY, mPaint);
					}
					if (187.5 < OValues[0] && OValues[0] < 202.5)
					{
						canvas.drawText(getResources().getString(R.string.sitNfaceSthreeup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitNfaceSthreedown), downdirectionstrX, downdirectionstrY, mPaint);
					}
				}
				if (202.5 < OValues[0] && OValues[0] < 247.5)
				{
					if (202.5 < OValues[0] && OValues[0] < 217.5)
					{
						canvas.drawText(getResources().getString(R.string.sitENfaceWSoneup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitENfaceWSonedown), downdirectionstrX, downdirectionstrY, mPaint);
					}
					if (217.5 < OValues[0] && OValues[0] < 232.5)
					{
						canvas.drawText(getResources().getString(R.string.sitENfaceWStwoup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitENfaceWStwodown), downdirectionstrX, downdirectionstrY, mPaint);
					}
					if (232.5 < OValues[0] && OValues[0] < 247.5)
					{
						canvas.drawText(getResources().getString(R.string.sitENfaceWSthreeup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitENfaceWSthreedown), downdirectionstrX, downdirectionstrY, mPaint);
					}
				}
				if (247.5 < OValues[0] && OValues[0] < 292.5)
				{
					if (247.5 < OValues[0] && OValues[0] < 262.5)
					{
						canvas.drawText(getResources().getString(R.string.sitEfaceWoneup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitEfaceWonedown), downdirectionstrX, downdirectionstrY, mPaint);
					}
					if (262.5 < OValues[0] && OValues[0] < 277.5)
					{
						canvas.drawText(getResources().getString(R.string.sitEfaceWtwoup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitEfaceWtwodown), downdirectionstrX, downdirectionstrY, mPaint);
					}
					if (277.5 < OValues[0] && OValues[0] < 292.5)
					{
						canvas.drawText(getResources().getString(R.string.sitEfaceWthreeup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitEfaceWthreedown), downdirectionstrX, downdirectionstrY, mPaint);
					}
				}
				if (292.5 < OValues[0] && OValues[0] < 337.5)
				{
					if (292.5 < OValues[0] && OValues[0] < 307.5)
					{
						canvas.drawText(getResources().getString(R.string.sitESfaceWNoneup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitESfaceWNonedown), downdirectionstrX, downdirectionstrY, mPaint);
					}
					if (307.5 < OValues[0] && OValues[0] < 322.5)
					{
						canvas.drawText(getResources().getString(R.string.sitESfaceWNtwoup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitESfaceWNtwodown), downdirectionstrX, downdirectionstrY, mPaint);
					}
					if (322.5 < OValues[0] && OValues[0] < 337.5)
					{
						canvas.drawText(getResources().getString(R.string.sitESfaceWNthreeup), directionstrX, directionstrY, mPaint);
						canvas.drawText(getResources().getString(R.string.sitESfaceWNthreedown), downdirectionstrX, downdirectionstrY, mPaint);
					}
				}
				// ♪ Show orientation
				DecimalFormat df = new DecimalFormat("#.0");
				// The "#.0" pattern always prints one decimal and drops a leading zero: 123.46
				// becomes "123.5" and 0.3 becomes ".3".
				canvas.drawText(df.format(OValues[0]) + getResources().getString(R.string.degree), 45 * width / 100, 10 * height / 100,
						mPaint);
				// The bottom value is 360 minus the heading, so 30 gives 330 and 0 gives 360.0.
				float oppositeAngle = 360 - OValues[0];
				canvas.drawText(df.format(oppositeAngle) + getResources().getString(R.string.degree), 45 * width / 100, 93 * height / 100,
						mPaint);
				// ♪ Show Compass Rotation
				int mCurrentOrientation = getResources().getConfiguration().orientation;
				// The dial is drawn only in portrait; a landscape frame shows every other element
				// without it.
				if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT)
				{
					// Moving the origin to the canvas center lets drawPictures rotate and scale
					// about that point.
					canvas.translate(cx, cy);
					drawPictures(canvas, 0);
				}
			}
			
			catch (
					Exception e)
			{
			}
		}
		
		// ♪ Touch SCREEN TRIGGER EVENT
		@Override
		public boolean onTouchEvent(
				MotionEvent event)
		{
			// Only ACTION_DOWN is examined, and every rectangle below is tested independently, so
			// overlapping areas would each fire.
			touchX = event.getX();// Get touch coordinate X
			touchY = event.getY();// Get the touch coordinates Y
			switch (event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					// ♪ Touch the Enter button to enter
					if (touchX >= enterX && touchX <= enterX + width / 6 && touchY >= enterY && touchY <= enterY + width / 6)
					{
						// Uses the enterX/enterY of the last frame drawn, so a touch before the
						// first full frame tests against (0, 0).
						enterButton();
					}
					// ♪ Touch the manual entry button to type the angle
					if (touchX >= 74 * width / 100 && touchX <= 98 * width / 100 && touchY >= 5 * height / 100 && touchY <= 12 * height / 100)
					{
						// The manual-entry area is the band from 74% to 98% of the width and from
						// 5% to 12% of the height.
						menuInputButton();
					}
					// ♪ Touch the accuracy text to show its explanation
					if (touchX >= 74 * width / 100 && touchX <= 96 * width / 100 && touchY >= 13 * height / 100 && touchY <= 16 * height / 100)
					{
						// The area under the accuracy text opens its explanation dialog.
						new AlertDialog.Builder(Compass.this).setTitle(R.string.angleaccuracy).setMessage(
								R.string.angleaccuracy_str).setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int whichButton)
							{
							}
						}).setIcon(android.R.drawable.ic_menu_more).show();
					}
					// Show Switch
					if (touchX >= onoffX + width / 10 && touchX <= onoffX + width / 5 && touchY >= onoffY && touchY <= onoffY + width / 15)
					{
						// The right half of the switch turns the lines on and the left half turns
						// them off. With width 1000, onoffX is 30, so 130–230 gives 1 and 30–130
						// gives 0; at exactly 130 both tests match and the later one leaves 0.
						// Nothing is invalidated here, so the change shows on the next redraw,
						// which reloads the saved flag.
						flag = 1;
						savePreferences(flag, mYear, mMonth, mDay);
					}
					if (touchX >= onoffX && touchX <= onoffX + width / 10 && touchY >= onoffY && touchY <= onoffY + width / 15)
					{
						flag = 0;
						savePreferences(flag, mYear, mMonth, mDay);
					}
					break;
			}
			return super.onTouchEvent(event);
		}
		
		// ♪ Touch ENTER TRIGGER EVENT
		public void enterButton()
		{
			// Builds the dialog from R.layout.angle_view, fills the date pickers and the spinner,
			// and on OK starts JobsListView with the heading captured when the dialog opened.
			LayoutInflater factory;
			factory = LayoutInflater.from(Compass.this);
			final View angle_view = factory.inflate(R.layout.angle_view, null);
			AlertDialog.Builder builder;
			builder = new AlertDialog.Builder(Compass.this);
			builder.setTitle(getResources().getString(R.string.plsenterhouseyear));
			builder.setCancelable(false);
			DecimalFormat df = new DecimalFormat("#.0");
			// Show measured angle
			TextViewBigDoorAngleMeasured = (TextView) angle_view.findViewById(R.id.TextViewBigDoorAngleMeasured);
			TextViewBigDoorAngleMeasured.setText("(" + df.format(OValues[0]) + getResources().getString(R.string.degree) + ")");
			// The heading is fixed now, so later sensor events do not change the angle that OK
			// sends.
			CheckAngle = OValues[0];
			ImageInfo = (ImageView) angle_view.findViewById(R.id.ImageInfo);
			ImageInfo.setImageDrawable(getResources().getDrawable(R.drawable.details));
			ImageInfo.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					new AlertDialog.Builder(Compass.this).setTitle(R.string.houseyear).setMessage(R.string.houseyear_str).setPositiveButton(
							R.string.str_ok, new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int whichButton)
								{
								}
							}).setIcon(android.R.drawable.ic_menu_more).show();
				}
			});
			NumberPicker pickeryear = (NumberPicker) angle_view.findViewById(R.id.numberpickeryear);
			// Year range 1924–2013. A stored 0 shows 1980, and month and day show 1 when they are
			// 0.
			pickeryear.setMinValue(1924);
			pickeryear.setMaxValue(2013);
			if (mYear == 0)
			{
				pickeryear.setValue(1980);
			}
			else
			{
				pickeryear.setValue(mYear);
			}
			NumberPicker pickermonth = (NumberPicker) angle_view.findViewById(R.id.numberpickermonth);
			pickermonth.setMinValue(1);
			pickermonth.setMaxValue(12);
			if (mMonth == 0)
			{
				pickermonth.setValue(1);
			}
			else
			{
				pickermonth.setValue(mMonth);
			}
			NumberPicker pickerday = (NumberPicker) angle_view.findViewById(R.id.numberpickerday);
			pickerday.setMinValue(1);
			pickerday.setMaxValue(31);
			if (mDay == 0)
			{
				pickerday.setValue(1);
			}
			else
			{
				pickerday.setValue(mDay);
			}
			// Blocking descendant focus keeps each picker's inner text field from taking focus, so
			// values change by scrolling.
			pickeryear.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
			pickermonth.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
			pickerday.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
			pickeryear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
			{
				@Override
				public void onValueChange(NumberPicker picker, int oldVal, int newVal)
				{
					// Each picker change saves all four values at once; this is the only way
					// picker values reach the stored date.
					mYear = newVal;
					yearclick = true;
					savePreferences(flag, mYear, mMonth, mDay);
				}
			});
			pickermonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
			{
				@Override
				public void onValueChange(NumberPicker picker, int oldVal, int newVal)
				{
					mMonth = newVal;
					monthclick = true;
					savePreferences(flag, mYear, mMonth, mDay);
				}
			});
			pickerday.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
			{
				@Override
				public void onValueChange(NumberPicker picker, int oldVal, int newVal)
				{
					mDay = newVal;
					dayclick = true;
					savePreferences(flag, mYear, mMonth, mDay);
				}
			});
			// Runs after the pickers are filled and fills the date only when all three fields are
			// 0. It then saves 1980-01-01, so both the fields and the preferences match what the
			// pickers show.
			if (mYear == 0 && mMonth == 0 && mDay == 0)
			{
				mYear = 1980;
				mMonth = 1;
				mDay = 1;
				savePreferences(flag, mYear, mMonth, mDay);
			}
			spinner = (Spinner) angle_view.findViewById(R.id.Spinnerwan);
			ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(Compass.this, R.array.house_array,
					android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(adapter);
			// The spinner listener updates WanPosition whenever it reports a selection; until then
			// WanPosition keeps its previous value.
			spinner.setSelection(eightwan);
			spinner.setOnItemSelectedListener(new MyOnItemSelectedListener());
			builder.setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener()
			{
				public void onClick(
						DialogInterface dialog, int whichButton)
				{
					// If no radio button click,default female
					if (!radioclick)
					{
						// Without a radio click the gender sent is 0, whatever mGender held
						// before.
						mGender = 0;
					}
					// Clearing the click flags makes the next dialog start from the defaults
					// again.
					radioclick = false;
					yearclick = false;
					monthclick = false;
					dayclick = false;
					// JobsListView receives the extras "angle", "wan", "gender", "year", "month"
					// and "day".
					Intent intent = new Intent(Compass.this, JobsListView.class);
					Bundle bundle = new Bundle();
					bundle.putFloat("angle", CheckAngle);
					bundle.putInt("wan", WanPosition);
					bundle.putInt("gender", mGender);
					bundle.putInt("year", mYear);
					bundle.putInt("month", mMonth);
					bundle.putInt("day", mDay);
					intent.putExtras(bundle);
					Log.d("mYear", String.valueOf(mYear));
					Log.d("mMonth", String.valueOf(mMonth));
					Log.d("mDay", String.valueOf(mDay));
					startActivity(intent);
				}
			});
			// Cancel only closes the dialog; picker changes made while it was open have already
			// been saved.
			builder.setNegativeButton(R.string.cancel_str, new DialogInterface.OnClickListener()
			{
				public void onClick(
						DialogInterface dialog, int whichButton)
				{
				}
			});
			builder.setView(angle_view);
			AlertDialog dialog = builder.create();
			dialog.show();
		}
		
		// ♪ Manual angle entry dialog
		public void menuInputButton()
		{
			// This is the same hand-over as enterButton, but the angle comes from the typed field.
			// The pickers are set from the stored fields, with the same 1980-01-01 default that
			// enterButton applies when no date is stored.
			LayoutInflater factory;
			factory = LayoutInflater.from(Compass.this);
			final View angle_view_hand = factory.inflate(R.layout.angle_view_hand, null);
			AlertDialog.Builder builder;
			builder = new AlertDialog.Builder(Compass.this);
			builder.setTitle(getResources().getString(R.string.fengshuianalysis));
			builder.setCancelable(false);
			EditTextBigDoorAngle = (EditText) angle_view_hand.findViewById(R.id.EditAngle);
			ImageInfo = (ImageView) angle_view_hand.findViewById(R.id.ImageInfo);
			ImageInfo.setImageDrawable(getResources().getDrawable(R.drawable.details));
			ImageInfo.setOnClickListener(new OnClickListener()
			{			
				@Override
				public void onClick(View v)
				{
					new AlertDialog.Builder(Compass.this).setTitle(R.string.houseyear).setMessage(R.string.houseyear_str).setPositiveButton(
							R.string.str_ok, new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int whichButton)
								{
								}
							}).setIcon(android.R.drawable.ic_menu_more).show();
				}
			});
			// Here the all-zero default runs before the pickers are filled, so the pickers receive
			// 1980-01-01 directly and need no separate 0 check.
			if (mYear == 0 && mMonth == 0 && mDay == 0)
			{
				mYear = 1980;
				mMonth = 1;
				mDay = 1;
				savePreferences(flag, mYear, mMonth, mDay);
			}
			NumberPicker pickeryear = (NumberPicker) angle_view_hand.findViewById(R.id.numberpickeryear);
			pickeryear.setMaxValue(2013);
			pickeryear.setMinValue(1924);
			pickeryear.setValue(mYear);
			NumberPicker pickermonth = (NumberPicker) angle_view_hand.findViewById(R.id.numberpickermonth);
			pickermonth.setMinValue(1);
			pickermonth.setMaxValue(12);
			pickermonth.setValue(mMonth);
			NumberPicker pickerday = (NumberPicker) angle_view_hand.findViewById(R.id.numberpickerday);
			pickerday.setMinValue(1);
			pickerday.setMaxValue(31);
			pickerday.setValue(mDay);
			pickeryear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
			{
				@Override
				public void onValueChange(NumberPicker picker, int oldVal, int newVal)
				{
					mYear = newVal;
					yearclick = true;
					savePreferences(flag, mYear, mMonth, mDay);
				}
			});
			pickermonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
			{
				@Override
				public void onValueChange(NumberPicker picker, int oldVal, int newVal)
				{
					mMonth = newVal;
					monthclick = true;
					savePreferences(flag, mYear, mMonth, mDay);
				}
			});
			pickerday.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
			{
				@Override
				public void onValueChange(NumberPicker picker, int oldVal, int newVal)
				{
					mDay = newVal;
					dayclick = true;
					savePreferences(flag, mYear, mMonth, mDay);
				}
			});
			spinner = (Spinner) angle_view_hand.findViewById(R.id.Spinnerwan);
			ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(Compass.this, R.array.house_array,
					android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(adapter);
			spinner.setSelection(eightwan);
			spinner.setOnItemSelectedListener(new MyOnItemSelectedListener());
			builder.setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener()
			{
				public void onClick(
						DialogInterface dialog, int whichButton)
				{
					// Validate the typed angle
					if (EditTextBigDoorAngle.getText().toString().equals(""))
					{
						// An empty field shows this toast and starts nothing. Like any positive
						// button, OK still closes the dialog.
						Toast.makeText(Compass.this, SampleView.this.getResources().getString(R.string.plsenterbighouseangle), Toast.LENGTH_LONG)
								.show();
					}
					else
					{
						// The typed value replaces CheckAngle before the range check, so
						// CheckAngle keeps it even when the value is rejected.
						CheckAngle = Float.parseFloat(EditTextBigDoorAngle.getText().toString());
						// Accepts 0 to 360 inclusive; for example, "400" or "-5" shows the same
						// toast as an empty field.
						if (0 <= CheckAngle && CheckAngle <= 360)
						{
							Intent intent = new Intent(Compass.this, JobsListView.class);
							// Gender defaults the same way as in enterButton. The date click flags
							// are cleared here, while radioclick is left as it is.
							if (!radioclick)/* 若未選擇預設為女 */
							{
								mGender = 0;
							}
							yearclick = false;
							monthclick = false;
							dayclick = false;
							Log.d("mYear", String.valueOf(mYear));
							Log.d("mMonth", String.valueOf(mMonth));
							Log.d("mDay", String.valueOf(mDay));
							Bundle bundle = new Bundle();
							bundle.putFloat("angle", CheckAngle);
							bundle.putInt("wan", WanPosition);
							bundle.putInt("gender", mGender);
							bundle.putInt("year", mYear);
							bundle.putInt("month", mMonth);
							bundle.putInt("day", mDay);
							intent.putExtras(bundle);
							startActivity(intent);
						}
						else
						{
							Toast.makeText(Compass.this, SampleView.this.getResources().getString(R.string.plsenterbighouseangle),
									Toast.LENGTH_LONG).show();
						}
					}
				}
			});
			builder.setNegativeButton(R.string.cancel_str, new DialogInterface.OnClickListener()
			{
				public void onClick(
						DialogInterface dialog, int whichButton)
				{
				}
			});
			builder.setView(angle_view_hand);
			AlertDialog dialog = builder.create();
			dialog.show();
		}
		
		// ♪ Remembers the selected spinner position
		public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener
		{
			/**
			 * One listener class serves both dialogs and only records the position into
			 * WanPosition.
			 */
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				WanPosition = position;
			}
			
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		}
		
		// ♪ Canvas for compass Picture
		private void drawPictures(Canvas canvas, int idDelta)
		{
			
			// Runs after onDraw has moved the origin to the view center. The canvas is scaled,
			// then rotated by the negative heading so the dial turns against the device, and the
			// bitmap in slot idDelta is drawn offset by half its decoded size so that it is
			// centred. The final rotate adds back the heading plus 360, a net turn of one full
			// circle, so the canvas stays scaled but unrotated.
			if (OValues != null)
			{
				canvas.scale(compassScaling, compassScaling);// Canvas zoom percentage of the board
				canvas.rotate(-OValues[0]);// Canvas rotation
				canvas.drawBitmap(mBitmapArray[idDelta + 0], -mBitmapWidth[idDelta + 0] / 2, -mBitmapHeight[idDelta + 0] / 2, mPaint);
				canvas.rotate(+OValues[0] + 360);// Canvas rotation
			}
		}
		
		/**
		 * Both window callbacks only call the superclass.
		 */
		@Override
		protected void onAttachedToWindow()
		{
			super.onAttachedToWindow();
		}
		
		@Override
		protected void onDetachedFromWindow()
		{
			super.onDetachedFromWindow();
		}
	}
}
