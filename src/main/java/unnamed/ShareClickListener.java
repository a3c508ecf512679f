/*
 * Click listener that opens ShareActivity for the current article, passing the action item and the
 * article's title as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.ShareActivity;
import cn.zhui.client2572937.view.ContentShowView;

/** 
 * 分享回调
 */
public final class ShareClickListener implements View.OnClickListener {
    /** 网页内容视图 */
    private ContentShowView view;
    /** Action条目信息 */
    private ActionItem action;
    /** 文章条目信息 */
    private ContentActions item;

    public ShareClickListener(ContentShowView content, ActionItem action, ContentActions actions) {
        this.view = content;
        this.action = action;
        this.item = actions;
    }

    @Override
    public final void onClick(View v) {
        // The activity is started from the content view's context, and the Title extra comes from
        // the ContentActions object given at construction.
        Intent it = new Intent(view.context, ShareActivity.class);
        it.putExtra("ActionItem", this.action);
        it.putExtra("Title", this.item.title);
        view.context.startActivity(it);
    }
}
