package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2572937.component.ModulePageLayout;
import cn.zhui.client2572937.component.MyListView;

/**
 * Inflates the list layout into this panel and exposes the list view.
 */
public final class ListPanel extends LinearLayout {

	public ListPanel(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, 0x7f03003b, this);
		list = (MyListView) findViewById(0x7f09010a);
	}
	
	public MyListView list;
}
