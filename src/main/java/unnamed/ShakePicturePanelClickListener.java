/*
 * Click handler for the picture panel of shake type 19. It runs the first action of the current
 * item, read at click time so it follows the latest shake; that item needs at least one action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CShakeView;

final class ShakePicturePanelClickListener implements android.view.View.OnClickListener {

    private ShakeUiUpdater outer;

    ShakePicturePanelClickListener(ShakeUiUpdater shakeuiupdater) {
        outer = shakeuiupdater;
    }

    public final void onClick(View view) {
        ActionRunner.execute(CShakeView.getActivity(outer.view), (ActionItem)CShakeView.getCurrentItem(outer.view).actions.get(0), null);
    }
}
