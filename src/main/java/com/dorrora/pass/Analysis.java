/*
 * Builds the reading screen from its starting extras. It turns the angle into a facing sector and
 * a sitting sector, looks each one up in the life gua's row of STAR_DIRECTIONS through starLine,
 * and fills one TextView per line through setLine. The room line is filled only when clk is 1; the
 * tapped cell is first mapped to a direction through CELL_DIRECTIONS. onCreate sets every field
 * before any line is built. Both button handlers read those fields later: the floor-plan button
 * passes the extras on, and the save button appends them as a text record.
 */
package com.dorrora.pass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.OutputStreamWriter;

/**
 * Shows the eight mansions reading for the values it is started with: the job, the angle with its
 * facing and sitting directions, the house period, the life gua, and the star of the door (facing)
 * and of the house (sitting). From a grid screen ("clk" 1) it also shows the star of the tapped
 * cell ("pos" less 400). Its buttons open SelectShape and save a record to recordfile.txt.
 */
public class Analysis extends Activity {
	
	/**
	 * For each life gua, the direction of each star in the order of R.array.stars: Sheng Qi, Tian
	 * Yi, Yan Nian, Fu Wei (good), then Huo Hai, Wu Gui, Liu Sha, Jue Ming (bad). Directions are
	 * positions in R.array.directions: 0 N, 1 NE, 2 E, 3 SE, 4 S, 5 SW, 6 W, 7 NW. Gua 5 never
	 * occurs.
	 */
	static final int[][] STAR_DIRECTIONS = {
		null,
		{3, 2, 4, 0, 6, 1, 7, 5},
		{1, 6, 7, 5, 2, 3, 4, 0},
		{4, 0, 3, 2, 5, 7, 1, 6},
		{0, 4, 2, 3, 7, 5, 6, 1},
		null,
		{6, 1, 5, 7, 3, 2, 0, 4},
		{7, 5, 1, 6, 0, 4, 3, 2},
		{5, 7, 6, 1, 4, 0, 2, 3},
		{2, 3, 0, 4, 1, 6, 5, 7}
	};
	
	/** The direction of each floor-plan cell, 0 to 8 from the north-west corner; -1 is the centre. */
	static final int[] CELL_DIRECTIONS = {7, 0, 1, 6, -1, 2, 5, 4, 3};
	
	public float angle;
	public int Wan;
	public int jobchoice;
	int birthresult, fullyear, month, day, gender;
	public int click;
	public int selecpos;
	String[] directions;
	String[] stars;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.analysis);
		
		// The keys are the ones JobsListView, the grid screens and RecordListView send.
		Bundle bundle = this.getIntent().getExtras();
		angle = bundle.getFloat("ang");
		Wan = bundle.getInt("wan");
		jobchoice = bundle.getInt("job");
		birthresult = bundle.getInt("birthresult");
		fullyear = bundle.getInt("year");
		month = bundle.getInt("month");
		day = bundle.getInt("day");
		gender = bundle.getInt("gender");
		click = bundle.getInt("clk");
		// Only the grid screens send pos, as 400 plus the cell index, so pos 405 gives selecpos 5.
		// Without pos the value is -400, which goes unused because the room line needs clk 1.
		selecpos = bundle.getInt("pos") - 400;
		
		directions = getResources().getStringArray(R.array.directions);
		stars = getResources().getStringArray(R.array.stars);
		// Eight 45-degree sectors, N from 337.5 to 22.5; the house sits on the opposite one.
		int facing = (int) (((angle + 22.5f) % 360) / 45);
		int sitting = (facing + 4) % 8;
		
		// jobchoice and Wan are used directly as indexes into string arrays, so they must lie
		// within those arrays.
		setLine(R.id.TextViewJob, getString(R.string.job_line, getResources().getStringArray(R.array.jobs_list)[jobchoice]));
		setLine(R.id.TextViewAngle, getString(R.string.angle_line, angle, directions[facing], directions[sitting]));
		setLine(R.id.TextViewWan, getString(R.string.wan_line, getResources().getStringArray(R.array.house_array)[Wan]));
		setLine(R.id.TextViewGua, getString(R.string.gua_line, birthresult));
		setLine(R.id.TextViewDoor, starLine(R.string.door_line, facing));
		setLine(R.id.TextViewHouse, starLine(R.string.house_line, sitting));
		if (click == 1) {
			// For example, selecpos 2 gives direction 1 (NE), and selecpos 4 gives -1, which shows
			// the centre text with no star.
			int cell = CELL_DIRECTIONS[selecpos];
			setLine(R.id.TextViewRoom, cell < 0 ? getString(R.string.room_centre) : starLine(R.string.room_line, cell));
		}
		
		Button buttonFloorPlan = (Button) findViewById(R.id.ButtonFloorPlan);
		buttonFloorPlan.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v)
			{
				// The extras go on as they came: SelectShape reads the same eight keys.
				Intent intent = new Intent(Analysis.this, SelectShape.class);
				// putExtras copies every extra of the starting intent, clk and pos included.
				intent.putExtras(getIntent());
				startActivity(intent);
			}
		});
		
		Button buttonSave = (Button) findViewById(R.id.ButtonSave);
		buttonSave.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v)
			{
				saveRecord();
			}
		});
	}
	
	private void setLine(int id, String text) {
		((TextView) findViewById(id)).setText(text);
	}
	
	// The star that the life gua puts in a direction, and whether it is good (the first four).
	private String starLine(int format, int direction) {
		// Each STAR_DIRECTIONS row holds 0 to 7 exactly once, so the search ends within eight
		// steps. For gua 1, direction 4 (S) is found at index 2, Yan Nian, good; for gua 8,
		// direction 2 (E) is found at index 6, Liu Sha, bad.
		int star = 0;
		while (STAR_DIRECTIONS[birthresult][star] != direction)
			star++;
		// The format gets three arguments: the direction name, the star name and the good or bad
		// word.
		return getString(format, directions[direction], stars[star], getString(star < 4 ? R.string.good : R.string.bad));
	}
	
	// Asks for a name, then appends one record in the format RecordListView reads: nine
	// ";"-separated fields ended by "@".
	private void saveRecord() {
		// The EditText is made before the dialog so that the OK handler can read the name as typed
		// at click time.
		final EditText editName = new EditText(this);
		new AlertDialog.Builder(this).setTitle(R.string.record_name).setView(editName).setPositiveButton(R.string.str_ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The fields go in the order angle, period, name, job, gender, year,
						// month, day and gua, and the name is written as typed.
						String record = angle + ";" + Wan + ";" + editName.getText().toString() + ";" + jobchoice + ";" + gender + ";"
								+ fullyear + ";" + month + ";" + day + ";" + birthresult + "@";
						try {
							// MODE_APPEND keeps the earlier records and creates the file if it
							// does not exist yet.
							OutputStreamWriter osw = new OutputStreamWriter(openFileOutput("recordfile.txt", MODE_APPEND));
							osw.write(record);
							osw.close();
							Toast.makeText(Analysis.this, R.string.record_saved, Toast.LENGTH_SHORT).show();
						}
						catch (Exception e) {
							// A write error only produces a debug log; the toast appears only
							// after both the write and the close succeed.
							Log.d("abc", "ERROR Write!:" + e.toString());
						}
					}}).setNegativeButton(R.string.cancel_str, null).show();
	}
}
