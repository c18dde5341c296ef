package com.garlelia.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class BaseHelper {
	private static ProgressDialog loading;

	public static void openDialog(Context context, String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setNegativeButton("OK", null);
		builder.show();
	}

	public static void showLoading(Context context) {
		loading = ProgressDialog.show(context, null, "正在加载...", true, true);
	}

	/**
	 * May be called from a worker thread: Dialog.dismiss hands itself to the dialog's own thread.
	 */
	public static void hideLoading(Context context) {
		if (loading != null)
			loading.dismiss();
	}

	/**
	 * Copies the package bundled in assets out where the installer can read it and opens the
	 * installer for it.
	 */
	public static void InstallApk(String assetName, Context context) {
		File file = new File(context.getCacheDir(), assetName);
		try {
			MyFile.writeStreamToFile(context.getAssets().open(assetName), file);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		chmod("644", file.getAbsolutePath());
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	public static void chmod(String mode, String path) {
		try {
			Runtime.getRuntime().exec(new String[] { "chmod", mode, path }).waitFor();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
