/*
 * Runnable whose run method is empty, so running it does nothing.
 */
package com.garlelia.lib;

public class DownloadTask implements Runnable {

	@Override
	public void run() {
	}

}
