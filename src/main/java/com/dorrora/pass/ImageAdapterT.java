/*
 * Hands ImageAdapter the nine in-or-out flags of the T plan, row by row.
 */
package com.dorrora.pass;

import android.content.Context;

/**
 * T-shaped floor plan, by rows from the north: 111/010/010.
 */
public class ImageAdapterT extends ImageAdapter {
	public ImageAdapterT(Context c) {
		super(c, new int[] {1, 1, 1, 0, 1, 0, 0, 1, 0});
	}
}
