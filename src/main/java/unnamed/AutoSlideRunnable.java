package unnamed;

import cn.zhui.client2572937.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Loop that steps a gallery every three seconds, until its thread is interrupted, and bounces
 * between its two ends.
 */
public final class AutoSlideRunnable implements Runnable {

	private GalleryPanel holder;
	private ModulePageLayout layout;
	private ArrayList items;
	private ItemConfig config;

	public AutoSlideRunnable(ModulePageLayout layout, GalleryPanel holder, ArrayList items, ItemConfig config) {
		this.layout = layout;
		this.holder = holder;
		this.items = items;
		this.config = config;
	}

	@Override
	public final void run() {

	while(true)
			
	{
		try {
				
				Thread.sleep(3000L);
		} catch (InterruptedException interruptedexception) {
			// An interrupt (the page is gone) ends the loop.
			Thread.currentThread().interrupt();
			return;
		}
			
		// Each tick clears this gallery's touched flag, found by holder.index.
		ModulePageLayout.getTouchStates(layout).set(holder.index, false);
		// forward true means moving toward position 0.
		if (holder.forward) {
			holder.gallery.scrollToPrevious();
			if (holder.gallery.getSelectedItemPosition() <= 0)
				holder.forward = !holder.forward;
		} else {
			
			holder.gallery.scrollToNext();
			// With several columns the end bound is pulled in by the column count. Example: 10
			// items and 3 columns reverses at position 6.
			if (holder.gallery.getSelectedItemPosition() >= (items.size() - 1)
					- (config.columns > 1 ? config.columns : 0))
				holder.forward = !holder.forward;
		}

	}
}

}
