/*
 * Lists image cells from ImageAdapterL in a grid; tapping one shows a short toast carrying the
 * 1-based cell number and then opens Analysis. Values received in onCreate are stored in fields so
 * the click handler can forward them unchanged, together with a click flag of 1 and the cell index
 * shifted by 400 (cell 0 sends 400).
 */
package com.dorrora.pass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

public class GridViewL extends Activity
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
	    // Reads the values passed in by the previous screen; getExtras() must return a bundle, and
	    // absent int keys come back as 0.
	    angle = bundle.getFloat( "ang" );
	    Wan = bundle.getInt("wan");
	    jobchoice = bundle.getInt("job");
	    
	    birthresult = bundle.getInt("birthresult");
	    fullyear = bundle.getInt("year");
	    month =bundle.getInt("month");
	    day =bundle.getInt("day");
	    gender = bundle.getInt("gender");

        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(new ImageAdapterL(this));

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
                public void onItemClick( AdapterView<?> parent, View v, int position, long id )
                {
                        // The toast shows position + 1, so the first cell is reported as 1 while
                        // the bundle below still uses the 0-based position.
                        Toast.makeText(GridViewL.this, "\u00dfA\u00f8\u00d4\u00e6\u2039\u00a7F"+(position + 1)+" \u220f\u03c0\u03c0\u0153\u00a7\u02d8", Toast.LENGTH_SHORT).show();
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
        	        bundle.putInt("pos", position+400);
        	        // An explicit class target, so the intent goes straight to Analysis inside
        	        // this app.
        	        Intent intent = new Intent();
        	        intent.setClass(GridViewL.this, Analysis.class);
        	        intent.putExtras(bundle);
        	        startActivity( intent );
                        
                }
        } );
        }
        
}
