/*
 * Click handler for the item panel of shake type 11. It runs the first action of the shake view's
 * current item, read at click time, so a later shake changes what a click runs; that item needs at
 * least one action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CShakeView;

final class ShakeItemPanelClickListener implements android.view.View.OnClickListener {

    private ShakeUiUpdater outer;

    ShakeItemPanelClickListener(ShakeUiUpdater shakeuiupdater) {
        outer = shakeuiupdater;
    }

    public final void onClick(View view) {
        ActionRunner.execute(CShakeView.getActivity(outer.view), (ActionItem)CShakeView.getCurrentItem(outer.view).actions.get(0), null);
    }
}
