/*
 * Covers the 生词 tab, which pages through saved words twenty at a time, newest first, as scrolling
 * reaches the end. An empty list shows a hint toast, and back goes to 全部. Words are spoken only
 * after the text-to-speech data check passes, and until then tapping one offers to install the
 * bundled speech engine. Words are inserted straight through WindDB before the tab opens.
 */
package com.garlelia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.garlelia.data.WindDB;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/** The 生词 tab. */
public class WordActivityTest extends AppTest {

	static WordActivity openWordTab(MainActivity main) {
		main.findViewById(R.id.RadioButton2).performClick();
		return child(main, "生词");
	}

	/**
	 * Passes the position to the scroll listener, then the idle state that ends a scroll; the
	 * listener checks whether the last row is in view only on idle.
	 */
	static void stop(ListView list, int first, int visible) {
		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
		scroll.onScroll(list, first, visible, list.getCount());
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void pagesTwentyNewestWordsAtATime() throws Exception {
		MainActivity main = MainActivityTest.launch();
		for (int i = 1; i <= 45; i++)
			new WindDB(app, null, null, 1).addNewWord("word" + i, "p", "t", "", 2);
		ListView list = (ListView) openWordTab(main).findViewById(R.id.List_Word);
		assertEquals(20, list.getAdapter().getCount());
		assertEquals("word45", ((Map<?, ?>) list.getAdapter().getItem(0)).get("word"));
		// 10+9 is 19, short of 20 rows, so nothing loads. 10+10 reaches the end and loads 20 more,
		// giving 40. 30+10 then loads the last 5, giving 45. At 35+10 no rows remain.
		stop(list, 10, 9);
		assertEquals(20, list.getAdapter().getCount());
		stop(list, 10, 10);
		assertEquals(40, list.getAdapter().getCount());
		stop(list, 30, 10);
		assertEquals(45, list.getAdapter().getCount());
		assertEquals("word1", ((Map<?, ?>) list.getAdapter().getItem(44)).get("word"));
		stop(list, 35, 10);
		assertEquals(45, list.getAdapter().getCount());
	}

	@Test
	public void emptyListShowsItsHintAndBackGoesToAllTab() throws Exception {
		MainActivity main = MainActivityTest.launch();
		WordActivity words = openWordTab(main);
		// With no words, the tab sets no adapter at all and shows this toast instead.
		assertEquals("暂无生词数据，查词记录会自动添加到生词本中。", ShadowToast.getTextOfLatestToast());
		assertNull(((ListView) words.findViewById(R.id.List_Word)).getAdapter());
		words.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("全部", main.getTabHost().getCurrentTabTag());
	}

	@Test
	public void speaksWhenTheSpeechCheckPassesElseOffersToInstall() throws Exception {
		MainActivity main = MainActivityTest.launch();
		new WindDB(app, null, null, 1).addNewWord("party", "ˈpɑːti", "n. 聚会", "", 2);
		WordActivity words = openWordTab(main);
		ListView list = (ListView) words.findViewById(R.id.List_Word);
		// The check is recorded on main, the tab host's activity, not on the child.
		Intent check = shadowOf((android.app.Activity) main).getNextStartedActivityForResult().intent;
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());

		list.performItemClick(null, 0, 0);
		// Before the check has answered, a tap offers installation, and the positive button starts
		// the package installer.
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installer's file must have the same length as the bundled svox.apk.
		assertEquals(new File("src/main/assets/svox.apk").length(), new File(install.getData().getPath()).length());

		// The host's speech engine answers the check: its data is there.
		words.onActivityResult(0, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
		list.performItemClick(null, 0, 0);
		assertEquals("party", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
	}
}
