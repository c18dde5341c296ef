// Stand-in for the Youmi offer wall, which can't be had here: the wall shows no offers and awards nothing.
package net.youmi.android.offers;

import android.content.Context;

public class OffersManager {
	private static final OffersManager instance = new OffersManager();

	public static OffersManager getInstance(Context context) {
		return instance;
	}

	public void onAppLaunch() {
	}

	public void showOffersWall() {
	}
}
