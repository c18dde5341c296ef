/*
 * Lists recently played items stored in WindDB and opens the player for a tapped item. loadList
 * fills the list, filtered by an album type picked from the popup built in showAlbumType, where an
 * empty type shows all. Items go to PlayerActivity with albumType "recent", so leaving the player
 * returns to the recent tab. The back key switches the parent MainActivity to tab 1.
 */
package com.garlelia.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.garlelia.data.WindDB;
import com.garlelia.lib.Global;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentActivity extends Activity {
	
	private ListView listView;
	TextView tvRecentAlbumType;
	RecentAdapter listItemAdapter;
	List<Map<String, String>> listData;
	List<Map<String, Object>> albumData;
	int lastItem;
	/**
	 * Up to this many rows are loaded; only the first page, at offset 0, is requested here.
	 */
	int pageSize=200;
	int pageCount=1;
	/**
	 * Maps a row's guid, title, audio_path and lrc_path columns onto the player's id, title, audio
	 * and script extras.
	 */
	AdapterView.OnItemClickListener listItemClicklistener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
			Map<String, String> row = listData.get(position);
			SwitchToPlayer(row.get("guid"), row.get("title"), row.get("audio_path"), row.get("lrc_path"));
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recent);
		// Listview
		listView = (ListView) findViewById(R.id.List_Recent);
		tvRecentAlbumType = (TextView) findViewById(R.id.tv_album_type);
		
		// An empty type means all album types.
		this.loadList("");
		tvRecentAlbumType.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showAlbumType();
			}
		});
	}
	
	/**
	 * Shows a focusable drop-down under the title, with the album types from Global plus a leading
	 * all entry whose empty action makes loadList show every type.
	 */
	private void showAlbumType(){		
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		ViewGroup menuView = (ViewGroup) inflater.inflate(R.layout.album_type,null, true);	
		final PopupWindow pw=new PopupWindow(menuView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
		pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pw.setOutsideTouchable(false);
		pw.showAsDropDown(tvRecentAlbumType,0,0);
		pw.update();		
		ListView list_album = (ListView) menuView.findViewById(R.id.listView_album_type);
		final List<Map<String, Object>> albumData = Global.getAlbumData();
			
		Map<String, Object> itemAll = new HashMap<String, Object>();
		itemAll.put("textItem", "全部");
		itemAll.put("action", "");
		// Putting the all entry at index 0 keeps list positions equal to albumData indexes in the
		// click handler below.
		albumData.add(0, itemAll);
		SimpleAdapter albumAdapter = new SimpleAdapter(this,albumData,
				R.layout.album_type_item,
				new String[] { "textItem" },
				new int[] { R.id.tv_album_type_title});

		list_album.setAdapter(albumAdapter);
		list_album.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Map<String, Object> row = albumData.get(position);
				String name=(String)row.get("action");
				pw.dismiss();
				loadList(name);
			}			
        });	
	}
	
	/**
	 * Rebuilds the adapter and both listeners on each call, replacing the previous list.
	 */
	private void loadList(String type){
		if(type.equalsIgnoreCase("")){
			tvRecentAlbumType.setText("最新收听-全部");
		}else{
			tvRecentAlbumType.setText("最新收听-"+Global.getAlbumName(type));
		}
		WindDB ndb = new WindDB(this, null, null, 2);
		// The count covers the whole recent_item table, not only the chosen type.
		int count = ndb.getCount("recent_item");
		listData=ndb.getRecentItemList(type,this.pageSize,0);
		// pageCount rounds up; 450 rows with pageSize 200 gives ceil(2.25) = 3.
		this.pageCount=(int) Math.ceil(count/(float)this.pageSize);
		int firstCounter=0;
		if (listData != null) {
			firstCounter = listData.size();
		}

		listItemAdapter = new RecentAdapter(this, listData,
				R.layout.recent_item, new String[] { "title" },
				new int[] { R.id.textView_title });

		listView.setAdapter(listItemAdapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				// Index of the last visible row; for example first row 10 with 8 visible gives 17.
				lastItem = firstVisibleItem + visibleItemCount - 1;
				System.out.println("lastItem:" + lastItem);
				Log.i("scroll", "lastItem:" + lastItem);
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Map<String, String> row = listData.get(position);
				SwitchToPlayer(row.get("guid"), row.get("title"), row.get("audio_path"), row.get("lrc_path"));
			}
		});
	}
	

	/**
	 * Closes this screen after starting the player; albumType "recent" tells the player to come
	 * back to the recent tab.
	 */
	private void SwitchToPlayer(String id, String title, String audio,
			String script){
		Intent intent = new Intent();
		intent.setClass(this, PlayerActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("id", id);
		intent.putExtra("audio", audio);
		intent.putExtra("script", script);
		intent.putExtra("albumType","recent");		
		startActivity(intent);
		finish();
	}
		
	/**
	 * Requires this activity to be hosted inside MainActivity, whose tab 1 it activates.
	 */
	private void ReturnHome(){
		((MainActivity) this.getParent()).activeTab(1);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result=true;
		// Only the first back press is consumed; repeats from a held key get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			this.ReturnHome();
		}
		else{
			result=super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
