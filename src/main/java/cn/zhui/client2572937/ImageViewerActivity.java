package cn.zhui.client2572937;

import java.util.ArrayList;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ImageListAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerCloseListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerRefreshListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;

/**
 * The full picture viewer, opened with the extra SourceID: the picture in a web view with its
 * load progress, a bar with Menu, Refresh and Close that any touch hides (the menu key shows it
 * again), and a side menu with Home and Save image.
 */
public class ImageViewerActivity extends Activity {

	public Controller controller;
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		sourceId = getIntent().getStringExtra("SourceID");
		controller = new Controller();
		controller.web.getSettings().setBuiltInZoomControls(true);
		controller.web.setWebChromeClient(new ImageViewerChromeClient(this));
		controller.web.setWebViewClient(new ImageViewerWebClient(this));
		controller.web.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		controller.menu.setOnTouchListener(new ImageViewerTouchListener(this));
		findViewById(R.id.imageRefresh).setOnClickListener(new ImageViewerRefreshListener(this));
		findViewById(R.id.imageClose).setOnClickListener(new ImageViewerCloseListener(this));
		findViewById(R.id.imageMenu).setOnClickListener(controller);
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		for (int type : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.type = type;
			items.add(item);
		}
		controller.menu.setAdapter(new ImageListAdapter(this, this, items));
		controller.refresh();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			controller.controls.setVisibility(View.VISIBLE);
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	public static String getSourceId(ImageViewerActivity a) {
		return a.sourceId;
	}

	/** The viewer's web view, control bar and side menu. */
	public final class Controller implements View.OnClickListener {

		final WebView web = (WebView) findViewById(R.id.imageWeb);
		final View controls = findViewById(R.id.imageControls);
		final ListView menu = (ListView) findViewById(R.id.imageMenuList);

		public void hideControls() {
			controls.setVisibility(View.GONE);
			menu.setVisibility(View.GONE);
		}

		/** Loads the picture anew. */
		public void refresh() {
			web.loadUrl(ApiClient.getImageUrl(ImageViewerActivity.this, sourceId, 0, 0));
		}

		/** The Menu button opens or closes the side menu. */
		@Override
		public void onClick(View v) {
			menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}
}
