package unnamed;

import cn.zhui.client2572937.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs after a failed fetch. It hands the failing ActionData, together with the gallery's activity,
 * to the gallery view's showFailure.
 */
final class GalleryPostTask implements Runnable {
    private GalleryFetchTask task;
    private ActionData status;
    private String message;

    GalleryPostTask(GalleryFetchTask task, ActionData status, String message) {
        this.task = task;
        this.status = status;
        this.message = message;
    }

    @Override
    public final void run() {


        this.task.galleryView.showFailure(CListGalleryView.getActivity(this.task.galleryView), this.status);

        ArrayList<HashMap<String, String>> valueList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> valueMap = new HashMap<String, String>();
        valueMap.put("text", this.message);
        valueList.add(valueMap);


    }
}
