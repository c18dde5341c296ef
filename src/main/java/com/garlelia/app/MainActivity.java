/*
 * Hosts the app's four tabs and keeps them in step with a bottom RadioGroup. onCreate first sets
 * up Global data, then copies the bundled databases out of assets if they are missing, builds the
 * tabs and creates the UserPayment instance. Tabs switch by tag from the radio listener. The
 * starting tab comes from the "tabIndex" extra, or is 1 when there are no extras.
 */
package com.garlelia.app;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.umeng.analytics.MobclickAgent;
import com.garlelia.lib.Global;
import com.garlelia.lib.UserPayment;
import com.garlelia.util.MyFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends TabActivity {
	private TabHost tabHost;
	private RadioGroup radioGroup;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab);
		Global.InitData(this);
		createDB();
		initTab();
		UserPayment.createInstance(this);
	}

	private void initTab() {

		tabHost = getTabHost();

		// The tab tags given here must match the strings used in onCheckedChanged, which switches
		// tabs by tag.
		Intent intentLocal = new Intent(this, RecentActivity.class);
		intentLocal.putExtra("source", "local");
		TabHost.TabSpec tabSpecLocal = tabHost.newTabSpec("本地").setIndicator("本地")
				.setContent(intentLocal);
		tabHost.addTab(tabSpecLocal);

		Intent intentAll;
		// Global.activeIntent is used only once: it is cleared after being read, so a later
		// rebuild falls back to the album HomeActivity.
		if (Global.activeIntent != null) {
			intentAll = Global.activeIntent;
			Global.activeIntent = null;
		} else {
			intentAll = new Intent(this, HomeActivity.class);
			intentAll.putExtra("type", "album");
		}
		TabHost.TabSpec tabSpecAll = tabHost.newTabSpec("全部").setIndicator("全部")
				.setContent(intentAll);
		tabHost.addTab(tabSpecAll);

		Intent intentWord = new Intent(this, WordActivity.class);
		TabHost.TabSpec tabSpecWord = tabHost.newTabSpec("生词").setIndicator("生词")
				.setContent(intentWord);
		tabHost.addTab(tabSpecWord);

		// A second HomeActivity; the "more" type makes its getItems return the search, buy and
		// about tiles.
		Intent intentMore = new Intent(this, HomeActivity.class);
		intentMore.putExtra("type", "more");
		TabHost.TabSpec tabSpecMore = tabHost.newTabSpec("更多").setIndicator("更多")
				.setContent(intentMore);
		tabHost.addTab(tabSpecMore);

		// Tab contents are activity intents, so the host needs this activity's
		// LocalActivityManager.
		tabHost.setup(this.getLocalActivityManager());

		radioGroup = (RadioGroup) findViewById(R.id.main_radiogroup);

		// 点击事件（实现底部按钮切换的监听事件）
		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						Log.i("tab change", Integer.toString(checkedId));
						// Only these four ids change the tab; any other checked id leaves the
						// current tab showing.
						switch (checkedId) {
						case R.id.RadioButton0:
							tabHost.setCurrentTabByTag("本地");
							break;
						case R.id.RadioButton1:
							tabHost.setCurrentTabByTag("全部");
							break;
						case R.id.RadioButton2:
							tabHost.setCurrentTabByTag("生词");
							break;

						case R.id.RadioButton4:
							tabHost.setCurrentTabByTag("更多");
							break;
						}
					}
				});

		// With extras but no "tabIndex" key, getInt returns 0 and the first tab opens; -1 leaves
		// the selection untouched.
		Bundle data=this.getIntent().getExtras();
		if(data==null)
		{
			activeTab(1);
		}
		else
		{
			int i=data.getInt("tabIndex");
			if(i!=-1)
			{
				activeTab(i);
			}
		}


	}
	
	/**
	 * index counts the group's child views, so it points at a tab only as far as the layout's
	 * button order matches. Toggling checks the button, which fires onCheckedChanged.
	 */
	public void activeTab(int index)
	{
		((RadioButton) radioGroup.getChildAt(index)).toggle();
	}
	
	public void onResume() {

		super.onResume();
		// Analytics session calls are paired, onResume here with onPause below.
		MobclickAgent.onResume(this);
	}

	public void onPause() {

		super.onPause();

		MobclickAgent.onPause(this);
	}
	
	private void createDB()
	{
		// words.db is stored in assets as twelve pieces, "words.db.0" to "words.db.11"; all are
		// opened in index order and passed together as one array.
		final int PART_COUNT=12;
		final String DBNAME="words.db";
		//获得数据库
		File f=this.getDatabasePath(DBNAME);
		// Copies only when the file is absent, so this normally happens on first launch.
		if(!f.exists())
		{		
			try {
				InputStream[] inss=new InputStream[PART_COUNT];
				for(int i=0;i<inss.length;i++)
				{
					InputStream is=this.getAssets().open(DBNAME+"."+i);
					inss[i]=is;
				}
				MyFile.writeStreamToFile(inss,this.getDatabasePath(DBNAME));
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		
		
		// album.db and wind.db are single assets, each copied the same way when missing.
		final String DBNAME_ALBUM="album.db";
		f=this.getDatabasePath(DBNAME_ALBUM);
		if(!f.exists())
		{		
			try {
				InputStream is=this.getAssets().open(DBNAME_ALBUM);
				MyFile.writeStreamToFile(is,this.getDatabasePath(DBNAME_ALBUM));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		final String DBNAME_WIND="wind.db";
		f=this.getDatabasePath(DBNAME_WIND);
		if(!f.exists())
		{		
			try {
				InputStream is=this.getAssets().open(DBNAME_WIND);
				MyFile.writeStreamToFile(is,this.getDatabasePath(DBNAME_WIND));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
	

}
