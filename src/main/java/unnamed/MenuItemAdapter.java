/*
 * Feeds the menu bar's grid of entries, one ActionItem per position, and reuses a view holder per
 * row. The fixed action ids 100, 101, 102 and 105 get a built-in icon, label and click listener.
 * Every other action picks a built-in icon from its type and label text, falls back to loading its
 * icon URL, and opens through its own click listener. The package-visible fields are read by the
 * listeners this adapter creates.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter
{
    /**
     * The activity serves as the inflater's source and as the context the listeners use to start
     * screens.
     */
    BaseActivity activity;
    private ArrayList items;
    private LayoutInflater inflater;
    final BaseMenuBar menuBar;
    String title;

    public MenuItemAdapter(final BaseMenuBar menuBar, BaseActivity activity, ArrayList actions, String title)
    {
        super();
        this.menuBar = menuBar;
        this.activity = activity;
        this.items = actions;
        this.title = title;
        this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount()
    {
        return this.items.size();
    }

    public final Object getItem(int index)
    {
        return this.items.get(index);
    }

    /**
     * Ids are positions, so they do not stay with an item if the list changes.
     */
    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        final ActionItem action = (ActionItem)this.items.get(position);

        // if the action item is null, return the view directly
        if (action == null)
        {
            // A null entry returns the recycled view exactly as given.
            return view;
        }

        int iconId = 0;
        MenuItemViewHolder holder = null;

        // A new row is inflated when there is nothing to recycle or when the recycled view's tag
        // is not this adapter's holder, so a view from another layout is not reused with the wrong
        // holder.
        if (view == null || view.getTag() == null || !(view.getTag() instanceof MenuItemViewHolder))
        {
            holder = new MenuItemViewHolder(this);
            view = this.inflater.inflate(R.layout.win8_list_item_grid, null);
            holder.icon = (ImageView)view.findViewById(R.id.win8_icon);
            holder.name = (TextView)view.findViewById(R.id.win8_item_name);
            view.setTag(holder);
        }
        else
        {
            holder = (MenuItemViewHolder)view.getTag();
        }

        // check the action id
        switch (action.actionId)
        {
            // Home Icon
            case 100:
            {
                holder.icon.setBackgroundResource(R.drawable.default_icon);
                holder.name.setText(menuBar.getResources().getString(R.string.ui_menu_home));
                // Fixed entries return here and skip the icon lookup below. A new listener is set
                // on each bind because the view may have been recycled from another row.
                view.setOnClickListener(new MenuHomeClickListener(this));
                return view;
            }

            case 101:
            {
                holder.icon.setBackgroundResource(R.drawable.default_refresh);
                holder.name.setText(menuBar.getResources().getString(R.string.ui_menu_refresh));
                view.setOnClickListener(new MenuRefreshClickListener(this));
                return view;
            }

            case 102:
            {
                holder.icon.setBackgroundResource(R.drawable.default_setting);
                holder.name.setText(menuBar.getResources().getString(R.string.ui_menu_setting));
                view.setOnClickListener(new MenuActionClickListener(this));
                return view;
            }

            case 105:
            {
                holder.icon.setBackgroundResource(R.drawable.default_win);
                holder.name.setText(menuBar.getResources().getString(R.string.ui_menu_current));
                view.setOnClickListener(new MenuCurrentClickListener(this));
                return view;
            }
        }

        // try to pick a built-in icon for the custom action
        try
        {
            Context context = this.activity;
            int menuId = action.menuId;
            int actionType = action.actionType;
            String actionTitle = action.label;

            // Tests run in order and the first match wins. Types 401 and 800 map by type alone,
            // the account icon needs menu id 5 with type 1, and several type-500 icons depend on
            // the label containing a localized word. For example, a type-500 action whose label
            // contains both the chat and favorite words gets the chat icon.
            if (actionType == 401)
            {
                iconId = R.drawable.action_aboutus;
            }
            else if (menuId == 5 && actionType == 1 && actionTitle.indexOf(context.getString(R.string.ui_action_account)) != -1)
            {
                iconId = R.drawable.action_account;
            }
            else if (actionType == 500 && actionTitle.indexOf(context.getString(R.string.action_complaint)) != -1)
            {
                iconId = R.drawable.action_complaint;
            }
            else if (actionType == 500 && actionTitle.indexOf(context.getString(R.string.action_chat)) != -1)
            {
                iconId = R.drawable.action_chat;
            }
            else if (actionType == 800)
            {
                iconId = R.drawable.action_exit;
            }
            else if (actionType == 500 && actionTitle.indexOf(context.getString(R.string.action_favorite)) != -1)
            {
                iconId = R.drawable.action_favorite;
            }
            else if (actionType == 500 && actionTitle.indexOf(context.getString(R.string.action_feedback)) != -1)
            {
                iconId = R.drawable.action_feedback;
            }
            else if (actionType == 500 && actionTitle.indexOf(context.getString(R.string.action_logon)) != -1)
            {
                iconId = R.drawable.action_logon;
            }
            else if (actionTitle.indexOf(context.getString(R.string.action_search)) == -1 && actionTitle.indexOf(context.getString(R.string.action_search2)) == -1)
            {
                // Reached only when the label contains neither search word; a label with either
                // word, not matched earlier, gets the search icon. Setting, share and sync match
                // by label for any type, and only type 500 falls back to the unknown icon, so
                // other types keep an id of 0.
                if (actionTitle.indexOf(context.getString(R.string.action_setting)) != -1)
                {
                    iconId = R.drawable.action_setting;
                }
                else if (actionTitle.indexOf(context.getString(R.string.action_share)) != -1)
                {
                    iconId = R.drawable.action_share;
                }
                else if (actionTitle.indexOf(context.getString(R.string.action_sync)) != -1)
                {
                    iconId = R.drawable.action_sync;
                }
                else if (actionType == 500)
                {
                    iconId = R.drawable.action_unknown;
                }
            }
            else
            {
                iconId = R.drawable.action_search;
            }
        }
        catch (Exception ex) {}

        // An id of 0 means no built-in icon matched or the lookup threw, for instance on a null
        // label. In that case the URL image is used if there is one.
        if (iconId != 0)
        {
            holder.icon.setBackgroundResource(iconId);
        }
        else if (!action.iconUrl.equals(""))
        {
            // The URL is rewritten in the stored action to ask for the 64x64 variant, so a path
            // containing 32x32/a.png becomes 64x64/a.png. A later bind finds no 32x32 left, so the
            // rewrite happens only once.
            action.iconUrl = action.iconUrl.replace("32x32", "64x64");
            BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, action.iconUrl, holder.icon, null, 0, 0, null, 0);
        }

        if (!action.label.equals(""))
        {
            holder.name.setText(action.label);
        }

        // Each custom entry gets a fresh listener that carries its own action, so a recycled view
        // does not keep the previous row's action.
        view.setOnClickListener(new MenuItemClickListener(this, action));
        return view;
    }
}
