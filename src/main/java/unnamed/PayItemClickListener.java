/*
 * Starts the payment for the tapped row, passing the channel's iconId to PayAsyncTask as the pay
 * type.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client2572937.PaylistActivity;
import cn.zhui.client2572937.R;

final class PayItemClickListener implements View.OnClickListener
{
    private PayListAdapter adapter;
    private int position;
    
    PayItemClickListener(PayListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public final void onClick(View view)
    {
        switch (((PayChannel)adapter.items.get(position)).iconId)
        {
        // Type 1 runs the task only when NetworkChecker passes and shows no progress dialog here;
        // a failed check does nothing further.
        case 1:
            NetworkChecker	networkChecker = new NetworkChecker(adapter.activity);
            if (networkChecker.check())
                new PayAsyncTask(adapter.activity, adapter.activity.actionItem, adapter.context,
                        ((PayChannel)adapter.items.get(position)).iconId).execute();
            break;
        // Type 2 shows a progress dialog and stores it on the activity before the task starts, so
        // the task's dismissProgressDialog calls can close it. Any other id does nothing.
        case 2:
            ProgressDialog progressDialog = ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.Tip100014));
            PaylistActivity.setProgressDialog(adapter.activity, progressDialog);

            new PayAsyncTask(adapter.activity, adapter.activity.actionItem, adapter.context,
                    ((PayChannel)adapter.items.get(position)).iconId).execute();
            break;
        }
    }
}
