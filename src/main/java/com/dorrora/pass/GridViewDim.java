/*
 * Shows a grid of image cells backed by ImageAdapterDim and, when a cell is tapped, starts
 * Analysis with the values this screen received plus the tapped cell. The extras read in onCreate
 * are kept in fields so the click listener, which runs later, can copy them into a fresh bundle
 * under the same keys, adding a click flag and the offset cell index.
 */
package com.dorrora.pass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

public class GridViewDim extends Activity
{

public int clicked;
public int click;
public float angle;
public int Wan;
public int jobchoice;
int fullyear, month, day, birthresult;
int gender;
public int selecpos;

        @Override
        public void onCreate( Bundle savedInstanceState )
        {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.gridview );
        

        //Transport data between activity
	    Bundle bundle = this.getIntent().getExtras();
	    // Expects the launching intent to carry extras; any missing int key reads back as 0 and a
	    // missing "ang" as 0.0.
	    angle = bundle.getFloat( "ang" );
	    Wan = bundle.getInt("wan");
	    jobchoice = bundle.getInt("job");
	    
	    birthresult = bundle.getInt("birthresult");
	    fullyear = bundle.getInt("year");
	    month =bundle.getInt("month");
	    day =bundle.getInt("day");
	    gender = bundle.getInt("gender");

        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(new ImageAdapterDim(this));

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
                public void onItemClick( AdapterView<?> parent, View v, int position, long id )
                {
                	// Set to 1 on every tap before being sent as "clk"; it is never reset, so it
                	// stays 1 after the first tap.
                	click = 1;
                	
        	        Bundle bundle = new Bundle();
        	        bundle.putFloat("ang", angle);
        	        bundle.putInt("wan", Wan);
        	        bundle.putInt("job", jobchoice);
        	        bundle.putInt("birthresult", birthresult);
        	        bundle.putInt("year", fullyear);
        	        bundle.putInt("month", month);
        	        bundle.putInt("day", day);
        	        bundle.putInt("gender", gender);
        	    
        	        bundle.putInt("clk", click);
        	        // The cell index is offset by 400, so the first cell sends 400 and the ninth
        	        // sends 408.
        	        bundle.putInt("pos", position+400);
        	        Intent intent = new Intent();
        	        intent.setClass(GridViewDim.this, Analysis.class);
        	        intent.putExtras(bundle);
        	        startActivity( intent );
                }
        } );
        }
        

}
