/*
 * Moves the detail page's picture gallery back and forth without user input, one step per loop
 * turn. It reads and flips the page's scrolling-back flag through static accessors, and it runs
 * until its thread is interrupted.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopDetailPageView;

public final class AutoSlideRunnable2 implements Runnable {
    private WeShopDetailPageView view;

    public AutoSlideRunnable2(WeShopDetailPageView view)
    {
        this.view = view;
    }

    // Slides the gallery every 3 seconds, reversing direction at either end
    @Override
    public final void run()
    {
        while (true) {
            try {
                // An interrupt ends the loop, and with it the thread.
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            // The position is read before the scroll, so the end test uses the picture shown
            // before this step.
            int pos = WeShopDetailPageView.getGallery(this.view).getSelectedItemPosition();
            // Marks the coming scroll as not made by the user.
            WeShopDetailPageView.setUserScrolling(this.view, false);
            if (WeShopDetailPageView.isScrollingBack(this.view)) {
                WeShopDetailPageView.getGallery(this.view).scrollToPrevious();
                // Going back from position 0 flips the flag, so the next step moves forward again.
                if (pos <= 0)
                    WeShopDetailPageView.setScrollingBack(this.view, !WeShopDetailPageView.isScrollingBack(this.view));
            } else {
                WeShopDetailPageView.getGallery(this.view).scrollToNext();
                // With 4 pictures the last index is 3: when a forward step starts at 3, the flag
                // flips and the next step goes back.
                if (pos >= -1 + WeShopDetailPageView.getItemInfo(this.view).item.pictures.size())
                    WeShopDetailPageView.setScrollingBack(this.view, !WeShopDetailPageView.isScrollingBack(this.view));
            }
        }
    }
}
