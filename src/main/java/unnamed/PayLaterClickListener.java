/*
 * Handles the pay-later button of the pay screen with a confirm dialog; confirming runs
 * PayLaterConfirmListener, which reaches the activity through the field kept here.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.WeShopPayActivity;

public final class PayLaterClickListener implements View.OnClickListener
{
    /**
     * Not private, so the confirm listener can use the activity.
     */
    final WeShopPayActivity activity;
    
    public PayLaterClickListener(WeShopPayActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v)
    {
        // Asks for confirmation first. Only the positive button proceeds; the negative one has no
        // listener.
        new AlertDialog.Builder(activity).setIcon(R.drawable.logo).setTitle(R.string.Tip100001)
        .setMessage(R.string.WSTip100008).setPositiveButton(R.string.Tip100008, new PayLaterConfirmListener(this))
        .setNegativeButton(R.string.Tip100009, null).show();
    }
}
