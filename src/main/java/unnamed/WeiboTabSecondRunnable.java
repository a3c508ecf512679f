package unnamed;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeiboDetailPageView;

final class WeiboTabSecondRunnable
implements Runnable
{
    private WeiboTabSecondClickListener owner;

    WeiboTabSecondRunnable(WeiboTabSecondClickListener owner)
    {
        this.owner = owner;
    }

    /**
     * Recolors the tab labels, shows the second tab's list and records tab 2 as current.
     */
    public final void run()
    {
        WeiboDetailPageView.getCommentCountView(this.owner.owner.view).setTextColor(this.owner.owner.view.getResources().getColor(R.color.weibo_tab_selected));
        WeiboDetailPageView.getShareCountView(this.owner.owner.view).setTextColor(this.owner.owner.view.getResources().getColor(R.color.weibo_tab_normal));
        // The adapter is built the first time this tab is shown
        if (WeiboDetailPageView.getSecondAdapter(this.owner.owner.view) == null)
        {
            // With no items the adapter is made over the empty list, so the other tab's rows go.
            if (this.owner.owner.detail.secondTab != null)
            {
                WeiboDetailPageView.setSecondAdapter(this.owner.owner.view, new WeiboListAdapter(this.owner.owner.view, this.owner.owner.activity, this.owner.owner.detail.secondTab.items));
                if (this.owner.owner.detail.secondTab.nextPage != null)
                {
                    // The load-more row is appended once, at creation, and the shared next page is
                    // set to this tab's.
                    WeiboDetailPageView.getSecondAdapter(this.owner.owner.view).items.add(new LoadingItem(WeiboDetailPageView.getActivity(this.owner.owner.view).getString(R.string.cn_loadmore)));
                    WeiboDetailPageView.setNextPage(this.owner.owner.view, this.owner.owner.detail.secondTab.nextPage);
                }
                WeiboDetailPageView.getListView(this.owner.owner.view).setAdapter(WeiboDetailPageView.getSecondAdapter(this.owner.owner.view));
            }
        }
        else
        {
            // The shared next page goes back to this tab's, which the other tab may have replaced.
            WeiboDetailPageView.setNextPage(this.owner.owner.view, this.owner.owner.detail.secondTab.nextPage);
            WeiboDetailPageView.getListView(this.owner.owner.view).setAdapter(WeiboDetailPageView.getSecondAdapter(this.owner.owner.view));
        }
        // The list sits in a scroll view, so its height follows the rows it now shows.
        this.owner.owner.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.owner.owner.view));
        // Dismisses the dialog shown by the click listener.
        WeiboDetailPageView.getProgressDialog(this.owner.owner.view).dismiss();
        WeiboDetailPageView.setCurrentTab(this.owner.owner.view, (byte)2);
    }
}
