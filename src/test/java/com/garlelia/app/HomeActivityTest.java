/*
 * Tests HomeActivity's 更多 and 全部 tabs and the helpers around them against the StubSite. The areas
 * covered are the start-up config read, the update offer and install through AutoUpdater, the
 * offline notice, the about text, buying points, the quit dialog, online config through
 * MobclickAgent, AlbumReader's cache, chunked downloads with HttpUtil, and FileDownloader's
 * progress dialog. Counts in the site's request log show that config, packages and album lists are
 * fetched only once.
 */
package com.garlelia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.garlelia.lib.AlbumReader;
import com.garlelia.lib.AutoUpdater;
import com.garlelia.lib.Global;
import com.garlelia.lib.UserPayment;
import com.garlelia.util.FileDownloader;
import com.garlelia.util.HttpUtil;
import com.umeng.analytics.MobclickAgent;

import net.umipay.android.UmipayOrderInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The 更多 tab, the start-up config and update, online config and the public helpers. */
public class HomeActivityTest extends AppTest {

	static HomeActivity openMore(MainActivity main) {
		// RadioButton4 selects the 更多 tab, whose child activity is then looked up by its id.
		main.findViewById(R.id.RadioButton4).performClick();
		return child(main, "更多");
	}

	static void tapGrid(HomeActivity home, int position) {
		((GridView) home.findViewById(R.id.gridview_home)).performItemClick(null, position, position);
	}

	@Test
	public void startReadsTheConfigAndOffersTheUpdateOnce() throws Exception {
		MainActivity main = MainActivityTest.start();
		// The update prompt comes only after the config has been read, so once it shows, AppConfig
		// is set.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("1.2", Global.AppConfig.get("lastest"));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本", shadowOf(prompt).getTitle());
		assertEquals("新版本1.2已发布，是否下载更新？\n新增更多专辑", shadowOf(prompt).getMessage());
		press(prompt, DialogInterface.BUTTON_POSITIVE);
		// The positive button downloads the package and starts the installer with the
		// package-archive type.
		Intent install = waitForStarted();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installed file has the same length as the site's package, and the package was
		// requested only once.
		assertEquals(new File("stubs/site/www/GarleLia.apk").length(), new File(install.getData().getPath()).length());
		assertEquals(1, site.requests.stream().filter("/GarleLia.apk"::equals).count());

		// The 更多 tab reads nothing again; a version already downloaded is not fetched again.
		openMore(main);
		// A second offer for the same version installs the file already downloaded, without a new
		// request.
		new AutoUpdater(main, Global.SiteUrl + "/GarleLia.apk", "1.2");
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		waitForStarted();
		// Opening 更多 did not read config.xml again.
		assertEquals(1, site.requests.stream().filter("/config.xml"::equals).count());
		assertEquals(1, site.requests.stream().filter("/GarleLia.apk"::equals).count());

		// A description with a percent sign is shown as it is; a package that fails to download is
		// not installed.
		Global.AppConfig.put("versionDesc", "下载提速50%");
		new AutoUpdater(main, Global.SiteUrl + "/gone.apk", "1.3");
		AlertDialog gone = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("新版本1.3已发布，是否下载更新？\n下载提速50%", shadowOf(gone).getMessage());
		press(gone, DialogInterface.BUTTON_POSITIVE);
		boolean[] done = { false };
		// Tasks on AsyncTask's serial executor run one at a time in order, so this flag turns true
		// only after work queued earlier has run.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> done[0] = true);
		waitFor(() -> done[0] && site.requests.contains("/gone.apk"));
		// Idles the main looper so any posted result runs before the test checks that no installer
		// was started.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());

		// Clears the latest dialog, so a null result afterwards means the 1.05 offer raised no
		// dialog.
		ShadowAlertDialog.reset();
		new AutoUpdater(main, Global.SiteUrl + "/GarleLia.apk", "1.05");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	static Intent waitForStarted() throws InterruptedException {
		Intent[] started = new Intent[1];
		// The array keeps the polled intent, because getNextStartedActivity removes it from the
		// queue and it cannot be read again.
		waitFor(() -> (started[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
				.getNextStartedActivity()) != null);
		return started[0];
	}

	@Test
	public void withoutTheConfigTheNoNetworkTextShows() throws Exception {
		// Port 1 makes the config request fail, so the notice shows the no-network text and
		// AppConfig stays null.
		System.setProperty("http.proxyPort", "1");
		MainActivity main = MainActivityTest.start();
		HomeActivity home = child(main, "全部");
		String offline = home.getString(R.string.tip_no_network);
		waitFor(() -> offline.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(offline, ((TextView) home.findViewById(R.id.textViewNotice)).getText().toString());
		assertNull(Global.AppConfig);
	}

	@Test
	public void aboutShowsTheSitesAboutTextOnceTheConfigHasCome() throws Exception {
		HomeActivity more;
		// The site answers only once the test lets go of its request list: 更多 opens before the config.
		synchronized (site.requests) {
			more = openMore(MainActivityTest.start());
		}
		// The update prompt shows that the config, which carries the about text, has arrived.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// Grid position 2 on the 更多 tab is the about action.
		tapGrid(more, 2);
		assertEquals("听风英语1.0\n听风英语：听英文新闻、歌曲和美文，点词即查。",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void buyingAnswersUnpaidAndPaidOrdersAddPoints() throws Exception {
		MainActivity main = MainActivityTest.launch();
		HomeActivity more = openMore(main);
		// The score reads 0 before any purchase.
		assertEquals("0", ((TextView) more.findViewById(R.id.tv_score)).getText().toString());
		tapGrid(more, 1);
		// Confirming a purchase with nothing paid shows 未支付.
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("未支付", ShadowToast.getTextOfLatestToast());

		List<UmipayOrderInfo> orders = Arrays.asList(new UmipayOrderInfo(1, 1000), new UmipayOrderInfo(0, 500));
		// Of the two orders passed in, onReceiveOrders returns one, and a fresh start then shows a
		// score of 1000.
		assertEquals(1, UserPayment.createInstance(main).onReceiveOrders(orders).size());
		HomeActivity home = child(MainActivityTest.start(), "全部");
		assertEquals("1000", ((TextView) home.findViewById(R.id.tv_score)).getText().toString());
	}

	@Test
	public void withoutATypeTheAlbumGridShows() throws Exception {
		// Built directly with only a tabIndex extra and no album type, the home shows its grid of
		// 7 actions.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
				new Intent().putExtra("tabIndex", 1)).setup().get();
		assertEquals(7, ((GridView) home.findViewById(R.id.gridview_home)).getAdapter().getCount());
	}

	@Test
	public void backAsksToQuitAndNoStays() throws Exception {
		HomeActivity home = child(MainActivityTest.launch(), "全部");
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出", shadowOf(quit).getTitle());
		// The negative button closes the quit dialog and leaves the activity running.
		press(quit, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(quit.isShowing());
		assertFalse(home.isFinishing());
	}

	@Test
	public void onlineConfigSetsSiteNoticeAndScoresPerVersion() throws Exception {
		MainActivity main = MainActivityTest.launch();
		MobclickAgent.receiveOnlineConfig(new JSONObject()
				.put("SiteUrl", "http://cdn.app.example").put("Notice", "新专辑上线").put("NoScore", "0.9|1.0"));
		assertEquals("http://cdn.app.example", Global.SiteUrl);
		assertFalse(Global.ScoreEnable);
		// The notice set here shows on the 更多 tab opened afterwards.
		assertEquals("新专辑上线", ((TextView) openMore(main).findViewById(R.id.textViewNotice)).getText().toString());
		MobclickAgent.receiveOnlineConfig(new JSONObject().put("NoScore", "0.9|1.1"));
		assertTrue(Global.ScoreEnable);
	}

	@Test
	public void albumReaderReadsAndCachesAnAlbumList() throws Exception {
		String url = "http://www.app.example/res/album/albums.xml";
		List<Map<String, String>> albums = new AlbumReader().Parse(app, url);
		assertEquals(10, albums.size());
		assertEquals("1", albums.get(0).get("album_id"));
		assertEquals("最美的英文句子", albums.get(0).get("name"));
		assertEquals("beautiful", albums.get(0).get("type"));
		// The second Parse of the same URL is answered from the cache, so the site logs only one
		// request.
		assertEquals(10, new AlbumReader().Parse(app, url).size());
		assertEquals(1, site.requests.size());

		// A reply sent in chunks, with no length, is downloaded whole.
		File file = new File(app.getCacheDir(), "chunked.xml");
		assertTrue(HttpUtil.downloadFile(url + "?chunked", file));
		// The saved file is compared in length with the site's source file, which shows the reply
		// was not cut short.
		assertEquals(new File("stubs/site/www/res/album/albums.xml").length(), file.length());
	}

	@Test
	public void fileDownloaderShowsItsProgress() throws Exception {
		MainActivity main = MainActivityTest.launch();
		FileDownloader downloader = new FileDownloader();
		// The downloader's context field is set by hand before execute is called.
		downloader.context = main;
		File file = new File(main.getCacheDir(), "song01.mp3");
		downloader.execute("http://www.app.example/music/song01.mp3", file);
		// A ProgressDialog that is no longer showing marks the end of the download.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
				&& !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(PlayerActivityTest.AUDIO_BYTES, file.length());
		// Progress ends at 100, with the whole file written.
		assertEquals(100, ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress());
	}
}
