/*
 * Runs a grid screen filled by ImageAdapterT that forwards the user's choice to Analysis. Extras
 * from the calling activity are cached in fields during onCreate; on each tap a toast shows the
 * 1-based cell number, then the cached values are re-packed under the same keys with a click flag
 * and an offset cell index, and Analysis is started.
 */
package com.dorrora.pass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

public class GridViewT extends Activity
{
public float angle;
public int Wan;
public int jobchoice;
public int clicked;
int birthresult, fullyear, month, day, gender;
public int selecpos;
public int click;

        @Override
        public void onCreate( Bundle savedInstanceState )
        {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.gridview );
        

        //Transport data between activity
	    Bundle bundle = this.getIntent().getExtras();
	    // Every key read here is written back by the listener under the same name, so the calling
	    // screen's values reach Analysis unchanged.
	    angle = bundle.getFloat( "ang" );
	    Wan = bundle.getInt("wan");
	    jobchoice = bundle.getInt("job");
	    
	    birthresult = bundle.getInt("birthresult");
	    fullyear = bundle.getInt("year");
	    month =bundle.getInt("month");
	    day =bundle.getInt("day");
	    gender = bundle.getInt("gender");	    
	    
        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(new ImageAdapterT(this));

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
                public void onItemClick( AdapterView<?> parent, View v, int position, long id )
                {           
                        Toast.makeText(GridViewT.this, "\u00dfA\u00f8\u00d4\u00e6\u2039\u00a7F"+(position + 1)+" \u220f\u03c0\u03c0\u0153\u00a7\u02d8", Toast.LENGTH_SHORT).show();
                         
        	                                    
                        // Always 1 once any cell is tapped; it is sent as "clk".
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
        	        // Position 0 becomes 400 and position 8 becomes 408.
        	        bundle.putInt("pos", position+400);

        	        
        	        // Started with the current activity as context, so it opens on top of this
        	        // grid.
        	        Intent intent = new Intent();
        	        intent.setClass(GridViewT.this, Analysis.class);
        	        intent.putExtras(bundle);
        	        startActivity( intent );
        	        
                }
        } );
        }

}
