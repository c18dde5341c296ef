/*
 * Lists the resources of one album or feed and opens the player for a tapped item. onCreate reads
 * the album extras and, if a network is active, loads page 1 through getFeedData on a worker
 * thread. A handler on the UI thread then binds the rows with loadList and calls
 * UserScore.initScore; with no network, a dialog's button returns home instead. getFeedData reads
 * AlbumDB rows when listUrl is non-null and otherwise parses a remote feed, recording the source
 * in datasourceType, which the click listener uses to build the player's URLs. In music lists,
 * scrolling to the end of a full page fetches the next page and appends it.
 */
package com.garlelia.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlelia.data.AlbumDB;
import com.garlelia.data.WindDB;
import com.garlelia.lib.FeedReader;
import com.garlelia.lib.Global;
import com.garlelia.lib.UserScore;
import com.garlelia.util.BaseHelper;

import java.util.List;
import java.util.Map;

/**
 * 显示资源列表的feed activity。
 */
@SuppressWarnings("deprecation")
public class FeedActivity extends TabGroupActivity {

	ListView resourceList;

	private String albumId;
	private String albumType;
	private String albumName;

	/**
	 * 1 for rows from AlbumDB, 2 for rows parsed from a feed; set by getFeedData and read when an
	 * item is tapped.
	 */
	private int datasourceType = 1;
	private String listUrl = "";
	/**
	 * Rows of the list; the first load replaces it, and each later music page is appended in place
	 * so the adapter built over it sees the new rows.
	 */
	List<Map<String, String>> feedData;
	FeedAdapter listItemAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main);

		Intent intent = this.getIntent();
		Bundle b = intent.getExtras();
		albumType = b.getString("albumType");
		albumId = b.getString("albumId");
		albumName = b.getString("albumName");
		listUrl = b.getString("listUrl");
		Log.i("GarleLia", "albumType=" + albumType);
		TextView tv = (TextView) this.findViewById(R.id.textView_feed);
		// An album name takes priority; without one, the type's name is shown only when there is
		// no album id either.
		if (albumName != null) {
			tv.setText(albumName);
		} else if (albumId == null) {
			tv.setText(Global.getAlbumName(albumType));
		}

		resourceList = (ListView) this.findViewById(R.id.ListView01);
		resourceList.setOnItemClickListener(listItemClicklistener);

		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null && info.isConnectedOrConnecting()) {
			BaseHelper.showLoading(this.getParent());

			// Built on the UI thread, so loadList and initScoreWall run there once message 1
			// arrives.
			final Handler handler = new Handler() {
				public void handleMessage(Message m) {
					if (m.what == 1) {
						loadList();
						initScoreWall();
					}
				}
			};

			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					feedData = getFeedData(1);
					handler.sendEmptyMessage(1);
					BaseHelper.hideLoading(getParent());
				}
			};
			Thread thread = new Thread(runnable);
			thread.start();
		} else {
			AlertDialog.Builder bld = new AlertDialog.Builder(this);
			bld.setTitle(this.getString(R.string.dialog_tip));
			bld.setMessage(this.getString(R.string.tip_no_network));
			bld.setPositiveButton(R.string.yes,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ReturnHome();
						}
					});
			bld.show();
		}
		// albumType is dereferenced here, so the extras must supply it; only music lists load
		// further pages.
		if (albumType.equalsIgnoreCase("music")) {
			resourceList.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScroll(AbsListView arg0, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {
					// Index of the last visible row; for example, a first visible row of 20 with
					// 10 visible gives 29.
					lastItem = firstVisibleItem + visibleItemCount - 1;
				}
				@Override
				public void onScrollStateChanged(AbsListView view,
						int scrollState) {
					// Acts only when scrolling stops with the last loaded row in view.
					if (lastItem == feedData.size() - 1
							&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

						// 要加载的页码
						final int currentPage = (lastItem + 1) / pageSize + 1;
						Log.d("page", Integer.toString(currentPage));
						// With lastItem 29 and pageSize 30 the page is 30/30+1 = 2, and with
						// recordCount 75 the limit is 75/30+1 = 3, so page 2 is fetched. The
						// modulo test loads nothing when the last page was short: 45 rows give
						// 45%30 = 15.
						if (currentPage <= recordCount / pageSize + 1) {
							if ((lastItem + 1) % pageSize == 0) {
								// The page is fetched on a worker thread, as the first one is, and added
								// on the UI thread.
								BaseHelper.showLoading(getParent());
								new Thread(new Runnable() {
									@Override
									public void run() {
										final List<Map<String, String>> newData = getFeedData(currentPage);
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												// A null page leaves the list unchanged; rows are
												// added on the UI thread because the adapter is
												// bound to feedData.
												if (newData != null) {
													feedData.addAll(newData);
													listItemAdapter.notifyDataSetChanged();
												}
											}
										});
										BaseHelper.hideLoading(getParent());
									}
								}).start();
							}
						}
					}
				}
			});
		}
	}
	/**
	 * Rows per page for music lists, used to turn the last row index into the next page number.
	 */
	int pageSize = 30;
	/**
	 * Total records reported by the feed parser for page 1; it bounds how many pages are
	 * requested.
	 */
	int recordCount = 0;
	/** 判断是否需要积分 */
	private boolean checkScores(String resourceId) {
		// Starts true, so a resource plays unless WindDB says it needs points and
		// UserScore.checkUserScore then returns false; an exception is logged and leaves the
		// result true.
		boolean isFreeStage = true;

		try {
			WindDB db = new WindDB(this, null, null, 2);
			if (db.needScore(resourceId)) {
				isFreeStage = UserScore.checkUserScore(this.getActivity());
			}
		} catch (Exception err) {
			Log.i("error!!!!!!", String.valueOf(err.getMessage()));
		}
		return isFreeStage;
	}

	AdapterView.OnItemClickListener listItemClicklistener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			String audio, script, title, id;
			Map<String, String> row = feedData.get(position);
			// Database rows hold file names under the site's /res/album/ path and use the audio
			// file name as id; feed rows hold full URLs and a guid.
			if (datasourceType == 1) {
				id = row.get("audio");
				title = row.get("title");
				audio = Global.SiteUrl + "/res/album/" + row.get("audio");
				script = Global.SiteUrl + "/res/album/" + row.get("script");
			} else {
				id = row.get("guid");
				title = row.get("title");
				audio = row.get("audio");
				script = row.get("script");
			}

			// With scoring on, the player opens only when checkScores returns true.
			if (Global.ScoreEnable) {
				boolean isFreeStage = checkScores(id);
				if (isFreeStage) {
					SwitchToPlayer(id, title, audio, script);
				}
			} else {
				SwitchToPlayer(id, title, audio, script);
			}
		}
	};

	private void initScoreWall() {
		UserScore.initScore(this);
	}

	int lastItem;
	public final String FEEDTYPE_VOA = "voa";
	public final String FEEDTYPE_MUSIC = "music";

	private List<Map<String, String>> getFeedData(int page) {
		FeedReader feedParser = new FeedReader();
		List<Map<String, String>> list;
		String url = this.getString(R.string.feed_url);
		// AlbumActivity passes an empty listUrl, which counts as non-null here, so album lists
		// come from AlbumDB and the page number plays no part.
		if (listUrl != null) {
			datasourceType = 1;
			url = listUrl;
			AlbumDB db = new AlbumDB(this, null, null, 1);
			// albumId must parse as a decimal integer in this branch.
			list = db.getResourceList(Integer.parseInt(albumId));
		} else {
			datasourceType = 2;
			if (albumType.equalsIgnoreCase(FEEDTYPE_MUSIC)) {
				// The music URL template takes the page number, and the parser is given the page
				// too.
				url = String.format(this.getString(R.string.music_url), page);
				feedParser.pageIndex = page;
			}
			list = feedParser.parse(url, this, albumType);
			// 第一页
			if (page == 1) {
				// Only the first page's count is kept; later pages leave recordCount as it is.
				recordCount = feedParser.recordCount;
			}
		}
		return list;
	}

	private void SwitchToPlayer(String id, String title, String audio,
			String script) {
		Intent intent = new Intent();
		intent.setClass(this, PlayerActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("id", id);
		intent.putExtra("audio", audio);
		intent.putExtra("script", script);
		intent.putExtra("albumType", albumType);
		intent.putExtra("albumId", albumId);
		intent.putExtra("albumName", albumName);
		intent.putExtra("listUrl", listUrl);
		this.startActivity(intent);
		// Inside a tab group the whole group is finished after the player starts; otherwise only
		// this activity is.
		if (this.getParent() != null
				&& this.getParent() instanceof TabGroupActivity) {
			this.getParent().finish();
		} else {
			this.finish();
		}
	}

	private void loadList() {
		// A null or empty result shows a "no data" toast instead of setting an adapter.
		if (feedData != null && feedData.size() != 0) {
			listItemAdapter = new FeedAdapter(this, feedData, R.layout.feed_item,
					new String[] { "title", "description", "pubdate" },
					new int[] { R.id.ItemTitle, R.id.ItemText, R.id.ItemDate });
			// feedType tells the adapter whether to apply the music numbering and layout.
			listItemAdapter.feedType = albumType;
			resourceList.setAdapter(listItemAdapter);
		} else {
			Toast.makeText(this, "暂无数据", Toast.LENGTH_LONG).show();
		}
	}

	private void openDialog(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setTitle(this.getString(R.string.dialog_tip));
		bld.setMessage(message);
		bld.setNegativeButton("OK", null);
		bld.show();
	}

	private void ReturnHome() {
		Intent intent = new Intent();
		// Without an album id it reopens MainActivity on tab 1 and finishes. Otherwise it starts
		// AlbumActivity for the same album type in the tab group, through the parent group when
		// there is one.
		if (albumId == null) {
			intent.putExtra("tabIndex", 1);
			intent.setClass(this, MainActivity.class);
			this.startActivity(intent);

			this.finish();
		} else {
			intent.setClass(this, AlbumActivity.class);
			intent.putExtra("albumType", albumType);
			if (this.getParent() != null
					&& this.getParent() instanceof TabGroupActivity) {
				TabGroupActivity parent = (TabGroupActivity) this.getParent();
				parent.startChildActivity("AlbumActivity", intent);
			} else {
				this.startChildActivity("AlbumActivity", intent);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			ReturnHome();
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
}
