/*
 * The root view of the option list screen. It inflates option_list_layout into itself, stores the
 * menu ListView in the activity with a one-pixel divider, and then has the activity set up its
 * options.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2572937.OptionListActivity;
import cn.zhui.client2572937.R;

/*
 * レイアウト用 View
 */

public final class OptionListLayout extends RelativeLayout {

    /**
     * コストラクタ.
     * 
     * @param activity
     *            OptionListActivity
     * @param context
     *            Context
     */
    public OptionListLayout(final OptionListActivity activity,
            final Context context) {
        super(context);

        inflate(context, R.layout.option_list_layout, this);

        activity.listView = (ListView) findViewById(R.id.menuListView);
        activity.listView.setDividerHeight(1);

        // The list view is assigned first, so it is already in place when setupOptions runs.
        OptionListActivity.setupOptions(activity);
    }
}
