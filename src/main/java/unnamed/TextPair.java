/*
 * Mutable holder for two strings; its constructor stores nothing from the view it is given.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopOrderSubmitView;

public final class TextPair {
    public String first;
    public String second;
    
    public TextPair(WeShopOrderSubmitView owner) {
    }
}
