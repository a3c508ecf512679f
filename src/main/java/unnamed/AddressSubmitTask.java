/*
 * Sends the address held in the add-address view's ReceiverInfo to the server on the thread
 * started by AddressSaveClickListener. A new address goes out as query parameters on a URL built
 * here, while a modified one goes through ApiClient.submitAddress. On success the ReceiverInfo is
 * put in the result Intent and the activity finishes with result code 10003 for an add or 10001
 * for a modify. On failure a message task is posted to the view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class AddressSubmitTask implements Runnable {
    final AddressSaveClickListener owner;

    AddressSubmitTask(AddressSaveClickListener owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            // isModify selects the branch: false adds a new address and true updates the existing
            // one.
            if (!WeShopReceiverAddressAddView.isModify(owner.view)) {
                BaseActivity activity = WeShopReceiverAddressAddView.getActivity(owner.view);
                ReceiverInfo receiver = WeShopReceiverAddressAddView.getReceiverInfo(owner.view);
                String sb = UrlBuilder.getBaseUrl(activity, "") + "/weshop/user/WsReceiverAdd." + UrlBuilder.extension;
                sb += "?Province=" + receiver.provinceId;
                sb += "&City=" + receiver.cityId;
                sb += "&District=" + receiver.districtId;
                sb += "&postCode=" + receiver.postCode;
                sb += "&address=" + URLEncoder.encode(receiver.address);
                sb += "&receiverName=" + URLEncoder.encode(receiver.receiverName);
                sb += "&mobileNumber=" + receiver.mobile;
                sb += "&areaCode=" + receiver.areaCode;
                sb += "&phoneNumber=" + receiver.phone;
                sb += "&phoneExt=" + receiver.phoneExt;
                sb += "&IsDefault=" + receiver.isDefault;
                sb += UrlBuilder.getCommonParams(activity);
                String url = sb;
                String response = HttpUtil.request(activity, url, 0, true, false);
                AddressSubmitResult ss = new AddressSubmitResult(response);
                // On success the addressId from the response is stored in ReceiverInfo, so the
                // object sent back carries it.
                if (ss.status.success) {
                    Intent intent = new Intent();
                    WeShopReceiverAddressAddView.getReceiverInfo(owner.view).id = ss.addressId;
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(owner.view));
                    // Result code 10003 is the one AddressMgtActivityResultHandler matches to
                    // refresh its list.
                    WeShopReceiverAddressAddView.getActivity(owner.view).setResult(10003, intent);
                    WeShopReceiverAddressAddView.getActivity(owner.view).finish();
                } else {
                    WeShopReceiverAddressAddView.getHandler(owner.view).post(new AddressSubmitFailTask(this, ss));
                }
            } else {
                // In the modify path, ApiClient.submitAddress takes the whole ReceiverInfo and
                // returns an ActionData whose success flag and message drive the branch below.
                ActionData result = ApiClient.submitAddress(
                        WeShopReceiverAddressAddView.getActivity(owner.view),
                        WeShopReceiverAddressAddView.getReceiverInfo(owner.view));
                if (result.success) {
                    Intent intent = new Intent();
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(owner.view));
                    // Result code 10001 is the one AddressDetailActivityResultHandler matches to
                    // reload the detail fields.
                    WeShopReceiverAddressAddView.getActivity(owner.view).setResult(10001, intent);
                    WeShopReceiverAddressAddView.getActivity(owner.view).finish();
                } else {
                    WeShopReceiverAddressAddView.getHandler(owner.view).post(new AddressSubmitErrorTask(this, result));
                }
            }
            // The dialog is dismissed on every path. An exception shows its message in an error
            // dialog.
            owner.view.progressDialog.dismiss();
        } catch (Exception e) {
            // Any exception from building the URL, the request, parsing or finishing the activity
            // lands here. The dialog is dismissed before the error is shown.
            owner.view.progressDialog.dismiss();
            e.printStackTrace();
            ActionRunner.showError(WeShopReceiverAddressAddView.getActivity(owner.view), e.getMessage(), null);
        }
    }
}
