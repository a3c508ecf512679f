package unnamed;

import android.widget.Toast;

import cn.zhui.client2572937.OptionListActivity;
import cn.zhui.client2572937.R;

final class LogoutFailureRunnable implements Runnable
{
    private LogoutTask parent;

    LogoutFailureRunnable(LogoutTask parent)
    {
        this.parent = parent;
    }
    
    @Override
    public final void run()
    {
        // Leaves MyApplication.isLoggedIn and the activity unchanged; only shows a short toast and
        // hides the progress dialog.
        Toast.makeText(parent.parent.owner.parent.activity, parent.parent.owner.parent.activity.getString(R.string.Tip103004), Toast.LENGTH_SHORT).show();
        OptionListActivity.getProgressDialog(parent.parent.owner.parent.activity).dismiss();
    }
    
}
