/*
 * Starts Analysis under Robolectric with FloorPlanTest's eight extras, overriding the angle, gua,
 * clk and pos for each case, and then reads the text of its lines. It also drives the two buttons.
 * The save test types a name into the dialog and checks the appended file, then has RecordListView
 * read the file back and reopen Analysis from the saved row.
 */
package com.dorrora.pass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AnalysisTest {
	private static Analysis open(float angle, int gua, int clk, int pos) {
		Bundle b = FloorPlanTest.eightExtras();
		b.putFloat("ang", angle);
		b.putInt("birthresult", gua);
		b.putInt("clk", clk);
		b.putInt("pos", pos);
		// setup runs the activity through create, start and resume, so every line has been set
		// when the activity is returned.
		return Robolectric.buildActivity(Analysis.class, new Intent().putExtras(b)).setup().get();
	}
	
	private static String line(Analysis analysis, int id) {
		return ((TextView) analysis.findViewById(id)).getText().toString();
	}
	
	@Test
	public void showsTheStarsOfDoorAndHouse() {
		// Angle 200 falls in sector 4 (S) and sits N. Job 2 and period 1 come from eightExtras. In
		// gua 1's row, S is at index 2 and N at index 3.
		Analysis analysis = open(200f, 1, 0, 0);
		assertEquals("Job: Study desk", line(analysis, R.id.TextViewJob));
		assertEquals("Angle 200.0°: facing S, sitting N", line(analysis, R.id.TextViewAngle));
		assertEquals("House: Period 6 (1964–1983)", line(analysis, R.id.TextViewWan));
		assertEquals("Life gua: 1", line(analysis, R.id.TextViewGua));
		assertEquals("Door (facing S): Yan Nian, good", line(analysis, R.id.TextViewDoor));
		assertEquals("House (sitting N): Fu Wei, good", line(analysis, R.id.TextViewHouse));
		// With clk 0 the room line is never set, so it stays empty.
		assertEquals("", line(analysis, R.id.TextViewRoom));
		
		// Angle 100 gives 122.5 / 45 = 2.7, which is sector 2 (E), sitting 6 (W). In gua 8's row,
		// E is at index 6 and W at index 2.
		analysis = open(100f, 8, 0, 0);
		assertEquals("Door (facing E): Liu Sha, bad", line(analysis, R.id.TextViewDoor));
		assertEquals("House (sitting W): Yan Nian, good", line(analysis, R.id.TextViewHouse));
		
		// Angle 350 wraps past 360 into sector 0 (N), sitting S. In gua 8's row, N is at index 5
		// and S at index 4.
		analysis = open(350f, 8, 0, 0);
		assertEquals("Door (facing N): Wu Gui, bad", line(analysis, R.id.TextViewDoor));
		assertEquals("House (sitting S): Huo Hai, bad", line(analysis, R.id.TextViewHouse));
	}
	
	@Test
	public void gridCellGivesTheRoomLine() {
		// Pos 402 is cell 2, which maps to NE (1), found at index 3 of gua 8's row. Pos 406 is
		// cell 6, which maps to SW (5), found at index 4 of gua 3's row. Pos 404 is the centre.
		assertEquals("Room (NE): Fu Wei, good", line(open(100f, 8, 1, 402), R.id.TextViewRoom));
		assertEquals("Room (SW): Huo Hai, bad", line(open(100f, 3, 1, 406), R.id.TextViewRoom));
		assertEquals("Room (centre): no star", line(open(100f, 3, 1, 404), R.id.TextViewRoom));
	}
	
	@Test
	public void floorPlanButtonOpensSelectShape() {
		Analysis analysis = open(123.5f, 3, 0, 0);
		analysis.findViewById(R.id.ButtonFloorPlan).performClick();
		Intent next = shadowOf(analysis).getNextStartedActivity();
		assertEquals(SelectShape.class.getName(), next.getComponent().getClassName());
		// The intent to SelectShape carries the same eight extras.
		FloorPlanTest.assertEightExtras(next.getExtras());
	}
	
	@Test
	public void savedRecordsComeBackThroughTheRecordsScreen() throws Exception {
		// Two saves in a row must both be kept, which tests the append mode.
		for (String name : new String[] {"Home", "Shop"}) {
			Analysis analysis = open(123.5f, 3, 0, 0);
			analysis.findViewById(R.id.ButtonSave).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			((EditText) shadowOf(dialog).getView()).setText(name);
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// Running the queued main-looper work lets the toast be posted before it is checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("Record saved", ShadowToast.getTextOfLatestToast());
		}
		// The expected record is the eightExtras values in save order: angle 123.5, wan 1, name,
		// job 2, gender 7, year 4, month 5, day 6, and gua 3 from the override.
		assertEquals("123.5;1;Home;2;7;4;5;6;3@123.5;1;Shop;2;7;4;5;6;3@", RecordListViewTest.read());
		
		RecordListView records = RecordListViewTest.open();
		assertEquals(2, RecordListViewTest.list(records).getAdapter().getCount());
		assertEquals("Shop", RecordListViewTest.row(records, 1, "ItemName"));
		// Choosing the view action on row 1 must restart Analysis with the extras taken back from
		// that record.
		RecordListViewTest.choose(records, 1, RecordListView.CONTEXT_ITEM_ID1);
		Intent view = shadowOf(records).getNextStartedActivity();
		assertEquals(Analysis.class.getName(), view.getComponent().getClassName());
		FloorPlanTest.assertEightExtras(view.getExtras());
	}
}
