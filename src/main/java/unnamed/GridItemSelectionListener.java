/*
 * Highlights the selected grid cell. Each selection restores the previously selected view to the
 * stored default color, reads that color from resources, remembers the new view and paints it with
 * the pressed background. Losing the selection restores the last view, and exceptions during
 * selection are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CListGridView;

public final class GridItemSelectionListener implements android.widget.AdapterView.OnItemSelectedListener {
	private CListGridView gridView;
	private int defaultColor;
	private View selectedView;
	
	public GridItemSelectionListener(CListGridView gridView) {
		super();
		this.gridView = gridView;
		this.defaultColor = 0;
		this.selectedView = null;
	}
	
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		try {
			if (this.selectedView != null) {
			  this.selectedView.setBackgroundColor(this.defaultColor);
			}
			// The stored color is 0 until the first selection, and that selection has no earlier
			// view to restore, so 0 is never applied.
			this.defaultColor = this.gridView.getResources().getColor(R.color.view_background);
			this.selectedView = view;
			view.setBackgroundColor(view.getResources().getColor(R.color.view_background_pressed));
		} catch (Exception e) {}
	}

	public final void onNothingSelected(AdapterView parent) {
		if (this.selectedView != null) {
			this.selectedView.setBackgroundColor(this.defaultColor);
		}
	}
}
