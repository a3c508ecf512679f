/*
 * Background task started by RegionRowClickListener that fetches the city list and takes one of
 * three outcomes. On failure it posts the server's message. With sub-cities it opens BaseActivity
 * as the region picker and waits for a result. Otherwise it posts a city error.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.WeShopReceiverAddressAddView;

final class AddressQueryTask implements Runnable {
    final RegionRowClickListener owner;

    AddressQueryTask(RegionRowClickListener owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            CityListInfo ss = ApiClient.fetchCityList(WeShopReceiverAddressAddView.getActivity(owner.view), 1);
            if (!ss.status.success) {
                WeShopReceiverAddressAddView.getHandler(owner.view).post(new AddressQueryResultTask(this, ss));
            } else if (ss.hasSubCities) {
                Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(owner.view), BaseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cityListInfo", ss);
                bundle.putInt("level", 0);
                intent.putExtras(bundle);
                ActionItem action = new ActionItem();
                action.type = ActionRunner.REGION_PICKER;
                intent.putExtra("ActionItem", action);
                // Request code 60234 is what AddressActivityResultHandler matches to read the
                // picked regions back.
                WeShopReceiverAddressAddView.getActivity(owner.view).startActivityForResult(intent, 60234);
            } else {
                WeShopReceiverAddressAddView.getHandler(owner.view).post(new AddressCityErrorTask(this));
            }
            // The progress dialog shown by RegionRowClickListener is dismissed after each outcome,
            // and in the catch when the fetch or the launch throws.
            owner.view.progressDialog.dismiss();
        } catch (Exception e) {
            owner.view.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
