package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2572937.PhoneGap;

final class AdTouchListener implements View.OnTouchListener
{
    private AdPopupRunnable parent;
    AdTouchListener(AdPopupRunnable parent)
    {
        this.parent = parent;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        // Removes the scheduled close so it does not also run; releasing closeLatch lets startup
        // continue.
        parent.parent.activity.handler.removeCallbacks(PhoneGap.getCloseAdvRunnable(parent.parent.activity));
        PhoneGap.getAdvLayout(parent.parent.activity).setVisibility(View.GONE);
        PhoneGap.getCloseLatch().countDown();
        return true;
    }
}
