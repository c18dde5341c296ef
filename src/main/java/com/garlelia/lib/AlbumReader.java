/*
 * Downloads an album XML feed into the app cache directory and parses it with AlbumHandler into a
 * list of string maps. A static map keyed by the URL's file name remembers downloaded files, so
 * later calls for the same name skip the network.
 */
package com.garlelia.lib;

import android.content.Context;
import android.util.Log;

import com.garlelia.util.HttpUtil;
import com.garlelia.util.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class AlbumReader {
	  
    /**
     * Shared by all instances; an entry is added only after its download returns without throwing.
     */
    public static Map<String,File> albumCache=new HashMap();
    public List<Map<String,String>> Parse(Context c,String url) 
    { 		
	    SAXParserFactory factory = SAXParserFactory.newInstance();	
        List<Map<String,String>> items=null;
	    try 
	    { 
	        SAXParser parser = factory.newSAXParser();	        
	        AlbumHandler handler=new AlbumHandler();
	        String filename=StringUtil.GetFileName(url);
	        File f=albumCache.get(filename);
	        if( f==null)
	        {
		        f = new File(c.getCacheDir(),filename); 
		        Log.i("parse url:",url);
		        try
		        {
			        HttpUtil.downloadFile(url, f);
			        //make cache if successfully received packet.
			        albumCache.put(filename, f);
		        }
		        catch(Exception ee)
		        {
			        Log.e("http error",String.valueOf(ee.getMessage()));
		        }	        	
	        }
	        // Parsing runs even when the download threw; any parse failure falls to the outer
	        // catch and the method returns null.
	        parser.parse(f, handler);        
	        items= handler.getFeeds();
	    } 
	    catch (Exception e) 
	    { 
	        Log.e("http error",String.valueOf(e.getMessage()) );
	    } 	    
	    return items; 
    } 
}
