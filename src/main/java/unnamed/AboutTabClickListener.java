package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopDetailPageView;

/**
 * Selects tab 1 (about). RecentTabClickListener selects tab 2 the same way.
 */
public final class AboutTabClickListener
implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public AboutTabClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
	view.setTab(1);
  }
}
