package com.garlelia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.garlelia.lib.AlbumReader;
import com.garlelia.lib.AudioProvider;
import com.garlelia.lib.FeedReader;
import com.garlelia.lib.Global;
import com.garlelia.lib.UserPayment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubsite.StubSite;

/**
 * Runs each test as a fresh start of the app, with the stand-in site reached through the JVM's
 * proxy settings and the host settings Robolectric needs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static StubSite site;
	Application app;

	@Before
	public void startHost() throws Exception {
		if (site == null)
			site = new StubSite(new File("stubs/site/www"));
		site.requests.clear();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(site.port()));
		System.setProperty("javax.xml.parsers.SAXParserFactory",
				HostShadows.AndroidSaxParserFactory.class.getName());
		DataSource.setFileDescriptorTransform(AppTest::playingTime);
		app = RuntimeEnvironment.getApplication();
		// A new process would start with the app's static state as the classes declare it.
		setStatic(Global.class, "isFirstLoad", true);
		Global.activeIntent = null;
		Global.ScoreEnable = true;
		Global.SiteUrl = "http://www.app.example";
		Global.AppConfig = null;
		Global.Notice = "每天进步多一点";
		setStatic(HomeActivity.class, "configRequested", false);
		setStatic(HomeActivity.class, "about", "");
		((java.util.Map<?, ?>) getStatic(com.umeng.analytics.MobclickAgent.class, "params")).clear();
		setStatic(AudioProvider.class, "audioPlayer", null);
		AudioProvider.player = null;
		AudioProvider.isStopPlay = false;
		AudioProvider.isDownloading = false;
		setStatic(UserPayment.class, "_self", null);
		setStatic(com.garlelia.util.BaseHelper.class, "loading", null);
		FeedReader.feedCache.clear();
		AlbumReader.albumCache.clear();
	}

	/**
	 * The audio's media info, for the bytes of it that are in the file so far: a partly downloaded
	 * file plays for its share of the whole 8 s.
	 */
	static String playingTime(FileDescriptor fd, long offset) {
		try {
			long bytes = new FileInputStream(fd).getChannel().size();
			int ms = (int) Math.ceil(8000.0 * bytes / PlayerActivityTest.AUDIO_BYTES);
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bytes + " bytes"), new ShadowMediaPlayer.MediaInfo(ms, 0));
			return bytes + " bytes";
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	static Object getStatic(Class<?> type, String name) throws Exception {
		java.lang.reflect.Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	static void setStatic(Class<?> type, String name, Object value) throws Exception {
		java.lang.reflect.Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** Lets the main thread run what is due, with the clock moving, until the condition holds. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
	}

	/**
	 * Items saved to the recent list, read on a connection of its own: WindDB keeps one shared
	 * handle, which the player's own thread is using meanwhile.
	 */
	static long recentCount(android.content.Context context) {
		try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
				context.getDatabasePath("wind.db").getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY)) {
			return android.database.DatabaseUtils.queryNumEntries(db, "recent_item");
		} catch (android.database.sqlite.SQLiteException noTableYet) {
			return 0;
		}
	}

	/** Presses a dialog button; the dialog hands the press on through the main thread. */
	static void press(android.app.AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static <T extends Activity> T child(Activity group, String id) {
		@SuppressWarnings("unchecked")
		T activity = (T) ((android.app.ActivityGroup) group).getLocalActivityManager().getActivity(id);
		return activity;
	}
}
