/*
 * Exit button of the detail error dialog: reaches the page view through the error's owning load
 * task and finishes the hosting activity, whatever button index is reported.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.CommodityDetailPageView;

final class CommodityErrorExitListener implements android.content.DialogInterface.OnClickListener {

    private CommodityDetailError owner;

    CommodityErrorExitListener(CommodityDetailError error) {
        owner = error;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getActivity(owner.owner.view).finish();
    }

}
