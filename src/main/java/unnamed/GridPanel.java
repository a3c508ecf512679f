/*
 * Inflates the grid module layout into this linear layout and exposes the MyGridView it contains
 * through the public grid field for the caller to configure.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.component.ModulePageLayout;
import cn.zhui.client2572937.component.MyGridView;

public final class GridPanel extends LinearLayout {
	
	
	public GridPanel(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_grid, this);
		grid = (MyGridView) findViewById(R.id.module_grid_view);
		
	}


	public MyGridView grid;
}
