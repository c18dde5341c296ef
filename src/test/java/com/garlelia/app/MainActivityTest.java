/*
 * Starts the app the way the launcher does and checks its first screen. It finds the launcher
 * activity by resolving a MAIN/LAUNCHER intent through the package manager, then checks that three
 * databases are copied to storage, that there are four tabs with 全部 selected, and that each radio
 * button switches the tab host to its own child activity. launch() builds on start() by answering
 * the update dialog, so tests that need the tabs call launch().
 */
package com.garlelia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TabHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: Android launches the manifest's launcher activity; this test does the same. */
public class MainActivityTest extends AppTest {

	/** Starts the app and answers the update prompt that the site's config brings with 取消. */
	static MainActivity launch() throws Exception {
		MainActivity main = start();
		// The dialog is waited for rather than read at once, because it may not exist yet when
		// setup returns; BUTTON_NEGATIVE is the 取消 choice.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		return main;
	}

	@SuppressWarnings("unchecked")
	static MainActivity start() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.garlelia.app");
		// With flags 0 the match comes from the manifest's intent filters. If no activity matches,
		// info is null and the next line throws a NullPointerException.
		ResolveInfo info = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0);
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
		intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		// The cast holds only while the resolved launcher activity is a MainActivity.
		return (MainActivity) Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void startCopiesDatabasesAndShowsTabs() throws Exception {
		MainActivity main = launch();
		// File.length() is 0 for a missing file, so this one check fails both when a database is
		// absent and when it was copied empty.
		for (String db : new String[] { "words.db", "album.db", "wind.db" })
			assertTrue(db, main.getDatabasePath(db).length() > 0);

		TabHost tabs = main.getTabHost();
		assertEquals(4, tabs.getTabWidget().getTabCount());
		assertEquals("全部", tabs.getCurrentTabTag());
		assertTrue(((RadioButton) main.findViewById(R.id.RadioButton1)).isChecked());
		HomeActivity home = child(main, tabs.getCurrentTabTag());
		assertEquals(7, ((GridView) home.findViewById(R.id.gridview_home)).getAdapter().getCount());

		// Button 0 leads to RecentActivity, 2 to WordActivity and 4 to 更多. 更多 is another
		// HomeActivity, with a three-cell grid instead of seven.
		main.findViewById(R.id.RadioButton0).performClick();
		assertTrue(child(main, tabs.getCurrentTabTag()) instanceof RecentActivity);
		main.findViewById(R.id.RadioButton2).performClick();
		assertTrue(child(main, tabs.getCurrentTabTag()) instanceof WordActivity);
		main.findViewById(R.id.RadioButton4).performClick();
		assertEquals("更多", tabs.getCurrentTabTag());
		HomeActivity more = child(main, tabs.getCurrentTabTag());
		assertEquals(3, ((GridView) more.findViewById(R.id.gridview_home)).getAdapter().getCount());
	}
}
