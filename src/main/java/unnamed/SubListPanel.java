/*
 * Inflates the list module layout into this linear layout and exposes the MyListView it contains
 * through the public list field for the caller to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.component.ModulePageLayout;
import cn.zhui.client2572937.component.MyListView;

public final class SubListPanel extends LinearLayout {
	
	
	public SubListPanel(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_list, this);
		list = (MyListView) findViewById(R.id.module_list_view);
	}
	
	public MyListView  list;
}
