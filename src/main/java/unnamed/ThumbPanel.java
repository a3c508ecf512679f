package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2572937.component.FrameImageView;
import cn.zhui.client2572937.component.ModulePageLayout;

/**
 * Inflates the framed-image layout, the same one FrameImagePanel uses, and exposes its image view.
 */
public final class ThumbPanel extends LinearLayout {
	
	
	public ThumbPanel(ModulePageLayout layout, Context context) {
		super(context);
		
		inflate(context, 0x7f03003a, this);
		image = (FrameImageView) findViewById(0x7f090109);
		
	}


	public FrameImageView  image;
}
