/*
 * Click listener that reloads the content view by calling its refresh method.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.ContentShowView;

/** 
 * 刷新回调
 */
public final class RefreshClickListener implements View.OnClickListener {
    /** 网页内容视图 */
    private ContentShowView view;

    public RefreshClickListener(ContentShowView content) {
        this.view = content;
    }

    @Override
    public final void onClick(View v) {
        view.refresh();
    }
}
