/*
 * Keeps the user's new-word list and the recently played items in wind.db. The constructor opens a
 * writable handle in a static field that every instance shares. The list and insert methods close
 * it when done, so callers create a new WindDB per call. checkWordExists and checkRowExists leave
 * it open for the method that called them. Rows come back as lists of column-name-to-string maps,
 * built by getDataList and fetchColumns.
 */
package com.garlelia.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WindDB extends SQLiteOpenHelper {

	public static final String DBNAME = "wind.db";
	private static final int version = 2;

	private static SQLiteDatabase dataBase;

	public WindDB(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		// Here version is the constructor parameter, which shadows the static field, so the schema
		// version is whatever the caller passes.
		super(context, DBNAME, factory, version);
		dataBase = this.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Creates recent_item when the upgrade reaches version 2 or higher, and "if not exists"
		// makes a rerun harmless.
		if (newVersion >= 2) {
			Log.i("database update!!!!!!!!", Integer.toString(oldVersion) + ","
					+ Integer.toString(newVersion));

			String sql = "Create  TABLE if not exists recent_item([guid] varchar PRIMARY KEY,[title] varchar,[type] varchar,[audio_path] varchar,[lrc_path] varchar,[listen_date] datetime,[listen_count] int(10),[is_favor] int(1),[complete] int(1));";
			db.execSQL(sql);
		}
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public int getCount(String table) {
		String sql = "select count(*) from " + table;
		Cursor c = dataBase.rawQuery(sql, null);
		int count = 0;
		// count(*) yields exactly one row, so only the first is read, and the loop breaks at once.
		while (c.moveToNext()) {
			count = c.getInt(0);
			break;
		}
		c.close();
		return count;
	}

	public List<Map<String, String>> getWordList(int limit, int start) {
		String sql = "select * from new_words_list order by word_id desc limit "
				+ Integer.toString(limit);
		if (start > 0) {
			sql += " offset " + Integer.toString(start);
		}
		Log.d("word-------", start + "," + limit);
		Cursor c = dataBase.rawQuery(sql, new String[] {});
		List<Map<String, String>> result = getDataList(c);
		dataBase.close();
		return result;
	}

	public boolean addNewWord(String word, String phonetic, String translate,
			String sentence, int source) {
		boolean bool = true;
		// A word already present returns false with no insert. A new word is stored with its view
		// count and both ranks at zero.
		if (!checkWordExists(word)) {
			String sql = "insert into new_words_list([word],[phonetic],[translate],[sentence],[create_date],[last_view_date],[view_count],[rank_user],[rank_system],[source]) values(?,?,?,?,?,?,?,?,?,?)";
			dataBase.execSQL(sql, new Object[] { word, phonetic, translate,
					sentence, new Date(), new Date(), 0, 0, 0, source });
			dataBase.close();
		} else {
			dataBase.close();
			bool = false;
		}
		return bool;
	}

	public boolean checkWordExists(String word) {
		boolean bool = true;
		// Closes only the cursor, so the handle stays open for addNewWord's insert.
		String sql = "select * from new_words_list where word=?";
		Cursor cursor = dataBase.rawQuery(sql, new String[] { word });
		if (cursor.getCount() > 0) {
			cursor.close();
		} else {
			cursor.close();
			bool = false;
		}
		return bool;
	}

	public List<Map<String, String>> getRecentItemList(String type, int limit,
			int start) {
		String sql = "select * from recent_item ";
		String[] args = new String[] {};
		// An empty type lists items of every type; otherwise the type is bound as a query
		// parameter.
		if(type.equalsIgnoreCase("")){
			
		}else{
			sql += "where type=?";
			args = new String[] { type };
		}
			sql += " order by listen_date desc limit "
					+ Integer.toString(limit);
			if (start > 0) {
				sql += " offset " + Integer.toString(start);
		}
		Log.d("recent-------", start + "," + limit);
		Cursor c = dataBase.rawQuery(sql, args);
		List<Map<String, String>> result = getDataList(c);
		dataBase.close();
		return result;
	}

	public boolean needScore(String guid) {
		boolean show = false;
		boolean b = checkRowExists("recent_item", "guid", guid);
		// Example: with 7 items recorded and a guid not among them, the result is true. A known
		// guid, or 6 or fewer rows, gives false.
		if (!b && getCount("recent_item") > 6) {
			show = true;
		}
		dataBase.close();
		return show;
	}

	/**
	 * Inserts a new item or, for a known guid, only refreshes listen_date. The date is stored in
	 * milliseconds, so ordering by it puts the newest first.
	 */
	public void addRecentItem(String guid, String title, String audio_path,
			String lrc_path, String type) {

		if (!checkRowExists("recent_item", "guid", guid)) {
			String sql = "insert into recent_item([guid],[title],[audio_path],[lrc_path],[type],[listen_date])  values(?,?,?,?,?,?)";
			dataBase.execSQL(sql, new Object[] { guid, title, audio_path,
					lrc_path, type, new Date().getTime() });
			dataBase.close();
		} else {
			String sql = "update recent_item set listen_date =? where guid=?";
			dataBase.execSQL(sql, new Object[] { new Date().getTime(), guid });
			dataBase.close();
		}
	}

	public boolean checkRowExists(String table, String field, String value) {
		try {
			// Any query error is printed and reported as false, so a missing table reads as "no
			// such row".
			boolean result = false;
			String sql = "select count(*) as c from " + table + " where "
					+ field + "=?";
			Cursor cursor = dataBase.rawQuery(sql, new String[] { value });
			while (cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					result = true;
					break;
				}
			}
			cursor.close();
			return result;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	public boolean isTableExist(String str) {
		boolean result = false;
		// A null name returns false without querying, and other names are trimmed before lookup.
		if (str != null) {
			try {
				String sql = "select count(*) as c from sqlite_master where type ='table' and name =? ";
				Cursor cursor = dataBase.rawQuery(sql, new String[] { str.trim() });
				while (cursor.moveToNext()) {
					int count = cursor.getInt(0);
					if (count > 0) {
						result = true;
						break;
					}
				}
				cursor.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return result;
	}

	public List<Map<String, String>> getDataList(Cursor cursor) {
		List<Map<String, String>> listItem = new ArrayList<Map<String, String>>();
		// Each row becomes its own map, and the cursor is closed once consumed, so callers cannot
		// reuse it.
		while (cursor.moveToNext()) {
			listItem.add(fetchColumns(cursor));
		}
		cursor.close();
		return listItem;
	}

	public HashMap<String, String> fetchColumns(Cursor cursor) {
		HashMap<String, String> map = new HashMap<String, String>();
		String[] names = cursor.getColumnNames();
		for (int i = 0; i < names.length; i++) {
			String name = names[i];
			// Every value is read as a string whatever the column type, and a repeated column name
			// keeps its last value.
			map.put(name, cursor.getString(cursor.getColumnIndex(name)));
		}
		return map;
	}
}
