/*
 * Toggles the check state of the cart row at a given position and cascades it to the rows that
 * follow, up to the next row whose product is null. It keeps the cart view's running total, its
 * checkedStates map and each CartItem's checked flag in step and updates the check-all icon. It
 * then refreshes the selection, the total text (shown as an absolute value) and the list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopCartView;

final class CartItemCheckListener implements View.OnClickListener {

    private CartAdapter adapter;
    private int position;

    CartItemCheckListener(CartAdapter cartAdapter, int position) {
        adapter = cartAdapter;
        this.position = position;
    }
    
    @Override
    public final void onClick(View view) {
        // The clicked row itself is never priced here; only the rows after it, up to the next row
        // with no product, change the total.
        if (((CartItem) adapter.items.get(position)).checked) {
            adapter.cartView.checkedStates.put(position, false);
            ((CartItem) adapter.items.get(position)).checked = false;

            for (int i = (position + 1); i < adapter.getCount(); i++) {
                if (((CartItem) adapter.items.get(i)).product == null) {
                    break;
                } else {
                    WeShopCartView.setTotalPrice(adapter.cartView, WeShopCartView.getTotalPrice(adapter.cartView) - Double.parseDouble(((CartItem) adapter.items.get(i)).product.price) * ((CartItem) adapter.items.get(i)).quantity);
                    adapter.cartView.checkedStates.put(i, false);
                    ((CartItem) adapter.items.get(i)).checked = false;
                }
            }
            // Any uncheck clears the check-all icon; the check branch sets it only when the view
            // reports every row checked.
            WeShopCartView.getCheckAllIcon(adapter.cartView).setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.ic_check_false));
        } else {
            adapter.cartView.checkedStates.put(position, true);
            ((CartItem) adapter.items.get(position)).checked = true;

            for (int i = (position + 1); i < adapter.getCount(); i++) {
                if (((CartItem) adapter.items.get(i)).product == null) {
                    break;
                } else {
                    // Only rows not yet checked add price times quantity: with rows 2.50×2
                    // unchecked and 1.00×3 already checked, the total grows by 5.00.
                    if (!((CartItem) adapter.items.get(i)).checked) {
                        WeShopCartView.setTotalPrice(adapter.cartView, WeShopCartView.getTotalPrice(adapter.cartView) + Double.parseDouble(((CartItem) adapter.items.get(i)).product.price) * ((CartItem) adapter.items.get(i)).quantity);
                    }
                    adapter.cartView.checkedStates.put(i, true);
                    ((CartItem) adapter.items.get(i)).checked = true;
                }
            }
            
            if (WeShopCartView.isAllChecked(adapter.cartView)) {
                WeShopCartView.getCheckAllIcon(adapter.cartView).setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.ic_check_true));
            }
        }
        WeShopCartView.refreshSelection(adapter.cartView, adapter.items);
        WeShopCartView.getTotalPriceText(adapter.cartView).setText(DensityUtils.format(Math.abs(WeShopCartView.getTotalPrice(adapter.cartView))) + "");
        WeShopCartView.getCartAdapter().notifyDataSetChanged();
    }

}
