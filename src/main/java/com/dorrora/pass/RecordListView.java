/*
 * Shows the records saved in the app's private file recordfile.txt as a list and lets the user
 * open or delete one. onCreate reads the whole file and splits it into records on @ and into
 * fields on ;. It keeps the raw fields in recordFields and builds one list row per record, with
 * the period code turned into display text. A tap or long press stores the row position in
 * selectedRow and opens a context menu: the view action parses that row's raw fields into a Bundle
 * for Analysis, and the delete action rewrites the file without the row, reads it back and
 * rebuilds the list. The options menu opens three help dialogs and the tips screen.
 */
package com.dorrora.pass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;

public class RecordListView extends Activity {
	
	/**
	 * Holds a raw copy of up to 100 records. Field 1 stays the numeric code here because the
	 * display loop overwrites that field in shownFields with text, and the view action parses it as
	 * an int.
	 */
	public String[][] recordFields = new String [100][9];
	/**
	 * Row data for the adapter, one map per shown record. The delete action's rebuild uses a local
	 * list of the same name, while its one-record branch replaces this field.
	 */
	ArrayList<HashMap<String, Object>> listItem = null;
	ListView list;
	/**
	 * Raw record strings from the last read of the file. Their order is the order of the list rows
	 * and of recordFields.
	 */
	private String[] records;
	SimpleAdapter listItemAdapter;
	/**
	 * Collects the file's text. onCreate appends to it, and the delete action clears it before
	 * reading the file again.
	 */
	String readString = "";
	
	/**
	 * Holds the list position of the last tapped or long-pressed row. It indexes both records
	 * and recordFields, so list rows must stay one per record, in file order.
	 */
	private int selectedRow;
	
	private static final int GALLERY=0;
    private static final int MANU01=1;
    private static final int MANU02=2;
    private static final int MENU_ABOUT=3;
    private static final int MENU_TIPS=4;
    private static final int MANU05=5;
    private static final int SUBMANU01=7;
    private static final int SUBMENU_EXPLAIN=8;
    static final int CONTEXT_ITEM_ID1 = 1000;
    static final int CONTEXT_ITEM_ID2 = 1001;
    
    private int myGender;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.record_listview);
		
		list=(ListView)findViewById(R.id.ListView01);
		// Reads the whole file in chunks of up to 1000 characters with the default charset until
		// read returns -1. If the file is missing, the exception is swallowed and readString stays
		// empty.
		try{
	            FileInputStream fIn = openFileInput("recordfile.txt");
	            InputStreamReader isr = new InputStreamReader(fIn);
	            char[] inputBuffer = new char[1000];
	            int count;
	            while ((count = isr.read(inputBuffer)) > 0)
	            	readString = readString + new String(inputBuffer, 0, count);
	            isr.close();
	    }  
	    catch (Exception e)
	    {
	       
	    }	
		// Trimming removes trailing whitespace, and split drops trailing empty strings, so a file
		// holding A@C@ gives two records. An empty file still gives one empty record, but a file
		// holding only @ gives none.
		records=readString.trim().split("@");				
		String shownFields[][] = new String[records.length][9];
		                                                      
		try {
		for (int i=0; i<records.length; i++)
		{
						
			// Each row becomes the array that split returns, so the nine-column rows allocated
			// above are dropped. A record with fewer than nine fields gets a shorter row.
			shownFields[i]=records[i].split(";");
		
			
		}
		}
		catch(Exception e)
		{
			Log.d("x","HERE1");
		}
			// The try wraps the whole loop. A record with fewer than nine fields, or a 101st
			// record, throws and stops the copy there, and later rows of recordFields keep their
			// previous values.
			try {
		for (int i=0; i<records.length;i++)
		{
			for (int i1=0;i1<9;i1++)
			{
				recordFields[i][i1]=shownFields[i][i1];
			}
		}
			}
			catch(Exception e)
			{
				Log.d("x","myerror1");
			}
		Log.d("abc","ERROR Write!:"+recordFields[0][0]+recordFields[0][1]+recordFields[0][2]+recordFields[0][3]+
				recordFields[0][4]+recordFields[0][5]+recordFields[0][5]+recordFields[0][7]+recordFields[0][8]+
				"888888888888888888888"+recordFields[1][0]+recordFields[1][1]+recordFields[1][2]);
		
		try{
		listItem = new ArrayList<HashMap<String, Object>>();
		}catch(Exception e){Log.d("x","HEREA");};
		// Handles the zero-record case from a file holding only @. No adapter is then created, so
		// the list has none.
		if (records.length >0)
		{
		// One try covers every record. A record too short to have fields 1 and 2 ends the loop,
		// and the records after it get no row. With an empty file the single empty record fails
		// here, so listItem stays empty.
		try{
		for (int i=0; i<records.length; i++)
		{
			HashMap<String, Object> map=new HashMap<String, Object>();

                        // Replace the stored period code with its display text
                        if(shownFields[i][1].equals("0")){
                        	shownFields[i][1] = (String) this.getResources().getText(R.string.fivewan);
                        }
                        if(shownFields[i][1].equals("1")){
                        	shownFields[i][1] = (String) this.getResources().getText(R.string.sixwan);
                        }
                        if(shownFields[i][1].equals("2")){
                        	shownFields[i][1] = (String) this.getResources().getText(R.string.sevenwan);
                        }
                        if(shownFields[i][1].equals("3")){
                        	shownFields[i][1] = (String) this.getResources().getText(R.string.eightwan);
                        }
                        if(shownFields[i][1].equals("4")){
                        	shownFields[i][1] = (String) this.getResources().getText(R.string.ninewan);
                        }
			// Codes outside 0 to 4 reach ItemWan unchanged. Field 0 is the value the view action
			// parses as a float and sends as ang.
			map.put("ItemName",shownFields[i][2]);
			map.put("ItemAngle",shownFields[i][0]);	
			map.put("ItemWan",shownFields[i][1]);	
		    map.put("ItemImage", R.drawable.smallicon);
		    listItem.add(map);
		    
			
		}
		}
		catch(Exception e)
		{
			Log.d("x","HERE2");
		}
		
	    	
	     try {
	    	 // Binds each key to the view at the same position in the id array. No map has an
	    	 // ItemNature entry.
	    	 listItemAdapter = new SimpleAdapter(this, listItem, R.layout.record_item,new String[] {"ItemImage","ItemName","ItemAngle", "ItemWan","ItemNature"},new int[] {R.id.ItemImage,R.id.ItemName, R.id.ItemAngle,R.id.ItemWan,R.id.ItemNature});
	    	      } catch (Exception e) 
	    	      { Log.d("x","HERE3"); } 
	     try{
	       if(records.length!=0) {list.setAdapter(listItemAdapter);}}
	    	 catch(Exception e){Log.d("x","HERE4");}	   
		}
		
		
		
		
	     
	        try {
	        	
	        	// A tap stores the position and opens the same context menu a long press would.
	        	// The title is fixed text with the position inserted.
	        	list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
	        	public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
	        	{
	        		
	        		selectedRow=position;
	            	setTitle("\u00acI\u00bf\u00aa\u2264\u0192"+position+"\u2260\u201d\u2202\u00b5\u2022\u00ff");  
	            	view.showContextMenu();  
	        	}});
	        	// The menu is rebuilt each time it opens. Its two item ids are the cases
	        	// onContextItemSelected switches on.
	        	list.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener()
	        	{  
	        	public void onCreateContextMenu(ContextMenu menu, View v,  ContextMenu.ContextMenuInfo menuInfo) 
	        	{  
	        	// A long press opens this menu without a tap, so the pressed row is taken here too.
	        	if (menuInfo instanceof AdapterView.AdapterContextMenuInfo)
	        	{
	        		selectedRow = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
	        	}
	        	menu.setHeaderTitle(getResources().getText(R.string.choose));   
	        	menu.add(0, CONTEXT_ITEM_ID1,0, getResources().getText(R.string.seeseerecord));  
	        	menu.add(0, CONTEXT_ITEM_ID2,0, getResources().getText(R.string.deleterecord));  
	        	
	        	} 
	        	});  
	        	
	        	}
	        
	        	catch(Exception e)
	        	{}
	        
		
	
	}
	
	   @Override
     public boolean onCreateOptionsMenu(Menu menu)
     {
		 // The submenu items use ids 11 and 12, which onOptionsItemSelected matches as literal
		 // values.
		 SubMenu fileMenu=menu.addSubMenu(1,  SUBMENU_EXPLAIN, 1, R.string.explain).setIcon(android.R.drawable.ic_menu_help);  
		 fileMenu.add(1,11,1,this.getResources().getText(R.string.guide));
		 fileMenu.add(1,12,1,this.getResources().getText(R.string.methodused)); 
     	 menu.add(3,  MENU_ABOUT,  3, R.string.about).setIcon(android.R.drawable.ic_menu_info_details);
     	 menu.add(4,  MENU_TIPS,  4, R.string.str_tips).setIcon(android.R.drawable.ic_menu_agenda);
	     return super.onCreateOptionsMenu(menu);
     }

   @Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The superclass result is ignored, so this method returns true for every item, including
		// unmatched ones.
		super.onOptionsItemSelected(item);
		switch(item.getItemId())
		{
        case MENU_ABOUT:
     	   this.openOptionsDialogAbout();
     	   break;
        case MENU_TIPS:
        	Intent intent02=new Intent();
        	intent02.setClass(RecordListView.this, TipsListView.class);
        	startActivity(intent02); 
        	break; 
        case 11:
        	this.openOptionsDialogUserMenu();
        	break;
        case 12:
        	this.openOptionsDialogFS();
        	break;
        default:
           break;
		}
		return true;
     }
   /**
    * Shows the guide text. The OK listener is empty; the dialog closes on the button press by
    * itself.
    */
   private void openOptionsDialogUserMenu()
   	{
   		new AlertDialog.Builder(this)
   		.setTitle(R.string.guide)
   		.setMessage(R.string.guide_msg)
   		.setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener()
   				{
   					public void onClick(DialogInterface dialoginterface, int i)
   					{
   					}
   				}
   			)
   			.setIcon(android.R.drawable.ic_menu_more)
   			.show();
   	}
   /**
    * Same dialog pattern, showing the method text.
    */
   private void openOptionsDialogFS()
   	{
   		new AlertDialog.Builder(this)
   		.setTitle(R.string.methodused)
   		.setMessage(R.string.methodused_str)
   		.setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener()
   				{
   					public void onClick(DialogInterface dialoginterface, int i)
   					{
   						
   					}
   				}
   			)
   			.setIcon(android.R.drawable.ic_menu_more)
   			.show();
   	}
   /**
    * Same dialog pattern, showing the about text.
    */
   private void openOptionsDialogAbout()
   	{
   		new AlertDialog.Builder(this)
   		.setTitle(R.string.about)
   		.setMessage(R.string.about_msg)
   		.setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener()
   				{
   					public void onClick(DialogInterface dialoginterface, int i)
   					{
   						
   					}
   				}
   			)
   			.setIcon(android.R.drawable.ic_menu_more)
   			.show();
   	}
   
   @Override  
   public boolean onContextItemSelected(MenuItem item) {  
   switch (item.getItemId()) {  
   
   
   case CONTEXT_ITEM_ID1:
	 
	   	  // Reads the raw codes from recordFields, not the display text in shownFields. A non-numeric
	   	  // field throws NumberFormatException out of this handler.
	   	  Float mAngle=Float.parseFloat(recordFields[selectedRow][0]);
	   	  // Field 2, the name shown in the list, is not sent. Every other field from 0 to 8 is
	   	  // parsed.
	   	  int mWan = Integer.parseInt(recordFields[selectedRow][1]);
	   	  int mJob = Integer.parseInt(recordFields[selectedRow][3]);
	   	  int mGender = Integer.parseInt(recordFields[selectedRow][4]);
	   	  int mYear = Integer.parseInt(recordFields[selectedRow][5]);
	   	  int mMonth = Integer.parseInt(recordFields[selectedRow][6]);
	   	  int mDay = Integer.parseInt(recordFields[selectedRow][7]);
	   	  int mBirthResult = Integer.parseInt(recordFields[selectedRow][8]);
	   	  
	   	  
	   	  
	   	  // Uses the same eight keys that SelectShape reads from its intent.
	   	  Bundle bundle = new Bundle();
        bundle.putFloat("ang",mAngle);
        bundle.putInt("wan", mWan);
        bundle.putInt("job", mJob);
        bundle.putInt("birthresult", mBirthResult);
        bundle.putInt("year", mYear);
        bundle.putInt("month", mMonth);
        bundle.putInt("day", mDay);
        bundle.putInt("gender", mGender);
        Intent intent01 = new Intent(RecordListView.this,Analysis.class); 
    	intent01.putExtras(bundle); 
        startActivity(intent01);
	   	
   break;
   
   case CONTEXT_ITEM_ID2:
	   	try
	    {
	       // MODE_PRIVATE replaces the file's contents, so this empties the file first. When only
	       // one record exists, the file stays empty.
	       FileOutputStream fOut = openFileOutput("recordfile.txt",MODE_PRIVATE);
	       OutputStreamWriter osw = new OutputStreamWriter(fOut); 
	       osw.write("");
	       osw.flush();
	       osw.close();
	       Log.d("abc", "WriteOK!");
	    }
	    catch (Exception e)
	    {
	    	Log.d("abc", "ERROR Write!:"+e.toString());
	    }
	   	
	   	// True only with two or more records. Example: records A, B, C with selectedRow 1 are
	   	// written as A@C@, which reads back as A and C.
	   	if((records.length-1)>0){
	   		
	   		try
	       {
	   			int i;	   		
	               FileOutputStream fOut = openFileOutput("recordfile.txt",MODE_PRIVATE);	               
	               String temp = "";
	               records[records.length-1] = records[records.length-1].trim();
	               
	               Log.d("x","OK2");
	               for (i=0;i<records.length;i++)
	               {
	            	 if(i!=selectedRow) 
	            	 {
	            		 // Every kept record ends with @. The last @ is dropped by split when the
	            		 // file is read back.
	            		 temp = temp + records[i].trim() + "@";
	            	 } 
	               }
	               OutputStreamWriter osw = new OutputStreamWriter(fOut); 
	               osw.append(temp);
	               osw.flush();
	               osw.close();
	               listItemAdapter.notifyDataSetChanged();
	       }
	       catch (Exception e)
	       {
	    	Log.d("abc", "ERROR Write!:"+e.toString());
	       }
	   		
	   		Log.d("x","OK3");
	   		// Rebuilds records from the file as read back, not from temp.
	   		try
	       {
	               FileInputStream fIn = openFileInput("recordfile.txt");
	               InputStreamReader isr = new InputStreamReader(fIn);
	               char[] inputBuffer = new char[1000];
	               int count;
	               readString = "";
	               while ((count = isr.read(inputBuffer)) > 0)
	               	readString = readString + new String(inputBuffer, 0, count);
	               isr.close();
	               Log.d("abc", "READ:"+readString.trim());
	       }  
	       catch (Exception e)
	       {
	               Log.d("abc", "ERRORREAD!: "+e.toString());
	       }
	   		
	   		Log.d("x","OK4");
	   		
	   		records=readString.trim().split("@");		
	   		String[][] shownFields = new String[records.length][9];
	   		
	   		Log.d("x","OK5");
	   		
	   		
	   		for (int i=0; i<records.length; i++)
			{
							
				shownFields[i]=records[i].split(";");
			
				
			}
				
			// Rows of recordFields past the new record count keep their old values. Positions from
			// the rebuilt list only reach rows below that count.
			for (int i=0; i<records.length;i++)
			{
				for (int i1=0;i1<9;i1++)
				{
					recordFields[i][i1]=shownFields[i][i1];
				}
			}
			
			
			Log.d("x","OK6");
			
			 // This local list shadows the field, which keeps the list built in onCreate.
			 ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
			 for (int i=0; i<records.length; i++)
				{
					HashMap<String, Object> map=new HashMap<String, Object>();
					
                    // Replace the stored period code with its display text
                    if(shownFields[i][1].equals("0")){
                    	shownFields[i][1] = (String) this.getResources().getText(R.string.fivewan);
                    }
                    if(shownFields[i][1].equals("1")){
                    	shownFields[i][1] = (String) this.getResources().getText(R.string.sixwan);
                    }
                    if(shownFields[i][1].equals("2")){
                    	shownFields[i][1] = (String) this.getResources().getText(R.string.sevenwan);
                    }
                    if(shownFields[i][1].equals("3")){
                    	shownFields[i][1] = (String) this.getResources().getText(R.string.eightwan);
                    }
                    if(shownFields[i][1].equals("4")){
                    	shownFields[i][1] = (String) this.getResources().getText(R.string.ninewan);
                    }
					map.put("ItemName",shownFields[i][2]);
					map.put("ItemAngle",shownFields[i][0]);	
					map.put("ItemWan",shownFields[i][1]);	
				    map.put("ItemImage", R.drawable.smallicon);
				    listItem.add(map);
				}
			// Replaces the adapter field, so the list now shows the rebuilt rows and later notify
			// calls reach this adapter.
			listItemAdapter = new SimpleAdapter(this, listItem, R.layout.record_item,
				     new String[] {"ItemImage","ItemName","ItemAngle", "ItemWan","ItemNature"},
				     new int[] {R.id.ItemImage,R.id.ItemName, R.id.ItemAngle,R.id.ItemWan,R.id.ItemNature}
				 );
		
			    list.setAdapter(listItemAdapter);
			    
			    

   	
	   	}
	   	else
	   	{
	   		
	   		// Runs when one record existed. The file is already empty, and records and
	   		// recordFields still hold the deleted record. The list gets an empty adapter, so no
	   		// row position can reach that stale data.
	   		listItem = new ArrayList<HashMap<String, Object>>();
	   		 try {
		    	 listItemAdapter = new SimpleAdapter(this, listItem, R.layout.record_item,new String[] {"ItemImage","ItemName","ItemAngle", "ItemWan","ItemNature"},new int[] {R.id.ItemImage,R.id.ItemName, R.id.ItemAngle,R.id.ItemWan,R.id.ItemNature});
		    	      } catch (Exception e) 
		    	      { Log.d("x","HERE3"); } 
		     try{
		       if(records.length!=0) {list.setAdapter(listItemAdapter);}}
		    	 catch(Exception e){Log.d("x","HEREAAAA");}	   
			listItemAdapter.notifyDataSetChanged();
	   		
	   	}
	   	
   default:  
   break;  
   }  
   return super.onContextItemSelected(item);  
   }  
   
}
