/*
 * Tests the album and feed screens opened from the 全部 tab's grid, served by the StubSite that
 * AppTest sets up. openHome takes the 全部 child of a newly launched main activity. tapGrid taps a
 * grid action and waits until the opened screen's list gets an adapter. tapRow clicks a list row
 * and returns the activity it started, or null. The tests cover the path from albums through
 * resources to the player, paging, a missing network, an empty list, back navigation, and the
 * points charged for items not heard before.
 */
package com.garlelia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garlelia.data.WindDB;
import com.garlelia.lib.UserScore;

import net.youmi.android.offers.PointsManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Albums and feeds, from the 全部 tab's grid, on the stand-in site. */
public class FeedActivityTest extends AppTest {

	static HomeActivity openHome() throws Exception {
		MainActivity main = MainActivityTest.launch();
		return child(main, "全部");
	}

	/** Taps the grid item of the given action and waits for the list of the screen it opens. */
	static <T extends TabGroupActivity> T tapGrid(HomeActivity home, int position, String childId)
			throws Exception {
		GridView grid = (GridView) home.findViewById(R.id.gridview_home);
		// Taps the grid at the given position and waits until the opened screen's list has an
		// adapter.
		grid.performItemClick(null, position, position);
		T screen = child(home, childId);
		ListView list = list(screen);
		// The list's data comes from a worker thread, so its adapter is set only some time after
		// the tap.
		waitFor(() -> list.getAdapter() != null);
		return screen;
	}

	static ListView list(TabGroupActivity screen) {
		// FeedActivity and AlbumActivity use different list ids, and any other TabGroupActivity is
		// treated as an album list.
		return (ListView) screen.findViewById(screen instanceof FeedActivity ? R.id.ListView01 : R.id.ListAlbum);
	}

	static Intent tapRow(TabGroupActivity screen, int position) {
		list(screen).performItemClick(null, position, position);
		// Returns null when the tap started nothing, as happens when an item is refused for lack
		// of points.
		return shadowOf(screen.getApplication()).getNextStartedActivity();
	}

	@Test
	public void albumTypeListsAlbumsThenResourcesThenPlays() throws Exception {
		HomeActivity home = openHome();
		// Grid position 2 opens one album type, whose title and two albums come from the site.
		AlbumActivity albums = tapGrid(home, 2, "AlbumActivity");
		assertEquals("最美英文", ((TextView) albums.findViewById(R.id.textView_album)).getText());
		assertEquals(2, list(albums).getAdapter().getCount());

		list(albums).performItemClick(null, 0, 0);
		FeedActivity feed = child(home, "FeedActivity");
		// Waits on the adapter field, because the resources are read off the main thread.
		waitFor(() -> feed.listItemAdapter != null);
		assertEquals("最美的英文句子", ((TextView) feed.findViewById(R.id.textView_feed)).getText());
		assertEquals(2, feed.feedData.size());

		Intent player = tapRow(feed, 0);
		assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
		// The id is the audio file name, and the audio and script URLs are both built from the
		// site URL under res/album.
		assertEquals("beautiful1_1.mp3", player.getStringExtra("id"));
		assertEquals("http://www.app.example/res/album/beautiful1_1.mp3", player.getStringExtra("audio"));
		assertEquals("http://www.app.example/res/album/beautiful1_1.lrc", player.getStringExtra("script"));

		// Back from an album's resources returns to that type's albums.
		feed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlbumActivity again = child(home, "AlbumActivity");
		// Back recreates the album list with the same albumType extra it had before.
		assertEquals("beautiful", again.getIntent().getStringExtra("albumType"));
	}

	@Test
	public void voaFeedIsReadFromTheSite() throws Exception {
		HomeActivity home = openHome();
		// A feed that could not be downloaded is asked for again.
		System.setProperty("http.proxyPort", "1");
		((GridView) home.findViewById(R.id.gridview_home)).performItemClick(null, 0, 0);
		// With the proxy on port 1 the download fails and the 暂无数据 toast appears.
		waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		System.setProperty("http.proxyPort", Integer.toString(site.port()));
		// Once the port is restored, a new tap fetches the same feed, so the earlier failure was
		// not kept.
		FeedActivity feed = tapGrid(openHome(), 0, "FeedActivity");
		assertEquals(5, feed.feedData.size());
		// The feed's indenting is not part of its values.
		assertEquals("慢速英语新闻 2", feed.feedData.get(1).get("description"));
		// Values are trimmed, so the date and description compare exactly despite the feed's
		// indenting.
		assertEquals("2026-12-02", feed.feedData.get(1).get("pubdate"));
		Intent player = tapRow(feed, 1);
		assertEquals("voa02.mp3", player.getStringExtra("id"));
		assertEquals("http://www.app.example/voa/voa02.mp3", player.getStringExtra("audio"));
		// The request log shows the feed came over HTTP from the site.
		assertTrue(site.requests.contains("/feed/voa.xml"));
	}

	@Test
	public void musicFeedIsNumberedAndLoadsItsSecondPage() throws Exception {
		FeedActivity feed = tapGrid(openHome(), 1, "FeedActivity");
		// The first page holds 30 items, and titles are numbered from 1.
		assertEquals(30, feed.feedData.size());
		ListView list = list(feed);
		View first = feed.listItemAdapter.getView(0, null, list);
		assertEquals("1.English Song 1", ((TextView) first.findViewById(R.id.ItemTitle)).getText().toString());
		assertEquals(View.VISIBLE, first.findViewById(R.id.ItemText).getVisibility());
		assertEquals(View.GONE, feed.listItemAdapter.getView(5, null, list).findViewById(R.id.ItemText).getVisibility());

		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
		// Reports rows 20 to 29 visible out of 30, the end of the list, and then an idle scroll
		// state, which together ask for the next page.
		scroll.onScroll(list, 20, 10, 30);
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The page comes on a worker thread, not in the scroll callback.
		assertEquals(30, feed.feedData.size());
		// The second page, music_2.xml, adds 5 items, for 35 in all.
		waitFor(() -> feed.feedData.size() == 35);
		assertTrue(site.requests.contains("/feed/music_2.xml"));

		// Back from a feed opened on the grid returns to the main tabs on 全部.
		feed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent main = shadowOf(feed.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// Tab index 1 is the 全部 tab.
		assertEquals(1, main.getIntExtra("tabIndex", -1));
	}

	@Test
	public void withoutNetworkTheDialogLeadsHome() throws Exception {
		HomeActivity home = openHome();
		ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the grid tap shows a dialog and sends no request.
		shadowOf(cm).setActiveNetworkInfo(null);
		site.requests.clear();
		((GridView) home.findViewById(R.id.gridview_home)).performItemClick(null, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.tip_no_network), shadowOf(dialog).getMessage());
		// The dialog's positive button starts MainActivity.
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		Intent main = shadowOf(home.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertTrue(site.requests.isEmpty());
	}

	@Test
	public void emptyListSaysSo() throws Exception {
		HomeActivity home = openHome();
		Intent intent = new Intent(home, FeedActivity.class).putExtra("albumType", "movie")
				.putExtra("albumId", "99").putExtra("listUrl", "");
		// An empty listUrl with an unknown albumType leads to the 暂无数据 toast, and the list never
		// gets an adapter.
		home.startChildActivity("FeedActivity", intent);
		waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(list((FeedActivity) child(home, "FeedActivity")).getAdapter());
	}

	@Test
	public void albumRoundTripsEndOnALiveAlbumListWhoseBackReturnsToAllTab() throws Exception {
		// Grid positions 3 and 4 each open an album type and go into and back out of both of its
		// rows.
		for (int type : new int[] { 3, 4 }) {
			HomeActivity home = openHome();
			AlbumActivity albums = tapGrid(home, type, "AlbumActivity");
			for (int row = 0; row < 2; row++) {
				list(albums).performItemClick(null, row, row);
				FeedActivity feed = child(home, "FeedActivity");
				feed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				albums = child(home, "AlbumActivity");
				ListView list = list(albums);
				// Each return to the albums builds a new list, so the test waits for its adapter
				// again.
				waitFor(() -> list.getAdapter() != null);
			}
			// After the round trips, the window shown in the home's content is the current album
			// list's window.
			assertSame(albums.getWindow().getDecorView(),
					((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
			albums.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// Back from the album list goes to the 全部 tab, index 1.
			assertEquals(1, shadowOf(app).getNextStartedActivity().getIntExtra("tabIndex", -1));
		}
	}

	/** Seven items heard before, so a new one asks for points. */
	static void hearSevenItems(Context context) {
		// Each uses a different file name, old0.mp3 to old6.mp3, so all seven count as heard.
		for (int i = 0; i < 7; i++)
			new WindDB(context, null, null, 2).addRecentItem("old" + i + ".mp3", "old", "a", "s", "voa");
	}

	@Test
	public void newItemWithoutPointsOffersBuyingAndDoesNotPlay() throws Exception {
		FeedActivity feed = tapGrid(openHome(), 0, "FeedActivity");
		hearSevenItems(feed);
		// Null, because no player starts while the points dialog is open.
		assertNull(tapRow(feed, 0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("立即购买", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals("免费获取", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());

		// The free-points button leaves the score at 0.
		press(dialog, DialogInterface.BUTTON_NEUTRAL);
		assertEquals(0, UserScore.getScore(feed));
		tapRow(feed, 0);
		// Buying without paying shows 未支付 and still starts nothing.
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("未支付", ShadowToast.getTextOfLatestToast());
		assertEquals(0, UserScore.getScore(feed));
		assertNull(shadowOf(feed.getApplication()).getNextStartedActivity());
	}

	@Test
	public void newItemWithPointsSpendsTwoAndPlays() throws Exception {
		FeedActivity feed = tapGrid(openHome(), 0, "FeedActivity");
		hearSevenItems(feed);
		// Five points are awarded; the new item costs two, which leaves 3.
		PointsManager.getInstance(feed).awardPoints(5);
		assertEquals("voa01.mp3", tapRow(feed, 0).getStringExtra("id"));
		assertEquals(3, UserScore.getScore(feed));
		// An item heard before plays for nothing.
		new WindDB(feed, null, null, 2).addRecentItem("voa02.mp3", "t", "a", "s", "voa");
		// voa02.mp3 was added to the recent list first, so its tap starts the player and the score
		// stays at 3.
		assertFalse(tapRow(feed, 1) == null);
		assertEquals(3, UserScore.getScore(feed));
	}
}
