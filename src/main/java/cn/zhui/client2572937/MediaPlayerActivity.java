/*
 * Plays a file the server serves. onCreate wires the views and their listeners, then prepares a
 * MediaPlayer asynchronously from the URL ApiClient builds. The listener classes reach the player,
 * views and timer only through the static getters. onDestroy shuts down the timer and frees the
 * player.
 */
package cn.zhui.client2572937;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import unnamed.ApiClient;
import unnamed.MediaCloseListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;

/**
 * The player of a served audio or video file (extra SourceID, its URL or path on the server):
 * play/pause, a seek bar and the time, updated every second; closing stops the player and timer.
 */
public class MediaPlayerActivity extends Activity {

	private MediaPlayer player;
	private ImageButton playPause;
	private View loadingView;
	private TextView timeText;
	private TextView titleText;
	private SeekBar seekBar;
	/**
	 * One timer thread for the whole screen, created with the activity and not restartable once
	 * shut down in onDestroy.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		playPause = (ImageButton) findViewById(R.id.mediaPlayPause);
		loadingView = findViewById(R.id.mediaLoading);
		timeText = (TextView) findViewById(R.id.mediaTime);
		titleText = (TextView) findViewById(R.id.mediaTitle);
		seekBar = (SeekBar) findViewById(R.id.mediaSeek);
		playPause.setOnClickListener(new MediaPlayPauseListener(this));
		findViewById(R.id.mediaClose).setOnClickListener(new MediaCloseListener(this));
		seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPreparedListener(this));
		// Any failure to set or prepare the source ends the screen with a toast of the
		// network-error text and the exception's message.
		try {
			player.setDataSource(ApiClient.getImageUrl(this, getIntent().getStringExtra("SourceID"), 0, 0));
			// Returns at once; the prepared listener is told when playback can start.
			player.prepareAsync();
		} catch (Exception e) {
			Toast.makeText(this, getString(R.string.ui_internetError) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		scheduler.shutdownNow();
		// The player is made before the try, so it is released even when onCreate ended early.
		player.release();
		super.onDestroy();
	}

	/** A time in milliseconds as minutes and seconds, "mm:ss". */
	public static String formatTime(int ms) {
		// Whole seconds, truncated: 125400 ms is 125 s, giving "02:05"; minutes do not wrap into
		// hours, so 3700000 ms gives "61:40".
		int seconds = ms / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	public static MediaPlayer getMediaPlayer(MediaPlayerActivity a) {
		return a.player;
	}

	public static ImageButton getPlayPauseButton(MediaPlayerActivity a) {
		return a.playPause;
	}

	public static View getLoadingView(MediaPlayerActivity a) {
		return a.loadingView;
	}

	/**
	 * Returns the same seek bar as getSeekBar, typed as a plain view.
	 */
	public static View getProgressView(MediaPlayerActivity a) {
		return a.seekBar;
	}

	public static TextView getTimeText(MediaPlayerActivity a) {
		return a.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity a) {
		return a.titleText;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity a) {
		return a.seekBar;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
		return a.scheduler;
	}
}
