/*
 * Drives PlayerActivity from a tapped feed row's intent. It checks what lands in storage, which
 * paths and Range headers the site was asked for, and what the lyric, time text and controls show
 * as the main looper's clock is advanced. The tests read AudioProvider's static player and flags
 * directly, so a test that sets isStopPlay or the proxy port changes what later calls in it see.
 * The lyric lines start at 0, 2000, 4000 and 6000 ms of an 8-second track, as the seek checks
 * below trace.
 */
package com.garlelia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.garlelia.data.WindDB;
import com.garlelia.lib.AudioProvider;
import com.garlelia.lib.Global;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The player, opened from a feed's row as a user opens it, on the stand-in site. */
public class PlayerActivityTest extends AppTest {
	/**
	 * The path is relative to the working directory. A finished download must match this length
	 * exactly.
	 */
	static final long AUDIO_BYTES = new File("stubs/site/www/voa/voa01.mp3").length();

	static Intent feedRow(int grid, int row) throws Exception {
		// Grid 0 holds the voa items and grid 1 the music items. tapRow hands back the intent the
		// row would start, and callers pass it to open() themselves.
		return FeedActivityTest.tapRow(FeedActivityTest.tapGrid(FeedActivityTest.openHome(), grid, "FeedActivity"), row);
	}

	static PlayerActivity open(Intent intent) throws Exception {
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
		// Download, playback and lyric loading all finish after setup() returns, so open() returns
		// only when all three have happened.
		waitFor(() -> AudioProvider.player != null && AudioProvider.player.isPlaying()
				&& player.textLyric.getText().length() > 0);
		return player;
	}

	File stored(String name) {
		// Downloaded audio, its .lrc lyric and the .info marker of a partial download are all read
		// from this directory.
		return new File(Global.GetStorageDir(app), name);
	}

	@Test
	public void opensDownloadsPlaysAndShowsTheLyric() throws Exception {
		// This snapshot lets the later wait single out threads that appeared after it and run
		// AudioProvider code.
		Set<Thread> earlier = Thread.getAllStackTraces().keySet();
		PlayerActivity player = open(feedRow(0, 0));
		assertEquals(AUDIO_BYTES, stored("voa01.mp3").length());
		assertTrue(stored("voa01.lrc").exists());
		assertEquals("The world is full of beautiful things.", player.textLyric.getText().toString());
		// 2500 ms of looper time carries playback past the 2000 ms line.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertEquals("Every day is a new start.", player.textLyric.getText().toString());
		// The pattern accepts 2 or 3 seconds, since the position may fall on either side of 3000
		// ms. 00:08 is the track's length.
		assertTrue(player.textTimeSpan.getText().toString().matches("00:0[23]/00:08"));
		waitFor(() -> recentCount(app) == 1);
		assertEquals("voa01.mp3", new WindDB(app, null, null, 2).getRecentItemList("", 10, 0).get(0).get("guid"));
		// The download's thread ends once its toasts would have had their time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		// Clearing the request list before this thread ends could let its late requests leak into
		// the second open's check.
		waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> !earlier.contains(thread)
				&& Arrays.stream(thread.getStackTrace()).anyMatch(frame -> frame.getClassName().startsWith(AudioProvider.class.getName()))));

		// Opened again, it plays from storage without the network.
		site.requests.clear();
		open(feedRow(0, 0));
		// Matching on the joined text covers both voa01.mp3 and voa01.lrc.
		assertFalse(site.requests.toString().contains("voa01"));
	}

	@Test
	public void stoppedDownloadResumesWithARangeRequest() throws Exception {
		Intent item = feedRow(0, 2);
		// Set before setup, so the download stops partway and leaves a short .mp3 and a .info
		// file.
		AudioProvider.isStopPlay = true;
		Robolectric.buildActivity(PlayerActivity.class, item).setup();
		waitFor(() -> stored("voa03.info").exists() && !AudioProvider.isDownloading);
		long part = stored("voa03.mp3").length();
		assertTrue(part < AUDIO_BYTES);

		open(item);
		// The header takes the form bytes=N- with N equal to the stored length. For example, with
		// 3000 bytes on disk the request is "/voa/voa03.mp3 bytes=3000-", and the site answers 206
		// with the rest of the file.
		assertTrue(site.requests.contains("/voa/voa03.mp3 bytes=" + part + "-"));
		waitFor(() -> !AudioProvider.isDownloading);
		assertEquals(AUDIO_BYTES, stored("voa03.mp3").length());
		// The .info file is removed once the file is complete.
		assertFalse(stored("voa03.info").exists());
	}

	@Test
	public void afterAFailedDownloadTheRetryPlays() throws Exception {
		// A VOA item, and a music item each of whose URLs fails.
		for (Intent item : new Intent[] { feedRow(0, 0), feedRow(1, 1) }) {
			ShadowToast.reset();
			// Pointing the JVM's HTTP proxy at port 1 makes this attempt fail. The next line
			// restores the site's port before the retry.
			System.setProperty("http.proxyPort", "1");
			Robolectric.buildActivity(PlayerActivity.class, item).setup();
			waitFor(() -> "文件下载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
			System.setProperty("http.proxyPort", Integer.toString(site.port()));
			open(item);
		}
	}

	@Test
	public void musicItemTriesEachUrl() throws Exception {
		open(feedRow(1, 1));
		// The item's first URL is asked for before its second, and the second one's audio is what
		// gets stored.
		assertTrue(site.requests.indexOf("/music/gone02.mp3") < site.requests.indexOf("/music/song02.mp3"));
		assertEquals(AUDIO_BYTES, stored("song02.mp3").length());
		// An item with one URL plays through the same check.
		open(feedRow(1, 0));
		assertEquals(AUDIO_BYTES, stored("song01.mp3").length());
	}

	@Test
	public void controlsPauseSeekAndStepThroughLines() throws Exception {
		PlayerActivity player = open(feedRow(0, 0));
		player.buttonPause.performClick();
		assertFalse(AudioProvider.player.isPlaying());
		// getCreatedFromResId shows which drawable the button now carries: play while paused,
		// pause while playing.
		assertEquals(R.drawable.play, shadowOf(player.buttonPause.getDrawable()).getCreatedFromResId());
		player.buttonPause.performClick();
		assertTrue(AudioProvider.player.isPlaying());
		assertEquals(R.drawable.pause, shadowOf(player.buttonPause.getDrawable()).getCreatedFromResId());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		// From about 600 ms, 下一句 jumps to the next line's start at 2000 ms. The delta of 100
		// allows for clock drift.
		player.buttonNext.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2000, AudioProvider.player.getCurrentPosition(), 100);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		// At about 4500 ms the current line starts at 4000, so 上一句 goes back to the line before
		// it, at 2000.
		player.buttonPrevious.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2000, AudioProvider.player.getCurrentPosition(), 100);

		player.trackBar.setProgress(75);
		// setProgress alone does not seek. The seek happens in onStopTrackingTouch, so the test
		// calls it as a lifted finger would. Progress 75 lands at 6000 ms, which is 75/100 of
		// 8000.
		shadowOf(player.trackBar).getOnSeekBarChangeListener().onStopTrackingTouch(player.trackBar);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(6000, AudioProvider.player.getCurrentPosition(), 100);
		// The last line shows until the lyric's closing tag, and 上一句 on it goes to the line before.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals("She loved the music of the sea.", player.textLyric.getText().toString());
		player.buttonPrevious.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// From about 7000 ms, on the last line, 上一句 lands on 4000.
		assertEquals(4000, AudioProvider.player.getCurrentPosition(), 100);
	}

	/** Real text measuring, so a tap's position maps to the letters under it. */
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Test
	public void tappingAWordLooksItUpAndSavesItOnce() throws Exception {
		PlayerActivity player = open(feedRow(0, 0));
		String line = player.textLyric.getText().toString();
		// Offset +2 falls inside "things". The lookup goes by its stem "thing", but the word is
		// saved as it was tapped.
		tap(player, line.indexOf("things") + 2);
		waitFor(() -> "thing".equals(player.text_word.getText().toString()));
		assertEquals(" [θɪŋ]", player.text_pho.getText().toString());
		assertEquals("n. 东西，事情", player.textTranslate.getText().toString());
		// A second tap on the same word must not add a second row to the word list.
		tap(player, line.indexOf("things") + 1);
		waitFor(() -> !player.textTranslate.getText().toString().isEmpty());
		List<Map<String, String>> words = new WindDB(app, null, null, 1).getWordList(20, 0);
		assertEquals(1, words.size());
		assertEquals("things", words.get(0).get("word"));
		assertEquals(line, words.get(0).get("sentence"));

		player.searchWord("zzz");
		waitFor(() -> "未找到释义".equals(player.textTranslate.getText().toString()));
	}

	static void tap(PlayerActivity player, int offset) {
		// Idling first lets the TextView lay out its text, so getLayout() is not null. x is the
		// left edge of the character at offset, and y is its line's midline. Only ACTION_DOWN is
		// sent.
		shadowOf(Looper.getMainLooper()).idle();
		Layout layout = player.textLyric.getLayout();
		int line = layout.getLineForOffset(offset);
		float x = layout.getPrimaryHorizontal(offset);
		float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
		long now = SystemClock.uptimeMillis();
		player.textLyric.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void backFromAFeedItemReopensThatFeedInTheAllTab() throws Exception {
		PlayerActivity player = open(feedRow(0, 0));
		// Back stops playback and starts MainActivity with tabIndex 1. Building it from that
		// intent puts a voa FeedActivity in the 全部 tab.
		player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(AudioProvider.player.isPlaying());
		// The finished player polls no more.
		waitFor(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(1, intent.getIntExtra("tabIndex", -1));
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		FeedActivity feed = child(main, "全部");
		assertEquals("voa", feed.getIntent().getStringExtra("albumType"));
	}
}
