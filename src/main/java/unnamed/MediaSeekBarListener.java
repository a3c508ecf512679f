/*
 * Moves playback when the user drags the seek bar. The start- and stop-tracking callbacks do
 * nothing.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2572937.MediaPlayerActivity;

/**
 * シークバーのリスナ.
 * 
 */
public final class MediaSeekBarListener implements
        android.widget.SeekBar.OnSeekBarChangeListener {

    private MediaPlayerActivity activity;

    /**
     * コンストラクタ.
     * 
     * @param mpa
     *            メディアプレイヤー
     */
    public MediaSeekBarListener(final MediaPlayerActivity mpa) {
        this.activity = mpa;
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {

    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {

    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar,
            final int progress, final boolean fromUser) {
        // Changes made from code, such as MediaProgressUpdater's setProgress, are ignored, so they
        // never trigger a seek.
        if (fromUser) {
            // The 1.0 forces floating-point math. For example, progress 50 of a max of 100 on a
            // 200000 ms track seeks to 100000 ms.
            MediaPlayerActivity.getMediaPlayer(activity).seekTo(
                    (int) (progress * 1.0 / seekBar.getMax()
                            * MediaPlayerActivity.getMediaPlayer(activity).getDuration()));
            seekBar.setProgress(progress);
        }
    }
}
