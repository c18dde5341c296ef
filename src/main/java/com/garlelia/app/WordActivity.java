/*
 * Shows the saved new-word list a page at a time and speaks a tapped word through text-to-speech.
 * onCreate loads the first page from WindDB and starts a voice-data check. The check's result,
 * handled in onActivityResult, creates the speech engine and sets isTTSAvailable. The click
 * listener reads that flag to either speak the word or offer to install voice data. A scroll
 * listener appends later pages to the same listData the adapter displays, and after an install
 * onStart repeats the voice-data check.
 */
package com.garlelia.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.garlelia.data.WindDB;
import com.garlelia.lib.Logger;
import com.garlelia.util.BaseHelper;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WordActivity extends TabGroupActivity implements
		TextToSpeech.OnInitListener {
	/**
	 * Created only after a passing voice-data check, so it stays null until onActivityResult sees
	 * a pass.
	 */
	private TextToSpeech mTts;
	private boolean isTTSAvailable;

	/**
	 * Rows fetched per page; also the divisor for pageCount and for the paging test in the scroll
	 * listener.
	 */
	int pageSize = 20;
	/**
	 * Adapter position of the last visible row, written by onScroll and read when scrolling stops.
	 */
	int lastItem;
	int pageCount = 1;
	ListView listView;
	List<Map<String, String>> listData;
	SimpleAdapter listItemAdapter;

	AdapterView.OnItemClickListener listItemClicklistener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
				long arg3) {
			if (isTTSAvailable) {
				String word = listData.get(pos).get("word");
				// QUEUE_ADD plays this word after any speech already queued instead of cutting it
				// off.
				mTts.speak(word, TextToSpeech.QUEUE_ADD, null);
			} else {
				new AlertDialog.Builder(WordActivity.this)
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setTitle("TTS安装")
						.setMessage(
								"单词发音需要下载安装TTS语音数据,点击确定将下载安装,安装完成后需要退出生词本重新打开才能生效。")
						.setPositiveButton(R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										// 点击"确认"按钮之后的操作
										installTTS();
									}
								}).setNegativeButton(R.string.no, null).show();
			}
		}
	};

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.word);

		listView = (ListView) findViewById(R.id.List_Word);
		listView.setOnItemClickListener(listItemClicklistener);
		loadList();
		checkTTS();
	}

	private void checkTTS() {
		Intent checkIntent = new Intent();
		checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		// Request code 0 is the value onActivityResult matches to recognise the result of this
		// check.
		startActivityForResult(checkIntent, 0);
	}

	private void loadList() {
		WindDB db = new WindDB(this, null, null, 1);
		final int count = db.getCount("new_words_list");
		listData = db.getWordList(pageSize, 0);
		float fpage = (float) count / pageSize;
		// Example: 45 saved words give 45 / 20 = 2.25, which rounds up to 3 pages.
		pageCount = (int) Math.ceil(fpage);

		// With no rows, neither the adapter nor the scroll listener is set, so no paging can
		// start.
		if (listData == null || listData.size() == 0) {
			Toast.makeText(this, "暂无生词数据，查词记录会自动添加到生词本中。", Toast.LENGTH_LONG)
					.show();
			return;
		}

		listItemAdapter = new WordAdapter(this, listData,
				R.layout.word_item, new String[] { "word", "translate",
						"phonetic" }, new int[] { R.id.ItemWord,
						R.id.ItemTranslate, R.id.ItemPhonetic });

		listView.setAdapter(listItemAdapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScroll(AbsListView arg0, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				lastItem = firstVisibleItem + visibleItemCount - 1;
				System.out.println("lastItem:" + lastItem);
				Log.i("scroll", "lastItem:" + lastItem);
			}

			@Override
			public void onScrollStateChanged(AbsListView arg0, int scrollState) {
				// load the next page once the list stops at its last item
				if (lastItem == listData.size() - 1
						&& scrollState == SCROLL_STATE_IDLE) {
					// Example: with 40 rows shown and lastItem 39, (39 + 2) / 20 = 2.05 rounds up
					// to page 3. The modulo test holds because 40 is a multiple of 20, so rows are
					// fetched from offset 40 when 3 ≤ pageCount. A short last page, such as 45
					// rows, fails the modulo test and stops further loads.
					float page = (float) (lastItem + 2) / pageSize;
					int curPage = (int) Math.ceil(page);
					if (curPage <= pageCount
							&& ((lastItem + 1) % pageSize) == 0) {
						// A fresh helper is needed because each WindDB list query closes the
						// shared database handle.
						WindDB db = new WindDB(WordActivity.this, null, null, 1);
						List<Map<String, String>> newData = db.getWordList(
								pageSize, (curPage - 1) * pageSize);
						listData.addAll(newData);

						listItemAdapter.notifyDataSetChanged();
					}
				}

			}
		});
		
	}
	
	private void ReturnHome() {
		((MainActivity) getParent()).activeTab(1);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// Only the first press is handled here, and repeats from a held key get default handling.
		// Returning true consumes the press, so it switches the parent to tab 1 instead of closing
		// the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			ReturnHome();
		}else{
			flag=super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
	/**
	 * A missing or unsupported US English voice is only logged. isTTSAvailable stays true.
	 */
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			int result = mTts.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.v("language", "Language is not available");
			}
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than a pass leaves speech disabled.
		isTTSAvailable = false;
		if (requestCode == 0) {
			switch (resultCode) {
			case TextToSpeech.Engine.CHECK_VOICE_DATA_PASS:
				// An engine from an earlier check is shut down so repeated checks never leave two
				// engines running.
				if (mTts != null)
					mTts.shutdown();
				mTts = new TextToSpeech(getApplicationContext(), this);
				isTTSAvailable = true;
				Log.v("installed", "TTS Engine is installed!");
				break;
			default:
				break;
			}
		}
	}

	boolean _isInstalling = false;

	private void installTTS() {
		// While this is set, each onStart reruns the check, so voice data installed meanwhile is
		// picked up.
		_isInstalling = true;
		BaseHelper.InstallApk("svox.apk", WordActivity.this);
	}

	protected void onStart() {
		super.onStart();
		if (_isInstalling) {
			Logger.Info("checkTTS");
			checkTTS();
		}
	}

	public void onDestroy() {
		// stop ends any speech in progress, and shutdown then releases the engine before the
		// activity is torn down.
		if (mTts != null) {
			mTts.stop();
			mTts.shutdown();
		}
		super.onDestroy();
	}
}
