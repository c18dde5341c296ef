/*
 * Turns a database cursor into a list of maps, one per row, keyed by column name with every value
 * read as a string. getDataList consumes and closes the cursor, so callers must not reuse it.
 */
package com.garlelia.util;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SqliteUtil {
		
		public static List<Map<String, String>> getDataList(Cursor cursor)
		{
	        List<Map<String, String>> myData = new ArrayList<Map<String, String>>();
			// moveToNext continues from the cursor's current position, so rows already passed are
			// not included.
			while (cursor.moveToNext()) { 
				myData.add(fetchColumns(cursor));
			} 
			cursor.close();
			
			return myData;
		}
		
		public static HashMap<String, String> fetchColumns(Cursor cursor) { 
	    	HashMap<String, String> item = new HashMap<String, String>();
			String[] columnNames = cursor.getColumnNames();
	
			for (int i=0; i<columnNames.length; i++) { // Loop through all Columns 
				String columnName = columnNames[i];
				item.put(columnName, cursor.getString(cursor.getColumnIndex(columnName)));
			} 			
			return item;
		}	
		
}
