/*
 * One payment option: its display name and the iconId that picks both its logo and its pay type.
 */
package unnamed;

import cn.zhui.client2572937.PaylistActivity;

public final class PayChannel
{
    String name;
    int iconId;
    
    public PayChannel(PaylistActivity activity, String name, int iconId)
    {
        this.name = name;
        this.iconId = iconId;
    }
}
