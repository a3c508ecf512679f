/*
 * Tracks the menu bar's show animation. The bar is flagged as animating when the animation starts.
 * At the end it is marked shown before the animating flag is cleared, so it stops counting as
 * animating only once its shown state is final.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2572937.view.BaseMenuBar;

public final class MenuBarShowAnimListener implements Animation.AnimationListener
{
    private BaseMenuBar menuBar;

    public MenuBarShowAnimListener(BaseMenuBar view)
    {
        super();
        menuBar = view;
    }

    public final void onAnimationStart(Animation animation)
    {
        BaseMenuBar.setAnimating(menuBar, true);
    }

    public final void onAnimationEnd(Animation animation)
    {
        BaseMenuBar.setMenuShown(menuBar, true);
        BaseMenuBar.setAnimating(menuBar, false);
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }
}
