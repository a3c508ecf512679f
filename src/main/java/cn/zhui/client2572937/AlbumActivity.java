/*
 * Shows the pictures named by the "piclist" string array as a horizontally swiped Gallery filling
 * the screen above a counter line. PictureAdapter gives the gallery one ImageView per URL and
 * starts its load through the activity's single ImageLoader. The gallery's selection listener
 * rewrites the counter each time a different picture becomes the selected one.
 */
package cn.zhui.client2572937;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import unnamed.ImageLoader;

/** The item's pictures full screen (extra "piclist"), one at a time, with "n / total" under them. */
public class AlbumActivity extends Activity {

	/**
	 * URLs from the intent; both the adapter and the counter read its length, so an empty array
	 * gives an empty gallery.
	 */
	private String[] pictures;
	private TextView position;
	private final ImageLoader imageLoader = new ImageLoader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pictures = getIntent().getStringArrayExtra("piclist");
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		page.setBackgroundColor(Color.BLACK);
		Gallery gallery = new Gallery(this);
		gallery.setAdapter(new PictureAdapter());
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
				// The index is zero-based, so selecting the third of ten pictures shows "3 / 10";
				// the counter view is created further down in onCreate, so the text is only
				// written once selection events arrive.
				position.setText((index + 1) + " / " + pictures.length);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// Height 0 with weight 1 gives the gallery all the height the counter line below it does
		// not take.
		page.addView(gallery, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		position = new TextView(this);
		position.setTextColor(Color.WHITE);
		position.setPadding(16, 16, 16, 16);
		// Starts at "1 / n" before any selection event, or "0 / 0" when there are no pictures.
		position.setText((pictures.length > 0 ? 1 : 0) + " / " + pictures.length);
		page.addView(position);
		setContentView(page);
	}

	private final class PictureAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return pictures.length;
		}

		@Override
		public Object getItem(int index) {
			return pictures[index];
		}

		@Override
		public long getItemId(int index) {
			return index;
		}

		@Override
		public View getView(int index, View convertView, ViewGroup parent) {
			// convertView is not reused, so each call builds a fresh ImageView and starts a new
			// load for that picture.
			ImageView image = new ImageView(AlbumActivity.this);
			image.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageLoader.loadImage(AlbumActivity.this, pictures[index], image, null, 0, 0, null, 0);
			return image;
		}
	}
}
