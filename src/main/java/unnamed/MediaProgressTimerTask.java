/*
 * Runs on the activity's scheduler thread once a second. It does no view work itself; it posts a
 * MediaProgressUpdater to the progress view so the update runs on that view's UI thread.
 */
package unnamed;

import cn.zhui.client2572937.MediaPlayerActivity;

/**
 * Mediaの進捗取得TimerTask. <br>
 * <br>
 * 
 */
final class MediaProgressTimerTask implements Runnable {

    final MediaPreparedListener owner;

    MediaProgressTimerTask(final MediaPreparedListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        MediaPlayerActivity.getProgressView(owner.activity).post(new MediaProgressUpdater(this));
    }
}
