/*
 * One payment option for the shop: a display name plus the iconId that picks its logo and pay
 * type.
 */
package unnamed;

import cn.zhui.client2572937.WeShopPayActivity;

public final class WePayChannel
{
    String name;
    int iconId;
    
    public WePayChannel(WeShopPayActivity activity, String name, int iconId)
    {
        this.name = name;
        this.iconId = iconId;
    }
}
