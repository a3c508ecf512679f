package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopDetailPageView;

/**
 * Selects tab 1. SecondTabClickListener selects tab 2 the same way.
 */
public final class FirstTabClickListener
implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public FirstTabClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
	view.setTab(1);
  }
}
