/*
 * Click listener that moves the content view forward by calling its forward method.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.ContentShowView;

/** 
 * 向前浏览
 */
public final class ForwardClickListener implements View.OnClickListener {
    /** 网页内容视图 */
    private ContentShowView view;

    public ForwardClickListener(ContentShowView content) {
        this.view = content;
    }

    @Override
    public final void onClick(View v) {
        view.forward();
    }
}
