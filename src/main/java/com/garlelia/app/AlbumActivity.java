/*
 * Shows the albums of one type, named by the "albumType" extra, as a list inside a tab group.
 * onCreate shows a loading indicator and reads the album rows from AlbumDB on a worker thread.
 * That thread stores the rows in albumData and posts message 1 to a handler, which runs loadList
 * on the UI thread to bind them. Tapping a row starts FeedActivity as a child of the group with
 * that row's album id and name. The back key opens MainActivity on tab 1 and finishes the parent.
 */
package com.garlelia.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.garlelia.data.AlbumDB;
import com.garlelia.lib.Global;
import com.garlelia.util.BaseHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * AlbumActivity<br/>
 *  显示专辑列表的activity。
 */
public class AlbumActivity extends TabGroupActivity {

	private ListView listView;
	//专辑类型
	private String albumType;

	/**
	 * Rows from AlbumDB, each a map from column name to value; set by the worker thread in
	 * onCreate and read by loadList and the click listener.
	 */
	private List<Map<String, String>> albumData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.album);

		Intent intent = this.getIntent();
		albumType = intent.getExtras().getString("albumType");
		listView=(ListView)this.findViewById(R.id.ListAlbum);
		listView.setOnItemClickListener(listItemClicklistener);

		TextView tv = (TextView) this.findViewById(R.id.textView_album);
		tv.setText(Global.getAlbumName(albumType));

		BaseHelper.showLoading(this.getParent());

		// Created on the UI thread, so handleMessage runs there; message 1 signals that albumData
		// has been filled.
		final Handler handler = new Handler(){
			public void handleMessage(Message m){
				if(m.what==1)
					loadList();
			}
		};

		Runnable runnable=new Runnable(){
			@Override
			public void run() {
				// albumData is assigned before the message is sent, so loadList sees the loaded
				// rows.
				albumData = getAlbumData(albumType);
				handler.sendEmptyMessage(1);
				BaseHelper.hideLoading(getParent());
			}
		};
		Thread thread=new Thread(runnable);
		thread.start();
	}

	private List<Map<String, String>> getAlbumData(String albumName) {
		AlbumDB album = new AlbumDB(this, null, null, 1);
		return album.getAlbumList(albumName);
	}

	private void loadList() {
		// With no rows no adapter is set and the list stays empty.
		if (albumData.size() != 0) {

			Map<String, String> firstRow = albumData.get(0);

			// Logs each column of the first row only.
			Iterator<String> itr = firstRow.keySet().iterator();
			while (itr.hasNext()) {
				String key = itr.next();
				Log.i("GarleLia", "loadList|key=" + key + " value=" + firstRow.get(key));
			}

			// Binds each row's "name" and "description" values to the two text views of
			// album_item.
			SimpleAdapter listItemAdapter = new SimpleAdapter(this, albumData,
					R.layout.album_item, new String[] { "name", "description" },
					new int[] { R.id.ItemAlbumName, R.id.ItemDescript });
			listView.setAdapter(listItemAdapter);
		}
	}

	AdapterView.OnItemClickListener listItemClicklistener=new AdapterView.OnItemClickListener(){

		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			// position indexes albumData directly, because the adapter was built over that same
			// list.
			Map<String,String> row= albumData.get(position);
			SwitchToList(row.get("album_id"), row.get("name"));
		}

	};

	private void SwitchToList(String albumId, String albumName) {
		Intent intent = new Intent();
		intent.setClass(this, FeedActivity.class);
		intent.putExtra("albumType", albumType);
		intent.putExtra("albumId", albumId);
		Log.i("GarleLia", "albumName=" + albumName);
		intent.putExtra("albumName", albumName);
		// An empty listUrl, not null, makes FeedActivity read the album's resources from AlbumDB
		// instead of parsing a feed.
		intent.putExtra("listUrl", "");
		startChildActivity("FeedActivity", intent);
	}

	private void ReturnHome() {
		Intent intent = new Intent();
		intent.putExtra("tabIndex", 1);
		intent.setClass(this, MainActivity.class);
		this.startActivity(intent);

		this.getParent().finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Only the first press acts; key repeats from holding the button go to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			ReturnHome();
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
}
