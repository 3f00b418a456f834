/*
 * Hands ImageAdapter the nine in-or-out flags of the L plan, row by row.
 */
package com.dorrora.pass;

import android.content.Context;

/**
 * L-shaped floor plan, by rows from the north: 100/100/111.
 */
public class ImageAdapterL extends ImageAdapter {
	public ImageAdapterL(Context c) {
		super(c, new int[] {1, 0, 0, 1, 0, 0, 1, 1, 1});
	}
}
