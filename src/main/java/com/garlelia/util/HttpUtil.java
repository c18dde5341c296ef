/*
 * Provides blocking HTTP helpers that must run off the UI thread. getResponse issues a GET request
 * and reads the whole body as text line by line. Its one-argument form uses UTF-8 and returns null
 * on IOException. downloadFile copies a response body into a file and returns false when the
 * status is 400 or above or the content length is 0 or 1. Its two-argument form applies a 5000 ms
 * connect timeout and turns FileNotFoundException into false.
 */
package com.garlelia.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {
	
	public static String getResponse(final String urlString)
	{
	 try {
		// An empty encoding makes the two-argument version fall back to UTF-8.
		return HttpUtil.getResponse(urlString, "");
	} catch (IOException e) {
		e.printStackTrace();
	}
		return null;
	}
	
	
	public static String getResponse(String urlString, String encoding) throws IOException
	{
		String result = "";
		URL url = new URL(urlString);
		HttpURLConnection con = (HttpURLConnection) url.openConnection();
		con.setRequestMethod("GET");
		con.setRequestProperty("User-Agent",
	            "Mozilla/4.0 (compatible; MSIE 6.0;)");
		InputStream streamIn = con.getInputStream();

		if (encoding.equalsIgnoreCase(""))
		{
			encoding = "utf-8";
		}
		InputStreamReader streamReader = new InputStreamReader(streamIn, encoding);
		BufferedReader reader = new BufferedReader(streamReader);
		String inputLine;
		while ((inputLine = reader.readLine()) != null)
		{
			// Every line, including the last, ends with a single "\n", so "\r\n" endings become
			// "\n".
			result += inputLine + "\n";
		}		
		reader.close();
		streamIn.close();
		
		return result;
	}
	
	public static boolean downloadFile(String urlString, File outputFile) throws Exception
	{
		boolean result = false;
		try
		{
			result = HttpUtil.downloadFile(urlString,outputFile,5000);
		}
		catch(FileNotFoundException ex)
		{
			// HttpURLConnection raises FileNotFoundException for responses such as 404; other
			// exceptions still propagate.
			result = false; 
		}
		return result;
		
	}
	
	public static boolean downloadFile(String urlString, File outputFile, int connectTimeOut) throws Exception
	{

		boolean result = true;
		URL url = new URL(urlString);
		HttpURLConnection con = (HttpURLConnection) url.openConnection();		
		con.setConnectTimeout(connectTimeOut);
		InputStream streamIn = con.getInputStream();		
		int responseCode = con.getResponseCode();		   
		if(responseCode<400)
		{			
			// A length of -1 means unknown and still copies; 0 or 1 returns false without creating
			// the file.
			if(con.getContentLength()>1 || con.getContentLength()==-1)
			{
				int bufferSize = 1024;
				byte[] buffer = new byte[bufferSize];
				int len = 0;
				FileOutputStream streamOut = new FileOutputStream(outputFile);
				while ((len = streamIn.read(buffer)) != -1) {
					streamOut.write(buffer, 0, len);
					
				}
				streamOut.close();
				streamIn.close();
			}
			else
			{
				result = false;
			}
		}
		else
		{
			result = false;
		}
		return result;	
	}
}
