/*
 * Opens the album screen with all of the item's pictures when any gallery picture is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2572937.AlbumActivity;
import cn.zhui.client2572937.view.WeShopDetailPageView;

public final class ItemPicturesClickListener implements AdapterView.OnItemClickListener
{
  private WeShopDetailPageView view;

  public ItemPicturesClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id)
	{
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// The whole list is passed, whichever picture was tapped; toArray sizes the array to the
		// list.
		intent.putExtra("piclist", WeShopDetailPageView.getItemInfo(this.view).item.pictures.toArray(new String[0]));
		WeShopDetailPageView.getActivity(this.view).startActivity(intent);
	}
}
