/*
 * Opens ShareActivity for the detail page, filling its extras from the updater that created this
 * listener. These are the view's ActionItem, a title formatted with the author name, and the page
 * image URL, which is empty when there is no image. The description joins the text of every
 * content item with no separator.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.ShareActivity;
import cn.zhui.client2572937.view.WeiboDetailPageView;

final class WeiboShareClickListener implements
        View.OnClickListener {
    private WeiboDetailUpdater owner;

    WeiboShareClickListener(WeiboDetailUpdater owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(owner.activity, ShareActivity.class);
        intent.putExtra("ActionItem",
                WeiboDetailPageView.getActionItem(owner.view));
        intent.putExtra("Title",
                String.format(WeiboDetailPageView.getActivity(owner.view).getString(
                        R.string.cn_share_weibo_title), owner.detail.page.author.name));
        intent.putExtra("ImageURL",
                owner.detail.page.image != null ? owner.detail.page.image.url : "");
        // For contents "Hi " and "there", the description is "Hi there".
        StringBuffer sb = new StringBuffer();
        for (ContentItem temp : owner.detail.page.contents) {
            sb.append(temp.content);
        }
        intent.putExtra("Description",
                sb.toString());
        WeiboDetailPageView.getActivity(owner.view).startActivity(intent);
    }
}
