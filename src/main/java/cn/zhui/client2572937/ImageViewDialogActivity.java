package cn.zhui.client2572937;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import unnamed.ApiClient;
import unnamed.ImageDialogClickListener;
import unnamed.ImageLoader;

/**
 * The small picture pop-up, opened with the extra SourceID (a picture's URL or path on the
 * server). A tap on the picture opens the full viewer.
 */
public class ImageViewDialogActivity extends Activity {

	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sourceId = getIntent().getStringExtra("SourceID");
		ImageView image = new ImageView(this);
		image.setId(R.id.image_dialog_picture);
		int size = getResources().getDisplayMetrics().widthPixels * 3 / 4;
		image.setMinimumWidth(size);
		image.setMinimumHeight(size);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		image.setOnClickListener(new ImageDialogClickListener(this));
		setContentView(image);
		new ImageLoader().loadImage(this, ApiClient.getImageUrl(this, sourceId, 0, 0), image, new ColorDrawable(Color.LTGRAY), 0, 0, null, 0);
	}

	public static String getSourceId(ImageViewDialogActivity a) {
		return a.sourceId;
	}
}
