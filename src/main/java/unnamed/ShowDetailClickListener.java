/*
 * Hands the item's detailAction to ActionRunner.execute, with the page's activity and a null third
 * argument, when the view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopDetailPageView;

public final class ShowDetailClickListener
implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public ShowDetailClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View view)
  {
    ActionRunner.execute(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getItemInfo(this.view).detailAction, null);
  }
}
