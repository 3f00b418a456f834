/*
 * Displays ImageAdapterRect's images in a grid and hands the user's pick to Analysis. onCreate
 * copies the incoming extras into fields; the item click listener shows a toast with the cell
 * number, then reads those fields back into a new bundle together with a click flag and the tapped
 * cell's index plus 400, and starts the next activity.
 */
package com.dorrora.pass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

public class GridViewRect extends Activity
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
 	    // Pulls the shared values sent by the previous activity; these fields are the only state
 	    // the click listener needs later.
 	    angle = bundle.getFloat( "ang" );
 	    Wan = bundle.getInt("wan");
 	    jobchoice = bundle.getInt("job");
  
 	    birthresult = bundle.getInt("birthresult");
 	    fullyear = bundle.getInt("year");
 	    month =bundle.getInt("month");
 	    day =bundle.getInt("day");
 	    gender = bundle.getInt("gender");
 	    
 	    
        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(new ImageAdapterRect(this));

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
                public void onItemClick( AdapterView<?> parent, View v, int position, long id )
                {           
                        // The number shown is 1-based; the value sent below is 0-based before the
                        // offset.
                        Toast.makeText(GridViewRect.this, "\u00dfA\u00f8\u00d4\u00e6\u2039\u00a7F"+(position + 1)+" \u220f\u03c0\u03c0\u0153\u00a7\u02d8", Toast.LENGTH_SHORT).show();
                        click = 1;
                      
        	        // A fresh bundle per tap, filled from the fields rather than from the original
        	        // extras.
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
        	        // Sends position + 400, e.g. the fifth cell (position 4) sends 404.
        	        bundle.putInt("pos", position+400);
        	        Intent intent = new Intent();
        	        intent.setClass(GridViewRect.this, Analysis.class);
        	        intent.putExtras(bundle);
        	        startActivity( intent );
        	        
                }
        } );
        }
        
}
