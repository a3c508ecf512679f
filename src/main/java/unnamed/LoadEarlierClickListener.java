/*
 * Loads an earlier page of the message history. It shows the clicked view's loading label, calls
 * nextPage on the history view and runs the view's load runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

final class LoadEarlierClickListener
  implements View.OnClickListener
{
  private MessageAdapter adapter;

  LoadEarlierClickListener(MessageAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v)
  {
    v.findViewById(R.id.load_earlier_label).setVisibility(View.VISIBLE);
    WeShopMessageHistroyListView.nextPage(adapter.view);
    new Thread(WeShopMessageHistroyListView.getLoadRunnable(adapter.view)).start();
  }
}
