/*
 * Switches the detail page to the first tab. Unless tab 1 is already current, it shows the
 * progress dialog and posts the tab's runnable on the page's handler to run 500 ms later.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeiboDetailPageView;

final class WeiboTabFirstClickListener
implements View.OnClickListener
{
    final WeiboDetailUpdater owner;

    WeiboTabFirstClickListener(WeiboDetailUpdater owner)
    {
        this.owner = owner;
    }

    public final void onClick(View v)
    {
        if (WeiboDetailPageView.getCurrentTab(this.owner.view) != (byte)1)
        {
            WeiboDetailPageView.getProgressDialog(this.owner.view).show();
            WeiboDetailPageView.getHandler(this.owner.view).postDelayed(new WeiboTabFirstRunnable(this), 500L);
        }
    }
}
