/*
 * Runs on the options activity's handler after the logout request succeeds. It clears the global
 * login flag and finishes the activity with result code 10099 and an isFromUserInfo extra copied
 * from the activity. It then shows a short toast and hides the progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client2572937.MyApplication;
import cn.zhui.client2572937.OptionListActivity;
import cn.zhui.client2572937.R;

final class LogoutSuccessRunnable implements Runnable
{
    private LogoutTask parent;
    LogoutSuccessRunnable(LogoutTask parent)
    {
        this.parent = parent;
    }
    
    @Override
    public final void run()
    {
        MyApplication.isLoggedIn = false;
        Intent	intent = new Intent();
        intent.putExtra("isFromUserInfo", parent.parent.owner.parent.activity.fromUserInfo);
        parent.parent.owner.parent.activity.setResult(10099, intent);
        Toast.makeText(parent.parent.owner.parent.activity, parent.parent.owner.parent.activity.getString(R.string.Tip103003), Toast.LENGTH_SHORT).show();
        parent.parent.owner.parent.activity.finish();
        OptionListActivity.getProgressDialog(parent.parent.owner.parent.activity).dismiss();
    }
}
