// Stand-in for the Youmi ad SDK's banner size (see AdView).
package net.youmi.android.banner;

public class AdSize {
	public static final AdSize FIT_SCREEN = new AdSize();
}
