/*
 * Checks the floor-plan path from SelectShape through the six grid screens to Analysis.
 * eightExtras and assertEightExtras form the shared fixture: one bundle with known values for the
 * eight keys, which each screen must pass on unchanged. AnalysisTest and RecordListViewTest reuse
 * them.
 */
package com.dorrora.pass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloorPlanTest {
	/**
	 * Each key gets its position plus one, so wan is 1, job 2, birthresult 3, year 4, month 5, day
	 * 6 and gender 7. With "ang" at 123.5 that makes eight extras.
	 */
	static final String[] KEYS = {"wan", "job", "birthresult", "year", "month", "day", "gender"};
	
	static Bundle eightExtras() {
		Bundle b = new Bundle();
		b.putFloat("ang", 123.5f);
		for (int i = 0; i < KEYS.length; i++)
			b.putInt(KEYS[i], i + 1);
		return b;
	}
	
	static void assertEightExtras(Bundle b) {
		assertEquals(123.5f, b.getFloat("ang"), 0f);
		for (int i = 0; i < KEYS.length; i++)
			assertEquals(KEYS[i], i + 1, b.getInt(KEYS[i]));
	}
	
	@Test
	public void eachButtonOpensItsGrid() {
		// Button i must open grid i; the two arrays are paired by index.
		Class<?>[] grids = {GridViewT.class, GridViewRh.class, GridViewRect.class, GridViewDim.class, GridViewL.class, GridViewOtr.class};
		int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6};
		SelectShape shapes = Robolectric.buildActivity(SelectShape.class, new Intent().putExtras(eightExtras())).setup().get();
		for (int i = 0; i < 6; i++) {
			shapes.findViewById(buttons[i]).performClick();
			Intent next = shadowOf(shapes).getNextStartedActivity();
			assertEquals(grids[i].getName(), next.getComponent().getClassName());
			assertEightExtras(next.getExtras());
		}
	}
	
	@Test
	public void eachGridShowsItsShapeAndATapOpensAnalysis() {
		// Each string lists the cells row by row from the north-west, with 1 meaning the cell
		// should show cell_in.
		Object[][] grids = {
			{GridViewT.class, "111010010"}, {GridViewRh.class, "110111011"}, {GridViewRect.class, "111111111"},
			{GridViewDim.class, "010111010"}, {GridViewL.class, "100100111"}, {GridViewOtr.class, "011111110"}
		};
		for (Object[] g : grids) {
			@SuppressWarnings("unchecked")
			Activity grid = Robolectric.buildActivity((Class<? extends Activity>) g[0], new Intent().putExtras(eightExtras())).setup().get();
			GridView cells = (GridView) grid.findViewById(R.id.gridview);
			String shape = (String) g[1];
			assertEquals(9, cells.getAdapter().getCount());
			for (int i = 0; i < 9; i++)
				assertEquals(g[0] + " cell " + i, shape.charAt(i) == '1' ? R.drawable.cell_in : R.drawable.cell_out, cells.getAdapter().getItem(i));
			// A tap on cell 5 must send clk 1 and pos 405, which is 400 plus the cell index;
			// Analysis takes the 400 off again.
			cells.performItemClick(cells.getChildAt(5), 5, 5);
			Intent next = shadowOf(grid).getNextStartedActivity();
			assertEquals(Analysis.class.getName(), next.getComponent().getClassName());
			assertEightExtras(next.getExtras());
			assertEquals(1, next.getExtras().getInt("clk"));
			assertEquals(405, next.getExtras().getInt("pos"));
		}
	}
}
