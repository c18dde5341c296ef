/*
 * Drives the dictionary screen through MainActivity. openDict switches to the 更多 tab, taps the
 * first grid item and returns the DictActivity child. The test then types to get suggestions,
 * picks one, searches, and checks the words saved in WindDB and where back leads. Look-ups finish
 * off the main thread, so the test waits for the shown word before it reads the other views.
 */
package com.garlelia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.garlelia.data.WindDB;
import com.garlelia.data.WordDB;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** 单词查询 on the 更多 tab. */
public class DictActivityTest extends AppTest {

	static DictActivity openDict() throws Exception {
		// Each call launches a fresh main activity, and RadioButton4 selects the 更多 tab.
		MainActivity main = MainActivityTest.launch();
		main.findViewById(R.id.RadioButton4).performClick();
		HomeActivity more = child(main, "更多");
		((GridView) more.findViewById(R.id.gridview_home)).performItemClick(null, 0, 0);
		return child(more, "DictActivity");
	}

	static String text(DictActivity dict, int id) {
		return ((TextView) dict.findViewById(id)).getText().toString();
	}

	@Test
	public void typingSuggestsChoosingSearchesAndSavesOnce() throws Exception {
		DictActivity dict = openDict();
		AutoCompleteTextView box = (AutoCompleteTextView) dict.findViewById(R.id.autotext);
		box.setText("t");
		ListAdapter suggestions = box.getAdapter();
		// Typing "t" gives ten suggestion rows, each with a second column that starts with "t".
		assertEquals(10, suggestions.getCount());
		for (int i = 0; i < 10; i++)
			assertTrue(((Cursor) suggestions.getItem(i)).getString(1).startsWith("t"));

		box.setText("thi");
		box.showDropDown();
		// The dropdown is posted through the main looper, so the looper is idled before the popup
		// list can be clicked.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(app).getLatestListPopupWindow().getListView().performItemClick(null, 0, 0);
		assertEquals("thing", box.getText().toString());
		// Choosing "thing" fills the box and then starts a look-up, whose result the test waits
		// for.
		waitFor(() -> text(dict, R.id.text_word).equals("thing"));
		assertEquals("[θɪŋ]", text(dict, R.id.text_pho));

		box.setText("parties");
		dict.findViewById(R.id.btn_search).performClick();
		waitFor(() -> text(dict, R.id.text_word).equals("parties"));
		assertEquals("n. 聚会；政党\nv. 参加聚会", text(dict, R.id.text_translate));
		// The same word is searched a second time to check that it is not saved twice.
		dict.findViewById(R.id.btn_search).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// Only two words are saved, thing and parties, with parties first, so the repeated search
		// added nothing.
		List<Map<String, String>> words = new WindDB(dict, null, null, 1).getWordList(20, 0);
		assertEquals(2, words.size());
		assertEquals("parties", words.get(0).get("word"));
		assertEquals("2", words.get(0).get("source"));

		box.setText("zzz");
		dict.findViewById(R.id.btn_search).performClick();
		// An unknown word still shows itself, with an empty phonetic and the not-found text.
		waitFor(() -> text(dict, R.id.text_translate).equals("未找到释义"));
		assertEquals("zzz", text(dict, R.id.text_word));
		assertEquals("", text(dict, R.id.text_pho));

		// A look-up on a handle of its own leaves an earlier one open for suggestions.
		WordDB earlier = new WordDB(dict, null, null, 1);
		// The look-up runs on a second handle while the earlier one is still queried for
		// suggestions.
		new WordDB(dict, null, null, 1).search("thing");
		assertEquals(1, earlier.getSuggestion("thin").getCount());

		dict.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back starts the main activity on tab index 3.
		assertEquals(3, shadowOf(app).getNextStartedActivity().getIntExtra("tabIndex", -1));
	}
}
