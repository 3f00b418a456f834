/*
 * Hands ImageAdapter nine in flags, so every cell of the rectangle plan is inside.
 */
package com.dorrora.pass;

import android.content.Context;

/**
 * Rectangle floor plan, by rows from the north: 111/111/111.
 */
public class ImageAdapterRect extends ImageAdapter {
	public ImageAdapterRect(Context c) {
		super(c, new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1});
	}
}
