/*
 * Hands ImageAdapter the nine in-or-out flags of the rhombus plan, row by row.
 */
package com.dorrora.pass;

import android.content.Context;

/**
 * Rhombus floor plan, by rows from the north: 110/111/011.
 */
public class ImageAdapterRh extends ImageAdapter {
	public ImageAdapterRh(Context c) {
		super(c, new int[] {1, 1, 0, 1, 1, 1, 0, 1, 1});
	}
}
