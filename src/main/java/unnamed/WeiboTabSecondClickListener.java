/*
 * Switches the detail page to the second tab. Unless tab 2 is already current, it shows the
 * progress dialog and posts the tab's runnable on the page's handler to run 500 ms later.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeiboDetailPageView;

final class WeiboTabSecondClickListener
implements View.OnClickListener
{
    final WeiboDetailUpdater owner;

    WeiboTabSecondClickListener(WeiboDetailUpdater owner)
    {
        this.owner = owner;
    }

    public final void onClick(View v)
    {
        if (WeiboDetailPageView.getCurrentTab(this.owner.view) != (byte)2)
        {
            WeiboDetailPageView.getProgressDialog(this.owner.view).show();
            WeiboDetailPageView.getHandler(this.owner.view).postDelayed(new WeiboTabSecondRunnable(this), 500L);
        }
    }
}
