/*
 * Binds the ContentItem rows of a CListView through the base adapter's getItemView. A row is
 * either a load-more row or a content row. A load-more row shows the item's HTML content and asks
 * the list for its next page when tapped. A content row may show an image, HTML text and an action
 * button, and opens the item when tapped. The tap handlers receive this adapter and read its
 * listView, items and activity fields, so those fields are the state they share with it.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CListView;

import java.util.ArrayList;

/** 文章列表的适配器 */
public final class ArticleListAdapter extends ItemAdapterBase {
    /** 列表控件 */
    final CListView listView;
    /** 列表条目 */
    ArrayList items;
    /** 所附的活动 */
    BaseActivity activity;
    /** 创建一个视图 */
    private LayoutInflater inflater;
    /** 布局ID */
    private int layoutId;

    ArticleListAdapter(CListView listView, BaseActivity a, ListConfig config, ArrayList items) {
        // The items list is passed to the base adapter and also kept here; getCount and getItemView
        // read this field directly.
        super(a, config, items);
        this.listView = listView;
        this.items = items;
        // Every row uses the same layout, contentlist_article.
        this.layoutId = R.layout.contentlist_article;
        this.activity = a;
        inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getItemView(int pos, View view, ViewGroup group) {
        View retView;
        int viewRes = layoutId;
        if (view == null) {
            // Inflating with attachToRoot false gives the row the parent's layout params without
            // adding it; the list adds the row itself.
            retView = inflater.inflate(viewRes, group, false);
        } else {
            retView = view;
        }
        ContentItem item = (ContentItem) items.get(pos);
        if (item == null) {
            // A null entry returns the row unbound, still showing whatever a recycled view last
            // held.
            return retView;
        }
        // 屏幕触动响应
        retView.setOnTouchListener(new ItemTouchListener(this));
        retView.setBackgroundColor(retView.getResources().getColor(R.color.article_list_background));
        // 如果为LoadMore就加载更多, 否则加载Item
        if (item instanceof LoadMoreItem ) {
            // While the list is loading, nothing further is bound on a load-more row.
            if (!CListView.isLoading(this.listView)) {
                TextView l = (TextView) retView.findViewById(R.id.articlelist_text);
                // 设置显示出来
                l.setVisibility(View.VISIBLE);
                l.setText(Html.fromHtml(item.content));
                l.setMinLines(2);
                // The title and the row_extra area are hidden, so the row shows only the load-more
                // text.
                retView.findViewById(R.id.articlelist_title).setVisibility(View.GONE);
                retView.findViewById(R.id.row_extra).setVisibility(View.GONE);
                retView.setOnClickListener(new ReloadListClickListener(this));
            }
        } else {
            // 列表响应
            retView.setClickable(true);
            retView.setOnClickListener(new OpenItemClickListener(this, item));
            // 图片
            ImageView icon = (ImageView) retView.findViewById(R.id.articlelist_image);
            // An empty imageUrl hides the icon; because equals is called on it, imageUrl must not
            // be null.
            if (!item.imageUrl.equals("")) {
                icon.setVisibility(View.VISIBLE);
                icon.setMinimumWidth(60);
                icon.setMinimumHeight( 60);
                // The image is requested through the activity's imageLoader with the URL built by
                // ApiClient.getImageUrl, and activity.defaultImage is passed along with it.
                activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(activity, item.imageUrl, 0, 0), icon, activity.defaultImage, 0, 0, null, 0);
            } else {
                icon.setVisibility(View.GONE);
            }
            // 文章文字的处理
            TextView text = (TextView) retView.findViewById(R.id.articlelist_text);
            // Content is rendered with Html.fromHtml; an empty string hides the text view, and a
            // null one would throw.
            if (!item.content.equals("")) {
                text.setVisibility(View.VISIBLE);
                text.setText(Html.fromHtml(item.content));
                text.setMinLines(2);
            } else {
                text.setVisibility(View.GONE);
            }
            // 标题的处理
            retView.findViewById(R.id.articlelist_title).setVisibility(View.GONE);
            // The button follows the action count: two or more show >> with ItemMoreClickListener,
            // exactly one shows that action's label with ItemActionClickListener, and none hides
            // the button.
            Button actionBtn = (Button) retView.findViewById(R.id.articlelist_action);
            // Item条目的动作处理
            if (item.actions.size() > 1) {
                actionBtn.setVisibility(View.VISIBLE);
                actionBtn.setText(">>");
                actionBtn.setOnClickListener(new ItemMoreClickListener(this, item));
            } else if (item.actions.size() == 1) {
                actionBtn.setVisibility(View.VISIBLE);
                actionBtn.setText(item.actions.get(0).label);
                actionBtn.setOnClickListener(new ItemActionClickListener(this, item));
            } else {
                actionBtn.setVisibility(View.GONE);
            }
        }
        return retView;
    }
}
