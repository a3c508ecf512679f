/*
 * Returns the tapped address to the calling screen. The receiver at the captured position goes
 * into the result intent under ReceiverInfo with result code 10002, and then the activity
 * finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class AddressSelectListener
  implements View.OnClickListener
{
  private AddressListAdapter adapter;
  private int position;

  AddressSelectListener(AddressListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public final void onClick(View v)
  {
    WeShopReceiverAddressMgtView.getLoadingDialog(this.adapter.view).show();
    Intent out = new Intent();
    // The position was captured at bind time, so it must still index the current receivers list
    // when the tap arrives.
    out.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getReceiverInfo(this.adapter.view).receivers.get(this.position));
    this.adapter.activity.setResult(10002, out);
    this.adapter.activity.finish();
    WeShopReceiverAddressMgtView.getLoadingDialog(this.adapter.view).dismiss();
  }
}
