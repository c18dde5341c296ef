/*
 * Extends SimpleAdapter to restyle feed rows for music lists: each bound row is numbered, given a
 * music icon, and shows its description only among the first five rows. Other feed types keep
 * SimpleAdapter's binding unchanged.
 */
package com.garlelia.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class FeedAdapter extends SimpleAdapter {

	public String feedType;
	public Context _context;
	/**
	 * Kept so getView can read a row's description straight from the data.
	 */
	private List<? extends Map<String, ?>> _dataSource;

	public FeedAdapter(Context context, List<? extends Map<String, ?>> data,
			int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);

		_context = context;
		_dataSource = data;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);

		// feedType must be set before the list is drawn; for example, position 0 gets "1." before
		// its title.
		if (feedType.equalsIgnoreCase("music")) {
			TextView textTitle = (TextView) view.findViewById(R.id.ItemTitle);
			textTitle.setText(Integer.toString(position + 1) + "."
					+ textTitle.getText());
			ImageView img = (ImageView) view.findViewById(R.id.ImageListen);
			img.setImageDrawable(_context.getResources().getDrawable(
					R.drawable.icon_music));

			// 前5项显示描述
			if (position < 5) {
				// Rows 0 to 4 show the description and hide the date, and later rows hide both.
				// Both branches set visibility because a recycled view keeps the state from its
				// earlier row.
				String description = (String) _dataSource.get(position).get(
						"description");
				((TextView) view.findViewById(R.id.ItemText))
						.setText(description);
				view.findViewById(R.id.ItemText).setVisibility(View.VISIBLE);
				view.findViewById(R.id.ItemDate).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.ItemText).setVisibility(View.GONE);
				view.findViewById(R.id.ItemDate).setVisibility(View.GONE);
			}
		}
		return view;
	}
}
