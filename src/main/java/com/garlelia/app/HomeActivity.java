/*
 * Runs a grid menu screen inside a tab group, choosing its tiles from the intent's "type" extra
 * and routing each tap through ShowActivity by the tile's "action" value. Most actions push a
 * child activity with startChildActivity; "about" and "buy" only open dialogs. onCreate fills the
 * notice and score views, binds the grid, then calls loadConfig. loadConfig fetches the site
 * config on a worker thread, and a UI-thread Handler then applies it. The about text it saves in a
 * static field is later read by the about dialog.
 */
package com.garlelia.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.garlelia.lib.AutoUpdater;
import com.garlelia.lib.ConfigHandler;
import com.garlelia.lib.Global;
import com.garlelia.lib.UserPayment;
import com.garlelia.lib.UserScore;
import com.garlelia.util.BaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeActivity extends TabGroupActivity {
	private TextView tvNotice;
	private TextView tvScore;
	private GridView gridview;
	private List<Map<String,Object>> listItems;
	
	/**
	 * Static, so text loaded by one instance is seen by every HomeActivity; it stays empty until
	 * the config handler runs, so an early about dialog shows only the version.
	 */
	private static String about="";
	public final int MENUITEM_HOME=0;
	public final int MENUITEM_FAV=9999;
	public final int MENUITEM_MUSIC=1;
	public final int MENUITEM_SCHOOL=4;
	public final int MENUITEM_MOVIE=3;
	public final int MENUITEM_BEAUTIFUL=2;
	public final int MENUITEM_SPEECH=5;
	public final int MENUITEM_PRACTICAL=6;
	public final int MENUITEM_RECENT=7;
	public final int MENUITEM_WORD=8;
	public final int MENUITEM_SEARCH=9;
	public final int MENUITEM_ABOUT=10;
	public final int MENUITEM_REGISTER=8888;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		
		showAD();
		
		tvNotice=(TextView)findViewById(R.id.textViewNotice);
		tvNotice.setText(Global.Notice);
		
		tvScore=(TextView)findViewById(R.id.tv_score);
		// The score is read once, at creation, and nothing in this class refreshes it.
		tvScore.setText(String.valueOf(UserScore.getScore(this)));
		
		listItems=getItems();
		
        // The two arrays pair up by position: "imageItem" goes to home_itemImage and "textItem" to
        // home_itemText; "action" is not bound and is read only by the click listener.
        SimpleAdapter adapter = new SimpleAdapter(this,
        		listItems,//数据源 
                R.layout.home_item,//显示布局
                new String[] {"imageItem", "textItem"}, //数据源的属性
                new int[] {R.id.home_itemImage,R.id.home_itemText}); //显示绑定
		
		gridview=(GridView) findViewById(R.id.gridview_home);
			
		gridview.setAdapter(adapter);
		
		AdapterView.OnItemClickListener listItemClicklistener=new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// position indexes the same list the adapter holds, so the action belongs to the
				// tapped tile.
				String action=(String)listItems.get(position).get("action");
				ShowActivity(action);
			}			
		};
		gridview.setOnItemClickListener(listItemClicklistener);
		// Called after the views exist, because the offline path writes to tvNotice.
		loadConfig();
	}

	/**
	 * Static, so it is shared by both HomeActivity tabs; only the first instance created in the
	 * process starts a fetch.
	 */
	private static boolean configRequested=false;

	/**
	 * Once per app start, reads the site's config off the UI thread: its about text, and whether a
	 * newer version is out. Without it, the no-network text shows.
	 */
	private void loadConfig()
	{
		if(configRequested) return;
		configRequested=true;
		// Built on the UI thread in onCreate, so handleMessage runs on the main thread, where
		// views may be touched; the message value is never read.
		final Handler handler=new Handler(){
			public void handleMessage(Message m){
				if(Global.AppConfig==null)
				{
					showOfflineMsg();
					return;
				}
				about=Global.AppConfig.get("about");
				// The download address is Global.SiteUrl plus "/GarleLia.apk"; the "lastest"
				// config value is handed over with it.
				new AutoUpdater(HomeActivity.this,Global.SiteUrl+"/GarleLia.apk",Global.AppConfig.get("lastest"));
			}
		};
		new Thread(new Runnable(){
			public void run() {
				List<Map<String,String>> items=ConfigHandler.Parse(HomeActivity.this,getString(R.string.update_url));
				// Only the first parsed map is kept; a null or empty result leaves
				// Global.AppConfig as it was.
				if(items!=null && items.size()>0) Global.AppConfig=items.get(0);
				// Sent whether or not parsing worked, so the handler decides between the offline
				// message and the update check.
				handler.sendEmptyMessage(1);
			}
		}).start();
	}
	
	private void showAD()
	{

	}
	
	/**
	 * Builds the grid entries. Each map carries imageItem, textItem and action. With no type
	 * extra, type stays "album". A type other than album or more yields an empty grid.
	 */
	private List<Map<String,Object>> getItems()
	{
		String type="album";
		Intent intent=this.getIntent();
		Bundle bd=intent.getExtras();
		if(bd!=null && bd.getString("type")!=null)
		{
			type=bd.getString("type");
		}
		
		List<Map<String,Object>> items=new ArrayList<Map<String,Object>>();
		// In the "more" branch each entry after the first gets a fresh map, so the three tiles
		// don't share one map.
		Map<String,Object> item = new HashMap<String,Object>();
		if(type.equalsIgnoreCase("album"))
		{	
			// The album branch replaces the whole list with Global.getAlbumData(), so the list and
			// map made above go unused there.
			items=Global.getAlbumData();
		}
		else if(type.equalsIgnoreCase("more"))
		{
			item.put("imageItem",R.drawable.search);
			item.put("textItem","单词查询");
			item.put("action","search");
			items.add(item);
			item=new HashMap<String,Object>();
			item.put("imageItem",R.drawable.shopping);
			item.put("textItem","购买");
			item.put("action","buy");
			items.add(item);
			item=new HashMap<String,Object>();
			item.put("imageItem",R.drawable.about);
			item.put("textItem","关于");
			item.put("action","about");
			items.add(item);
		}
		return items;
	}
	
	/**
	 * Matches the action ignoring case: voa and music open FeedActivity with albumType and
	 * albumName extras, search opens DictActivity, and beautiful, speech, school, practical and
	 * movie open AlbumActivity with albumType set to that action.
	 */
	public void ShowActivity(String action) 
	{
		  Intent intent=new Intent();
		  // name is the id handed to startChildActivity along with the intent.
		  String name="FeedActivity";
		  if(action.equalsIgnoreCase("voa"))
		  {
			  intent.setClass(HomeActivity.this, FeedActivity.class);
			  intent.putExtra("albumType", "voa");
			  intent.putExtra("albumName", "VOA新闻");
			  name="FeedActivity";
		  }
    	  else if(action.equalsIgnoreCase("music"))
    	  {
    		  intent.setClass(HomeActivity.this, FeedActivity.class);
    		  intent.putExtra("albumType", "music");
    		  intent.putExtra("albumName", "英文歌曲");
    		  name="FeedActivity";
    	  }
    	  else if(action.equalsIgnoreCase("search"))
    	  {
    		  intent.setClass(HomeActivity.this, DictActivity.class);
    		  name="DictActivity";
    	  }
          else if(action.equalsIgnoreCase("beautiful"))
          {
        	  intent.setClass(HomeActivity.this, AlbumActivity.class);
			  intent.putExtra("albumType", "beautiful");
			  name="AlbumActivity";
          }
          else if(action.equalsIgnoreCase("speech"))
          {
        	  intent.setClass(HomeActivity.this, AlbumActivity.class);
			  intent.putExtra("albumType", "speech");
			  name="AlbumActivity";
          }
          else if(action.equalsIgnoreCase("school"))
          {
        	  intent.setClass(HomeActivity.this, AlbumActivity.class);
			  intent.putExtra("albumType", "school");
			  name="AlbumActivity";
          }
          else if(action.equalsIgnoreCase("practical"))
          {
        	  intent.setClass(HomeActivity.this, AlbumActivity.class);
			  intent.putExtra("albumType", "practical");
			  name="AlbumActivity";
          }
          else if(action.equalsIgnoreCase("movie"))
          {
        	  intent.setClass(HomeActivity.this, AlbumActivity.class);
			  intent.putExtra("albumType", "movie");
			  name="AlbumActivity";
          }
    	  else if(action.equalsIgnoreCase("about"))
    	  {
    		    PackageInfo pinfo=null;
    			try {
    				pinfo = getPackageManager().getPackageInfo(
    						getPackageName(), 0);
    			} catch (PackageManager.NameNotFoundException e) {
    				e.printStackTrace();
    			}
				// The dialog joins the package versionName with the saved about text, e.g. version
				// "1.2" gives "听风英语1.2" followed by the about lines.
				String version=pinfo.versionName;
				intent.setClass(HomeActivity.this, AboutActivity.class);
				BaseHelper.openDialog(HomeActivity.this, "关于", "听风英语"+version+"\n"+about);
				return;
    	  }
    	  else if(action.equalsIgnoreCase("buy"))
    	  {
    		  // Captured because inside the listener `this` is the listener, not the activity.
    		  final HomeActivity activity=this;
    		  new AlertDialog.Builder(this)
    		  .setTitle("提示")
    		  .setMessage("听风英语的发展需要您的支持，点击立即购买前往支付页面，推荐使用支付宝。\r\n1000积分=10元")
    		  .setPositiveButton("立即购买", new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialog, int which) {
					UserPayment.createInstance(activity).startPayment();
				}    
    			  
    		  })
    		  .show();
    		  return;
    	  }
    	  // Records this group as current before the child is pushed into it.
    	  Global.currentTabGroupActivity=this;
    	  startChildActivity(name, intent);

	  
	}
	
	private void showOfflineMsg()
	{
		tvNotice.setText(getString(R.string.tip_no_network));
		Toast t=Toast.makeText(getApplicationContext(),R.string.tip_no_network, Toast.LENGTH_LONG);
		// Centres the toast vertically; the notice view keeps the same text after the toast fades.
		t.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		t.show();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check means holding Back opens only one dialog; returning true consumes
        // the key, so the base class never sees it.
        if(keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0)
        {     
        	new AlertDialog.Builder(HomeActivity.this)
        	.setIcon(android.R.drawable.ic_dialog_alert)
        	.setTitle(R.string.quit_title)
        	.setMessage(R.string.quit_tip)
        	.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which){
					// Ends the whole process, so static state such as configRequested and about
					// starts fresh on the next launch.
					System.exit(0);
				}
        	})
        	.setNegativeButton(R.string.no, null)
        	.show();
        	
        	return true;

        }
        else
        {
        	// Any key other than a first Back press is passed on unchanged.
        	return super.onKeyDown(keyCode, event);
        }	
	}
}
