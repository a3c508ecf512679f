/*
 * Menu handler that flips the stored no-optimize setting, sets the item title to the opposite
 * choice, and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.ContentShowView;

public final class NoOptimizeMenuListener implements android.view.MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;
	
	public NoOptimizeMenuListener(ContentShowView contentShowView){
		contentView=contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences p = contentView.context.getSharedPreferences(
				"htmlshow", 0);
		SharedPreferences.Editor editor = p.edit();
		// The toggle uses (value + 1) % 2, so 0 becomes 1 and 1 becomes 0.
		int iOpt = (p.getInt("NoOptimize", 0) + 1) % 2;
		editor.putInt("NoOptimize", iOpt);
		editor.commit();
		if (iOpt == 0)
			item.setTitle(contentView.context.getString(R.string.menu_html_no_optimize));
		else
			item.setTitle(contentView.context.getString(R.string.menu_html_optimize));
		contentView.CurrentPage = 1;
		(new Thread(contentView.loadContent)).start();
		// Returning false does not mark the click as consumed.
		return false;
	}
}
