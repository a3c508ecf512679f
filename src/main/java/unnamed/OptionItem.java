package unnamed;

import cn.zhui.client2572937.OptionListActivity;

/*
 * オプションリストの1項目.
 * 
 */
public final class OptionItem {

    String label = "";
    int action = 0;

    /**
     * コンストラクタ.
     * 
     * @param activity
     *            OptionListActivity
     * @param label1
     *            項目名
     * @param vl
     *            アクション種別
     */
    public OptionItem(final OptionListActivity activity, final String label1,
            final int vl) {
        // action picks the click listener the adapter attaches to the row and is also returned as
        // the row id.
        this.label = label1;
        this.action = vl;
    }
}
