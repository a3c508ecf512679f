/*
 * Starts payment for the tapped row. It passes the order id and order ids taken from
 * WeShopPayActivity to WePayAsyncTask, with the channel's iconId as the pay type.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.WeShopPayActivity;

final class WePayItemClickListener implements View.OnClickListener
{
    private WePayListAdapter adapter;
    private int position;
    
    WePayItemClickListener(WePayListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public final void onClick(View view)
    {
        switch (((WePayChannel)adapter.items.get(position)).iconId)
        {
        // Type 1 runs the task only when NetworkChecker passes and shows no progress dialog; a
        // failed check does nothing further here.
        case 1:
            NetworkChecker	networkChecker = new NetworkChecker(adapter.activity);
            if (networkChecker.check())
                new WePayAsyncTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity),
                        adapter.context, ((WePayChannel)adapter.items.get(position)).iconId).execute();
            break;
        // Type 2 shows a progress dialog and stores it on the activity first, so WePayAsyncTask
        // can dismiss it through the activity. Any other id does nothing.
        case 2:
            ProgressDialog progressDialog = ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.Tip100014));
            WeShopPayActivity.setProgressDialog(adapter.activity, progressDialog);

            new WePayAsyncTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity),
                    adapter.context, ((WePayChannel)adapter.items.get(position)).iconId).execute();
            break;
        }
    }
}
