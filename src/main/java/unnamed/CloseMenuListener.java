/*
 * Menu item callback that closes the options menu of the content view's context.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client2572937.view.ContentShowView;

/** 
 * 关闭菜单回调
 */
public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
    /** 网页内容视图 */
    private ContentShowView view;

    public CloseMenuListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        view.context.closeOptionsMenu(); // 关闭菜单, 而不是关闭界面
        // Returning false leaves the menu item click unconsumed.
        return false;
    }
}
