/*
 * Refreshes the elapsed / total time text and the seek bar position from the media player on the
 * UI thread.
 */
package unnamed;

import cn.zhui.client2572937.MediaPlayerActivity;

/**
 * 進捗更新用Runnable. <br>
 * <br>
 * 
 */
final class MediaProgressUpdater implements Runnable {

    private MediaProgressTimerTask task;

    MediaProgressUpdater(final MediaProgressTimerTask taskparam) {
        this.task = taskparam;
    }

    @Override
    public final void run() {
        // When the player is paused or stopped, the text and seek bar keep their last values.
        if (MediaPlayerActivity.getMediaPlayer(task.owner.activity).isPlaying()) {
            // The position is held as a float so the ratio below is not integer division. For
            // example, 30000 ms of a 120000 ms track with a seek bar max of 100 gives 0.25 * 100 =
            // 25.
            float currentTime = MediaPlayerActivity.getMediaPlayer(task.owner.activity)
                    .getCurrentPosition();
            int duration = MediaPlayerActivity.getMediaPlayer(task.owner.activity).getDuration();
            MediaPlayerActivity.getTimeText(task.owner.activity).setText(
                    MediaPlayerActivity.formatTime((int) currentTime) + " / "
                            + MediaPlayerActivity.formatTime(duration));
            MediaPlayerActivity.getSeekBar(task.owner.activity).setProgress(
                    (int) (currentTime / duration * MediaPlayerActivity
                            .getSeekBar(task.owner.activity).getMax()));
        }

    }
}
