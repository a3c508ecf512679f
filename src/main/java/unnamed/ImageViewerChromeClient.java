/*
 * Passes WebView loading progress on to the activity's window progress indicator.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2572937.ImageViewerActivity;

/**
 * ChromeClient. <br>
 * <br>
 * 
 */
public final class ImageViewerChromeClient extends WebChromeClient {

    private ImageViewerActivity activity;

    /**
     * コンストラクタ.
     * 
     * @param ivact
     *            ImageViewerActivity
     */
    public ImageViewerChromeClient(final ImageViewerActivity ivact) {
        super();
        this.activity = ivact;
    }

    @Override
    public final void onProgressChanged(final WebView view, final int progress) {
        // WebView reports progress from 0 to 100, while Activity.setProgress expects 0 to 10000,
        // so 50 percent becomes 5000.
        activity.setProgress(100 * progress);
    }

}
