/*
 * Hands ImageAdapter the nine in-or-out flags of the diamond plan, row by row.
 */
package com.dorrora.pass;

import android.content.Context;

/**
 * Diamond floor plan, by rows from the north: 010/111/010.
 */
public class ImageAdapterDim extends ImageAdapter {
	public ImageAdapterDim(Context c) {
		super(c, new int[] {0, 1, 0, 1, 1, 1, 0, 1, 0});
	}
}
