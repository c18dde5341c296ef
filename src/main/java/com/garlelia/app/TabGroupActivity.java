/*
 * Hosts a stack of child activities inside one tab through a LocalActivityManager, keeping their
 * ids in mIdList in launch order. startChildActivity starts or restarts a child and shows its
 * window as this activity's content. finishFromChild, called when a child finishes, destroys the
 * top child and restarts the one below it, or finishes the whole group when one or no child
 * remains.
 */
package com.garlelia.app;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import java.util.ArrayList;

//在标签页内管理子活动
public class TabGroupActivity extends ActivityGroup {
	private ArrayList<String> mIdList;

	/**
	 * Returns the enclosing TabGroupActivity when nested in one, otherwise this.
	 */
	public TabGroupActivity getActivity() {
		if (this.getParent() != null && this.getParent() instanceof TabGroupActivity) {
			return (TabGroupActivity) this.getParent();
		}
		return this;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		if (mIdList == null)
			mIdList = new ArrayList<String>();
	}

	@Override
	public void finishFromChild(Activity child) {
		LocalActivityManager manager = getLocalActivityManager();		
		int index = mIdList.size() - 1;
		// One or no child left means there is nothing to go back to.
		if (index < 1) {
			finish();
		} else {
			manager.destroyActivity(mIdList.get(index), true);
			mIdList.remove(index);
			index--;
			String lastId = mIdList.get(index);
			// The previous child is restarted with its own original intent.
			Intent lastIntent = manager.getActivity(lastId).getIntent();
			Window newWindow = manager.startActivity(lastId, lastIntent);			
			setContentView(newWindow.getDecorView());
		}
	}

	public void closeAllChilds() {
		LocalActivityManager manager = getLocalActivityManager();
		// Walks from the front while the index is below the last position, destroying and removing
		// the entry at each index.
		for (int i = 0; i < mIdList.size() - 1; i++) {
			manager.destroyActivity(mIdList.get(i), true);
			mIdList.remove(i);
		}
	}

	public void startChildActivity(String Id, Intent intent) {
		
		TabGroupActivity parentActivity = this;
		if (parentActivity.getParent() != null
				&& parentActivity.getParent() instanceof TabGroupActivity) {
			parentActivity = (TabGroupActivity) parentActivity.getParent();
		}
		// Children are started in the outermost group's manager, while their ids are kept in this
		// group's list.
		LocalActivityManager manager = parentActivity.getLocalActivityManager();
		Window window = manager.startActivity(Id, intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));		
		
		if (window != null) {
			// Removing the id before adding it again places it at the end of the list, the top of
			// the stack.
			mIdList.remove(Id);
			closeAllChilds();
			mIdList.add(Id);
			setContentView(window.getDecorView());			
		}

	}
}
