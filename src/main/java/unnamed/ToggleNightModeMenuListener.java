/*
 * Menu item callback that flips the NightMode flag in the htmlshow preferences, retitles the item
 * and reloads the content.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.ContentShowView;

/** 
 * 夜间模式
 */
public final class ToggleNightModeMenuListener implements MenuItem.OnMenuItemClickListener {
    /** 网页内容视图 */
    private ContentShowView view;

    public ToggleNightModeMenuListener(ContentShowView content) {
        this.view = content;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences p = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        // An unset flag reads as false, so the first tap turns night mode on.
        boolean night = p.getBoolean("NightMode", false);
        // 设置为反
        night = !night;
        e.putBoolean("NightMode", night);
        e.commit();
        // 设置夜间模式
        item.setTitle(night ? view.context.getString(R.string.menu_html_daymode) : view.context.getString(R.string.menu_html_nightmode));
        // The content is reloaded from page 1 on a new thread, the same way as in the image
        // toggle.
        view.CurrentPage = 1;
        new Thread(this.view.loadContent).start();
        return false;
    }
}
