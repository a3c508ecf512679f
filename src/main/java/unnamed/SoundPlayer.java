package unnamed;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import cn.zhui.client2572937.R;

/** The shake page's sounds: key 1 is the shake sound, played on the media stream. */
public final class SoundPlayer {

	public final AudioManager audioManager;
	public final SoundPool soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
	public final Map<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

	public SoundPlayer(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		soundIds.put(1, soundPool.load(context, R.raw.shake_sound, 1));
	}
}
