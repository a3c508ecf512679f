package unnamed;

import cn.zhui.client2572937.ShareActivity;

public final class ShareItem {
	Integer iconResId;
	String label;
	int type;

	public ShareItem(ShareActivity shareActivity, Integer paramInteger, String paramString, int paramInt) {
		this.iconResId = paramInteger;
		this.label = paramString;
		this.type = paramInt;
	}
}
