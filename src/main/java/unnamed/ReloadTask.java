/*
 * Refreshes a list view in the background after an activity result. It fetches fresh list data and
 * posts a UI task to install it only when the status reports success. A failed status posts
 * nothing, and an exception only prints its stack trace.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client2572937.view.CListView;

final class ReloadTask implements Runnable {
	final ListActivityResultListener parent;
	
	ReloadTask(ListActivityResultListener activityResultListener) {
		super();
		this.parent = activityResultListener;
	}
	
	public final void run() {
		try {
      ListData listData = ApiClient.refreshList((Context) CListView.getActivity(this.parent.listView));
      if (listData.status.success) 
        this.parent.listView.uiHandler.post(new ReloadUiTask(this, listData));
    }
		catch (Exception e) {
	    e.printStackTrace();
	  }
	}
}
