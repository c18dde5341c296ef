/*
 * Shows a basic alert titled "Hello" with the given message and an OK button that only closes it.
 */
package com.garlelia.util;

import android.app.AlertDialog;
import android.content.Context;

public class MyUI {
	public static void openDialog(String msg, Context context) { 
        AlertDialog.Builder builder = new AlertDialog.Builder(context); 
        builder.setTitle("Hello"); 
        builder.setMessage(msg); 
        builder.setNegativeButton("OK", null); 
        builder.show(); 
	}
}
