/*
 * Reads LRC-style lyric text from a path, File or stream into a map from start time in
 * milliseconds to lyric line. It then answers time lookups against that map: the text current at a
 * time, the start of the previous line and the start of the next. Input whose name contains "lrcx"
 * is treated as hex-encoded and XOR-keyed, and decode turns it back into text before the lines are
 * parsed. Times come from bracketed tags through strToLong, and every lookup walks the map in key
 * order.
 */
package com.garlelia.lib;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LyricParser
{
        // 记录当前的时间
        private long currentTime = 0;
        // 记录当前的歌词
        private String currentContent = null;
        // 存放Lrc歌词文件的集合，使用TreeMap集合是为了让歌词排列有序
        public Map<Long, String> maps = new TreeMap<Long, String>();
        
        private boolean needDecode=false;
        private String publicKey="YOUR_LYRIC_KEY";
 
        /**
         * Orders the map by hashCode difference. For a Long holding a non-negative value below
         * 2^31 the hashCode equals the value, so lyric times iterate in ascending order. Lines
         * with equal times share one entry, and the later put wins.
         */
        public LyricParser()
        {
                // 初始化一个TreeMap集合
                // 并按歌词时间进行排序
        	maps = new TreeMap<Long, String>(new Comparator<Object>()
                {
                        @Override
                        public int compare(Object obj1, Object obj2)
                        {
                                return obj1.hashCode()
                                                - obj2.hashCode();
                                
                        }
                });
        }
 
		private InputStream readLrcFile(String fileName) throws FileNotFoundException
		{
			File f = new File(fileName);
			InputStream ins = new FileInputStream(f);
			return ins;
		}
        
        public void parse(String lrcFilePath) throws Exception{
        	// Any path containing "lrcx", not just as an extension, switches on decoding. The flag
        	// is only ever set, so it stays on for later parse calls on this instance.
        	if (lrcFilePath.indexOf("lrcx")>=0) needDecode=true;
    		InputStream stream = readLrcFile(lrcFilePath);
    		parse(stream);
        }
        
      
        
        public void parse(File file) throws Exception
        {
        	if (file.getName().indexOf("lrcx")>=0) needDecode=true;
        	parse(new FileInputStream(file));
        }
 
        /**
         * Plain input is parsed line by line. Encoded input is first joined with its line breaks
         * dropped, decoded as a whole, then split back into lines on CRLF.
         */
        public void parse(InputStream is) throws IOException{
                    InputStreamReader inr = new InputStreamReader(is,"utf-8");
                                BufferedReader reader = new BufferedReader(inr);
                                
                                String line;
                                if (!needDecode){
	                                while ((line = reader.readLine()) != null)
	                                {
	                                        parseLine(line);
	                                }
                                }else{
                                	StringBuffer sb=new StringBuffer();
                                	
	                                while ((line = reader.readLine()) != null)
	                                {
                                		sb.append(line);
	                                }
	                                
	            					String[] arr=decode(sb.toString(),publicKey).split("\r\n");
	            					for(int i=0;i<arr.length;i++){
	            						line=arr[i];
	            						parseLine(line);
	            					}  
                                }
        }
 
        private void parseLine(String str)
        {
                // 判断是否是歌词开头
                if (str.startsWith("[ti:"))
                {
                                // 截取歌名
                	 String temp = str.substring(4, str.length() - 1);
 
                } else if (str.startsWith("[ar:"))
                {
                                // 截取演唱者
                	 String temp = str.substring(4, str.length() - 1);
 
                } else if (str.startsWith("[al:"))
                {
                                // 截取专辑名
                	 String temp = str.substring(4, str.length() - 1);
 
                } else
                {
                        // 使用正则表达式，验证歌词
                        String reg="\\[(\\d{1,3}:\\d{1,3}((\\.\\d{1,3}))?)?\\]";
                        // Matches a bracketed time such as [01:02.34] and also an empty []. Each
                        // tag on a line is handled in turn, so "[00:10.00][01:20.00]Hi" stores
                        // "Hi" under both 10000 and 80000.
                        Pattern pattern = Pattern.compile(reg);
                        // 匹配str
                        Matcher matcher = pattern.matcher(str);
                        // 如果存在
                        while (matcher.find())
                        {
                                // 信息组数、
                                int MatchNo = matcher.groupCount();
                                for (int i = 0; i <= MatchNo; i++)
                                {// 获取对应组数的返回字段

                                        String timeStr = matcher.group(i);
                                        // Group 1 holds the time text; it is null for an empty [],
                                        // which then keeps the previous currentTime.
                                        if (i == 1 && timeStr != null)// 判断歌词时间
                                        { // 转换为毫秒
                                                currentTime = strToLong(timeStr);
                                        }
                                }
                                // 根据正则表达式分割歌词，0是时间，1是歌词
                                String[] content = pattern.split(str);
                                // Only the last segment left after the tags are split off is kept
                                // as the lyric text.
                                for (int i = 0; i < content.length; i++)
                                {
                                        // 以后是歌词，把最后一个赋值给当前内容
                                        if (i == content.length - 1)
                                        {
                                                currentContent = content[i];
                                        }
                                }
                                // currentContent stays null until some line has yielded text, so
                                // nothing is stored before then.
                                if(currentContent!=null){
                                        maps.put(currentTime, currentContent);
                                }
                        }
 
                }
        }
        /**
         * 将时间转换为毫秒
         */
        private long strToLong(String timeStr)
        {
                // Splits the minutes from the seconds on ':' and pads the fraction to three
                // digits. "01:02.5" gives 60000 + 2000 + 500 = 62500, "01:02.34" gives 62340, and
                // "01:02" gives 62000.
                String[] s = timeStr.split(":");
                int min = Integer.parseInt(s[0]);
 
                String[] ss = s[1].split("\\.");
                int sec = Integer.parseInt(ss[0]);
                int mill =0;
                if (ss.length==2)mill = Integer.parseInt((ss[1] + "00").substring(0, 3));
                return min * 60 * 1000 + sec * 1000 + mill;
        }
 
   
        
        public String getContent(String timeStr){
        	Long time=strToLong(timeStr);
        	return getContent(time);
        }
        
        /**
         * Returns the text of the last line that starts at or before time. With 1000→"A" and
         * 5000→"B", time 3000 gives "A". A time before the first line gives "", and so does a time
         * at or after the last line.
         */
        public String getContent(Long time){
			Long Key;
			String prevContent="";
			for (Map.Entry<Long, String> entry : maps.entrySet()) {
				Key=entry.getKey();
				if(time<Key) return prevContent;
				prevContent=entry.getValue();
			}

			// 超过最后一句歌词时返回空
			return "";
        	
        }
        
        public String getContent(int time){
        	return getContent(new Long(time));
        	
        }
        
        /**
         * Returns the start of the line before the current one: with keys 1000, 5000, 9000 and
         * time 6000 it returns 1000. It returns 0 when no such line exists or when time is at or
         * past the last key.
         */
        public Long getPrevTime(Long time){
        	// 返回当前歌词之前一句的开始时间
        	Long Key,prevKey=0L,prevPrevKey=0L;
			for (Map.Entry<Long, String> entry : maps.entrySet()) {
				Key=entry.getKey();
				if(time<Key) return prevPrevKey;
				prevPrevKey=prevKey;
				prevKey=Key;
			}
        	return 0L;
        	
        }
        
        /**
         * Returns the first start time strictly after time, or -1 when time is at or beyond the
         * last line.
         */
        public Long getNextTime(Long time){
        	Long Key;
			for (Map.Entry<Long, String> entry : maps.entrySet()) {
				Key=entry.getKey();
				if(time<Key) return Key;
			}
        	return -1L;
        	
        }
        
    	/***
    	 * 解密
    	 * **/
    	public String decode(String s,String k)  
    	{  
    		String ret=null;
    		int klen=k.length();
    		// A first character with a code above 150 is dropped before decoding.
    		if (s.charAt(0)>150){
    			s=s.substring(1, s.length());
    		}
    		byte[] ba= new byte[s.length() / 2];  
    		// Each pair of hex digits becomes one byte, XORed with the key character at the same
    		// index modulo the key length, and the bytes are then read as UTF-8. An odd trailing
    		// character is ignored, and a non-hex pair throws NumberFormatException to the caller.
    		for (int i = 0; i < s.length() / 2; i++)  
    		{  
    			int n = Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);  
    			int k2 = (int) k.substring(i % klen, i % klen + 1).charAt(0);  
    			ba[i] = (byte) (n ^ k2);  
    		}  
    		try {
				ret= new String(ba, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				ret="";
			}  
    		
    		return ret;  
    	}     
        
}
