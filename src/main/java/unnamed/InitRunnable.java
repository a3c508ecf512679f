/*
 * A Runnable that sets the application's initialized flag to false through
 * MyApplication.setInitialized.
 */
package unnamed;

import cn.zhui.client2572937.MyApplication;

/**
 * 初期化フラグを解除する Runnable.
 * 
 */
public final class InitRunnable implements Runnable {

    private MyApplication application;

    /**
     * コンストラクタ.
     * 
     * @param myApplication
     *            MyApplication
     */
    public InitRunnable(final MyApplication myApplication) {
        this.application = myApplication;
    }

    @Override
    public final void run() {
        MyApplication.setInitialized(application, false);
    }
}
