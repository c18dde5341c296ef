/*
 * Holds process-wide static settings and helpers. Remote parameters read through MobclickAgent
 * override SiteUrl, Notice and ScoreEnable. The other methods resolve a storage directory, the app
 * version name and values in the private "garlelia" preferences file, and supply the fixed album
 * catalogue. InitData must run before remote values apply; until then the fields keep their
 * built-in defaults. The "action" keys in getAlbumData match the keys of getAlbumName and
 * getAlbumShortName.
 */
package com.garlelia.lib;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.UmengOnlineConfigureListener;
import com.garlelia.app.R;
import com.garlelia.app.TabGroupActivity;
import com.garlelia.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Global {
	public static final String LogName="GarleLia";
	public static boolean ScoreEnable=true;

	
	public final static String FEEDTYPE_VOA="voa";
	public final static String FEEDTYPE_MUSIC="music";
	
	public static String SiteUrl="http://www.app.example";
	public static String Notice="每天进步多一点";
	public static Map<String,String> AppConfig;	
	
	public static Intent activeIntent=null;
	public static TabGroupActivity currentTabGroupActivity;
	
	
	/**
	 * Returns <external storage>/GarleLia when external storage is mounted, otherwise the app
	 * cache directory. The directory is only named here, not created, so callers that need it on
	 * disk must make it.
	 */
	public static File GetStorageDir(Context context){ 
	    String pathString = ""; 
	    String sp = "/"; 
	    String sdCardExist = Environment.getExternalStorageState(); 
	    File sdDir = null; 
	    boolean sdCardOK = sdCardExist.equals(Environment.MEDIA_MOUNTED); 
	    if(sdCardOK){ 
	        sdDir = Environment.getExternalStorageDirectory();//get ext storage dir  
	        pathString = sdDir.toString() + sp + "GarleLia"; 
	    } else { 
	        sdDir = context.getCacheDir();
	        pathString = sdDir.toString(); 
	    } 
	    File dirExtract = new File(pathString);
	    return dirExtract;

	}
	
	/**
	 * Guards InitData so the config request and listener registration happen once per process;
	 * only InitData clears it, and nothing sets it back.
	 */
	private static boolean isFirstLoad=true;
	public static void InitData(Context context){
		if(isFirstLoad) {
			MobclickAgent.updateOnlineConfig(context);
			retrieveData(context);
			isFirstLoad=false;
			// After the immediate read above, each later config delivery re-runs retrieveData, so
			// the static fields follow the newest server values.
			MobclickAgent.setOnlineConfigureListener(new UmengOnlineConfigureListener(){

				@Override
				public void onDataReceived(JSONObject data) {				
					retrieveData(context);
				}
				
			});
		}
	}
	
	/**
	 * A missing or empty SiteUrl or NoScore leaves the current field unchanged. NoScore is a
	 * '|'-separated list of version names; split takes a regex, hence the escape. With "1.2|1.3"
	 * and version "1.3" scoring is turned off, and with version "1.4" it is turned back on.
	 */
	private static void retrieveData(Context context){
		String tmp=MobclickAgent.getConfigParams(context, "SiteUrl");
		if(tmp!=null && !tmp.equalsIgnoreCase("")) SiteUrl=tmp;
				
		Notice =GetOnlineConfig(context,"Notice",Notice); 
		tmp=MobclickAgent.getConfigParams(context, "NoScore");
		if(tmp!=null && !tmp.equalsIgnoreCase("")) {
			String[] ids=tmp.split("\\|");
			if (StringUtil.inArray(getCurrentVersion(context), ids)) ScoreEnable=false;
			else ScoreEnable=true;
		}
		
	}
	
	/**
	 * Returns the remote value for key, or defVal when that value is null or empty.
	 */
	public static String GetOnlineConfig(Context context,String key,String defVal){
		String tmp=MobclickAgent.getConfigParams(context, key);
		if(tmp!=null && !tmp.equalsIgnoreCase("")) defVal=tmp;
		
		return defVal;
	}
	
	/**
	 * Falls back to "1" when the package lookup throws NameNotFoundException; retrieveData
	 * compares the result against the NoScore ids.
	 */
	public static String getCurrentVersion(Context context){  
		String currentVersion="1";
        try {  
            PackageManager pm = context.getPackageManager();  
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            String versionName = pi.versionName;
            currentVersion=versionName;
        } catch (PackageManager.NameNotFoundException e) {  
            e.printStackTrace();  
        }
        return currentVersion;  

	}
	

	
	/**
	 * Reads from the private "garlelia" preferences file and yields an empty string, not null, for
	 * a key never set.
	 */
	public static String GetPreference(Context context, String key){
		SharedPreferences prefs = context.getSharedPreferences("garlelia", Context.MODE_PRIVATE); 
		return prefs.getString(key, "");
	}
	
	public static void SetPreference(Context context, String key, String value){
		SharedPreferences prefs = context.getSharedPreferences("garlelia", Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = prefs.edit(); 
        editor.putString(key, value);     
        // commit writes synchronously, so the value is stored before SetPreference returns.
        editor.commit();
	}
	
	/**
	 * Builds a fresh list of seven album entries on every call. Each entry is a map holding a
	 * drawable id under "imageItem", a label under "textItem" and a category key under "action",
	 * in the order they are added.
	 */
	public static List<Map<String, Object>> getAlbumData() {
		List<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();
		Map<String, Object> map ;
		
		map = new HashMap<String, Object>();
		map.put("imageItem", R.drawable.world);
		map.put("textItem", "VOA新闻");
		map.put("action", "voa");
		listItem.add(map);
		
		map = new HashMap<String, Object>();
		map.put("imageItem", R.drawable.music);
		map.put("textItem", "英文歌曲");
		map.put("action", "music");
		listItem.add(map);
		
		map = new HashMap<String, Object>();
		map.put("imageItem", R.drawable.beautiful);
		map.put("textItem", "最美英文");
		map.put("action", "beautiful");
		listItem.add(map);
		
		map = new HashMap<String, Object>();
		map.put("imageItem", R.drawable.movie);
		map.put("textItem", "电影英语");
		map.put("action", "movie");
		listItem.add(map);
		
		map = new HashMap<String, Object>();
		map.put("imageItem", R.drawable.school);
		map.put("textItem", "校园英语");
		map.put("action", "school");
		listItem.add(map);
		
		map = new HashMap<String, Object>();
		map.put("imageItem", R.drawable.speech);
		map.put("textItem", "精彩演讲");
		map.put("action", "speech");
		listItem.add(map);
		
		map = new HashMap<String, Object>();
		map.put("imageItem", R.drawable.coffee);
		map.put("textItem", "实用口语");
		map.put("action", "practical");
		listItem.add(map);
		
	
		return listItem;

	}

	/**
	 * Rebuilds the table on every call and returns null for any categoryID outside the seven keys.
	 */
	public static String getAlbumName(String categoryID){
    	HashMap<String,String> albumNames=new HashMap<String,String>();
    	albumNames.put("voa", "voa新闻");
    	albumNames.put("music", "英文歌曲");
    	albumNames.put("beautiful", "最美英文");
    	albumNames.put("school", "校园英语");
    	albumNames.put("movie","影视原声");
    	albumNames.put("speech", "精彩演讲");
    	albumNames.put("practical", "实用口语");

    	return albumNames.get(categoryID);
		
	}
	
	/**
	 * Uses the same keys as getAlbumName with shorter labels; unknown ids likewise give null.
	 */
	public static String getAlbumShortName(String categoryID){
    	HashMap<String,String> albumNames=new HashMap<String,String>();
    	albumNames.put("voa", "新闻");
    	albumNames.put("music", "歌曲");
    	albumNames.put("beautiful", "美文");
    	albumNames.put("school", "校园");
    	albumNames.put("movie","影视");
    	albumNames.put("speech", "演讲");
    	albumNames.put("practical", "口语");

    	return albumNames.get(categoryID);
		
	}

	



	
}
