/*
 * Reacts to one shake on a CShakeView, and ignores the shake entirely while the view is busy. If
 * the result view is hidden it takes the first-shake path. Otherwise it plays the shake animation
 * on the panel that matches the view type (18, 11, 19 or 12) and then takes the repeat-shake path.
 * Either way it hides the tip and plays sound 1, scaled by the media volume.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.zhui.client2572937.view.CShakeView;

/**
 * <p>文件描述：摇一摇声效播放器<p>
 */
public class ShakeSoundPlayer {
    /**
     * 摇一摇视图
     */
    public final CShakeView view;

    /**
     * 唯一构造器
     * @param view 摇一摇视图
     */
    public ShakeSoundPlayer(CShakeView view) {
        this.view = view;
    }

    /**
     * 摇一摇操作
     */
    public void shakeAndPlay() {
        if (!CShakeView.isBusy(view)) {
            // GONE means no result is shown yet, so this shake counts as the first one.
            if (CShakeView.getResultView(view).getVisibility() == View.GONE) {
                view.onFirstShake();
            } else {
                switch (CShakeView.getViewType(view)) {
                    case 18 :
                        CShakeView.getMarkedPanel(view).startAnimation(CShakeView.getShakeAnimation(view));
                        break;
                    case 11 :
                        CShakeView.getItemPanel(view).startAnimation(CShakeView.getShakeAnimation(view));
                        break;
                    case 19 :
                        CShakeView.getPicturePanel(view).startAnimation(CShakeView.getShakeAnimation(view));
                        break;
                    case 12 :
                        CShakeView.getPostPanel(view).startAnimation(CShakeView.getShakeAnimation(view));
                        break;
                    default :
                        break;
                }

                // Runs for every view type, including types with no matching panel, which get no
                // animation.
                view.onRepeatShake();
            }

            // INVISIBLE hides the tip but keeps its space in the layout, so the views around it do
            // not shift.
            CShakeView.getTipView(view).setVisibility(View.INVISIBLE);

            SoundPlayer player;
            // The view's shared SoundPlayer supplies the audio manager, the sound pool and the map
            // of loaded sound IDs used below.
            player = CShakeView.getSoundPlayer(view);

            // 按当前媒体音量比例播放声效
            float volume = (float) player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / player.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            // Volume 5 of 15 on the media stream plays at 0.33. The sound
            // stored under key 1 plays once at normal rate.
            player.soundPool.play(player.soundIds.get(1), volume, volume, 1, 0, 1.0F);
        }
    }
}
