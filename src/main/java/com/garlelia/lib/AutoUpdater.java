/*
 * Compares the installed version with a given latest version and, when it is newer by at least
 * 0.099, asks the user whether to download the update. The constructor does the check and shows
 * the dialog, so it needs a Context that can host dialogs; accepting starts a background download
 * of the package into the cache directory. Install opens a package file with the system installer.
 */
package com.garlelia.lib;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.garlelia.app.R;
import com.garlelia.util.AsyncTaskDownload;

import java.io.File;

/**
 * 自动更新系统
 */
public class AutoUpdater {
	Context context;
	public String versionName;
	int versionCode;
	String fileName= "GarleLia.apk";
	String downloadUrl;
	String latestVersion;
	public AutoUpdater(Context _context,String _downloadUrl,String _latestVersion)
	{
		context=_context;
		downloadUrl=_downloadUrl;
		latestVersion=_latestVersion;
		// Version names compare as floats, e.g. 1.2 to 1.3 prompts and 1.2 to 1.25 does not; a
		// name like 1.2.3 throws NumberFormatException out of the constructor.
		float currentVersion=Float.parseFloat(getCurrentVersion());
		float versionDifference=Float.parseFloat(latestVersion)-currentVersion;
		if (currentVersion>0 && versionDifference>=0.099f)
			confirmDownload();
	}
	public void showWaitDialog()
	{		
		ProgressDialog pd=new ProgressDialog(context);
		pd.setMessage("Waitting for update...");
		pd.setIndeterminate(true);
		pd.setCancelable(true);
		pd.show();
	}
	public void confirmDownload()
	{
		String versionDesc=Global.AppConfig.get("versionDesc");
		new AlertDialog.Builder(context)
		.setTitle(context.getString(R.string.update_confirm_title))
		.setMessage(String.format(context.getString(R.string.update_confirm_msg),latestVersion)+versionDesc)
		.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which){
				downloadPackage();
			}
		})	
		.setNegativeButton(R.string.no, null)	
		.show();	
	}
	public void downloadPackage()
	{
		AsyncTaskDownload async=new AsyncTaskDownload(context,
				new File(context.getCacheDir(),fileName),"开始下载新版本","versionDownoad",latestVersion);
		async.execute(downloadUrl);
	}
	/**
	 * Returns the installed versionName, filling versionCode and versionName on the way, or "1"
	 * when the package lookup fails.
	 */
	public String getCurrentVersion()
	{
		String currentVersion="";
		try
		{
		    PackageManager packageManager = context.getPackageManager();
		    PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
		    versionCode = packInfo.versionCode;
		    versionName =packInfo.versionName;
		    currentVersion=versionName;
		}
		catch(PackageManager.NameNotFoundException e)
		{
			currentVersion="1";
		    e.printStackTrace();
		}    
		return currentVersion;
	}
	public void Install(File file)
	{
		Intent intent= new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

}
