/*
 * Wraps a MyGallery from the gallery module layout, hides its controls, and attaches touch and
 * selection listeners that write this gallery's state into lists shared through ModulePageLayout.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.component.ModulePageLayout;
import cn.zhui.client2572937.component.MyGallery;

public final class GalleryPanel extends LinearLayout {

	public GalleryPanel(ModulePageLayout layout, Context context) {
		super(context);
		this.layout = layout;
		
		inflate(context, R.layout.module_gallery, this);
		gallery = (MyGallery) findViewById(R.id.module_gallery_view);
		controls = (RelativeLayout) findViewById(R.id.module_gallery_controls);
		controls.setVisibility(GONE);
		
		gallery.setSpacing(-1);
		ModulePageLayout.getTouchStates(layout).add(Boolean.valueOf(false));
		ModulePageLayout.getFirstPageStates(layout).add(Boolean.valueOf(true));
		// Both lists just grew by one, so size minus one is this gallery's slot; for example, the
		// third panel to register gets index 2.
		index = ModulePageLayout.getTouchStates(layout).size() - 1;
		gallery.setOnTouchListener(new GalleryTouchListener(this, layout));
		gallery.setOnItemSelectedListener(new GallerySelectListener(this, layout));

	}


	public MyGallery gallery;
	final ModulePageLayout layout;
	private RelativeLayout controls;
	
	
	boolean forward = true;
	int index;
}
