/*
 * Inflates the frame-image module layout into this linear layout and exposes the FrameImageView it
 * contains through the public image field for the caller to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.component.FrameImageView;
import cn.zhui.client2572937.component.ModulePageLayout;

public final class ThumbPanel extends LinearLayout {
	
	
	public ThumbPanel(ModulePageLayout layout, Context context) {
		super(context);
		
		inflate(context, R.layout.module_frame_image, this);
		image = (FrameImageView) findViewById(R.id.module_frame_image_view);
		
	}


	public FrameImageView  image;
}
