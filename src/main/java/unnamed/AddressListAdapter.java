/*
 * Feeds the receiver address list. The row count and the items are read straight from the
 * receivers list in the address view's current receiver info; the adapter keeps no list of its
 * own. Each row shows the postcode, the address text and a default marker. Each row also gets
 * listeners for its position, one to pick the address and one to open its details.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopReceiverAddressMgtView;

public final class AddressListAdapter extends BaseAdapter
{
    /**
     * The listeners this adapter creates read this field to reach the loading dialog and the
     * receiver info.
     */
    final WeShopReceiverAddressMgtView view;
    BaseActivity activity;
    private LayoutInflater inflater;

    public AddressListAdapter(WeShopReceiverAddressMgtView view, BaseActivity activity)
    {
        super();
        this.view = view;
        this.activity = activity;
        inflater = LayoutInflater.from(this.activity);
    }

    public final int getCount()
    {
        return WeShopReceiverAddressMgtView.getReceiverInfo(this.view).receivers.size();
    }

    public final Object getItem(int position)
    {
        return WeShopReceiverAddressMgtView.getReceiverInfo(this.view).receivers.get(position);
    }

    public final long getItemId(int position)
    {
        // Ids are just positions, so the same address can get a different id after the list
        // changes.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View retval = convertView;
        AddressViewHolder holder;
        // Inflation and the five findViewById lookups happen only for a new row; a recycled row
        // reuses the holder stored in its tag.
        if (retval == null)
        {
            retval = inflater.inflate(R.layout.weshop_address_item, null);
            holder = new AddressViewHolder(this.view);
            holder.selectView = ((TextView)retval.findViewById(R.id.address_select));
            holder.detailsView = ((TextView)retval.findViewById(R.id.address_details));
            holder.zipView = ((TextView)retval.findViewById(R.id.address_postcode));
            holder.addressView = ((TextView)retval.findViewById(R.id.address_text));
            holder.defaultView = ((TextView)retval.findViewById(R.id.address_default));
            retval.setTag(holder);
        }
        else
        {
            holder = (AddressViewHolder)retval.getTag();
        }
        ReceiverInfo item = (ReceiverInfo)WeShopReceiverAddressMgtView.getReceiverInfo(this.view).receivers.get(position);
        // Visibility is set in both branches because a recycled row may still show the marker from
        // the address it showed before.
        if (item.isDefault)
        {
            holder.defaultView.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.defaultView.setVisibility(View.GONE);
        }
        holder.zipView.setText(item.postCode);
        holder.addressView.setText(item.address);
        // Listeners are replaced on every bind, so a recycled row acts on its new position and not
        // on the one it was first built for.
        holder.selectView.setOnClickListener(new AddressSelectListener(this, position));
        holder.detailsView.setOnClickListener(new AddressItemClickListener(this, position));
        return retval;
    }
}
