/*
 * Shows a banner ad: show initializes the ad SDK with the app credentials, then adds a
 * screen-width AdView to the given layout, while init does nothing.
 */
package com.garlelia.lib;

import android.content.Context;
import android.widget.LinearLayout;

import net.youmi.android.AdManager;
import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;

/**
 * 广告的初始化和显示集中放到此文件里。
 */

public class AdBanner {

	public static void init(Context c){
	}
	public static void show(Context c,LinearLayout bannerLayout){
		AdManager.getInstance(c).init("YOUR_YOUMI_APP_ID", "YOUR_YOUMI_APP_SECRET", false);
	    AdView adView = new AdView(c, AdSize.FIT_SCREEN);
	    bannerLayout.addView(adView);
	}
}
