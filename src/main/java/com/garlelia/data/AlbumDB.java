/*
 * Reads album and track listings for audio content from album.db. The schema hooks are empty, so
 * the tables must already exist in the file. Each query method closes the handle that the
 * constructor opened, so every query needs a new instance.
 */
package com.garlelia.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garlelia.util.SqliteUtil;

import java.util.List;
import java.util.Map;

public class AlbumDB extends SQLiteOpenHelper {

	public static final String DBNAME = "album.db";
	public static final int version = 2;

	/**
	 * Static, so every instance shares it, and each constructor call replaces it.
	 */
	private static SQLiteDatabase dataBase;

	public AlbumDB(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		// The name argument is ignored, and the file is always DBNAME.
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

	/******************************
	 * Audio
	 *********************************/

	public List<Map<String, String>> getAlbumList(String type) {
		String sql = "select * from en_album where type=? order by album_id ";
		Cursor c = dataBase.rawQuery(sql, new String[] { type });
		List<Map<String, String>> result = SqliteUtil.getDataList(c);
		dataBase.close();
		return result;
	}

	public List<Map<String, String>> getResourceList(int albumid) {
		// The aliases make each row map use the keys audio and script for the two URLs.
		String sql = "select title,resource_url as audio,script_url as script from en_resource where album_id=? order by resource_id ";
		Cursor c = dataBase.rawQuery(sql, new String[] { String
				.valueOf(albumid) });
		List<Map<String, String>> result = SqliteUtil.getDataList(c);
		dataBase.close();
		return result;
	}
}
