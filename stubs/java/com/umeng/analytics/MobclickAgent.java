// Stand-in for the Umeng analytics SDK (usage statistics and online parameters), which can't be had here.
// Statistics go nowhere; no online parameter exists until a test hands some in.
package com.umeng.analytics;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MobclickAgent {
	private static final Map<String, String> params = new HashMap<String, String>();
	private static UmengOnlineConfigureListener listener;

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void updateOnlineConfig(Context context) {
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener l) {
		listener = l;
	}

	public static String getConfigParams(Context context, String key) {
		return params.get(key);
	}

	/** Delivers online parameters as the service would; only a test calls it. */
	public static void receiveOnlineConfig(JSONObject data) {
		for (Iterator<String> keys = data.keys(); keys.hasNext();) {
			String key = keys.next();
			params.put(key, data.optString(key));
		}
		if (listener != null)
			listener.onDataReceived(data);
	}
}
