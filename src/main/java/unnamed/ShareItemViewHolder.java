/*
 * Holds the icon and label views of one share row so ShareItemAdapter can reuse them without
 * looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.ShareActivity;

public final class ShareItemViewHolder {
	ImageView icon;
	TextView label;

	@SuppressWarnings("unused")
	ShareItemViewHolder(ShareActivity shareActivity) {
	}
}
