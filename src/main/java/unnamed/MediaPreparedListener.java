/*
 * Runs once the media player is prepared. It hides the loading view, shows the time text, sets the
 * title to "film" and starts playback. It then schedules a MediaProgressTimerTask on the
 * activity's scheduler, first after 1000 ms and then every 1000 ms.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2572937.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

/**
 * 
 * メディアのロード完了後リスナ. <br>
 * <br>
 * 
 */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    /**
     * MediaProgressTimerTask and MediaProgressUpdater reach the activity through this field via
     * their owner references.
     */
    final MediaPlayerActivity activity;

    /**
     * コンストラクタ.
     * 
     * @param mpa
     *            メディアプレイヤーのアクティビティ
     */
    public MediaPreparedListener(final MediaPlayerActivity mpa) {
        this.activity = mpa;
    }

    @Override
    public final void onPrepared(final MediaPlayer player) {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleText(activity).setText("film");

        // Playback starts before the timer is scheduled, so the first tick a second later already
        // sees the player as playing.
        player.start();
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(
                new MediaProgressTimerTask(this), 1000, 1000,
                TimeUnit.MILLISECONDS);
    }
}
