/*
 * Hands every argument to SimpleAdapter unchanged, so word rows are bound purely by the
 * key-to-view-id mapping the caller passes in.
 */
package com.garlelia.app;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * Binds the word rows of WordActivity.
 */
public class WordAdapter extends SimpleAdapter {
	public WordAdapter(Context context, List<? extends Map<String, ?>> data,
			int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
}
