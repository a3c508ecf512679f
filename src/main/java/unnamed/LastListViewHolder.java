/*
 * Caches the five child views of one latest-message row so a recycled row skips findViewById. The
 * adapter fills it and stores it in the row's tag. The constructor argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.view.WeShopMessageLastListView;

public final class LastListViewHolder
{
    TextView titleView;
    TextView countBadge;
    TextView subtitleView;
    TextView timeView;
    ImageView avatar;

    LastListViewHolder(WeShopMessageLastListView listView)
    {
    }
}
