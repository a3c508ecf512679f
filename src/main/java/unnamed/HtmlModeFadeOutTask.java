/*
 * A Runnable that fades the activity's overlay view from fully opaque to transparent over 1000 ms
 * and then marks it GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2572937.HtmlModeActivity;

/**
 * オーバーレイをフェードアウトする. <br>
 * <br>
 * 
 */
public final class HtmlModeFadeOutTask implements Runnable {

    private HtmlModeActivity activity;

    /**
     * コンストラクタ.
     * 
     * @param hma
     *            HtmlModeActivity
     */
    public HtmlModeFadeOutTask(final HtmlModeActivity hma) {
        this.activity = hma;
    }

    @Override
    public final void run() {
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000L);
        HtmlModeActivity.getOverlayView(activity).startAnimation(anim);
        // Visibility is set to GONE right after the animation starts, not when the animation ends.
        HtmlModeActivity.getOverlayView(activity).setVisibility(View.GONE);
    }
}
