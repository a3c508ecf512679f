/*
 * Refreshes the address detail view when an edit returns with request code 60234 and result code
 * 10001, which AddressSubmitTask sets after a successful modify. The returned ReceiverInfo
 * replaces the view's copy, and its fields fill the text views.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2572937.view.WeShopReceiverAddressDetailView;

public final class AddressDetailActivityResultHandler implements
        ActivityResultListener {
    private WeShopReceiverAddressDetailView view;

    public AddressDetailActivityResultHandler(WeShopReceiverAddressDetailView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 &&
                resultCode == 10001) {
            ReceiverInfo info = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
            WeShopReceiverAddressDetailView.setReceiverInfo(view, info);
            // province, city, district, then the detailed address (which may itself contain spaces)
            String[] sa = info.fullAddress.split(" ", 4);
            // With fullAddress "P C D Room 5 North", sa holds P, C, D and "Room 5 North". This
            // matches the space-joined format that AddressSaveClickListener builds.
            WeShopReceiverAddressDetailView.getProvinceView(view).setText(sa[0]);
            WeShopReceiverAddressDetailView.getCityView(view).setText(sa[1]);
            WeShopReceiverAddressDetailView.getDistrictView(view).setText(sa[2]);
            WeShopReceiverAddressDetailView.getAddressView(view).setText(sa[3]);
            WeShopReceiverAddressDetailView.getNameView(view).setText(info.receiverName);
            WeShopReceiverAddressDetailView.getMobileView(view).setText(info.mobile);
            WeShopReceiverAddressDetailView.getPostCodeView(view).setText(info.postCode);
        }
    }

}
