/*
 * Holds the title, avatar, content and badge views of one message history row. The constructor
 * argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

public final class MessageHistoryHolder
{
    TextView titleView;
    ImageView avatar;
    TextView contentView;
    ImageView badgeView;

    MessageHistoryHolder(WeShopMessageHistroyListView view)
    {
    }
}
