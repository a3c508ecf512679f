/*
 * Sizes the banner image, once layout has run, so its height keeps the first banner picture's
 * aspect ratio at the view's width.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import cn.zhui.client2572937.view.WeShopDetailPageView;

public final class ImageHeightAdjuster
implements ViewTreeObserver.OnGlobalLayoutListener
{
  private WeShopDetailPageView view;

  public ImageHeightAdjuster(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onGlobalLayout()
  {
    WeShopDetailPageView.getBannerImage(this.view).setScaleType(ImageView.ScaleType.FIT_XY);
    // Integer math: a width of 720 and a 640 by 320 picture give 720 * 320 / 640 = 360.
    WeShopDetailPageView.getBannerImage(this.view).getLayoutParams().height = (WeShopDetailPageView.getBannerImage(this.view).getWidth() * WeShopDetailPageView.getItemInfo(this.view).banner.pictures.get(0).height / WeShopDetailPageView.getItemInfo(this.view).banner.pictures.get(0).width);
  }
}
