/*
 * Builds listentry_text rows for a CListFullView's ContentItem list through ItemAdapterBase's
 * getItemView. Every row gets an alternating background and an ItemTouchListener. A LoadMoreItem
 * row is turned into a load-more row that retries through RetryLoadListener. Other rows show HTML
 * content, an optional image and an action button. The button's handler depends on how many
 * actions the item has: MoreActionsListener for several, ActionButtonListener for one, and the
 * button is hidden for none. Listeners reach the list view and activity through this adapter's
 * fields.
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
import cn.zhui.client2572937.view.CListFullView;

import java.util.ArrayList;

public final class FullListAdapter extends ItemAdapterBase {
    /**
     * Package-visible; the row listeners use it to reach the list view's paging, source and
     * loader.
     */
    final CListFullView listView;
    /**
     * Holds the list passed to the constructor; ActionButtonListener removes from the view's
     * content list and installs a new adapter instead of notifying this one.
     */
    ArrayList items;
    private int itemLayout;
    BaseActivity activity;
    private LayoutInflater inflater;

    FullListAdapter(CListFullView lfv, BaseActivity context, ListConfig listConfig, ArrayList itemList) {
        super(context, listConfig, itemList);
        this.listView = lfv;
        this.items = itemList;
        this.itemLayout = R.layout.listentry_text;
        this.activity = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        View eachItem;
        // A recycled row is reused as it stands, so every visibility, text and listener set below
        // overwrites what its previous item left.
        if (convertView == null) {
            eachItem = this.inflater.inflate(this.itemLayout, parent, false);
        } else {
            eachItem = convertView;
        }
        ContentItem item = (ContentItem) this.items.get(position);
        if (item != null) {

            // Odd positions use listItem3 and even ones listItem1; position 3 gets listItem3,
            // position 4 gets listItem1.
            if (position % 2 == 1) {
                eachItem.setBackgroundColor(eachItem.getResources().getColor(R.color.listItem3));
            } else {
                eachItem.setBackgroundColor(eachItem.getResources().getColor(R.color.listItem1));
            }
            eachItem.setOnTouchListener(new ItemTouchListener(this, position));
            if (item instanceof LoadMoreItem) {

                // The load-more row is filled in only while no load runs. Otherwise it is
                // returned unaltered.
                if (!CListFullView.isLoading(this.listView)) {
                    TextView vLabel = (TextView) eachItem.findViewById(R.id.indexLabel);
                    vLabel.setVisibility(View.VISIBLE);
                    vLabel.setText(Html.fromHtml(item.content));
                    eachItem.findViewById(R.id.mainLabel).setVisibility(View.GONE);
                    eachItem.findViewById(R.id.row_extra).setVisibility(View.GONE);
                    eachItem.setOnClickListener(new RetryLoadListener(this));

                }
            } else {

                eachItem.setClickable(true);
                // Tapping the row body opens the item as a new list via ExpandItemListener; the
                // action button has a listener of its own.
                eachItem.setOnClickListener(new ExpandItemListener(this, item));
                eachItem.findViewById(R.id.statusLoading).setVisibility(View.GONE);
                // imageUrl must not be null; an empty one skips the load and leaves eachIcon as it
                // is.
                if (!item.imageUrl.equals("")) {
                    ImageView vImage = (ImageView) eachItem.findViewById(R.id.eachIcon);

                    this.activity.imageLoader.loadImage(this.activity, item.imageUrl, vImage, this.activity.defaultImage, 0, 0, null, 0);

                }
                TextView vLabel2 = (TextView) eachItem.findViewById(R.id.indexLabel);
                vLabel2.setVisibility(View.VISIBLE);
                vLabel2.setText(Html.fromHtml(item.content));

                eachItem.findViewById(R.id.mainLabel).setVisibility(View.GONE);
                Button vButton = (Button) eachItem.findViewById(R.id.actionButton);
                // Two or more actions show ">>" and defer the choice to MoreActionsListener;
                // exactly one shows that action's label.
                if (item.actions.size() > 1) {
                    vButton.setVisibility(View.VISIBLE);
                    vButton.setText(">>");
                    vButton.setOnClickListener(new MoreActionsListener(this, item));

                } else if (item.actions.size() == 1) {
                    vButton.setVisibility(View.VISIBLE);
                    vButton.setText(item.actions.get(0).label);
                    vButton.setOnClickListener(new ActionButtonListener(this, item));

                } else {
                    vButton.setVisibility(View.GONE);
                }
            }
        }
        return eachItem;
    }
}
