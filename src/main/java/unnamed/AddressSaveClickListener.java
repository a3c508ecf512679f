/*
 * Validates the add-address form when save is pressed and, once every field passes, starts
 * AddressSubmitTask on a new thread. Checks run in a fixed order: region ids, detailed address,
 * name, mobile, then post code. Only the first failing check shows a short toast. Each field's
 * text is copied into the view's ReceiverInfo as soon as it passes, so a later failure leaves the
 * earlier fields already stored.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopReceiverAddressAddView;

public final class AddressSaveClickListener implements
        View.OnClickListener {
    /**
     * Package-visible so that AddressSubmitTask can reach the view through its owner field.
     */
    final WeShopReceiverAddressAddView view;

    public AddressSaveClickListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    /**
     * A region id of 0 counts as unset. The ids come from AddressActivityResultHandler, so a
     * picker result with fewer than three levels blocks saving here.
     */
    public final void onClick(View v) {
        // 确定是否有地址
        if (WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId == 0
                || WeShopReceiverAddressAddView.getReceiverInfo(view).cityId == 0
                || WeShopReceiverAddressAddView.getReceiverInfo(view).districtId == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(view),
                    R.string.weshop_addres_add_msg_city, Toast.LENGTH_SHORT).show();
        } else {
            // 确定是否有详细地址
            if (WeShopReceiverAddressAddView.getAddressView(view).getText().length() == 0) {
                Toast.makeText(WeShopReceiverAddressAddView.getActivity(view),
                        R.string.weshop_addres_add_msg_address, Toast.LENGTH_SHORT).show();
            } else {
                // 获得详细地址
                WeShopReceiverAddressAddView.getReceiverInfo(view).address = WeShopReceiverAddressAddView.getAddressView(
                        view).getText().toString();
                // 确定是否有收货人
                if (WeShopReceiverAddressAddView.getNameView(view).getText().length() == 0) {
                    Toast.makeText(WeShopReceiverAddressAddView.getActivity(view),
                            R.string.weshop_addres_add_msg_name, Toast.LENGTH_SHORT).show();
                } else {
                    // 获得收货人
                    WeShopReceiverAddressAddView.getReceiverInfo(view).receiverName = WeShopReceiverAddressAddView.getNameView(
                            view).getText().toString();
                    // 确定是否有手机号码
                    if (WeShopReceiverAddressAddView.getMobileView(view).getText().length() == 0) {
                        Toast.makeText(WeShopReceiverAddressAddView.getActivity(view),
                                R.string.weshop_addres_add_msg_mobile, Toast.LENGTH_SHORT).show();
                    } else {
                        // 获得手机号码
                        WeShopReceiverAddressAddView.getReceiverInfo(view).mobile = WeShopReceiverAddressAddView.getMobileView(view).getText().toString();
                        // 确定是否有邮政编码
                        if (WeShopReceiverAddressAddView.getPostCodeView(view).getText().length() == 0) {
                            // Reaching this check means every earlier field is already stored in
                            // ReceiverInfo.
                            Toast.makeText(WeShopReceiverAddressAddView.getActivity(view),
                                    R.string.weshop_addres_add_msg_postcode, Toast.LENGTH_SHORT).show();
                        } else {
                            // 获得邮政编码
                            WeShopReceiverAddressAddView.getReceiverInfo(view).postCode = WeShopReceiverAddressAddView.getPostCodeView(view).getText().toString();
                            // fullAddress joins the province, city and district text and the
                            // address with single spaces, for example "P C D Room 5".
                            // AddressDetailActivityResultHandler splits it back into four parts.
                            WeShopReceiverAddressAddView.getReceiverInfo(view).fullAddress = WeShopReceiverAddressAddView.getProvinceView(view).getText() + " "
                                    + WeShopReceiverAddressAddView.getCityView(view).getText() + " "
                                    + WeShopReceiverAddressAddView.getDistrictView(view).getText() + " "
                                    + WeShopReceiverAddressAddView.getReceiverInfo(view).address;
                            // 是否设为默认地址
                            WeShopReceiverAddressAddView.getReceiverInfo(view).isDefault = WeShopReceiverAddressAddView.isDefault(view);
                            // The dialog is shown before the thread starts, and AddressSubmitTask
                            // dismisses it on every path.
                            view.progressDialog.show();
                            // Submission runs off the UI thread. Results come back through the
                            // view's handler, or by finishing the activity.
                            new Thread(new AddressSubmitTask(this)).start();
                        }
                    }
                }
            }
        }
    }

}
