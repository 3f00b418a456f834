/*
 * Takes eight values from the starting intent and offers six shape buttons. Each button starts its
 * own grid activity and passes along the same eight values. onCreate copies the extras into fields
 * once. Each click listener copies those fields into a new Bundle under the same keys and starts
 * its target activity.
 */
package com.dorrora.pass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SelectShape extends Activity {
    /**
     * These fields are set only in onCreate. The click listeners read them when a button is
     * pressed.
     */
    public float angle;
	public int Wan;
	public int jobchoice; 
	int birthresult;
	int fullyear;
	int month;
	int day;
	int gender;
	Button buttonT;
	Button buttonRh;
	Button buttonRect;
	Button buttonDim;
	Button buttonOtr;
	Button buttonL;
	
	
	@Override
	//选择户型形状的界面
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.floor_plan_listview);
		
		// The activity must be started with extras, because getExtras returns null when there are
		// none and the next line would then throw. A missing key reads as 0.
		Bundle bundle = this.getIntent().getExtras();
		
        angle=bundle.getFloat("ang");//传入角度
        Wan=bundle.getInt("wan");
        jobchoice=bundle.getInt("job");
        birthresult=bundle.getInt("birthresult");
        fullyear=bundle.getInt("year");
        month=bundle.getInt("month");
        day=bundle.getInt("day");
        gender=bundle.getInt("gender");
		buttonT=(Button)findViewById(R.id.button1);
		// button1 starts GridViewT. All six listeners build an identical Bundle and differ only in
		// the target class.
		buttonT.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v)
			{
				// A new Bundle is built on each click, so repeated presses send the current field
				// values.
				Bundle bundleFP = new Bundle();
				bundleFP.putFloat("ang",angle);
		   		bundleFP.putInt("wan",Wan);
		   		bundleFP.putInt("job",jobchoice);
		   		bundleFP.putInt("birthresult",birthresult);
		   		bundleFP.putInt("year",fullyear);
		   		bundleFP.putInt("month", month);
		   		bundleFP.putInt("day", day);
		   		bundleFP.putInt("gender",gender);
		        Intent intent = new Intent();
	    		intent.setClass(SelectShape.this,GridViewT.class);
	    		intent.putExtras(bundleFP);						
	    		startActivity(intent);	    		
	    		
			}
		});  
		
		buttonRh=(Button)findViewById(R.id.button2);
		// button2 starts GridViewRh with the same eight values.
		buttonRh.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v)
			{
				Bundle bundleFP = new Bundle();
				bundleFP.putFloat("ang",angle);
		   		bundleFP.putInt("wan",Wan);
		   		bundleFP.putInt("job",jobchoice);
		   		bundleFP.putInt("birthresult",birthresult);
		   		bundleFP.putInt("year",fullyear);
		   		bundleFP.putInt("month", month);
		   		bundleFP.putInt("day", day);
		   		bundleFP.putInt("gender",gender);
		        Intent intent = new Intent();
	    		intent.setClass(SelectShape.this,GridViewRh.class);
	    		intent.putExtras(bundleFP);						
	    		startActivity(intent);	    		
	    		
			}
		});  
		
		buttonRect=(Button)findViewById(R.id.button3);
		// button3 starts GridViewRect with the same eight values.
		buttonRect.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v)
			{
				Bundle bundleFP = new Bundle();
				bundleFP.putFloat("ang",angle);
		   		bundleFP.putInt("wan",Wan);
		   		bundleFP.putInt("job",jobchoice);
		   		bundleFP.putInt("birthresult",birthresult);
		   		bundleFP.putInt("year",fullyear);
		   		bundleFP.putInt("month", month);
		   		bundleFP.putInt("day", day);
		   		bundleFP.putInt("gender",gender);
		        Intent intent = new Intent();
	    		intent.setClass(SelectShape.this,GridViewRect.class);
	    		intent.putExtras(bundleFP);						
	    		startActivity(intent);	    		
	    		
			}
		}); 
		buttonDim=(Button)findViewById(R.id.button4);
		// button4 starts GridViewDim with the same eight values.
		buttonDim.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v)
			{
				Bundle bundleFP = new Bundle();
				bundleFP.putFloat("ang",angle);
		   		bundleFP.putInt("wan",Wan);
		   		bundleFP.putInt("job",jobchoice);
		   		bundleFP.putInt("birthresult",birthresult);
		   		bundleFP.putInt("year",fullyear);
		   		bundleFP.putInt("month", month);
		   		bundleFP.putInt("day", day);
		   		bundleFP.putInt("gender",gender);
		        Intent intent = new Intent();
	    		intent.setClass(SelectShape.this,GridViewDim.class);
	    		intent.putExtras(bundleFP);						
	    		startActivity(intent);	    		
				}
		}); 
		
		buttonL=(Button)findViewById(R.id.button5);
		// The layout ids do not follow the field order: button5 is buttonL and starts GridViewL.
		buttonL.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v)
			{
				Bundle bundleFP = new Bundle();
				bundleFP.putFloat("ang",angle);
		   		bundleFP.putInt("wan",Wan);
		   		bundleFP.putInt("job",jobchoice);
		   		bundleFP.putInt("birthresult",birthresult);
		   		bundleFP.putInt("year",fullyear);
		   		bundleFP.putInt("month", month);
		   		bundleFP.putInt("day", day);
		   		bundleFP.putInt("gender",gender);
		        Intent intent = new Intent();
	    		intent.setClass(SelectShape.this,GridViewL.class);
	    		intent.putExtras(bundleFP);						
	    		startActivity(intent);	    		
	    		
			}
		});
		
		buttonOtr=(Button)findViewById(R.id.button6);
		// button6 starts GridViewOtr, the last of the six targets.
		buttonOtr.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v)
			{
				Bundle bundleFP = new Bundle();
				bundleFP.putFloat("ang",angle);
		   		bundleFP.putInt("wan",Wan);
		   		bundleFP.putInt("job",jobchoice);
		   		bundleFP.putInt("birthresult",birthresult);
		   		bundleFP.putInt("year",fullyear);
		   		bundleFP.putInt("month", month);
		   		bundleFP.putInt("day", day);
		   		bundleFP.putInt("gender",gender);
		        Intent intent = new Intent();
	    		intent.setClass(SelectShape.this,GridViewOtr.class);
	    		intent.putExtras(bundleFP);						
	    		startActivity(intent);	    		
	    		
			}
		}); 
		
	}
}
