/*
 * Robolectric tests for picture, clip and file flows. A picture either opens a small pop-up that
 * leads on to a full WebView viewer, or opens the viewer directly. The viewer has refresh,
 * hide-controls, error and save behaviour. The clip player plays, seeks, pauses and shuts down its
 * scheduler. A file picker browses external storage and hands its pick to the feedback form.
 * Results are read from toasts, loaded URLs, saved files and the server state.
 */
package cn.zhui.client2572937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import unnamed.ActionItem;
import unnamed.ActionRunner;
import unnamed.ImageLoader;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
	}

	/** Feedback form's picture -> pop-up -> full viewer. */
	private ImageViewerActivity openViewer() {
		app.launchMain().tap("Feedback");
		app.tap("form_image");
		ImageViewDialogActivity dialog = (ImageViewDialogActivity) app.top();
		assertEquals("images/shop.png", ImageViewDialogActivity.getSourceId(dialog));
		ImageView picture = dialog.findViewById(R.id.image_dialog_picture);
		app.await(() -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
		app.tap("image_dialog_picture");
		assertTrue(dialog.isDestroyed());
		return (ImageViewerActivity) app.top();
	}

	@Test
	public void pictureOpensThePopUpAndItTheViewer() {
		ImageViewerActivity viewer = openViewer();
		WebView web = viewer.findViewById(R.id.imageWeb);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/images/shop.png"));
		app.tap("Close");
		// After Close, the first text on screen is the feedback form title again.
		assertEquals("Tell us what you think", app.texts().get(0));
	}

	@Test
	public void listRowPicturesOpenThePopUpForAPostOrItemPictureAndTheViewerOtherwise() {
		app.launchMain().tap("Picture entries");
		String[] expected = { "img/pe1-post.png", "img/pe2-item.png", "img/pe3.png" };
		// The icons are collected again on each pass because every return to the list can rebuild
		// its row views. Only views with the eachIcon id count as row pictures. Rows 0 and 1, a
		// post picture and an item picture, open the pop-up, and row 2 opens the viewer.
		for (int row = 0; row < 3; row++) {
			List<ImageView> icons = new java.util.ArrayList<>();
			AppDriver.views(app.top().getWindow().getDecorView(), ImageView.class, icons);
			icons.removeIf(icon -> icon.getId() != R.id.eachIcon);
			icons.get(row).performClick();
			app.settle();
			assertEquals(row < 2 ? ImageViewDialogActivity.class : ImageViewerActivity.class, app.top().getClass());
			assertEquals(expected[row], app.top().getIntent().getStringExtra("SourceID"));
			app.top().finish();
			app.settle();
		}
	}

	@Test
	public void viewerHidesItsControlsOnTouchRefreshesAndShowsItsErrors() {
		ImageViewerActivity viewer = openViewer();
		WebView web = viewer.findViewById(R.id.imageWeb);
		// The WebView is first pointed elsewhere so that Refresh is seen reloading the image URL
		// rather than leaving it unchanged.
		web.loadUrl("about:blank");
		app.tap("Refresh");
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/images/shop.png"));
		// Touching the picture hides the controls. The menu key brings them back, and a WebView
		// error is reported as a toast prefixed "Network error: ".
		web.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.GONE, viewer.findViewById(R.id.imageControls).getVisibility());
		viewer.onKeyUp(android.view.KeyEvent.KEYCODE_MENU, null);
		assertEquals(View.VISIBLE, viewer.findViewById(R.id.imageControls).getVisibility());
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", "x");
		assertEquals("Network error: host lookup", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void viewerMenuSavesTheImageAndGoesHome() throws Exception {
		openViewer();
		app.tap("Menu").tap("Save image");
		File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shop.png");
		// The save runs in the background, so the test waits until the file in the public Pictures
		// folder has bytes.
		app.await(() -> saved.length() > 0);
		assertEquals("Saved: " + saved.getPath(), ShadowToast.getTextOfLatestToast());
		// The saved file must be as long as the image fetched directly from the server URL.
		assertTrue(ImageLoader.fetch(app.top(), unnamed.ApiClient.getImageUrl(app.top(), "images/shop.png", 0, 0)).length == saved.length());
		app.tap("Home");
		assertTrue(app.top() instanceof main);
	}

	@Test
	public void playerPlaysAServedClipShowsItsTimeSeeksAndPauses() throws Exception {
		app.launchMain().tap("Play a clip");
		MediaPlayerActivity player = (MediaPlayerActivity) app.top();
		// The total time " / 01:15" appears only once the clip has been prepared, so the wait also
		// covers loading.
		app.await(() -> MediaPlayerActivity.getTimeText(player).getText().toString().endsWith(" / 01:15"));
		assertTrue(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(player).getVisibility());
		SeekBar seek = MediaPlayerActivity.getSeekBar(player);
		// Setting progress alone does not seek. Only the listener call with fromUser true moves
		// playback, and 50 is expected to land near 37500 ms, half of the 75000 ms clip.
		seek.setProgress(50);
		assertTrue(MediaPlayerActivity.getMediaPlayer(player).getCurrentPosition() < 37500);
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(37500, MediaPlayerActivity.getMediaPlayer(player).getCurrentPosition(), 1000);
		app.tap("mediaPlayPause");
		assertFalse(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		assertEquals(R.drawable.play, shadowOf(MediaPlayerActivity.getPlayPauseButton(player).getDrawable()).getCreatedFromResId());
		app.tap("Close");
		// Closing must shut down the player's scheduler so its time updates stop, and return to
		// the main screen.
		assertTrue(MediaPlayerActivity.getScheduler(player).isShutdown());
		assertTrue(app.top() instanceof main);
	}

	@Test
	public void playerOfAMissingClipSaysSoAndCloses() {
		app.launchMain();
		ActionItem clip = new ActionItem();
		clip.type = ActionRunner.MEDIA_PLAYER;
		clip.sourceId = "media/gone.wav";
		// The action is run directly with a missing clip path. The player reports a network error
		// toast and closes back to main.
		ActionRunner.execute(app.top(), clip, null);
		app.settle();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Network error: "));
		assertTrue(app.top() instanceof main);
	}

	@Test
	public void timeIsMinutesAndSeconds() {
		// Milliseconds are truncated to whole seconds, so 999 shows 00:00. Minutes do not roll
		// over into hours: 3661000 ms is 3661 s, which is 61 minutes and 1 second, shown as 61:01.
		assertEquals("00:00", MediaPlayerActivity.formatTime(999));
		assertEquals("01:15", MediaPlayerActivity.formatTime(75000));
		assertEquals("61:01", MediaPlayerActivity.formatTime(3661000));
	}

	@Test
	public void filePickerBrowsesFoldersAndTheFormSendsThePick() throws Exception {
		File docs = new File(Environment.getExternalStorageDirectory(), "Docs");
		docs.mkdirs();
		// "hello" is 5 bytes in UTF-8, which is what the form later reports as the attachment
		// size.
		Files.write(new File(docs, "note.txt").toPath(), "hello".getBytes(StandardCharsets.UTF_8));
		app.launchMain().tap("Feedback").tap("Pick a file");
		assertTrue(app.top() instanceof FileListActivity);
		app.tap("Docs/");
		assertTrue(app.texts().containsAll(List.of("..", "note.txt")));
		// ".." returns to the parent folder, and the folder can be entered again before the file
		// is picked.
		app.tap("..").tap("Docs/").tap("note.txt");
		assertTrue(app.texts().contains("note.txt"));
		app.tap("Send");
		JSONArray all = app.server.state().getJSONArray("submissions");
		assertEquals("5 bytes", all.getJSONObject(all.length() - 1).getJSONObject("values").getString("attachment"));
	}
}
