/*
 * Records in the layout's first-page list whether this gallery shows its first item: position 0
 * stores true and any other position stores false, in the panel's index slot.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2572937.component.ModulePageLayout;

final class GallerySelectListener implements AdapterView.OnItemSelectedListener {
	private GalleryPanel  holder;
	
	GallerySelectListener(GalleryPanel holder, ModulePageLayout layout) {
		this.holder = holder;
	}

	@Override
	public final void onItemSelected(AdapterView adapterview, View view,
			int i, long l) {
		if (i == 0)
			ModulePageLayout.getFirstPageStates(holder.layout).set(holder.index, true);
		else
			ModulePageLayout.getFirstPageStates(holder.layout).set(holder.index, false);
	}

	@Override
	public final void onNothingSelected(AdapterView adapterview) {
	}
}
