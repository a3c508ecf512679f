/*
 * Shows the total price as the quantity changes, from the picker's count and the page's unit
 * price.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2572937.view.WeShopDetailPageView;

public final class PriceUpdateListener
implements RangeChangeCallback
{
  private WeShopDetailPageView view;

  public PriceUpdateListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  /**
   * The quantity argument is not used; the count is read from the picker.
   */
  @Override
  public final void onValueChanged(int quantity)
  {
    TextView tv = WeShopDetailPageView.getTotalPriceView(this.view);
    StringBuilder sb = new StringBuilder();
    String symbol = WeShopDetailPageView.getItemInfo(this.view).item.price.symbol;
    sb.append(symbol);
    // A count of 3 at a unit price of 12.5 gives 37.5, shown as "37.50" after the currency symbol.
    double value = WeShopDetailPageView.getQuantityPicker(this.view).getCount() * WeShopDetailPageView.getUnitPrice(this.view);
    Object[] arr = new Object[1];
    Double amount = Double.valueOf(value);
    arr[0] = amount;
    String strFormat = "%.2f";
    // String.format without a Locale uses the device's default, so the decimal separator follows
    // it.
    String sPriceVal = String.format(strFormat, arr);
    sb.append(sPriceVal);
    CharSequence text = sb.toString();
    tv.setText(text);
  }
}
