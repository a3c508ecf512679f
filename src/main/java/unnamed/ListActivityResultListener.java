/*
 * Reacts to an activity result for a list view's action item by emptying the item adapter and
 * refreshing the list on a background thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2572937.view.CListView;

public final class ListActivityResultListener implements ActivityResultListener {
	final CListView listView;
	private ActionItem item;
	
  public ListActivityResultListener(CListView listView, ActionItem item) {
		super();
		this.listView = listView;
		this.item = item;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 60234 together with an item of type 261 triggers the refresh; every other
    // result is ignored.
    if (requestCode == 60234 && this.item.type == 261) {
      CListView.getItemAdapter(this.listView).items.clear();
      CListView.getItemAdapter(this.listView).notifyDataSetChanged();
      new Thread(new ReloadTask(this)).start();
    }
  }
}
