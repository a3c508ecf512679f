/*
 * Adapter for the option menu list, each row made of an OptionItem's label and a menu icon.
 * getView reuses a row when it already carries a tag and otherwise inflates option_list_row with a
 * new OptionViewHolder. The icon resource is looked up by name from the row position. The click
 * listener is chosen from the item's action code, and the option listeners reach the
 * OptionListActivity through this adapter's activity field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.OptionListActivity;
import cn.zhui.client2572937.R;

import java.util.ArrayList;

/*
 * Adapter.
 */
public final class OptionListAdapter extends BaseAdapter {

    /**
     * Option click listeners such as LocalSettingsClickListener and UpdateCheckTask reach the
     * activity through this field.
     */
    final OptionListActivity activity;
    /**
     * The constructor replaces this initial empty list with the list it is given.
     */
    ArrayList items = new ArrayList();

    private LayoutInflater inflater;

    /**
     * コンストラクタ.
     * 
     * @param listActivity
     *            OptionListActivity
     * @param cx
     *            application context
     * @param itms
     *            項目リスト
     */
    public OptionListAdapter(final OptionListActivity listActivity, final Context cx,
            final ArrayList itms) {
        super();
        this.activity = listActivity;
        this.items = itms;
        inflater = (LayoutInflater) cx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        // The row id is the item's action code, not its position.
        return ((OptionItem) items.get(position)).action;
    }

    @Override
    public final View getView(final int position, final View convertView,
            final ViewGroup parent) {
        OptionViewHolder holder = null;
        View result = convertView;
        OptionItem item = (OptionItem) items.get(position);

        // A null entry returns the convert view unchanged, which may itself be null.
        if (item == null) {
            return result;
        }
        // Any non-null tag is taken to be an OptionViewHolder and cast without a type check.
        if ((result == null) || (result.getTag() == null)) {
            holder = new OptionViewHolder(this);
            result = inflater.inflate(R.layout.option_list_row, null);
            holder.title = (TextView) result
                    .findViewById(R.id.menuTextView);
            holder.icon = (ImageView) result
                    .findViewById(R.id.menuImageView);
            result.setTag(holder);
        } else {
            holder = (OptionViewHolder) result.getTag();
        }

        View lv = result;

        holder.title.setText(item.label);
        // With alternate icons, position 0 uses icon_menu0 and positions 1 to 5 skip one number,
        // so position 2 gives icon_menu3. Positions above 5 set no icon and keep whatever the
        // recycled row showed.
        if (activity.useAltIcons) {
            switch (position) {
            case 0:
                holder.icon.setImageResource(DensityUtils.getResourceId(
                        activity, "icon_menu" + position));
                break;
            case 1:
                holder.icon.setImageResource(DensityUtils.getResourceId(
                        activity, "icon_menu" + (position + 1)));
                break;
            case 2:
                holder.icon.setImageResource(DensityUtils.getResourceId(
                        activity, "icon_menu" + (position + 1)));
                break;
            case 3:
                holder.icon.setImageResource(DensityUtils.getResourceId(
                        activity, "icon_menu" + (position + 1)));
                break;
            case 4:
                holder.icon.setImageResource(DensityUtils.getResourceId(
                        activity, "icon_menu" + (position + 1)));
                break;
            case 5:
                holder.icon.setImageResource(DensityUtils.getResourceId(
                        activity, "icon_menu" + (position + 1)));
                break;
            default:
                break;
            }
        } else {
            // Without alternate icons, the name is simply icon_menu followed by the position, so
            // position 2 gives icon_menu2.
            holder.icon.setImageResource(DensityUtils.getResourceId(
                    activity, "icon_menu" + position));
        }

        // Action codes 1 to 7 each get a new listener on every bind; any other code attaches none.
        switch (item.action) {
        case 1:
            lv.setOnClickListener(new ClearCacheClickListener(this));
            break;
        case 2:
            lv.setOnClickListener(new LocalSettingsClickListener(this));
            break;
        case 3:
            lv.setOnClickListener(new UpdateCheckClickListener(this));
            break;
        case 4:
            lv.setOnClickListener(new AboutClickListener(this));
            break;
        case 5:
            lv.setOnClickListener(new AccountOptionClickListener(this));
            break;
        case 6:
            lv.setOnClickListener(new HomeClickListener(this));
            break;
        case 7:
            lv.setOnClickListener(new LogoutOptionClickListener(this));
            break;
        default:
            break;
        }

        // The touch listener is given the row position, and a new one is created on every bind.
        lv.setOnTouchListener(new OptionTouchListener(this, position));
        // The list background is set again each time a row is bound.
        activity.listView.setBackgroundResource(R.drawable.list_backgrd);
        return lv;
    }
}
