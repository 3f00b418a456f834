/*
 * Shows a list of jobs from a string-array resource and, when one is picked, sends the chosen
 * index to Analysis together with values received from the previous screen and a number derived
 * from the birth year and gender. The options menu offers help dialogs, an about dialog, a tips
 * screen and a record list, which is opened after making sure the record file exists.
 */
package com.dorrora.pass;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class JobsListView extends ListActivity{
	
	String[] jobs;
    public float mAngle;
    public int mWan;
    public int mGender;
    public int mYear;
    public int mMonth;
    public int mDay;
    public int mBirthResult;
    
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.job_listview);	
    
    //Transport data between activity
    Bundle bundle = this.getIntent().getExtras();
    // Read under "angle" but forwarded below under "ang"; any missing key reads as 0.
    mAngle = bundle.getFloat( "angle" );
    mWan = bundle.getInt("wan");
    mGender = bundle.getInt("gender");
    mYear = bundle.getInt("year");
    mMonth = bundle.getInt("month");
    mDay = bundle.getInt("day");
    
    Log.d("mYear", String.valueOf(mYear));
    Log.d("mMonth", String.valueOf(mMonth));
    Log.d("mDay", String.valueOf(mDay));
    
    // Must run after mGender is set above, since birthCalculatorBrain branches on that field.
    mBirthResult = this.birthCalculatorBrain(mYear);
    Log.d("mBirthResult", String.valueOf(mBirthResult));
    
    
 // Get a string array from strings.xml
    jobs = getResources().getStringArray(R.array.jobs_list);

    // Use an ArrayAdapter to show the string array in a listview
    this.setListAdapter(new ArrayAdapter<String>(this,
        R.layout.job_item, jobs));
    
    
  }

  @Override
  public void onListItemClick(ListView parent, View v, int position, long id) {

      Bundle bundle = new Bundle();
      bundle.putFloat("ang", mAngle);
      bundle.putInt("wan", mWan);
      // The job is the 0-based list position, so the first entry sends 0; unlike the grid screens,
      // no "clk" or "pos" is added.
      bundle.putInt("job", position);
      bundle.putInt("birthresult", mBirthResult);
      bundle.putInt("year", mYear);
      bundle.putInt("month", mMonth);
      bundle.putInt("day", mDay);
      bundle.putInt("gender", mGender);
      Intent intent = new Intent(this,Analysis.class);
      intent.putExtras(bundle);
      startActivity(intent);
      
    
  }
  
  /**
   * Takes the last two digits of the year and applies a mod-9 rule that differs by mGender; for
   * years 1900 to 2099 the result is 1 to 9 and never 5. Example: gender 0, 1985 gives shortyear
   * 85, (100 - 85) % 9 = 6; any other gender gives (85 + 5) % 9 = 0, which becomes 9.
   */
  public int birthCalculatorBrain(int birthyear){ //derive a 1-9 value from the birth year and gender
  	
  	int shortyear = 0;
  	// Two-digit year: 1985 gives 85, 2003 gives 3.
  	if(birthyear < 2000) {
  		shortyear = birthyear - 1900;
  	}
  	else shortyear = birthyear - 2000;
  	
  	Log.d("shortyear", String.valueOf(shortyear));
  	
  	int getValue = 0;
  	
  	if (mGender == 0) {
  	
  	
  	// From 2000 the base drops from 100 to 99: 2003 gives (99 - 3) % 9 = 6.
  	if(birthyear < 2000) {
  		getValue =(100 - shortyear)%9;
  	}
  	else getValue =(99 - shortyear)%9;
  	
  	// A 5 is replaced by 2 in this branch, e.g. 1986 gives 14 % 9 = 5, then 2.
  	if (getValue == 5)
  		getValue = 2;
  	} else {
  			if(birthyear < 2000) {
  				getValue =(shortyear+5)%9;
  			}
  			else getValue =(shortyear+6)%9;
  			
  			// In this branch a 5 becomes 8, e.g. 1972 gives 77 % 9 = 5, then 8.
  			if (getValue == 5)
  				getValue = 8;
  		}
  	
  	// A remainder of 0 is reported as 9, so within the year range above the result is never 0.
  	if (getValue == 0)
  		getValue = 9;
  	
  	return getValue ;

  }
  
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// The item ids set here (8, 11, 12, 2, 3, 4) are the values onOptionsItemSelected switches
		// on; 11 and 12 sit inside the sub-menu whose own id is 8.
		SubMenu sub1 = menu.addSubMenu(1, 8, 1, R.string.explain).setIcon(android.R.drawable.ic_menu_help);
		sub1.add(1, 11, 1, getResources().getString(R.string.guide));
		sub1.add(1, 12, 1, getResources().getString(R.string.methodused));
	  	
	  	menu.add(2, 2, 2, R.string.save1).setIcon(android.R.drawable.ic_menu_save);	//save
		menu.add(3, 3, 3, R.string.about).setIcon(android.R.drawable.ic_menu_info_details);	//about
		menu.add(4, 4, 4, R.string.str_tips).setIcon(android.R.drawable.ic_menu_agenda);	//tips
		return super.onCreateOptionsMenu(menu);
		
	}
   
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		
	switch(item.getItemId()){		
	case 2: //browse historical data
						
						FileOutputStream fOut = null;
				        try {
				                // Opening in append mode and closing at once writes nothing but
				                // creates recordfile.txt if it is absent, before RecordListView is
				                // opened.
				                fOut = openFileOutput("recordfile.txt",
				                                MODE_APPEND);
				        } catch (FileNotFoundException e1) {
				                e1.printStackTrace();
				        }
						OutputStreamWriter osw = new OutputStreamWriter(fOut);
				        try {
				                osw.close();
				        } catch (IOException e) {
				                e.printStackTrace();
				        }
				        
				        Intent intent = new Intent(JobsListView.this, RecordListView.class);
				    	startActivity(intent);
	                	break;
	case 3: //open an alertdialog for showing version info
				openOptionsDialogAbout();
		        break;
	case 4: 
		//tips list
		Intent intent02 = new Intent(JobsListView.this, TipsListView.class);
    	startActivity(intent02);		
        break;
		
	case 8: //does nothing
                break;                
	case 11:  //open Guide alertdialog for showing instructions
				openOptionsDialogUserMenu();
				break;
	case 12:  //open Method used alertdialog for explanations
				openOptionsDialogFS();
				break;
	}
		// Returns true for every id, including ones not listed, so the selection is always treated
		// as handled.
		return true;
	}
	
	/**
	 * Each dialog's OK button has an empty handler; the dialog closes on its own when it is
	 * pressed.
	 */
	private void openOptionsDialogUserMenu() { //method for Guide
		new AlertDialog.Builder(this).setTitle(R.string.guide).setMessage(R.string.guide_msg).setPositiveButton(R.string.str_ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						// Click to close the dialog
					}}).setIcon(
				android.R.drawable.ic_menu_more)
				.show();
	} 
	
	private void openOptionsDialogFS() { //method for Method used
		new AlertDialog.Builder(this).setTitle(R.string.methodused).setMessage(R.string.methodused_str).setPositiveButton(R.string.str_ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						// Click to close the dialog
					}}).setIcon(
				android.R.drawable.ic_menu_more)
				.show();
	}
	
	private void openOptionsDialogAbout() { //method for about
	
		new AlertDialog.Builder(this).setTitle(R.string.about).setMessage(R.string.about_msg).setPositiveButton(R.string.str_ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						// 点击后关闭对话框
					}}).setIcon(
				android.R.drawable.ic_menu_more)
				.show();
	
	}
	
}
