/*
 * Menu handler that shows a single-choice dialog of small, medium and large text sizes, with the
 * stored size preselected, and keeps the dialog on the content view. A text size choice listener
 * handles the choice itself.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.ContentShowView;

public final class TextSizeMenuListener implements android.view.MenuItem.OnMenuItemClickListener {
	final ContentShowView contentView;
	
	public TextSizeMenuListener(ContentShowView contentShowView){
		this.contentView=contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		// The stored value is a text appearance style id, and it defaults to the small style.
		int txtSize = contentView.context.getSharedPreferences("htmlshow",
				Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
		int currentSize = 0;
		// Maps the stored style to a choice index: Small is 0, Medium is 1, and any other value,
		// including Large, is 2.
		if (txtSize == android.R.style.TextAppearance_Small)
			currentSize = 0;
		else if (txtSize == android.R.style.TextAppearance_Medium)
			currentSize = 1;
		else
			currentSize = 2;
		CharSequence[] sizes = {
				contentView.context.getString(R.string.text_size_small),
				contentView.context.getString(R.string.text_size_medium),
				contentView.context.getString(R.string.text_size_large) };
		contentView.dialog = (new android.app.AlertDialog.Builder(contentView.context)
				.setIcon(R.drawable.msg_error)
				.setTitle(R.string.text_size_title)
				.setSingleChoiceItems(sizes, currentSize,
						new TextSizeChoiceListener(this))).show();
		return false;
	}

}
