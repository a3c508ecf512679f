/*
 * Holds the child views of one cart list row, from the check icon and layouts to the price,
 * quantity and delete texts, for the adapter to fill.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2572937.view.WeShopCartView;

public final class CartItemViewHolder {

    ImageView checkIcon;
    LinearLayout shopLayout;
    LinearLayout itemLayout;
    ImageView productImage;
    
    TextView shopNameText;
    TextView productNameText;
    TextView specText;
    TextView priceText;
    TextView quantityText;
    TextView originalPriceText;
    TextView deleteText;

    CartItemViewHolder(WeShopCartView view) {
    }

}
