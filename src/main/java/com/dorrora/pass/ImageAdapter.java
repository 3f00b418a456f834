/*
 * Feeds a GridView one ImageView per entry of the shape array it is given, and picks each cell's
 * drawable from that entry. getCount, getItem and getView all read the same array, so the grid has
 * exactly as many cells as the array has entries.
 */
package com.dorrora.pass;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * The nine cells of a 3 x 3 floor plan for the grid screens, north at the top: cells 0 to 8 are
 * NW, N, NE, W, centre, E, SW, S, SE. A cell inside the shape (1) shows cell_in, a cell outside
 * it (0) cell_out.
 */
public class ImageAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * The array is kept by reference, and any entry other than 1 counts as outside the shape.
	 */
	private int[] mShape;
	
	public ImageAdapter(Context c, int[] shape) {
		mContext = c;
		mShape = shape;
	}
	
	public int getCount() {
		return mShape.length;
	}
	
	// The item of a cell is the drawable it shows.
	public Object getItem(int position) {
		return mShape[position] == 1 ? R.drawable.cell_in : R.drawable.cell_out;
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// A recycled view keeps its size and scale settings, so only its image is set again.
		if (convertView == null) {
			imageView = new ImageView(mContext);
			// Each cell fills the column width and is 96 pixels high, and the image is stretched
			// to fit it.
			imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 96));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		else imageView = (ImageView) convertView;
		imageView.setImageResource((Integer) getItem(position));
		return imageView;
	}
}
