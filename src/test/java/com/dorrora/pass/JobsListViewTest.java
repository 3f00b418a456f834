/*
 * Opens JobsListView with the extras Compass sends and checks that a job tap starts Analysis with
 * the renamed angle key, the chosen job and the computed life gua. It also checks the life gua for
 * each listed gender and year, the activity or dialog each menu id opens, and the tips list.
 */
package com.dorrora.pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListAdapter;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class JobsListViewTest {
	private static JobsListView open(int gender, int year) {
		Bundle b = new Bundle();
		// JobsListView receives the angle under "angle" and must pass it on under "ang", the key
		// Analysis reads.
		b.putFloat("angle", 200f);
		b.putInt("wan", 3);
		b.putInt("gender", gender);
		b.putInt("year", year);
		b.putInt("month", 4);
		b.putInt("day", 5);
		return Robolectric.buildActivity(JobsListView.class, new Intent().putExtras(b)).setup().get();
	}
	
	@Test
	public void tapOnAJobOpensAnalysis() {
		JobsListView jobs = open(0, 1985);
		ListAdapter adapter = jobs.getListView().getAdapter();
		assertEquals(4, adapter.getCount());
		assertEquals("Study desk", adapter.getItem(2));
		// A tap at position 2 must send job 2. For gender 0 born in 1985, the expected life gua is
		// 6.
		jobs.getListView().performItemClick(null, 2, 2);
		Intent next = shadowOf(jobs).getNextStartedActivity();
		assertEquals(Analysis.class.getName(), next.getComponent().getClassName());
		Bundle extras = next.getExtras();
		assertEquals(200f, extras.getFloat("ang"), 0f);
		assertEquals(3, extras.getInt("wan"));
		assertEquals(2, extras.getInt("job"));
		assertEquals(6, extras.getInt("birthresult"));
		assertEquals(1985, extras.getInt("year"));
		assertEquals(4, extras.getInt("month"));
		assertEquals(5, extras.getInt("day"));
		assertEquals(0, extras.getInt("gender"));
	}
	
	@Test
	public void lifeGuaOnEachBranch() {
		int[][] cases = {
			// gender, year, life gua
			{0, 1985, 6}, {0, 2004, 2}, {0, 1991, 9}, {0, 2010, 8},
			{1, 1986, 1}, {1, 1990, 8}, {1, 1985, 9}, {1, 2001, 7}, {1, 2003, 9}
		};
		for (int[] c : cases)
			assertEquals(c[0] + " " + c[1], c[2], open(c[0], c[1]).mBirthResult);
	}
	
	@Test
	public void menuOpensEachItem() {
		JobsListView jobs = open(1, 1970);
		// The menu items are reached by their numeric ids 11, 12, 3, 4 and 2.
		shadowOf(jobs).clickMenuItem(11);
		assertEquals("Guide", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		shadowOf(jobs).clickMenuItem(12);
		assertEquals("Method used", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		shadowOf(jobs).clickMenuItem(3);
		assertEquals("About", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		shadowOf(jobs).clickMenuItem(4);
		assertEquals(TipsListView.class.getName(), shadowOf(jobs).getNextStartedActivity().getComponent().getClassName());
		shadowOf(jobs).clickMenuItem(2);
		assertEquals(RecordListView.class.getName(), shadowOf(jobs).getNextStartedActivity().getComponent().getClassName());
		// After the records item has been chosen, recordfile.txt must exist.
		assertTrue(new File(jobs.getFilesDir(), "recordfile.txt").exists());
	}
	
	@Test
	public void tipsAreListed() {
		TipsListView tips = Robolectric.buildActivity(TipsListView.class).setup().get();
		// The tips list must hold five rows, with the first string checked.
		assertEquals(5, tips.getListView().getAdapter().getCount());
		assertEquals("Keep the main door clear and well lit.", tips.getListView().getAdapter().getItem(0));
	}
}
