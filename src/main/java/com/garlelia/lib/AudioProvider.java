/*
 * Streams an audio file over HTTP into app storage while playing it through one static
 * MediaPlayer. StartPlayAudio works on a background thread: a fully downloaded file plays at once,
 * otherwise downloadStream appends bytes to the file and starts playback after 100000 bytes. A
 * poller calls checkProgress, which through checkBuffer reloads the growing file or pauses when
 * playback nears the end of the loaded part. A stopped download leaves a side info file with bytes
 * written, total size and URL, so a later call resumes with a range request.
 */
package com.garlelia.lib;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.garlelia.util.MyFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AudioProvider{
     /**
      * Shared by all calls; created once and reused, so every method acts on the same player.
      */
     public static MediaPlayer player=null;
	 /**
	  * Asks the download loop to stop; the loop clears it again when it breaks.
	  */
	 public static boolean isStopPlay=false;
 	 /**
 	  * True while downloadStream runs; StartPlayAudio waits for it to clear before fetching
 	  * another file.
 	  */
 	 public static boolean isDownloading=false;
 	 /**
 	  * Candidate URLs tried in order by chooseDownloadStream when checkAudioAvailable is true.
 	  */
 	 public String[] audioUrlList;
	 /**
	  * Set when checkBuffer paused to wait for data, so the next reload restarts the player.
	  */
	 boolean isBuffering=false;
	 /**
	  * Last real or estimated track length in ms, stored by getTrackLength and read by
	  * gotoPlayPercent.
	  */
	 int trackLength=0;
	 public static boolean isStartPlayed=false;
	 /**
	  * Full file size in bytes, the denominator of every buffer and progress ratio.
	  */
	 int totalBytes=0;
	 /**
	  * Bytes in the file so far, including a resumed prefix.
	  */
	 int totalBytesRead = 0;
	 /**
	  * Bytes that were in the file when the player last loaded it.
	  */
	 int totalBytesBuffer=0;
	 public static File CurrentPlayFile;
	 /**
	  * True once the prepared file reports over 30 s, letting getTrackLength use the player's own
	  * duration.
	  */
	 boolean isFullDuration=false;
	 public static String CurrentFileId;	  
	 /**
	  * Replaced with the device SDK level when the single instance is first created.
	  */
	 public static int ApiLevel=Build.VERSION_CODES.CUPCAKE;
	 public boolean checkAudioAvailable=false;
	 private Context context;
	 private static AudioProvider audioPlayer;
		 
	 private AudioProvider(Context c)
	 {				
	    if( player==null)
	        player=new MediaPlayer();
	    context=c;     
	 }
	 /**
	  * Returns the single instance; the Context given on later calls is ignored.
	  */
	 public static AudioProvider createInstance(Context c)
	 {
		if(audioPlayer==null)
		{
	        ApiLevel=Build.VERSION.SDK_INT;
			audioPlayer=new AudioProvider(c);
		}
		return audioPlayer;
	}
	 public boolean IsPlaying()
	 {
		 return player.isPlaying();
	 }	
	 public void Pause()
	 {
		 player.pause();		 
	 }
	 public void Stop()
	 {		  
		 isStopPlay=true;
		 player.stop();			
	 }
	 public void rewind()
	 {
		 gotoPlay(0);
		 player.start();
		 
	 }
	 /**
	  * Toggles between pause and play and returns true when playback was started.
	  */
	 public boolean PauseResume()
	 {
		boolean is_started=false;
		if (player.isPlaying())
		{
			player.pause();
			is_started=false;
		}
		else
		{
			player.start();
			is_started=true;
		}		 
		return is_started;
	 }
	 /**
	  * Returns at once; the work runs on a new thread with its own Looper so Toasts can be shown
	  * from it.
	  */
	 public void StartPlayAudio(final String url,final String id)
	 {
		 Runnable runnable = new Runnable() { 
		     @Override 
		     public void run() {
				 Looper.prepare();
				 // A download is still running: ask it to stop, then poll every 500 ms until
				 // downloadStream clears isDownloading.
				 if(isDownloading)
				 {
					 isStopPlay=true;
					 player.stop();
					 while(isDownloading)
					 {
						 try {
	                         Thread.sleep(500);
                         } catch (InterruptedException e) {
	                         e.printStackTrace();
                         }
					 }
				 }
				 CurrentFileId=id;
		    	 try 
		    	 {	    			 
		    	     isStartPlayed=false;
		    	     Thread.sleep(50); 	    	     
		    	     String downloadInfo=getDownloadInfo(CurrentFileId);
		    		 File outputFile = storageFile(CurrentFileId.replaceAll("\n", "").trim());
		    	     // Reference comparison, matching the literal getDownloadInfo returns when the
		    	     // audio exists without an info file; a file of 1 byte or less goes down the
		    	     // download path instead.
		    	     if(downloadInfo=="complete" && (int) outputFile.length()>1)
		    	     {
		    	    	int fileLength=(int) outputFile.length();
		    	    	totalBytes=fileLength;
		    	    	totalBytesRead=fileLength;
		    	    	totalBytesBuffer=fileLength;
		    	    	Log.d("GarleLia", "audio File Exists,play file:"+CurrentFileId);
		    		    playFile(outputFile);		    		    
		    	    	return;
		    	     }
		    		 //确保在缓存上创建一个唯一的文件夹来存取音频文件。		    		 
		    		 if(!outputFile.getParentFile().exists())
		    		     outputFile.getParentFile().mkdirs();	   
		     		// Chooses between the single passed URL and the audioUrlList fallbacks.
		     		if(!checkAudioAvailable )
		     		{		
		     			Log.i("GarleLia", "downloadStreamUrl="+url);
		    		    downloadStream( url,CurrentFileId,downloadInfo); 
		     		}
		     		else
		     			chooseDownloadStream(CurrentFileId,downloadInfo);
		    	 } 
		    	 catch (Exception e) 
		    	 {
		    		 // Clearing the flag keeps the next StartPlayAudio from waiting forever on a
		    		 // failed download.
		    		 isDownloading=false;
		    		 Toast.makeText(context, "文件下载失败，请重试", Toast.LENGTH_LONG).show();
		    		 e.printStackTrace();
		    	 } 
		    	 // The looper shows this thread's toasts, and quits once they have had time to show and hide.
		    	 new Handler().postDelayed(new Runnable() {
		    		 public void run() {
		    			 Looper.myLooper().quit();
		    		 }
		    	 }, 10*1000);
		    	 Looper.loop();	 
		     } 
		 };		
		 Thread dataThread = new Thread(runnable);  
	     dataThread.start();
	 }
	 /**
	  * Tries each URL in audioUrlList until a download returns true. Only the first attempt may
	  * resume from downloadInfo; later ones start from scratch. A throwing attempt deletes the
	  * partial file, and the exception is rethrown only from the last URL.
	  */
	 private void chooseDownloadStream(String filename,String downloadInfo) throws Exception
	 {
		boolean isSuccess=false;
		String urlString;
		for(int i=0;i<audioUrlList.length;i++)
		{
			if (isSuccess)
				break;
			 urlString=audioUrlList[i];
			 try 
			 {
				 if (i>0)
					 downloadInfo="";
				 isSuccess= downloadStream(urlString, filename,downloadInfo);
 			 }
			 catch(Exception ee)
			 {
				 storageFile(filename).delete();
				 if (i==audioUrlList.length-1)
					 throw ee;
			 }
		}	
	 }
	 /**
	  * Reports resume state: "complete" when the audio exists with no info file, the info file's
	  * text when both exist, and "" when the audio is missing. The info name lowercases the audio
	  * name and replaces "mp3" with "info", e.g. Lesson1.MP3 gives lesson1.info.
	  */
	 private String getDownloadInfo(String filename)
	 {
		String downloadInfo="";
		File outputFile = storageFile(filename);	
		String tempFileName=filename.toLowerCase();
		File outputInfoFile = storageFile(tempFileName.replaceAll("mp3", "info"));
		if(outputFile.exists()&& !outputInfoFile.exists())
			downloadInfo="complete";
		else if(outputFile.exists()&&outputInfoFile.exists())
		{
			try {
				downloadInfo=MyFile.readFile(outputInfoFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}	
		return downloadInfo;
	 }
	 /**
	  * Appends urlStr into the storage file and starts playback once 100000 bytes are in. Resume
	  * info "written,total,url", e.g. "40000,900000,<url>", requests bytes from 40000 on, counts
	  * progress from 40000 of 900000, and uses the saved URL when non-empty. Returns false on a
	  * not-found reply and true once the loop ends, by end of stream or by a stop request.
	  */
	 public boolean downloadStream(String urlStr,String filename ,String downloadInfo) throws Exception
	 {
		 isDownloading=true;		 
		 InputStream in = null;
		 String urlString=urlStr;
		 int startPos=0;
		 int wholeLength=0;
		 boolean isSkipDownload=false;
		 if(!downloadInfo.equalsIgnoreCase("")&&!downloadInfo.equalsIgnoreCase("complete") )
		 {		
			String[] arr=downloadInfo.split(",");
			 startPos=Integer.parseInt(arr[0]);
			 wholeLength=Integer.parseInt(arr[1]);
     		 if(arr.length>2)
			 {
				String infoUrl=arr[2];
				if(!infoUrl.equalsIgnoreCase(""))
					 urlString=infoUrl;
			 }
		 }		
		 Log.i("GarleLia","requestUrl="+urlString);
		 URL url = new URL(urlString );
		 HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();		 
		 urlConnection.setRequestProperty("User-Agent","Mozilla/4.0 (compatible; MSIE 6.0;)"); 
		 // A startPos of 0 or 1 sends no range, so the whole resource is requested.
		 if (startPos>1){
			 urlConnection.setRequestProperty("RANGE", "bytes=" + Integer.toString(startPos) + "-");
		 }
		 try
		 {
			 in = urlConnection.getInputStream();
		 }
		 catch(FileNotFoundException e)//处理不存在的路径。
		 {
			 isDownloading=false;
			 Toast.makeText(context, "对不起，文件不存在或文件已移除", Toast.LENGTH_LONG).show();
			 if(in!=null)
				 in.close();
			 return false;
		 }
		 
		 int fileContentLength=urlConnection.getContentLength();
		 
		 byte[] buffer = new byte[16*1024];
		 File outputFile = storageFile(filename);
		 // Append mode keeps the bytes of an earlier stopped download, matching the range offset.
		 FileOutputStream out = new  FileOutputStream(outputFile,true);
		 totalBytes = urlConnection.getContentLength();
		 Log.d("GarleLia","totalBytes="+Integer.toString(totalBytes));
		 int len=0;
		 totalBytesRead = 0;
		 // Any non-empty info replaces the reply's length with the saved full size and offset;
		 // "complete" gives 0 and 0 here.
		 if(!downloadInfo.equalsIgnoreCase("")) 
		 {
			totalBytes=wholeLength;
			totalBytesRead=startPos;
		 }
		 isStartPlayed=false;
		
		 while ( (len = in.read(buffer)) != -1)
		 {
			out.write(buffer, 0, len);
			totalBytesRead += len;
			Log.i("GarleLia", "total Load Byte:"+totalBytesRead);
			// isStartPlayed was cleared above, so playback is started once per download.
			if (totalBytesRead>=100000 && !isStartPlayed){
				Log.i("GarleLia", "playFile,when load byte:"+Integer.toString(totalBytesRead));
				totalBytesBuffer=totalBytesRead;
				playFile(outputFile);
			}

			// The stop request is consumed here, so the next download does not see it.
			if (isStopPlay)
				{ 
				     Log.i("GarleLia", "!!!!!!!!!!skip download ,stop!!!!");
				     isSkipDownload=true; 
				     isStopPlay=false;
				     break;
			    }
		 }
		 out.close();
		 in.close();
		 String tempFileName=filename.toLowerCase();
		 File outputInfoFile = storageFile(tempFileName.replaceAll("mp3", "info"));
		 // Stopped early: save bytes on disk, full size and URL for a later resume. Finished:
		 // delete a leftover info file so getDownloadInfo reports complete.
		 if(isSkipDownload)
		 {
			 Log.i("GarleLia","write info file!!!");
			 String currentDownloadLength=Long.toString(outputFile.length());
			 String tempStr=currentDownloadLength+","+totalBytes+","+urlString;
			 MyFile.writeFile(outputInfoFile,tempStr);
		 }
		 else if(outputInfoFile.getAbsolutePath().indexOf(".info")>0 && outputInfoFile.exists())
		 {
			 outputInfoFile.delete();
		 }
		 else
			 Log.d("GarleLia", "info File not exists");

		 isDownloading=false;
		 Log.i("GarleLia","download complete!!!");
		 return true;
	 }	  
	 public int getPosition()
	 {
		 if (player!=null)
			  return player.getCurrentPosition();
		 else 
			 return 0;
	 }
	 /**
	  * Resolves a name inside the storage directory and rejects, with IllegalArgumentException,
	  * any whose canonical path falls outside it, e.g. "../x.mp3"; the added separator stops a
	  * sibling directory sharing the prefix from passing.
	  */
	 private File storageFile(String name)
	 {
		 File dir = new File(Global.GetStorageDir(context), "");
		 File file = new File(Global.GetStorageDir(context), name);
		 try {
			 String dirPath = dir.getCanonicalPath();
			 if (!dirPath.endsWith(File.separator))
				 dirPath += File.separator;
			 if (!file.getCanonicalPath().startsWith(dirPath))
				 throw new IllegalArgumentException("Invalid file name: " + name);
		 } catch (IOException e) {
			 throw new IllegalArgumentException("Invalid file name: " + name, e);
		 }
		 return file;
	 }
	 private void stopDownload()
	 {
		 isStopPlay=true;
	 }
	 private void resumeDownload()
	 {
		 isStopPlay=false;
	 }	
	 /**
	  * Pauses and resets the player, then loads and starts the file from the beginning; the file
	  * may still be growing, and checkBuffer reloads it later.
	  */
	 private void playFile(File outputFile) throws IllegalArgumentException, IllegalStateException, IOException
	 {
		 synchronized(player)
		 {
			 if(player.isPlaying())
				 player.pause();			 
			 player.reset();
			 FileInputStream fis = new FileInputStream(outputFile);
			 player.setDataSource(fis.getFD());
			 fis.close();
			 CurrentPlayFile=outputFile;
			 player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			 player.prepare();
			 player.start();
			 if(player.getDuration()>30*1000)
				 isFullDuration=true;		
			 isStartPlayed=true;
		 }
	 }
	 private void increaseStream() throws IllegalArgumentException, IllegalStateException, IOException
	 {
		 increaseStream(-1);
	 }
	 /**
	  * Reloads the growing file and resumes at seekPos, or at the current position when seekPos is
	  * -1, marking every byte read so far as loaded.
	  */
	 private void increaseStream(int seekPos) throws IllegalArgumentException, IllegalStateException, IOException
	 {
		totalBytesBuffer=totalBytesRead;
		player.pause();
		if(player.isPlaying())
			player.stop();
		// Taken before reset, which would lose the position.
		int currentPos= player.getCurrentPosition();
		if(seekPos!=-1)
		   currentPos=seekPos;
		FileInputStream fis = new FileInputStream(CurrentPlayFile);
		player.reset();
		player.setDataSource(fis.getFD());
		fis.close();
		player.prepare();
		player.seekTo(currentPos);
		player.start();
		Log.d("GarleLia","seekTo:"+Integer.toString(currentPos));
	 }	 	 
	 private int getByteRate() {
		int trackLength=getTrackLength();
		int byteRate=trackLength/totalBytes;
		return byteRate;
	 }	 
	 /**
	  * Compares the position with the estimated ms covered by loaded bytes. Example: track 200000
	  * ms with 50000 of 200000 bytes loaded gives 50000 ms; at 49500 the 500 ms left falls in the
	  * 0 to 1000 window. There it rewinds within 400 ms of the end, pauses when under 100000 new
	  * bytes came and the download is unfinished, or else reloads. A position more than 1 ms past
	  * the estimate reloads straight away.
	  */
	 private void checkBuffer() {
		if (player!=null && !isStopPlay)
		{
			int currentPosMs=player.getCurrentPosition();
			int bufferLength=(int) (getTrackLength()*((float)totalBytesBuffer/totalBytes));		    
			int remainTime=bufferLength-currentPosMs;
			if (remainTime<=1000 &&remainTime>=0)
			{
				try {
				Log.d("GarleLia","checkbuffer:"+Integer.toString(currentPosMs)+":"+Integer.toString(bufferLength));
				int len =getTrackLength();
				if (len-currentPosMs<400)
				{
					rewind();
					Log.d("GarleLia","play complete");
					return;
				}
		    	if (bufferLength<len)
		    	{
			    	if(totalBytesRead-totalBytesBuffer<100*1000&& totalBytesRead<totalBytes)
			    	{
			    		//Pause the play until the buffered byte length >100k
			    		isBuffering=true;
						Pause();
			    	}		    		
			    	else
			    	{
			    		increaseStream();
			    		if(isBuffering)
			    		{
			    			isBuffering=false;
						    player.start();
			    		}
			    	}
		    	}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			else if (remainTime<-1)
			{
				try {
					increaseStream();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}		 
	}
	 /**
	  * When playback has started and no stop is pending, runs checkBuffer and sends position in
	  * arg1, track length in arg2 and download percent under "download", e.g. 50000 of 200000
	  * bytes gives 25.
	  */
	 public void checkProgress(Handler handler)
	 {
		if (player!=null && isStartPlayed && !isStopPlay)
		{		 
		    checkBuffer();
		    player.isPlaying();
		    Message localMsg=new Message();
		    localMsg.arg1=player.getCurrentPosition();
		    localMsg.arg2=getTrackLength();
		    Bundle b = new Bundle();
		    b.putInt("download", totalBytesRead*100/totalBytes); 
		    localMsg.setData(b);
		    handler.sendMessage(localMsg);
		}
	}
	 /**
	  * Above API ECLAIR_MR1 with a full-length file the player's duration is used; otherwise it
	  * scales by total over loaded bytes, e.g. 60000 ms for 250000 of 1000000 bytes gives 240000
	  * ms. Returns 0 before anything is loaded.
	  */
	 private int getTrackLength()
	 {
		 int duration=player.getDuration();
		 if (ApiLevel>Build.VERSION_CODES.ECLAIR_MR1 && isFullDuration)
		 {	    			 
	           trackLength=duration;
		 }
		 else 
		 {// estimate the full length from the buffered part
			if (totalBytesBuffer==0)
				return 0;
			trackLength=(int)((float)totalBytes/totalBytesBuffer*duration); 
		 }
	    return trackLength;
	 }
    /**
     * Uses the stored trackLength, so it relies on an earlier getTrackLength call; e.g. 50 percent
     * of 240000 ms seeks to 120000.
     */
    public void gotoPlayPercent(int percent)
    {
		 int msec=trackLength*percent/100;
		 gotoPlay(msec);
    }
	 /**
	  * Inside the loaded part it just seeks; inside the downloaded but unloaded part it reloads
	  * and seeks; a target past the downloaded bytes is ignored.
	  */
	 public void gotoPlay(int msec)
	 {
		 if (player!=null)
		 {
			 //1.If the msec <position that has loaded, just seek
			 int bufferLength=(int) (getTrackLength()*((float)totalBytesBuffer/totalBytes));		    
		     if(msec<bufferLength)
		     {
		    	 player.seekTo(msec);
		    	 player.isPlaying();
		     }
		     else if(msec<trackLength*((float)totalBytesRead/totalBytes))
		     {
		    	 try {
		    		Log.d("GarleLia","inCrease:"+Integer.toString(msec));
			    	increaseStream(msec);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
		     }
		 }
	 }
}
