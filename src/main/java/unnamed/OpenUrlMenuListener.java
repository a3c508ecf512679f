/*
 * Menu handler that opens the content view's web URL through a view intent. Nothing happens when
 * the URL is null.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client2572937.view.ContentShowView;

public final class OpenUrlMenuListener implements android.view.MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;
	
	public OpenUrlMenuListener(ContentShowView contentShowView){
		this.contentView=contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		// Only null is skipped; an empty or malformed URL is still passed to startActivity.
		if (contentView.webUrl != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri content_url = Uri.parse(contentView.webUrl);
			intent.setData(content_url);
			contentView.context.startActivity(intent);
		}
		return false;

	}

}
