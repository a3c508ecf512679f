/*
 * Returns to the main activity on click. CLEAR_TOP removes activities above an existing main
 * instance, and SINGLE_TOP reuses that instance rather than creating another.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.main;
import cn.zhui.client2572937.view.CListView;

public final class OpenMainClickListener implements android.view.View.OnClickListener {
	private CListView listView;
	
	public OpenMainClickListener(CListView listView) {
		super();
		this.listView = listView;
	}
	
	public final void onClick(View v) {
		Intent intent = new Intent(CListView.getActivity(this.listView), main.class);
   	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
   	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
   	CListView.getActivity(this.listView).startActivity(intent);
	}
}
