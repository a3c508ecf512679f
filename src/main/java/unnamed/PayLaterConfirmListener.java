/*
 * When pay-later is confirmed, finishes the pay screen and opens the order-placed screen in its
 * place, passing buyok false.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.WeShopPayActivity;

final class PayLaterConfirmListener implements DialogInterface.OnClickListener
{
    private PayLaterClickListener parent;
    
    PayLaterConfirmListener(PayLaterClickListener parent)
    {
        this.parent = parent;
    }
    
    
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Result 1 is set before finish. Opens BaseActivity with action type 200003, buyok false
        // and this activity's toUID, then closes this screen.
        parent.activity.setResult(1);
        Intent	intent = new Intent(parent.activity.getBaseContext(), BaseActivity.class);
        ActionItem actionItem = new ActionItem();
        actionItem.type = ActionRunner.ORDER_PLACED;
        intent.putExtra("buyok", false);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(parent.activity));
        intent.putExtra("ActionItem", actionItem);
        parent.activity.startActivityForResult(intent, 60234);
        parent.activity.finish();
    }
}
