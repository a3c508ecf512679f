/*
 * A WebView client for the image viewer. It reports page load errors as a long toast and keeps the
 * default page-finished behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2572937.ImageViewerActivity;
import cn.zhui.client2572937.R;

/**
 * WebClient. <br>
 * <br>
 * 
 */
public final class ImageViewerWebClient extends WebViewClient {

    private ImageViewerActivity activity;

    /**
     * コンストラクタ.
     * 
     * @param ivact
     *            ImageViewerActivity
     */
    public ImageViewerWebClient(final ImageViewerActivity ivact) {
        super();
        this.activity = ivact;
    }

    @Override
    public final void onReceivedError(final WebView view, final int errorCode,
            final String description, final String failingUrl) {
        // The message is the localized internet-error text, then ": ", then the WebView's own
        // error description.
        Toast.makeText(activity,
                activity.getString(R.string.ui_internetError) + ": "
                        + description, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        // This only calls the superclass; nothing extra happens when a page finishes loading.
        super.onPageFinished(view, url);
    }

}
