/*
 * Opens the share screen with the item's title, first picture, a fixed description and the page's
 * share action.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.ShareActivity;
import cn.zhui.client2572937.view.WeShopDetailPageView;

public final class ShopItemShareClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public ShopItemShareClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), ShareActivity.class);
		intent.putExtra("Title", WeShopDetailPageView.getItemInfo(this.view).item.title);
		if (WeShopDetailPageView.getItemInfo(this.view).item.pictures.size() > 0)
		{
			// ImageURL is set only when the item has at least one picture, and it is always the
			// first one.
			intent.putExtra("ImageURL", WeShopDetailPageView.getItemInfo(this.view).item.pictures.get(0));
		}
		// The description is always the literal "description".
		intent.putExtra("Description", "description");
		intent.putExtra("ActionItem", WeShopDetailPageView.getShareAction(this.view));
		WeShopDetailPageView.getActivity(this.view).startActivity(intent);
	}
}
