/*
 * Menu item callback that switches the image setting stored as ShowImg in the htmlshow
 * preferences, retitles the item and reloads the content.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.ContentShowView;

/** 
 * 无图模式菜单回调
 */
public final class ToggleImageMenuListener implements MenuItem.OnMenuItemClickListener {
    /** 网页内容视图 */
    private ContentShowView view;

    public ToggleImageMenuListener(ContentShowView content) {
        this.view = content;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences p = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        // The value alternates between 1 and 0: an unset key counts as 1, so the first tap stores
        // 0 and the next one stores 1.
        int state = (p.getInt("ShowImg", 1) + 1) % 2;
        e.putInt("ShowImg", state);
        e.commit();
        // 状态
        item.setTitle(state == 0 ? view.context.getString(R.string.menu_html_image_enable) : view.context.getString(R.string.menu_html_image_disable));
        // The view is reset to page 1, and loadContent runs on a new thread so the content is
        // drawn again with the new setting.
        view.CurrentPage = 1;
        new Thread(this.view.loadContent).start();
        return false;
    }
}
