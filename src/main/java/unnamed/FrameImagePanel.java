package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2572937.component.FrameImageView;
import cn.zhui.client2572937.component.ModulePageLayout;

/**
 * Inflates the framed-image layout and exposes its image view.
 */
public final class FrameImagePanel extends LinearLayout {

	public FrameImagePanel(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, 0x7f03003a, this);
		image = (FrameImageView) findViewById(0x7f090109);

	}
	

	public FrameImageView image;
}
