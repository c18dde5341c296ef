/*
 * Fetches an XML feed, keeping one downloaded file per feed name in the app cache directory, and
 * parses it with FeedHandler into a list of string maps. feedCache is static, so once a name is
 * cached every FeedReader in the process reuses that file and downloads nothing more. parse stores
 * the handler's recordCount and the fetch time, and returns null when anything in the download or
 * parsing throws.
 */
package com.garlelia.lib;

import android.content.Context;
import android.util.Log;

import com.garlelia.util.HttpUtil;
import com.garlelia.util.StringUtil;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class FeedReader {

	private static Date lastFetchTime;
	public static Map<String,File> feedCache=new HashMap<String,File>();
	public static List<Map<String, String>> feedDataVoa= null;
	public static List<Map<String, String>> feedDataMusic= null;
	private Context context;
	private int resourceType=0;
	public int pageIndex=1;
	public int recordCount=0;
	
	public List<Map<String, String>> parse(String feedUrl,Context c,String feedType) {
		context=c;
		List<Map<String, String>> feeds = null;
		
	    // Create SAX parser with default configuration
	    SAXParserFactory factory = SAXParserFactory.newInstance();
	    try {
		    SAXParser parser = factory.newSAXParser();
		    FeedHandler handler = new FeedHandler();
		    String feedName=StringUtil.GetFileName(feedUrl);
		    Logger.Info("feedName="+feedName);
		    
		    //check feed cache
		    File feedFile=feedCache.get(feedName);
		    // The name is cached whenever downloadFile and DownFileAgain return without throwing,
		    // even when downloadFile reported false. If they throw, nothing is cached, but parsing
		    // below still runs on the same path.
		    if(feedFile==null)
		    {
		    	feedFile=new File(context.getCacheDir(),feedName);
		    	try {
		    		Logger.Info("feedUrl="+feedUrl);
		    		boolean result=HttpUtil.downloadFile(feedUrl, feedFile);
				
		    		if(!result) DownFileAgain(feedUrl,feedFile);
		    		feedCache.put(feedName, feedFile);
				
				} catch (Exception e) {
					Log.e("http error", e.getMessage());

				}
		    		
		    }
		    parser.parse(feedFile, handler);
		    feeds = handler.getFeeds();
		    recordCount=handler.recordCount;
		    lastFetchTime = new Date();
	    } catch (Exception e) {
	      Log.i("xml parse error", e.getMessage());
	      feeds = null;
	    }
	    return feeds;
	  }

	public boolean checkNeedDownload(String feedType) {
		return true;
	}
	
	public void DownFileAgain(String feedUrl, File feedFile) throws Exception{
	}
	
	
}
