/*
 * Covers RecordListView over recordfile.txt, which holds records of nine ";"-separated fields,
 * each ended by "@". The static helpers write and read the file directly, open the screen, and
 * pick a row and a context action; AnalysisTest reuses them. The tests check the rows shown, the
 * extras sent when viewing, deletion that rewrites the file, a long file, a missing file and the
 * menu.
 */
package com.dorrora.pass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RecordListViewTest {
	/**
	 * Two records in save order: angle, period, name, job, gender, year, month, day and gua.
	 */
	static final String TWO_RECORDS = "200.0;3;Home;1;0;1985;1;2;6@123.5;1;Office;2;1;1990;5;6;8@";
	
	static RecordListView open() {
		RecordListView records = Robolectric.buildActivity(RecordListView.class).setup().get();
		// Draining the main looper after setup makes any work posted while loading finish before
		// the list is read.
		shadowOf(Looper.getMainLooper()).idle();
		return records;
	}
	
	static void write(String text) throws Exception {
		// MODE_PRIVATE replaces whatever the file held, so each test starts from exactly this
		// text.
		try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("recordfile.txt", Context.MODE_PRIVATE)) {
			out.write(text.getBytes("UTF-8"));
		}
	}
	
	static String read() throws Exception {
		try (FileInputStream in = RuntimeEnvironment.getApplication().openFileInput("recordfile.txt")) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}
	
	static ListView list(RecordListView records) {
		return (ListView) records.findViewById(R.id.ListView01);
	}
	
	@SuppressWarnings("unchecked")
	static String row(RecordListView records, int position, String key) {
		// Each adapter item is a map of strings under keys such as ItemName, ItemAngle and
		// ItemWan.
		return (String) ((Map<String, Object>) list(records).getAdapter().getItem(position)).get(key);
	}
	
	static void choose(RecordListView records, int position, int action) {
		ListView list = list(records);
		// The item click selects the row first; the context action then applies to that row.
		list.performItemClick(list.getChildAt(position), position, position);
		records.onContextItemSelected(new RoboMenuItem(action));
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	@Test
	public void listsViewsAndDeletesRecords() throws Exception {
		write(TWO_RECORDS);
		RecordListView records = open();
		assertEquals(2, list(records).getAdapter().getCount());
		assertEquals("Home", row(records, 0, "ItemName"));
		assertEquals("200.0", row(records, 0, "ItemAngle"));
		// Period 3 is shown as "Period 8" and period 1 as "Period 6".
		assertEquals("Period 8 (2004–2023)", row(records, 0, "ItemWan"));
		assertEquals("Office", row(records, 1, "ItemName"));
		assertEquals("Period 6 (1964–1983)", row(records, 1, "ItemWan"));
		
		// Viewing the second record must send its fields back under the keys Analysis reads.
		choose(records, 1, RecordListView.CONTEXT_ITEM_ID1);
		Intent view = shadowOf(records).getNextStartedActivity();
		assertEquals(Analysis.class.getName(), view.getComponent().getClassName());
		Bundle extras = view.getExtras();
		assertEquals(123.5f, extras.getFloat("ang"), 0.001f);
		assertEquals(1, extras.getInt("wan"));
		assertEquals(2, extras.getInt("job"));
		assertEquals(1, extras.getInt("gender"));
		assertEquals(1990, extras.getInt("year"));
		assertEquals(5, extras.getInt("month"));
		assertEquals(6, extras.getInt("day"));
		assertEquals(8, extras.getInt("birthresult"));
		
		// Deleting row 0 must rewrite the file without it and refresh the list.
		choose(records, 0, RecordListView.CONTEXT_ITEM_ID2);
		assertEquals("123.5;1;Office;2;1;1990;5;6;8@", read());
		assertEquals(1, list(records).getAdapter().getCount());
		assertEquals("Office", row(records, 0, "ItemName"));
		
		// Deleting the last record must leave an empty file and no row views.
		choose(records, 0, RecordListView.CONTEXT_ITEM_ID2);
		assertEquals("", read());
		assertEquals(0, list(records).getAdapter().getCount());
		assertEquals(0, list(records).getChildCount());
	}
	
	@Test
	public void longPressActsOnThePressedRow() throws Exception {
		write(TWO_RECORDS);
		RecordListView records = open();
		// A long press on row 1 must select it, so that the delete removes Office and leaves Home.
		list(records).getChildAt(1).performLongClick();
		records.onContextItemSelected(new RoboMenuItem(RecordListView.CONTEXT_ITEM_ID2));
		assertEquals("200.0;3;Home;1;0;1985;1;2;6@", read());
	}
	
	@Test
	public void longFileKeepsEveryRecord() throws Exception {
		String text = "";
		// Forty records are used to check that reading keeps every one of them, and that deleting
		// the first leaves the text after its "@".
		for (int i = 0; i < 40; i++)
			text = text + i + ".5;3;Room " + i + ";1;0;1985;1;2;6@";
		write(text);
		RecordListView records = open();
		assertEquals(40, list(records).getAdapter().getCount());
		assertEquals("Room 39", row(records, 39, "ItemName"));
		choose(records, 0, RecordListView.CONTEXT_ITEM_ID2);
		assertEquals(text.substring(text.indexOf('@') + 1), read());
	}
	
	@Test
	public void noFileGivesAnEmptyList() {
		// With no file at all, the list must simply be empty.
		assertEquals(0, list(open()).getAdapter().getCount());
	}
	
	@Test
	public void menuOpensEachItem() {
		RecordListView records = open();
		// The menu items are reached by their numeric ids 11, 12, 3 and 4.
		shadowOf(records).clickMenuItem(11);
		assertEquals("Guide", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		shadowOf(records).clickMenuItem(12);
		assertEquals("Method used", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		shadowOf(records).clickMenuItem(3);
		assertEquals("About", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		shadowOf(records).clickMenuItem(4);
		assertEquals(TipsListView.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
	}
}
