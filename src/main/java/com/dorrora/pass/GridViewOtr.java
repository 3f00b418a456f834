/*
 * Backs a grid screen whose cells come from ImageAdapterOtr. onCreate caches the incoming extras
 * in fields, and each tap shows a brief toast with the cell number, then builds a new bundle from
 * those fields and starts Analysis with it. The keys it forwards match the keys it reads, so
 * values pass through unchanged apart from the added "clk" and "pos" entries.
 */
package com.dorrora.pass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

public class GridViewOtr extends Activity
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
	    // Keys here must match what the caller put in; a missing int key yields 0 rather than an
	    // error.
	    angle = bundle.getFloat( "ang" );
	    Wan = bundle.getInt("wan");
	    jobchoice = bundle.getInt("job");
	    
	    birthresult = bundle.getInt("birthresult");
	    fullyear = bundle.getInt("year");
	    month =bundle.getInt("month");
	    day =bundle.getInt("day");
	    gender = bundle.getInt("gender");
	    

        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(new ImageAdapterOtr(this));

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
                public void onItemClick( AdapterView<?> parent, View v, int position, long id )
                {           
                        // Adds 1 to the 0-based position for display only.
                        Toast.makeText(GridViewOtr.this, "\u00dfA\u00f8\u00d4\u00e6\u2039\u00a7F"+(position + 1)+" \u220f\u03c0\u03c0\u0153\u00a7\u02d8", Toast.LENGTH_SHORT).show();
                        // Stored in a field before being forwarded as "clk"; it is not reset
                        // between taps.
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
        	        // Shifts the 0-based position by 400, so the third cell sends 402.
        	        bundle.putInt("pos", position+400);
        	        Intent intent = new Intent();
        	        intent.setClass(GridViewOtr.this, Analysis.class);
        	        intent.putExtras(bundle);
        	        startActivity( intent );
                }
        } );
        }
        
}
