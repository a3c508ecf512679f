/*
 * Keeps a point gallery's dot indicator and the layout's first-page flag in step with the
 * selection: the dots move to position i, and the flag at the panel's index is true only for
 * position 0.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2572937.component.ModulePageLayout;

public final class PageSpinnerListener implements AdapterView.OnItemSelectedListener {
	private PointGalleryPanel holder;
	private ModulePageLayout layout;
	  
	public PageSpinnerListener(ModulePageLayout layout, PointGalleryPanel holer) {
		this.layout = layout;
		this.holder = holer;
	}


	@Override
	public final void onItemSelected(AdapterView adapterview, View view,
			int i, long l) {
		holder.setPageIndex(i);
		if (i == 0) {
			ModulePageLayout.getFirstPageStates(layout).set(holder.index, true);
		} else {
			ModulePageLayout.getFirstPageStates(layout).set(holder.index, false);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView adapterview) {
	}

}
