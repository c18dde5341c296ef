// Stand-in for the Umeng analytics SDK's online parameter callback (see MobclickAgent).
package com.umeng.analytics;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
	void onDataReceived(JSONObject data);
}
