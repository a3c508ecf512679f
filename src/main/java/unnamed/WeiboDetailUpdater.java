/*
 * Fills a detail page view from a WeiboDetail in a single run. It binds the page's author,
 * contents, image or quoted item, summary and counts. It then installs the list adapter for the
 * view's current tab and wires the comment, repost and share buttons. The listeners it creates
 * keep this object as their owner and read its view, detail and activity, so those fields are
 * shared with them. Null or empty data generally leaves the matching widgets as they were.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeiboDetailPageView;

public final class WeiboDetailUpdater implements Runnable {
    /**
     * view, detail and activity are package-visible because the click listeners created here read
     * them through their owner field.
     */
    final WeiboDetailPageView view;
    final WeiboDetail         detail;
    final BaseActivity        activity;

    /**
     * The constructor only stores its arguments; all binding happens in run.
     */
    public WeiboDetailUpdater(WeiboDetailPageView view,
            WeiboDetail detail,
            BaseActivity activity) {
        this.view = view;
        this.detail = detail;
        this.activity = activity;
    }

    public final void run() {
        // A null detail makes the whole run do nothing, including the share button wiring.
        if (detail != null) {
            // A null page skips the header, picture, summary and counts, but the tab list and the
            // buttons below still run.
            if (detail.page != null) {
                PageItem pg = detail.page;
                // A null author skips the avatar, the name and the page contents together, because
                // the contents block sits inside this check.
                if (pg.author != null) {
                    if (!pg.author.avatarUrl.equals("")) {
                        // The avatar size is 48 dp converted to pixels and is used as both width
                        // and height of the requested image.
                        int w = DensityUtils.dipToPx(activity, 48.0F);
                        WeiboDetailPageView.getActivity(view).imageLoader.loadImage(activity,
                                ApiClient.getImageUrl(activity,
                                        pg.author.avatarUrl, w, w),
                                WeiboDetailPageView.getAvatarView(view),
                                WeiboDetailPageView.getActivity(view).defaultImage, 0, 0,
                                null, 0);
                        // The avatar becomes clickable only when an avatar URL is present.
                        WeiboDetailPageView.getAvatarView(view)
                                .setOnClickListener(new AvatarClickListener(this, pg));
                    }
                    // An empty name leaves the name view's text and listener as they were.
                    if (!pg.author.name.equals("")) {
                        WeiboDetailPageView.getNameView(view).setText(
                                pg.author.name);
                        WeiboDetailPageView.getNameView(view).setOnClickListener(
                                new NameClickListener(this, pg));
                    }
                    // Contents are filled into the main content view only when the list is
                    // non-empty; an empty list leaves the earlier content.
                    if (pg.contents != null && pg.contents.size() != 0) {
                        WeiboDetailPageView.fillContents(view, pg.contents,
                                WeiboDetailPageView.getContentView(view));
                    }
                }
                // Picture display is exclusive. A page image shows the picture and hides the
                // quoted block. With no image and no quoted item, both are hidden. Otherwise the
                // quoted block shows instead of the picture.
                if (pg.image != null && !pg.image.url.equals("")) {
                    WeiboDetailPageView.getPicView(view).setVisibility(View.VISIBLE);
                    WeiboDetailPageView.getQuotedView(view).setVisibility(View.GONE);
                    // 150 dp converted to pixels is the square size requested for the page
                    // picture, and further down for the quoted picture.
                    int w = DensityUtils.dipToPx(activity, 150.0F);
                    WeiboDetailPageView.getActivity(view).imageLoader
                            .loadImage(activity,
                                    ApiClient.getImageUrl(activity, pg.image.url,
                                            w, w),
                                    WeiboDetailPageView.getPicView(view),
                                    WeiboDetailPageView.getActivity(view).defaultImage, 0, 0,
                                    null, 0);
                    // 查看大图
                    WeiboDetailPageView.getPicView(view).setOnClickListener(
                            new ImageClickListener(this, pg));
                } else if (pg.quoted == null) {
                    WeiboDetailPageView.getQuotedView(view).setVisibility(View.GONE);
                    WeiboDetailPageView.getPicView(view).setVisibility(View.GONE);
                } else {
                    WeiboDetailPageView.getQuotedView(view).setVisibility(View.VISIBLE);
                    WeiboDetailPageView.getPicView(view).setVisibility(View.GONE);
                    if (pg.quoted != null) {
                        PageItem quoted = pg.quoted;
                        // Each quoted part hides its own view when its data is empty, so the
                        // visible quoted block shows only the parts that exist.
                        if (!quoted.author.name.equals("")) {
                            WeiboDetailPageView.getQuotedNameView(view).setVisibility(
                                    View.VISIBLE);
                            WeiboDetailPageView.getQuotedNameView(view).setText(
                                    quoted.author.name);
                            WeiboDetailPageView.getQuotedNameView(view)
                                    .setOnClickListener(new QuotedNameClickListener(
                                            this, quoted));
                        } else {
                            WeiboDetailPageView.getQuotedNameView(view).setVisibility(View.GONE);
                        }
                        if (quoted.contents != null
                                && quoted.contents.size() != 0) {
                            WeiboDetailPageView.getQuotedContentView(view).setVisibility(
                                    View.VISIBLE);
                            WeiboDetailPageView.fillContents(view, quoted.contents,
                                    WeiboDetailPageView.getQuotedContentView(view));
                        } else {
                            WeiboDetailPageView.getQuotedContentView(view).setVisibility(
                                    View.GONE);
                        }
                        if (quoted.image != null
                                && !quoted.image.url.equals("")) {
                            WeiboDetailPageView.getQuotedPicView(view).setVisibility(
                                    View.VISIBLE);
                            int w = DensityUtils.dipToPx(activity, 150.0F);
                            WeiboDetailPageView.getActivity(view).imageLoader.loadImage(activity,
                                    ApiClient.getImageUrl(activity,
                                            quoted.image.url, w, w),
                                    WeiboDetailPageView.getQuotedPicView(view),
                                    WeiboDetailPageView.getActivity(view).defaultImage, 0, 0,
                                    null, 0);
                            // The quoted picture opens through its own listener, which is given
                            // the quoted item rather than the page.
                            WeiboDetailPageView.getQuotedPicView(view).setOnClickListener(
                                    new QuotedImageClickListener(this, quoted));
                        } else {
                            WeiboDetailPageView.getQuotedPicView(view).setVisibility(
                                    View.GONE);
                        }
                        // Quoted counts follow the label directly: with shareCount 3 the text is
                        // the like label then 3. The page counts below put a colon in between.
                        WeiboDetailPageView.getQuotedLikeView(view).setText(
                                WeiboDetailPageView.getActivity(view).getString(
                                        R.string.btn_like)
                                        + quoted.shareCount);
                        WeiboDetailPageView.getQuotedCommentView(view).setText(
                                WeiboDetailPageView.getActivity(view).getString(
                                        R.string.btn_comment)
                                        + quoted.commentCount);
                    }
                }
                // An empty summary keeps the summary text the view already had.
                if (!pg.summary.equals("")) {
                    WeiboDetailPageView.getSummaryView(view).setText(pg.summary);
                }
                // With commentCount 5, the text is the comment label, a colon, then 5.
                WeiboDetailPageView.getCommentCountView(view).setText(
                        WeiboDetailPageView.getActivity(view).getString(
                                R.string.btn_comment)
                                + ":" + pg.commentCount);
                WeiboDetailPageView.getCommentCountView(view).setOnClickListener(
                        new WeiboTabSecondClickListener(this));
                // Only the share count is given the weibo_tab_selected color here; the comment
                // count's color is not set.
                WeiboDetailPageView.getShareCountView(view).setTextColor(view.getResources().getColor(R.color.weibo_tab_selected));
                WeiboDetailPageView.getShareCountView(view).setText(
                        WeiboDetailPageView.getActivity(view).getString(
                                R.string.btn_like)
                                + ":" + pg.shareCount);
                WeiboDetailPageView.getShareCountView(view).setOnClickListener(
                        new WeiboTabFirstClickListener(this));
            }
            // Tab 1 shows the first list through the first adapter, and tab 2 the second list through
            // the second. Any other tab, or an empty list, leaves the current adapter in place.
            switch (WeiboDetailPageView.getCurrentTab(view)) {
            case 1:
                if (detail.firstTab != null &&
                        detail.firstTab.items.size() > 0) {
                    // A new adapter is built on every run from this tab's items and replaces the
                    // previous first adapter.
                    WeiboDetailPageView.setFirstAdapter(view,
                            new WeiboListAdapter(view, activity, detail.firstTab.items));
                    // A trailing loading item is added only when the server reports more items.
                    if (detail.firstTab.nextPage != null) {
                        // The loading item goes in the last position, after every real item.
                        WeiboDetailPageView.getFirstAdapter(view).items.add(new LoadingItem(
                                WeiboDetailPageView.getActivity(view).getString(R.string.cn_loadmore)));
                        // The next page is recorded only when more items exist; otherwise the view
                        // keeps whatever next page it had.
                        WeiboDetailPageView.setNextPage(view, detail.firstTab.nextPage);
                    }
                    // The list height is recalculated after the adapter is set, so the loading
                    // item, if any, is already included.
                    WeiboDetailPageView.getListView(view).setAdapter(WeiboDetailPageView.getFirstAdapter(view));
                    view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(view));
                }
                break;
            case 2:
                if (detail.secondTab != null &&
                        detail.secondTab.items.size() > 0) {
                    // The same steps as tab 1, applied to the second list and the second adapter.
                    WeiboDetailPageView.setSecondAdapter(view,
                            new WeiboListAdapter(view, activity, detail.secondTab.items));
                    if (detail.secondTab.nextPage != null) {
                        WeiboDetailPageView.getSecondAdapter(view).items.add(new LoadingItem(
                                WeiboDetailPageView.getActivity(view).getString(R.string.cn_loadmore)));
                        WeiboDetailPageView.setNextPage(view, detail.secondTab.nextPage);
                    }
                    WeiboDetailPageView.getListView(view).setAdapter(WeiboDetailPageView.getSecondAdapter(view));
                    view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(view));
                }
                break;
            }
            // The comment and repost buttons get listeners only when the detail carries the
            // matching action, whereas the share button is always wired.
            if (detail.commentAction != null) {
                WeiboDetailPageView.getCommentButton(view).setOnClickListener(
                        new CommentButtonClickListener(this));
            }
            if (detail.repostAction != null) {
                WeiboDetailPageView.getRepostButton(view).setOnClickListener(
                        new RepostButtonClickListener(this));
            }
            WeiboDetailPageView.getShareButton(view).setOnClickListener(
                    new WeiboShareClickListener(this));
        }
    }
}
