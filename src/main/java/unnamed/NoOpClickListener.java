/*
 * Click listener that does nothing when clicked; its constructor ignores the view passed in.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

public final class NoOpClickListener implements View.OnClickListener{
	public NoOpClickListener(WeShopMessageHistroyListView weShopMessageHistroyListView) {		
	}

	@Override
	public final void onClick(View v)
    {
    }
}
