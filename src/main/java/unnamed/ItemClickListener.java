/*
 * Handles a click on a row of the adapter view by running the action chosen for that media item.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2572937.component.ModulePageLayout;

import java.util.ArrayList;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
	
	private ModulePageLayout layout;
	private ArrayList items;
	
	public ItemClickListener(ModulePageLayout layout, ArrayList items) {
	    this.layout = layout;
	    this.items = items;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		// Nothing happens when the item's action list is null or empty.
		if (((MediaItem) items.get(i)).items != null
				&& ((MediaItem) items.get(i)).items.size() > 0) {
			MediaItem item = (MediaItem) items.get(i);
			// Starts with the first action and switches to the first one whose selected flag is
			// set.
			ActionItem action = item.items.get(0);
			for (int j = 0; j < item.items.size(); j++) {
				if (item.items.get(j).selected) {
					action = item.items.get(j);
					break;
				}
			}

			// With more than one action the runner also receives an InnerItem built around the
			// whole media item; with exactly one it receives null.
			if (item.items.size() > 1) {
				InnerItem inneritem = new InnerItem(true, null, item);
				ActionRunner.execute(ModulePageLayout.getActivity(layout), action,
						inneritem);
			} else if (item.items.size() == 1 && action != null)
				ActionRunner.execute(ModulePageLayout.getActivity(layout), action, null);
		}
	}
}
