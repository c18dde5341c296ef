/*
 * Covers the 本地 tab, which lists recently played items newest first. The list can be filtered by
 * album type through a popup, and an item replays from storage. It also covers how playback reacts
 * to phone-state broadcasts. Recent items come from real playback and from direct WindDB inserts,
 * and the player intent that a row starts is opened through PlayerActivityTest's helpers.
 */
package com.garlelia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlelia.data.WindDB;
import com.garlelia.lib.AudioProvider;

import org.junit.Test;

import java.util.Map;

/** The 本地 tab, and the player's answer to phone calls. */
public class RecentActivityTest extends AppTest {

	static RecentActivity openRecentTab(MainActivity main) {
		main.findViewById(R.id.RadioButton0).performClick();
		return child(main, "本地");
	}

	@Test
	public void listsNewestFirstFiltersByTypeAndReplaysFromStorage() throws Exception {
		PlayerActivityTest.open(PlayerActivityTest.feedRow(0, 0));
		waitFor(() -> recentCount(app) == 1);
		// The short sleep keeps the inserted item's time later than the played one's, so the
		// newest-first order is fixed.
		Thread.sleep(5);
		new WindDB(app, null, null, 2).addRecentItem("song01.mp3", "English Song 1", "a", "s", "music");

		MainActivity main = MainActivityTest.launch();
		RecentActivity recent = openRecentTab(main);
		ListView list = (ListView) recent.findViewById(R.id.List_Recent);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("song01.mp3", ((Map<?, ?>) list.getAdapter().getItem(0)).get("guid"));

		TextView type = (TextView) recent.findViewById(R.id.tv_album_type);
		ListView types = types(type);
		// The popup lists eight types. Position 2 filters to English songs and position 1 to voa
		// news, and each choice relabels the header with "最新收听-" and the type.
		assertEquals(8, types.getAdapter().getCount());
		types.performItemClick(null, 2, 2);
		assertEquals("最新收听-英文歌曲", type.getText().toString());
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("song01.mp3", ((Map<?, ?>) list.getAdapter().getItem(0)).get("guid"));
		// The list is taken from a newly opened popup, not the one used for the first choice.
		types(type).performItemClick(null, 1, 1);
		assertEquals("最新收听-voa新闻", type.getText().toString());
		assertEquals(1, list.getAdapter().getCount());

		list.performItemClick(null, 0, 0);
		Intent intent = shadowOf(app).getNextStartedActivity();
		// albumType "recent" marks the player as opened from this tab. Its back key then returns
		// to tabIndex 0 instead of 1.
		assertEquals("recent", intent.getStringExtra("albumType"));
		site.requests.clear();
		PlayerActivity player = PlayerActivityTest.open(intent);
		assertFalse(site.requests.toString().contains("voa01"));

		player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(0, shadowOf(app).getNextStartedActivity().getIntExtra("tabIndex", -1));

		// Back on this tab switches the tab host to 全部 rather than leaving the app.
		recent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("全部", main.getTabHost().getCurrentTabTag());
	}

	/** Opens the type filter and returns its list. */
	static ListView types(TextView type) {
		type.performClick();
		PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return (ListView) popup.getContentView().findViewById(R.id.listView_album_type);
	}

	@Test
	public void ringingOrOffHookPausesPlaybackOtherStatesDoNot() throws Exception {
		PlayerActivityTest.open(PlayerActivityTest.feedRow(0, 0));
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// CALL_STATE_IDLE must leave playback running.
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AudioProvider.player.isPlaying());

		for (int state : new int[] { TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK }) {
			// Playback is restarted before each state, so a pause left by the previous pass cannot
			// satisfy the check.
			AudioProvider.player.start();
			shadowOf(phone).setCallState(state);
			app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(AudioProvider.player.isPlaying());
		}
	}
}
