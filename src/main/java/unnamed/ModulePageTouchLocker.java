/*
 * Mirrors the module page's touch lock onto the activity's root layout on each touch event. A
 * locked page makes the root untouchable, and an unlocked page makes it touchable again.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.component.ModulePageLayout;

/**
 * <p>文件描述：模块页触摸锁定器<p>
 */
public final class ModulePageTouchLocker implements TouchListener {
    /**
     * 模块页布局
     */
    private ModulePageLayout layout;
    /**
     * 基础Activity
     */
    private BaseActivity activity;

    /**
     * 唯一构造器
     * @param layout 模块页布局
     * @param activity 基础Activity
     */
    public ModulePageTouchLocker(ModulePageLayout layout, BaseActivity activity) {
        this.layout = layout;
        this.activity = activity;
    }

    @Override
    public final void onTouchEvent(MotionEvent ev) {
        // The lock is read again on every event instead of being cached, so a change in lock state
        // takes effect from the next touch.
        if (ModulePageLayout.isTouchLocked(layout))
            activity.rootLayout.setTouchable(false);
        else
            activity.rootLayout.setTouchable(true);
    }
}
