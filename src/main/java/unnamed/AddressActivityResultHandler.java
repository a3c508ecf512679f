/*
 * Receives the result of the activity started with request code 60234 and fills the add-address
 * view with the chosen regions. The list from the "preCity" extra is stored on the view first and
 * then read back by position. Index 0 sets the province text and provinceId, index 1 the city and
 * cityId, and index 2 the district and districtId.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2572937.view.WeShopReceiverAddressAddView;

public final class AddressActivityResultHandler implements
        ActivityResultListener {
    private WeShopReceiverAddressAddView view;

    public AddressActivityResultHandler(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match, so results from any other request or result code pass through
        // untouched.
        if (requestCode == 60234 && resultCode == 10000) {
            // 获得省会市
            WeShopReceiverAddressAddView.setCityList(view, data.getParcelableArrayListExtra("preCity"));
            // A null or empty list leaves every field and id as it was. With a two-element list,
            // province and city are set and the previous district text and id stay in place.
            if (WeShopReceiverAddressAddView.getCityList(view) != null && WeShopReceiverAddressAddView.getCityList(view).size() > 0) {
                // 显示省
                WeShopReceiverAddressAddView.getProvinceView(view).setText(WeShopReceiverAddressAddView.getCityList(view).get(0).name);
                WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId = WeShopReceiverAddressAddView.getCityList(view).get(0).id;
                if (WeShopReceiverAddressAddView.getCityList(view).size() > 1) {
                    // 显示市
                    WeShopReceiverAddressAddView.getCityView(view).setText(WeShopReceiverAddressAddView.getCityList(view).get(1).name);
                    WeShopReceiverAddressAddView.getReceiverInfo(view).cityId = WeShopReceiverAddressAddView.getCityList(view).get(1).id;
                    if (WeShopReceiverAddressAddView.getCityList(view).size() > 2) {
                        // 显示区
                        WeShopReceiverAddressAddView.getDistrictView(view).setText(WeShopReceiverAddressAddView.getCityList(view).get(2).name);
                        WeShopReceiverAddressAddView.getReceiverInfo(view).districtId = WeShopReceiverAddressAddView.getCityList(view).get(2).id;
                    }
                }
            }
        }
    }
}
