/*
 * Looks up English words in a local dictionary and shows each word with its phonetic and
 * translation. Each edit of the auto-complete box queries WordDB for suggestions and installs a
 * new DictionaryAdapter. Picking a suggestion or pressing the search button calls searchWord with
 * the box's current text. searchWord runs the WordDB search in an AsyncTask, then on the UI thread
 * fills the three text views and stores a found word in WindDB. The back key opens MainActivity on
 * tab 3 and finishes this activity.
 */
package com.garlelia.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import com.garlelia.data.WindDB;
import com.garlelia.data.WordDB;

import java.util.Map;

public class DictActivity extends Activity {

	AutoCompleteTextView autoText;
	Button btn_search;
	TextView text_word;
	TextView text_pho;
	TextView text_translate;

	private static final String[] autoStr = { "a", "abc", "abcd", "abcde" };

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dict);

		text_word = (TextView) this.findViewById(R.id.text_word);
		text_pho = (TextView) this.findViewById(R.id.text_pho);
		text_translate = (TextView) this.findViewById(R.id.text_translate);
		Typeface tf = Typeface.createFromAsset(this.getAssets(),
				"font/Lucida Sans Unicode.ttf");
		// Only the word and phonetic views get the font from the app's assets; the translation
		// view keeps its default.
		text_pho.setTypeface(tf);
		text_word.setTypeface(tf);

		autoText = (AutoCompleteTextView) findViewById(R.id.autotext);
		autoText.addTextChangedListener(new TextWatcherImpl());
		autoText.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				searchWord(String.valueOf(autoText.getText()));
			}
		});

		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				searchWord(String.valueOf(autoText.getText()));
			}
		});
	}

	class TextWatcherImpl implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable arg0) {

			// Runs after every edit, on the UI thread; it opens a WordDB and replaces the adapter
			// with one over a fresh suggestion cursor for the whole current text.
			WordDB db = new WordDB(DictActivity.this, null, null, 1);
			Cursor cursor = db.getSuggestion(String.valueOf(autoText.getText()));
			DictionaryAdapter adapter = new DictionaryAdapter(
					DictActivity.this, cursor, true);
			autoText.setAdapter(adapter);
		}

	}
	public void searchWord(String word) {
		// Copied into final locals so the anonymous task can read them.
		final String keyword = word;
		final DictActivity activity = this;
		AsyncTask<String, Void, Map<String, String>> task = new AsyncTask<String, Void, Map<String, String>>() {

			@Override
			protected void onPostExecute(Map<String, String> result) {
				Log.d("onPostExecute", "onPostExecute");
				// An empty map means the word was not found, so only the keyword and a not-found
				// message are shown.
				if (!result.isEmpty()) {
					// Removes both the literal backslash-r-backslash-n text and real CRLF pairs,
					// then turns each <br> into a line break; for example "n. cat<br>v. hit" shows
					// on two lines.
					String translate = result.get("translate")
							.replace("\\r\\n", "").replace("\r\n", "")
							.replaceAll("<br>", "\n");
					String phonetic = result.get("phonetic");
					text_word.setText(keyword);
					text_pho.setText("[" + phonetic + "]");
					text_translate.setText(translate);

					//加生词本
					WindDB wdb = new WindDB(activity, null, null, 1);
					// Every successful lookup adds the word to WindDB with its phonetic and the
					// cleaned translation.
					wdb.addNewWord(keyword, phonetic, translate, "", 2);
				} else {
					text_word.setText(keyword);
					text_pho.setText("");
					text_translate.setText("未找到释义");
				}
			}

			@Override
			protected Map<String, String> doInBackground(String... value) {
				// The keyword passed to execute; it shadows the outer copy and has the same value.
				String keyword = value[0];
				Log.d("search:", keyword);
				// doInBackground runs on a worker thread, so the database search does not block
				// the UI.
				WordDB db = new WordDB(activity, null, null, 1);
				Map<String, String> result = db.search(keyword);
				return result;
			}

		};
		task.execute(keyword);
	}

	private void ReturnHome() {
		Intent intent = new Intent();
		intent.putExtra("tabIndex", 3);
		intent.setClass(this, MainActivity.class);
		this.startActivity(intent);

		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			ReturnHome();
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
}
