/*
 * Pauses the shared AudioProvider whenever the phone is ringing or a call is active.
 */
package com.garlelia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.garlelia.lib.AudioProvider;

//接听电话后暂停音频，没有实现自动继续播放功能
public class PhoneBroadcastReceiver extends BroadcastReceiver {
	private static boolean bPlayingFlg=false;
	@Override
	public void onReceive(Context context, Intent intent) {
        AudioProvider audioProvider=AudioProvider.createInstance(context);		
        Log.d("receive", "calling...............");
        TelephonyManager tm =(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // Reads the current state from TelephonyManager, not from intent extras; the idle state
        // has no case.
        switch(tm.getCallState())
        {
        case TelephonyManager.CALL_STATE_RINGING:
        	audioProvider.Pause();
        	break;
        case TelephonyManager.CALL_STATE_OFFHOOK:
        	audioProvider.Pause();
        	break;
        }
	}

}
