/*
 * List adapter for the activity's payChannels. Each row shows a channel's logo and name and gets a
 * PayItemClickListener bound to its position. The items field refers to the activity's own list,
 * so changes to that list show up after notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.PaylistActivity;
import cn.zhui.client2572937.R;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter
{
    final PaylistActivity activity;
    ArrayList items;
    Context context;
    private LayoutInflater inflater;
    
    public PayListAdapter(PaylistActivity activity, Context context)
    {
        this.activity = activity;
        items = activity.payChannels;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int index)
    {
        // The position doubles as the item id.
        return index;
    }

    @Override
    public final View getView(int index, View convertview, ViewGroup parent)
    {
        // A new row is inflated on every call; convertview is never reused.
        View	itemView = inflater.inflate(R.layout.aliayclickitem, null);

        ImageView	imgview = (ImageView)itemView.findViewById(R.id.aliay_imageview);
        TextView	txtview = (TextView)itemView.findViewById(R.id.aliay_textview);

        String	name = "paylogo_" + ((PayChannel)items.get(index)).iconId;
        // The logo is looked up by name at runtime, so iconId 2 gives "paylogo_2" in the drawable
        // resources; getIdentifier returns 0 when no such drawable exists.
        int resId = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
        imgview.setImageResource(resId);
        txtview.setText(((PayChannel)items.get(index)).name);
        itemView.setOnClickListener(new PayItemClickListener(this, index));

        return itemView;
    }
}
