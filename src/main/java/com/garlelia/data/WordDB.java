/*
 * Looks up English words in words.db. It returns prefix suggestions as a cursor and a full entry
 * as a column map, optionally also matching alternative forms from StringUtil.getProperWords.
 * Unlike the other helpers, the handle belongs to each instance. search closes it, so a new WordDB
 * is needed after each search.
 */
package com.garlelia.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garlelia.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class WordDB extends SQLiteOpenHelper {

	public static final String DBNAME = "words.db";
	public static final int version = 2;

	private SQLiteDatabase dataBase;

	public WordDB(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, DBNAME, factory, version);

		dataBase = this.getReadableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public Cursor getSuggestion(String input) {
		Log.d("sug", input);
		// word is aliased to _id because CursorAdapter requires an _id column. The cursor is
		// returned open, so the caller must close it.
		String sql = "Select word as _id,word,translate From en_words where word like ? limit 10";
		Cursor cursor = dataBase.rawQuery(sql, new String[] { input + "%" });
		Log.d("count", Integer.toString(cursor.getCount()));
		return cursor;
	}

	public Map<String, String> search(String word) {
		word = word.trim();
		Cursor c = null;
		Log.d("db search", word);
		HashMap<String, String> map = new HashMap<String, String>();
		String proper = StringUtil.getProperWords(word);

		if (proper != null) {
			// look up the word together with its alternative forms
			String[] words = (word + "|" + proper).split("\\|");
			String placeholders = "?,?,?,?,?";

			// Each word takes a placeholder plus a comma, minus the last comma, so two words give
			// "?,?". The five-character template covers up to three words.
			placeholders = placeholders.substring(0, words.length * 2 - 1);

			String sql = "Select * From en_words where word in (" + placeholders + ")";
			c = dataBase.rawQuery(sql, words);
		} else {
			String sql = "Select * From en_words where word=?";
			c = dataBase.rawQuery(sql, new String[] { word });
		}
		Log.d("result count", Integer.toString(c.getCount()));

		// With several matches only the last row's columns are kept, and no match returns an empty
		// map.
		while (c.moveToNext()) {
			map = fetchColumns(c);
		}
		c.close();
		dataBase.close();
		return map;
	}

	public HashMap<String, String> fetchColumns(Cursor c) {
		HashMap<String, String> map = new HashMap<String, String>();
		String[] names = c.getColumnNames();
		for (int i = 0; i < names.length; i++) {
			String name = names[i];
			map.put(name, c.getString(c.getColumnIndex(name)));
		}
		return map;
	}
}
