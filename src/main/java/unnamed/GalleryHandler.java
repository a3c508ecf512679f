/*
 * Handler, bound to the creating thread's looper, that passes every message on to Handler's
 * default handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2572937.view.CListGalleryView;

public final class GalleryHandler extends Handler {
	public GalleryHandler(CListGalleryView gallery)
	{
	}

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
	}
}
