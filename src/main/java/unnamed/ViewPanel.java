/*
 * Inflates a layout looked up by name through DensityUtils into this panel and sizes it to the
 * screen width with a 5:8 height.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2572937.component.ModulePageLayout;

public final class ViewPanel extends LinearLayout {
	
	public ViewPanel(ModulePageLayout layout, Context context, String layoutName) {
		super(context);
        int layoutId = DensityUtils.getLayoutId(context, layoutName);
		// With this panel as the root, the returned view is the panel itself.
		view = View.inflate(context,
		          layoutId, this);
		// For example, a 720 px screen gives a 720 by 450 view.
		android.widget.LinearLayout.LayoutParams layoutparams =
				new android.widget.LinearLayout.LayoutParams(ModulePageLayout.getScreenWidth(layout),
		        ModulePageLayout.getScreenWidth(layout) * 5 / 8);
		view.setLayoutParams(layoutparams);
	}

	
	public View view;
}
