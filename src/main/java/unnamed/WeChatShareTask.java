/*
 * Background task that shares a web page link through the WeChat SDK. It builds a webpage message
 * with the stored URL, title and description, and optionally downloads the thumbnail URL, scales
 * it to 100 by 100 pixels and attaches its compressed bytes. It then sends the request to the chat
 * or timeline scene through the application's shared API object. Once executed, the network
 * download runs off the main thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client2572937.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

/**
 * <p>文件描述：微信分享任务<p>
 */
public final class WeChatShareTask extends AsyncTask {
    /**
     * 描述
     */
    private String description;
    /**
     * 缩略图
     */
    private String thumbUrl;
    /**
     * 网页
     */
    private String pageUrl;
    /**
     * 标题
     */
    private String title;
    /**
     * 朋友圈标志
     */
    private boolean timeline;

    /**
     * 构造器
     * @param thUrl 缩略图
     * @param webpage 网页
     * @param text 描述
     * @param atitle 标题
     * @param timeline 是否分享到朋友圈
     */
    public WeChatShareTask(String thUrl, String webpage, String text, String atitle, boolean timeline) {
        this.thumbUrl = thUrl;
        this.pageUrl = webpage;
        this.description = text;
        this.title = atitle;
        this.timeline = timeline;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        try {
            WXWebpageObject webPage = new WXWebpageObject();
            WXMediaMessage mediaMsg;

            webPage.webpageUrl = pageUrl;
            mediaMsg = new WXMediaMessage(webPage);
            // 设置消息标题
            mediaMsg.title = title;
            // 设置消息描述
            mediaMsg.description = description;

            // A null or empty thumbnail URL sends the message without a thumbnail.
            if (thumbUrl != null && !thumbUrl.equals("")) {
                // Any failure in the download, in decoding, or from a null bitmap lands in the
                // catch below, and the share is not sent.
                InputStream in = new URL(thumbUrl).openStream();
                Bitmap large = BitmapFactory.decodeStream(in);
                in.close();
                Bitmap thumb = Bitmap.createScaledBitmap(large, 100, 100, true);

                // The full-size bitmap is freed right after scaling, so only the 100 by 100 copy
                // is compressed.
                large.recycle();
                mediaMsg.thumbData = DensityUtils.compressBitmap(thumb, true);
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction ID is the word webpage followed by the current time in milliseconds;
            // for example, a time of 123456789 gives webpage123456789.
            req.transaction = ("webpage" == null ? String.valueOf(System.currentTimeMillis()) : "webpage" + System.currentTimeMillis());
            req.message = mediaMsg;
            // A true timeline flag posts to the timeline scene, and false sends to a single chat.
            req.scene = this.timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            MyApplication.wxApi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
            // Both this path and the normal path end by returning false.
            return false;
        }

        return false;
    }
}
