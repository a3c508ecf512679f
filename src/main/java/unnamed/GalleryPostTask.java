package unnamed;

import cn.zhui.client2572937.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs after a failed fetch. It hands the failing ActionData, together with the host from b, to
 * the gallery view's a method.
 */
final class GalleryPostTask implements Runnable {
    private GalleryFetchTask task;
    private ActionData result;
    private String text;

    GalleryPostTask(GalleryFetchTask task, ActionData result, String text) {
        this.task = task;
        this.result = result;
        this.text = text;
    }

    @Override
    public final void run() {


        this.task.galleryView.showFailure(CListGalleryView.getActivity(this.task.galleryView), this.result);

        ArrayList<HashMap<String, String>> valueList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> valueMap = new HashMap<String, String>();
        valueMap.put("text", this.text);
        valueList.add(valueMap);


    }
}
