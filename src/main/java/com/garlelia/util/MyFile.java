/*
 * File helpers that copy streams into a file, creating missing parent folders first, and that read
 * or write a whole file as UTF-8 text. IOExceptions go to the caller.
 */
package com.garlelia.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MyFile {

	public static void writeStreamToFile(InputStream is, File file) throws IOException {
		// Wraps the one stream in an array, so both overloads share the same copying loop.
		writeStreamToFile(new InputStream[] { is }, file);
	}

	/**
	 * Writes the streams one after another into the file, in the order given, and closes them.
	 */
	public static void writeStreamToFile(InputStream[] inss, File file) throws IOException {
		// getParentFile is dereferenced here, so the file needs a parent path.
		if (!file.getParentFile().exists())
			file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// Copies in 8 KiB chunks; when read returns -1 the stream is finished and the next one is
		// appended after it.
		byte[] buffer = new byte[8 * 1024];
		int len;
		for (InputStream is : inss) {
			while ((len = is.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			is.close();
		}
		out.close();
	}

	public static String readFile(File file) throws IOException {
		FileInputStream in = new FileInputStream(file);
		// The array is sized from the file length at the time of the call, cast to int.
		byte[] data = new byte[(int) file.length()];
		int read = 0;
		while (read < data.length) {
			read += in.read(data, read, data.length - read);
		}
		in.close();
		// Decoded as UTF-8, the same encoding writeFile uses.
		return new String(data, "utf-8");
	}

	public static void writeFile(File file, String content) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		// The stream is not opened for append, so earlier content is replaced.
		out.write(content.getBytes("utf-8"));
		out.close();
	}
}
