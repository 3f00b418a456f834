/*
 * Shows each string of R.array.tips_list as one row of a list activity.
 */
package com.dorrora.pass;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

/**
 * Lists the feng shui tips from R.array.tips_list, in the same layouts as JobsListView.
 */
public class TipsListView extends ListActivity{
	
	String[] tips;
	
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.job_listview);
    
    tips = getResources().getStringArray(R.array.tips_list);
    // ArrayAdapter puts each tip into a job_item row as its text, giving one row per tip.
    this.setListAdapter(new ArrayAdapter<String>(this,
        R.layout.job_item, tips));
  }
}
