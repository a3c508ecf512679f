/*
 * On a tap on the load-more row, shows the page's progress dialog and runs the page's load-more
 * task on a new thread, so each tap starts another thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeiboDetailPageView;

final class LoadMoreClickListener
  implements View.OnClickListener
{
  private WeiboListAdapter owner;

  LoadMoreClickListener(WeiboListAdapter owner)
  {
    this.owner = owner;
  }

  public final void onClick(View v)
  {
    WeiboDetailPageView.getProgressDialog(this.owner.view).show();
    new Thread(WeiboDetailPageView.getLoadMoreTask(this.owner.view)).start();
  }
}
