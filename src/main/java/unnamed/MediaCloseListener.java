/*
 * A close button listener for the media player that finishes MediaPlayerActivity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.MediaPlayerActivity;

/**
 * クローズボタンのリスナ.
 * 
 */
public final class MediaCloseListener implements View.OnClickListener {

    private MediaPlayerActivity activity;

    /**
     * コンストラクタ.
     * 
     * @param mpa
     *            メディアプレイヤー
     */
    public MediaCloseListener(final MediaPlayerActivity mpa) {
        this.activity = mpa;
    }

    @Override
    public final void onClick(final View v) {
        this.activity.finish();
    }
}
