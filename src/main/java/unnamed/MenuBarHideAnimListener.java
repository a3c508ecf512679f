/*
 * Tracks the menu bar's hide animation. The bar is flagged as animating when the animation starts.
 * At the end it is marked hidden before the animating flag is cleared, so it stops counting as
 * animating only once its shown state is final.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2572937.view.BaseMenuBar;

public final class MenuBarHideAnimListener implements Animation.AnimationListener
{
    private BaseMenuBar menuBar;

    public MenuBarHideAnimListener(BaseMenuBar view)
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
        BaseMenuBar.setMenuShown(menuBar, false);
        BaseMenuBar.setAnimating(menuBar, false);
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }
}
