package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopReceiverAddressMgtView;

/**
 * Fetches the receiver list and pushes it into the address view.
 */
public final class AddressLoader
  implements Runnable
{
  private WeShopReceiverAddressMgtView addressView;

  public AddressLoader(WeShopReceiverAddressMgtView addressView)
  {
    this.addressView = addressView;
  }

  public final void run()
  {
    try
    {
      ReceiverInfoResponse res = ApiClient.fetchReceiverInfo(WeShopReceiverAddressMgtView.getActivity(this.addressView));
      // On success the list is replaced and redrawn only when data came back; a success without
      // data leaves the current list as it is.
      if (res.status.success)
      {
        if (res.hasData)
        {
          WeShopReceiverAddressMgtView.setReceiverInfo(this.addressView, res);
          WeShopReceiverAddressMgtView.refreshList(this.addressView);
        }
        return;
      }
      // A failure status shows the server's message in a dialog; an exception shows its message in
      // an error dialog.
      // The alert is built and shown on the main thread; this loader runs on a worker thread.
      final ReceiverInfoResponse failed = res;
      WeShopReceiverAddressMgtView.getActivity(this.addressView).runOnUiThread(new Runnable() { public void run() {
      new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(AddressLoader.this.addressView)).setIcon(R.drawable.msg_error).setTitle(R.string.empty).setMessage(failed.status.message).setNeutralButton(R.string.exit, new AddressErrorDialogListener(AddressLoader.this)).show();
      } });
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      ActionRunner.showError(WeShopReceiverAddressMgtView.getActivity(this.addressView), e.getMessage(), null);
    }
  }
}
