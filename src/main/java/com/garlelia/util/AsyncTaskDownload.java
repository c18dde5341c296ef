/*
 * Downloads the file at the URL passed as the first execute argument into a fixed output file, but
 * only when the preference stored under preferenceKey differs, ignoring case, from
 * preferenceValue. After a copy that ends without an exception it sets the file mode and stores
 * preferenceValue, so later runs skip the download. That preference is the state shared by the
 * background and UI steps: onPostExecute reads it again to decide whether to open the file as an
 * Android package archive. This also happens when the download was skipped because the value
 * already matched. Progress updates lazily build a horizontal progress dialog.
 */
package com.garlelia.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.garlelia.lib.Global;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AsyncTaskDownload  extends AsyncTask<String, Integer, String>{

	ProgressDialog dialog = null;
	int _maxCount, _counter;
	Context context;
	File outputFile;
	
	String tipMessage;
	String preferenceKey;
	String preferenceValue;
	
	public AsyncTaskDownload(Context c, File f, String msg, String pkey,String pvalue) {
		context = c;
		outputFile = f;
		tipMessage = msg;
		preferenceKey = pkey;
		preferenceValue = pvalue;
	}
	
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			
			String urlString = params[0]; //URL to the file that needs to be copied
			URL url = new URL(urlString);
			// The case-insensitive comparison below means values differing only in case count as
			// already downloaded.
			String value = Global.GetPreference(context, preferenceKey);
			// Skip the download when the stored preference already matches
			if (!value.equalsIgnoreCase(preferenceValue))
			{
				HttpURLConnection con = (HttpURLConnection) url.openConnection();		
				InputStream streamIn = con.getInputStream();
				int fileSize = con.getContentLength();
				// A content length of -1 means the server did not report one and the copy still
				// runs; a length of 0 or 1 skips writing entirely.
				if(fileSize>1 || fileSize==-1)
				{			    
					int bufferSize = 1024*10;
					byte[] buffer = new byte[bufferSize];
					int len = 0;
					int downloaded = 0;
					FileOutputStream streamOut = new FileOutputStream(outputFile);
					while ((len = streamIn.read(buffer)) != -1) {
						streamOut.write(buffer, 0, len);
						downloaded+=len;
						// For example, 5120 of 10240 bytes gives 50.
						int percent = Math.round((float)downloaded/fileSize*100);
						publishProgress(percent);
					}
					streamOut.close();
					streamIn.close();
					// Mode 644 gives the owner read-write access and everyone else read access.
					BaseHelper.chmod("644", outputFile.getAbsolutePath());
					// Reached only after the whole stream was copied; any exception above jumps
					// past this, so the preference is left unchanged.
					Global.SetPreference(context, preferenceKey, preferenceValue);
				}		
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {			
		} catch (IOException e) {
			e.printStackTrace();
		} 
		// The result is always empty; onPostExecute relies on the preference instead.
		return "";
	}
    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        int progress = values[0];
        // The first update only creates and shows the dialog; later updates set its progress.
        if (dialog == null) {
        	dialog = new ProgressDialog(context);
	        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	        dialog.setMax(100);
	        dialog.setIndeterminate(false);
	        dialog.setMessage(tipMessage);
	        dialog.setCancelable(true);
	        dialog.show();
        } else {
        	dialog.setProgress(progress);
        }
    }
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if(dialog!=null)
		{
			dialog.dismiss();
		}
		// Returns without opening the file when the preference was not stored, for example after a
		// failed download.
		if(!Global.GetPreference(context, preferenceKey).equalsIgnoreCase(preferenceValue))
			return;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// This MIME type asks the system to handle the file as an installable package.
		intent.setDataAndType(Uri.fromFile(outputFile), "application/vnd.android.package-archive");
	    context.startActivity(intent);
	}

	@Override
	protected void onCancelled(){
		super.onCancelled();
	}
	
}
