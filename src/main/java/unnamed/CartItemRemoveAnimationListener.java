/*
 * Completes a cart row deletion when its remove animation ends. It removes the row at the stored
 * position, then tidies the product-less row of its group: it removes that row when it is left
 * with no product row under it, or checks it when the rest of the group is all checked. It then
 * subtracts a checked row's price from the total, rebuilds checkedStates, switches to the
 * empty-cart layout when nothing is left, and refreshes the check-all icon and the list.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopCartView;

final class CartItemRemoveAnimationListener implements Animation.AnimationListener {

    private DeleteCartItemSuccessTask successTask;

    CartItemRemoveAnimationListener(DeleteCartItemSuccessTask task) {
        successTask = task;
    }
    
    @Override
    public final void onAnimationStart(Animation animation) {
        
    }
    
    @Override
    public final void onAnimationRepeat(Animation animation) {
        
    }
    
    @Override
    public final void onAnimationEnd(Animation animation) {
        // Later rows shift down one, so position now indexes the row that followed the deleted
        // one, and position - 1 the row before it.
        successTask.task.host.row.adapter.items.remove(successTask.task.host.row.position);
        
        // The deleted row was last and the row before it has no product, so that row is left empty
        // and is removed.
        if (successTask.task.host.row.position == successTask.task.host.row.adapter.items.size() && ((CartItem) successTask.task.host.row.adapter.items.get(successTask.task.host.row.position - 1)).product == null) {
            successTask.task.host.row.adapter.items.remove(successTask.task.host.row.position - 1);
        } else {
            // The rows on both sides of the gap lack a product, so the first of them is left empty
            // and is removed.
            if (successTask.task.host.row.position < successTask.task.host.row.adapter.items.size() - 1 && ((CartItem) successTask.task.host.row.adapter.items.get(successTask.task.host.row.position - 1)).product == null && ((CartItem) successTask.task.host.row.adapter.items.get(successTask.task.host.row.position)).product == null) {
                successTask.task.host.row.adapter.items.remove(successTask.task.host.row.position - 1);
            } else {
                int next = -1;
                boolean above = true;
                boolean below = true;
                
                // Scan down to the next product-less row; any unchecked product row clears below.
                // If the deleted row was last, below stays true.
                if (successTask.task.host.row.position != successTask.task.host.row.adapter.items.size()) {
                    
                    for (int i = successTask.task.host.row.position; i < successTask.task.host.row.adapter.items.size(); i++) {
                        if (((CartItem) successTask.task.host.row.adapter.items.get(i)).product == null) {
                            break;
                        } else {
                            if (((CartItem) successTask.task.host.row.adapter.items.get(i)).product != null && ((CartItem) successTask.task.host.row.adapter.items.get(i)).checked) {
                                continue;
                            } else {
                                below = false;
                                break;
                            }
                        }
                    }
                }
                
                // Scan up over checked product rows; an unchecked one clears above, and the first
                // product-less row reached goes into next.
                for (int i = successTask.task.host.row.position - 1; i >= 0; i--) {
                    if (((CartItem) successTask.task.host.row.adapter.items.get(i)).checked && ((CartItem) successTask.task.host.row.adapter.items.get(i)).product != null) {
                        continue;
                    } else {
                        if (!((CartItem) successTask.task.host.row.adapter.items.get(i)).checked && ((CartItem) successTask.task.host.row.adapter.items.get(i)).product != null) {
                            above = false;
                            break;
                        }
                        if (((CartItem) successTask.task.host.row.adapter.items.get(i)).product == null) {
                            next = i;
                            break;
                        }
                    }
                }//查找上一个cell
                
                // E.g. rows [A no product, B checked, C unchecked, D no product] with C deleted at
                // position 2: D ends the downward scan, B is checked, so next = 0 and A becomes
                // checked.
                if (above && below && next >= 0) {
                    successTask.task.host.row.adapter.cartView.checkedStates.put(next, true);
                    ((CartItem) successTask.task.host.row.adapter.items.get(next)).checked = true;
                }
            }
        }
        
        // Only a checked row's price times quantity comes off the total, as the check listener
        // adds to it only on checking.
        if (successTask.task.host.row.item.checked) {
            WeShopCartView.setTotalPrice(successTask.task.host.row.adapter.cartView, WeShopCartView.getTotalPrice(successTask.task.host.row.adapter.cartView) - Double.parseDouble(successTask.task.host.row.item.product.price) * successTask.task.host.row.item.quantity);
            
            WeShopCartView.getTotalPriceText(successTask.task.host.row.adapter.cartView).setText(DensityUtils.format(Math.abs(WeShopCartView.getTotalPrice(successTask.task.host.row.adapter.cartView))) + "");
        }
        
        WeShopCartView.refreshSelection(successTask.task.host.row.adapter.cartView, successTask.task.host.row.adapter.items);
        // Indices shifted after the removals, so the map is cleared and rebuilt from each
        // remaining item's checked flag.
        successTask.task.host.row.adapter.cartView.checkedStates.clear();
        
        for (int i = 0; i < successTask.task.host.row.adapter.items.size(); i++) {
            if (((CartItem) successTask.task.host.row.adapter.items.get(i)).checked) {
                successTask.task.host.row.adapter.cartView.checkedStates.put(i, true);
            } else {
                successTask.task.host.row.adapter.cartView.checkedStates.put(i,false);
            }
        }
        // With no items left, the empty-cart view is shown and the list, total bar and checkout
        // are hidden.
        if (successTask.task.host.row.adapter.items.size() == 0) {
            successTask.task.host.row.adapter.cartView.findViewById(R.id.cart_empty).setVisibility(View.VISIBLE);
            successTask.task.host.row.adapter.cartView.findViewById(R.id.cart_list).setVisibility(View.GONE);
            successTask.task.host.row.adapter.cartView.findViewById(R.id.cart_total_bar).setVisibility(View.GONE);
            successTask.task.host.row.adapter.cartView.findViewById(R.id.cart_checkout).setVisibility(View.GONE);
        } else {
            if (WeShopCartView.isAllChecked(successTask.task.host.row.adapter.cartView)) {
                WeShopCartView.getCheckAllIcon(successTask.task.host.row.adapter.cartView).setImageDrawable(successTask.task.host.row.adapter.activity.getResources().getDrawable(R.drawable.ic_check_true));
            }
        }

        WeShopCartView.getCartAdapter().notifyDataSetChanged();
    }

}
