/*
 * Lays out one full-width picture above a three-by-three grid of square, centre-cropped cells
 * sized from the screen width. setImageResource uses the number of addresses it gets to decide
 * which of these views show, then hands each visible one to an image loader. The getters expose
 * the single view and the grid cells by position.
 */
package cn.zhui.client2572937.component;

import java.util.ArrayList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import cn.zhui.client2572937.BaseActivity;
import unnamed.ApiClient;
import unnamed.ImageLoader;

/** Up to nine pictures: one large, or a grid of three a row. */
public class LayoutImageView extends LinearLayout {

	private final ImageView single;
	private final ImageView[] grid = new ImageView[9];

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		single = new ImageView(context);
		single.setAdjustViewBounds(true);
		addView(single, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Each cell is a quarter of the screen width, e.g. 1080 px gives 270 px squares, so a row
		// of three leaves a quarter of the width free.
		int size = context.getResources().getDisplayMetrics().widthPixels / 4;
		for (int row = 0; row < 3; row++) {
			LinearLayout line = new LinearLayout(context);
			for (int i = 0; i < 3; i++) {
				grid[row * 3 + i] = new ImageView(context);
				grid[row * 3 + i].setScaleType(ImageView.ScaleType.CENTER_CROP);
				line.addView(grid[row * 3 + i], new LayoutParams(size, size));
			}
			addView(line);
		}
	}

	/** Shows the pictures of the addresses: one shows large, several fill the grid. */
	public void setImageResource(Context context, ArrayList<String> urls) {
		// Uses the screen's shared loader when the context is a BaseActivity, otherwise a new one.
		ImageLoader loader = context instanceof BaseActivity ? ((BaseActivity) context).imageLoader : new ImageLoader();
		// A null list counts as no pictures and more than nine are cut to nine, so n runs from 0
		// to 9.
		int n = urls == null ? 0 : Math.min(urls.size(), 9);
		// The large view shows only for exactly one picture; with zero pictures every view is
		// hidden.
		single.setVisibility(n == 1 ? View.VISIBLE : View.GONE);
		for (int i = 0; i < 9; i++) {
			// Cell i shows when i < n, and a row shows when its first index (i / 3 * 3) is below
			// n. For example, n = 4 shows rows 0 and 1 but only cells 0 to 3.
			grid[i].setVisibility(n > 1 && i < n ? View.VISIBLE : View.GONE);
			((View) grid[i].getParent()).setVisibility(n > 1 && i / 3 * 3 < n ? View.VISIBLE : View.GONE);
		}
		if (n == 1) {
			loader.loadImage(context, ApiClient.getImageUrl(context, urls.get(0), 0, 0), single, null, 0, 0, null, 0);
		}
		// The n > 1 test keeps a single picture out of the grid; it loads only into the large view
		// above.
		for (int i = 0; n > 1 && i < n; i++) {
			loader.loadImage(context, ApiClient.getImageUrl(context, urls.get(i), 0, 0), grid[i], null, 0, 0, null, 0);
		}
	}

	public ImageView getSingleImage() { return single; }
	public ImageView getFirstImage() { return grid[0]; }
	public ImageView getSecondImage() { return grid[1]; }
	public ImageView getThirdImage() { return grid[2]; }
	public ImageView getFourthImage() { return grid[3]; }
	public ImageView getFifthImage() { return grid[4]; }
	public ImageView getSixthImage() { return grid[5]; }
	public ImageView getSeventhImage() { return grid[6]; }
	public ImageView getEighthImage() { return grid[7]; }
	public ImageView getNinthImage() { return grid[8]; }
}
