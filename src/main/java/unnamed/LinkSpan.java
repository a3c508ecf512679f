/*
 * A clickable span in post text that, when tapped, runs its action item against the page's
 * activity, and is drawn without an underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.zhui.client2572937.view.WeiboDetailPageView;

public final class LinkSpan extends ClickableSpan
{
    private WeiboDetailPageView view;
    private ActionItem actionItem;

    public LinkSpan(WeiboDetailPageView view, ActionItem actionItem)
    {
        this.view = view;
        this.actionItem = actionItem;
    }

    public final void onClick(View widget)
    {
        ActionRunner.execute(WeiboDetailPageView.getActivity(this.view), this.actionItem, null);
    }

    public final void updateDrawState(TextPaint ds)
    {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        // Opaque RGB 61, 174, 254, a light blue, which replaces the link color the superclass just
        // set.
        ds.setARGB(255, 61, 174, 254);
    }
}
