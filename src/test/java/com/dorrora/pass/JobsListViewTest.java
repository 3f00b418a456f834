package com.dorrora.pass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JobsListViewTest {
	@Test
	public void tapOpensAnalysis() {
		Bundle b = new Bundle();
		b.putFloat("angle", 200f);
		b.putInt("wan", 3);
		b.putInt("gender", 0);
		b.putInt("year", 1985);
		JobsListView a = Robolectric.buildActivity(JobsListView.class, new Intent().putExtras(b)).setup().get();
		assertEquals(6, a.mReminder);
		a.getListView().performItemClick(null, 2, 2);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(Analysis.class.getName(), next.getComponent().getClassName());
	}
}
