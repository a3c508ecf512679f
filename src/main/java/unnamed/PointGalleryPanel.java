/*
 * Gallery panel with a visible dot indicator and its controls hidden. Its constructor takes a slot
 * in the layout's shared touch and first-page lists and installs a touch listener that writes to
 * that slot. PageSpinnerListener moves the dots through setPageIndex.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.component.ModulePageLayout;
import cn.zhui.client2572937.component.MyGallery;
import cn.zhui.client2572937.component.PointPageView;

public final class PointGalleryPanel extends LinearLayout {

	public PointGalleryPanel(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_gallery, this);
		gallery = (MyGallery) findViewById(R.id.module_gallery_view);
		this.layout = layout;
		controls = (RelativeLayout) findViewById(R.id.module_gallery_controls);
		indicator = (PointPageView) findViewById(R.id.module_gallery_dots);
		indicator.setVisibility(View.VISIBLE);
		controls.setVisibility(View.GONE);
		
		gallery.setSpacing(-1);
		ModulePageLayout.getTouchStates(layout).add(Boolean.valueOf(false));
		ModulePageLayout.getFirstPageStates(layout).add(Boolean.valueOf(true));
		// The slot is the touch list's size after the append, minus one; for example, the first
		// panel to register gets 0.
		index = ModulePageLayout.getTouchStates(layout).size() - 1;
		gallery.setOnTouchListener(new PointGalleryTouchListener(this, layout));

	}
	
	public final void  setPageIndex(int i) {
		indicator.setPageIndex(i);
	}


	public MyGallery gallery;
	public PointPageView indicator;
	final ModulePageLayout layout;
	private RelativeLayout controls;
	
	/**
	 * Direction flag for AutoScrollRunnable: true steps toward the first item, and false steps
	 * toward the last.
	 */
	boolean forward = true;
	int index;
}
