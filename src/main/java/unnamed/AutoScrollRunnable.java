package unnamed;

import cn.zhui.client2572937.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Loop that steps a point gallery every three seconds, until its thread is interrupted, and
 * reverses direction at either end of items.
 */
public final class AutoScrollRunnable implements Runnable {
	private PointGalleryPanel holder;
	private ModulePageLayout layout;
	private ArrayList items;

	public AutoScrollRunnable(ModulePageLayout layout, PointGalleryPanel holder, ArrayList items) {
		
		this.layout = layout;
		this.holder = holder;
		this.items = items;
	}

	@Override
	public final void run() {
		while (true) {
			
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException interruptedexception) {
				// An interrupt (the page is gone) ends the loop.
				Thread.currentThread().interrupt();
				return;
			}
			
			ModulePageLayout.getTouchStates(layout).set(holder.index, false);
			// The position is read before scrolling, so the end tests see where this step started.
			int pos = holder.gallery.getSelectedItemPosition();
			// forward true means moving toward position 0.
			if (holder.forward) {
				
				holder.gallery.scrollToPrevious();
				if (pos <= 0)
					holder.forward = !holder.forward;
			} else {
				
				holder.gallery.scrollToNext();
				if (pos >= items.size() - 1)
					holder.forward = !holder.forward;
			}
		}
	}
}
