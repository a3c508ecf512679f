/*
 * Loads a person's detail data in the background from the page's action item, with the loading
 * flag stopping overlapping runs. A successful response is shown and the loading dialog closed. An
 * unsuccessful status is posted to the handler as an action prompt, and an exception is posted as
 * an error dialog with retry.
 */
package unnamed;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.PersonDetailPageView;

public final class PersonDetailLoadRunnable implements Runnable {

    /**
     * Package-visible for the result and error runnables.
     */
    final PersonDetailPageView view;

    public PersonDetailLoadRunnable(PersonDetailPageView view) {
        this.view = view;
    }

    public final void run() {
        if (!PersonDetailPageView.isLoading(view)) {
            PersonDetailPageView.setLoading(view, true);
            ApiClient.debugLog("ZhuiDebug", "StartLoadingHtml");
            try {
                BaseActivity activity = PersonDetailPageView.getActivity(view);
                // The id, action and parameter all come from the action item the page was opened
                // with, and the remaining arguments to loadDetail are fixed.
                int zid = PersonDetailPageView.getActionItem(view).zid;
                int actionId = PersonDetailPageView.getActionItem(view).actionId;
                String actionParam = PersonDetailPageView.getActionItem(view).actionParam;
                PersonDetailPageView.setDetailData(view, ApiClient.loadDetail(activity, zid, actionId, "", actionParam, 1, 0, "", "", 200, PersonDetailPageView.getActionItem(view), true));
                ApiClient.debugLog("ZhuiDebug", "EndLoadingHtml");
                if (!PersonDetailPageView.getDetailData(view).status.success) {
                    ActionData actiondata = PersonDetailPageView.getDetailData(view).status;
                    PersonDetailPageView.getHandler(view).post(new PersonDetailResultRunnable(this, actiondata));
                } else {
                    PersonDetailPageView.showDetail(view, PersonDetailPageView.getActivity(view), PersonDetailPageView.getDetailData(view).detail.personDetail);
                    PersonDetailPageView.setLoading(view, false);
                    PersonDetailPageView.getLoadingDialog(view).dismiss();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Clearing the flag before posting the error lets the retry button start a fresh
                // load.
                PersonDetailPageView.setLoading(view, false);
                PersonDetailPageView.getLoadingDialog(view).dismiss();
                PersonDetailPageView.getHandler(view).post(new PersonDetailErrorRunnable(this, ex));
            }
        }
    }
}
