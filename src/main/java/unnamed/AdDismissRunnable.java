/*
 * Schedules the activity's close-ad runnable on its handler, delayed by the ad's displayDuration
 * in milliseconds, as postDelayed expects.
 */
package unnamed;

import cn.zhui.client2572937.PhoneGap;

final class AdDismissRunnable implements Runnable
{
    private AdStartupRunnable parent;
    AdDismissRunnable(AdStartupRunnable parent)
    {
        this.parent = parent;
    }
    
    @Override
    public final void run()
    {
        parent.activity.handler.postDelayed(PhoneGap.getCloseAdvRunnable(parent.activity), parent.activity.advInfo.displayDuration);
    }
}
