/*
 * Hands ImageAdapter the nine in-or-out flags of the other plan, row by row.
 */
package com.dorrora.pass;

import android.content.Context;

/**
 * Other floor plan, by rows from the north: 011/111/110.
 */
public class ImageAdapterOtr extends ImageAdapter {
	public ImageAdapterOtr(Context c) {
		super(c, new int[] {0, 1, 1, 1, 1, 1, 1, 1, 0});
	}
}
