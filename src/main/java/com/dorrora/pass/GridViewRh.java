/*
 * Presents a grid of cells from ImageAdapterRh; a tap announces the cell number in a toast and
 * then launches Analysis. The values received at startup live in fields between onCreate and the
 * click, and are written back under their original keys, alongside "clk" set to 1 and "pos" set to
 * the cell index plus 400.
 */
package com.dorrora.pass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

public class GridViewRh extends Activity
{
public int clicked;
public int click;
public float angle;
public int Wan;
public int jobchoice;
public int selecpos;
int fullyear, month, day, birthresult;
int gender;

        @Override
        public void onCreate( Bundle savedInstanceState )
        {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.gridview );
        

        //Transport data between activity
	    Bundle bundle = this.getIntent().getExtras();
	    // Assumes the caller attached extras; int values it did not set read as 0.
	    angle = bundle.getFloat( "ang" );
	    Wan = bundle.getInt("wan");
	    jobchoice = bundle.getInt("job");
	    
	    birthresult = bundle.getInt("birthresult");
	    fullyear = bundle.getInt("year");
	    month =bundle.getInt("month");
	    day =bundle.getInt("day");
	    gender = bundle.getInt("gender");
	    
        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(new ImageAdapterRh(this));

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
                public void onItemClick( AdapterView<?> parent, View v, int position, long id )
                {           
                        // The shown number is position + 1, so cell 0 appears as 1.
                        Toast.makeText(GridViewRh.this, "\u00dfA\u00f8\u00d4\u00e6\u2039\u00a7F"+(position + 1)+" \u220f\u03c0\u03c0\u0153\u00a7\u02d8", Toast.LENGTH_SHORT).show();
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
        	        // The offset keeps the sent value at 400 or more: position 6 sends 406.
        	        bundle.putInt("pos", position+400);
        	        // Launches Analysis explicitly by class with the filled bundle as its extras.
        	        Intent intent = new Intent();
        	        intent.setClass(GridViewRh.this, Analysis.class);
        	        intent.putExtras(bundle);
        	        startActivity( intent );
        	        
                }
        } );
        }
        
}
