/*
 * Toggles playback when the button is tapped. While playing, it shows the play icon and pauses;
 * otherwise it shows the pause icon and starts. The icon therefore always shows what the next tap
 * will do.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.MediaPlayerActivity;
import cn.zhui.client2572937.R;

/**
 * 再生・一時停止ボタンのリスナ.
 * 
 */
public final class MediaPlayPauseListener implements View.OnClickListener {

    private MediaPlayerActivity activity;

    /**
     * コンストラクタ.
     * 
     * @param mpa
     *            メディアプレイヤー
     */
    public MediaPlayPauseListener(final MediaPlayerActivity mpa) {
        this.activity = mpa;
    }

    @Override
    public final void onClick(final View v) {

        // The branch is chosen from the player's state at the moment of the tap, not from the icon
        // currently shown.
        if (MediaPlayerActivity.getMediaPlayer(activity).isPlaying()) {
            MediaPlayerActivity.getPlayPauseButton(activity).setImageResource(R.drawable.play);
            MediaPlayerActivity.getMediaPlayer(activity).pause();
        } else {
            MediaPlayerActivity.getPlayPauseButton(activity).setImageResource(R.drawable.pause);
            MediaPlayerActivity.getMediaPlayer(activity).start();
        }
    }
}
