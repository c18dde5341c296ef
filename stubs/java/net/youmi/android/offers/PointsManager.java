// Stand-in for the Youmi points account: the balance is kept in the app's own preferences, starts
// at 0 and changes only by spendPoints and awardPoints.
package net.youmi.android.offers;

import android.content.Context;
import android.content.SharedPreferences;

public class PointsManager {
	private final SharedPreferences prefs;

	private PointsManager(Context context) {
		prefs = context.getSharedPreferences("points", Context.MODE_PRIVATE);
	}

	public static PointsManager getInstance(Context context) {
		return new PointsManager(context);
	}

	public int queryPoints() {
		return prefs.getInt("points", 0);
	}

	public boolean spendPoints(int amount) {
		if (amount > queryPoints())
			return false;
		prefs.edit().putInt("points", queryPoints() - amount).commit();
		return true;
	}

	public boolean awardPoints(int amount) {
		prefs.edit().putInt("points", queryPoints() + amount).commit();
		return true;
	}
}
