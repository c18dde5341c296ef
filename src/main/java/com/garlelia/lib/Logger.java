/*
 * Sends info, debug and error messages to the Android log, all tagged with Global.LogName.
 */
package com.garlelia.lib;

import android.util.Log;

public class Logger {
	public static void Info(String msg){
		Log.i(Global.LogName, msg); 
	}
	public static void Debug(String msg){
		Log.d(Global.LogName, msg); 
	}
	
	public static void Error(String msg){
		Log.e(Global.LogName, msg); 
	}	

}
