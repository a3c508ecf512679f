/*
 * Click listener that finishes the argue activity without submitting anything and without setting
 * a result.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.WeShopArgueActivity;

public final class CloseArgueClickListener implements View.OnClickListener
{
    private WeShopArgueActivity activity;
    
    public CloseArgueClickListener(WeShopArgueActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
