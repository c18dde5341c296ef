/*
 * Downloads a URL, given as a string in params[0], into the File in params[1] on a background
 * thread, showing a horizontal progress dialog titled with a downloading message. The public
 * context field must be set before execute, because onProgressUpdate uses it to build the dialog.
 * The task returns the content length the server reported rather than the bytes written, and
 * onPostExecute dismisses the dialog if one was shown.
 */
package com.garlelia.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloader extends AsyncTask<Object, Integer, Long>{

	/**
	 * Must be assigned before the first progress update, since the dialog is built from it.
	 */
	public Context context;
    public ProgressBar progressBar;
    private ProgressDialog dialog = null;     
	@Override
	protected Long doInBackground(Object... params) {
		long result = 0;
		try {
			String urlString = (String)params[0];
			URL url = new URL(urlString);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();		
			InputStream streamIn = con.getInputStream();
			int fileSize = con.getContentLength();
			// Gives -1 when the server sends no length, and 0 when an exception occurs before this
			// line.
			result = fileSize;
			if(fileSize>1 || fileSize==-1)
			{			    
				int bufferSize = 1024*10;
				byte[] buffer = new byte[bufferSize];
				int len = 0;
				// The output file argument is read only when the body is actually copied.
				File outputFile = (File)params[1];
				int downloaded = 0;
			
				FileOutputStream streamOut = new FileOutputStream(outputFile);
				while ((len = streamIn.read(buffer)) != -1) {
					streamOut.write(buffer, 0, len);
					downloaded+=len;
					int percent = Math.round((float)downloaded/fileSize*100);
					publishProgress(percent);
					
				}
				streamOut.close();
				streamIn.close();
			}		
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {			
		} catch (IOException e) {
			e.printStackTrace();
		} 
		return result;
	}
	@Override
	protected void onPostExecute(Long result) {
		if (dialog != null)
			dialog.dismiss();
	}
    protected void onProgressUpdate(Integer... values) {
        // Logs each published percentage.
        Log.d("p---------------:",Integer.toString(values[0]));
        if (dialog == null) {
        	dialog = new ProgressDialog(context);
        	dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        	dialog.setMessage("正在下载");
            dialog.show();

        }
        // Every update, including the first, sets the dialog's progress.
        dialog.setProgress(values[0]);
    }

}
