/*
 * Holds static text helpers. It covers case-insensitive array lookup, mm:ss formatting of
 * millisecond values, and finding word bounds around a position. It also guesses English word
 * stems as '|'-separated candidates, extracts regex groups, and handles file names, extensions and
 * URL file-name encoding.
 */
package com.garlelia.util;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
	/**
	 * Compares without case; every array element must be non-null, and an empty array gives false.
	 */
	public static boolean inArray(String input, String[] arr)
	{
		boolean result = false;
		for(int i=0;i<arr.length;i++)
		{
			if(arr[i].equalsIgnoreCase(input))
			{
				result = true;
				break;
			}
		}
		return result;
	}
	
	
	/**
	 * 格式化12:23/20:34 字样
	 * */
	public static String getTimeSpan(int position, int trackLen)
	{
		// For example, getTimeSpan(83500, 200000) returns "01:23/03:20".
		int timeSpan = position/1000;//转为秒
		int trackSpan = trackLen/1000;
		return getTimeStr(timeSpan) + "/" + getTimeStr(trackSpan);
	}
	/**
	 * 根据秒格式化为mm:ss
	 * */
	public static String getTimeStr(int sec)
	{
		String result = "";
		
		// Minutes are not folded into hours: 3700 seconds gives "61:40".
		int min = sec/60; //分钟
		int sds = sec%60; //秒
		//分钟输出
		if(min<10) result += "0";
		result += Integer.toString(min);
		
		result += ":";
		
		if(sds<10) result += "0";
		result += Integer.toString(sds);
		
		return result;
	}
	
	/**
	 * 取本文中指定位置的word
	 * */
	public static String GetWordAtIndex(String content, int pos)
	{
		int[] arr = GetWordScope(content,pos);
		int start = arr[0];
		int end = arr[1];
		return content.substring(start, end);
	}
	
	/**
	 * Returns half-open bounds {start, end}. Boundaries are the listed punctuation and whitespace
	 * characters or any character above 255, so each CJK character ends a word. For "hi, you" at
	 * pos 5, start stops at the space (4) and end reaches the length (7), giving "you".
	 */
	public static int[] GetWordScope(String content, int pos)
	{
		int start = 0;
		int end  = content.length();
		String[] separateChars = {" ",",",".","-",";",":","?","!","'","\"","(",")","[","]","\r\n","\r","\n"};
		String chr;
		
		//find forward
		for (int i=pos;i>=0;i--)
		{	
			// Reaching the beginning leaves start at 0.
			if (i==0) break;		
			chr = content.substring(i-1, i);
			if(StringUtil.inArray(chr, separateChars) || chr.charAt(0) > 255)
			{
				start = i;
				break;
			}					
		}
		
		//find backward
		for (int i=pos;i<=content.length();i++)
		{
			// Reaching the end leaves end at the content length.
			if (i==content.length()) break;
			chr = content.substring(i, i+1);
			if(StringUtil.inArray(chr, separateChars) || chr.charAt(0) > 255)
			{
				end = i;
				break;
			}
							
		}
		return new int[] {start, end};
	}
	
	/**
	 * The first matching suffix wins, so the order matters: "ies" is checked before "es" and "s",
	 * and "ied" before "ed" and "d". Returns null when no suffix matches. For example, "types"
	 * gives "typ|type".
	 */
	public static String getProperWords(String word)
	{		
		String result = null;
		if (word.endsWith("ies")) //ies --> y  parties : party
		{
			result = word.substring(0, word.length()-3) + "y";
		} else if(word.endsWith("ves")) //stelves : stelf|stelfe
		{
			result = word.substring(0, word.length()-3) + "f|" + word.substring(0, word.length()-3) + "fe";
		} else if (word.endsWith("es")) //x|xe --> es  types: typ|type
		{
			result = word.substring(0, word.length()-2) +"|" +word.substring(0, word.length()-1);
		} else if(word.endsWith("ly"))
		{
			result = word.substring(0, word.length()-2) +"|" +word.substring(0, word.length()-1);
		} else if(word.endsWith("er"))
		{
			result = word.substring(0, word.length()-2) +"|" +word.substring(0, word.length()-1);
		} else if(word.endsWith("est"))
		{
			result = word.substring(0, word.length()-3) +"|" +word.substring(0, word.length()-2);
		} else if (word.endsWith("s"))
		{
			result = word.substring(0, word.length()-1);
		} else if (word.endsWith("ied"))
		{
			result = word.substring(0, word.length()-3) + "y";
		} else if (word.endsWith("ed")) //x|xe -->  ed  loved: lov|love
		{
			result = word.substring(0, word.length()-2) +"|" +word.substring(0, word.length()-1);
			// A doubled letter before "ed" adds a shorter stem: "stopped" gives
			// "stop|stopp|stoppe".
			if (word.length()>4 && word.substring(word.length()-4, word.length()-3).equalsIgnoreCase(word.substring(word.length()-3, word.length()-2))) //aaed
			{
				result = word.substring(0, word.length()-3) + "|" + result;				
			}
		} else if (word.endsWith("d") )
		{
			result = word.substring(0, word.length()-1);			
		}
		else if (word.endsWith("ing")) //x|xe -->  ing
		{
				result = word.substring(0, word.length()-3) +"|" +word.substring(0, word.length()-3) + "e";			
			// Likewise, "running" gives "run|runn|runne".
			if (word.length()>5 && word.substring(word.length()-5, word.length()-4).equalsIgnoreCase(word.substring(word.length()-4, word.length()-3))) //baaing
			{
				result = word.substring(0, word.length()-4) + "|" + result;		
			}
		}
		
		return result;
	}
	
	
	/**
	 * 查找第一个数据
	 */
	public static List<String> GetMatch(String pattern, String content)
	{
		// Returns null when nothing matches; otherwise returns the groups of the first match.
		List<List<String>> matches = GetMatches(pattern,content);
		return matches.isEmpty() ? null : matches.get(0);

	}
	
	
	/**
	 * 查找所有数据，返回一个list
	 */
	public static List<List<String>> GetMatches(String pattern, String content)
	{
        List<List<String>> result = new ArrayList<List<String>>();
               
        Pattern pa = Pattern.compile(pattern);
        Matcher ma = pa.matcher(content);
        
        while (ma.find()) {     
        	List<String> list = new ArrayList<String>();
            for(int i=1;i<=ma.groupCount();i++)
            {
            	// Unmatched or empty groups are dropped, so list positions do not always match
            	// group numbers.
            	if (ma.group(i)!=null && !"".equals(ma.group(i)))
            	list.add(ma.group(i));
            }
            result.add(list);
          
        }
        return result;
	}
	/**
	 * 取得文件名
	 */
	public static String GetFileName(String path)
	{	
		// Backslashes are considered only when no slash exists or the only slash is at index 0;
		// "C:\dir\a.txt" gives "a.txt".
		int idx = path.lastIndexOf("/");
		if (idx<=0)
		{
			idx = path.lastIndexOf("\\");
		}
       	String result;
       	if (idx>=0)
       	{         	
       		result = path.substring(idx+1);
       	}
       	else
       	{
       		result = path;
       	}
       	return result;
	}
	
	public static String UrlEncodeFilename(String url)
	{
		int idx = url.lastIndexOf("/");
		// Only the part after the last slash is encoded, and nothing changes when the sole slash
		// is at index 0.
		if (idx > 0)
		{
			String dir = url.substring(0,idx+1);	 
			String fileName = url.substring(idx+1);
			// The single-argument encode uses the platform default charset; replacing '+' turns
			// encoded spaces into %20.
			fileName = URLEncoder.encode(fileName).replaceAll("\\+", "%20");
			url = dir + fileName;		              			
		}
		return url;
	}
	
	public static String GetExtName(String path)
	{
	   	String result = "";
       	int idx = path.lastIndexOf(".");
       	if (idx>=0)
       	{
       		// The extension keeps its dot, e.g. "a/b.tar.gz" gives ".gz"; no dot gives "".
       		result = path.substring(idx);
       	}
       	return result;
		
	}
	
}
