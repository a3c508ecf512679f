/*
 * Runs the action attached to a media item when its thumbnail is clicked; a null or empty action
 * list makes the click do nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.component.ModulePageLayout;

public final class ThumbClickListener implements View.OnClickListener {
	private ModulePageLayout layout;
	private MediaItem item;
	
	public ThumbClickListener(ModulePageLayout layout, MediaItem item) {
	    this.layout = layout;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (item.items != null && item.items.size() > 0) {
			
			// Starts with the first action and switches to the first one whose selected flag is
			// set.
			ActionItem action = item.items.get(0);
			for (int i = 0; i < item.items.size(); i++) {
				if (item.items.get(i).selected) {
					action = item.items.get(i);
					break;
				}
			}

			// With more than one action the runner also gets an InnerItem wrapping the whole item;
			// with exactly one it gets null.
			if (item.items.size() > 1) {
				InnerItem inneritem = new InnerItem(true, null, item);
				ActionRunner.execute(ModulePageLayout.getActivity(layout), action,
						inneritem);
			} else if (item.items.size() == 1 && action != null)
				ActionRunner.execute(ModulePageLayout.getActivity(layout), action, null);
		}

	}

}
