/*
 * A click listener for an option row that opens LocalSettingsActivity, started from the adapter's
 * OptionListActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.LocalSettingsActivity;

/*
 * ローカル設定画面を開くリスナ.
 */
final class LocalSettingsClickListener implements View.OnClickListener {

    private OptionListAdapter adapter;

    LocalSettingsClickListener(final OptionListAdapter optionListAdapter) {
        this.adapter = optionListAdapter;
    }

    @Override
    public final void onClick(final View v) {
        Intent intent = new Intent(adapter.activity, LocalSettingsActivity.class);
        adapter.activity.startActivity(intent);
    }
}
