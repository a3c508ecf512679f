/*
 * Loads one image URL off the UI thread and shows the result in an ImageView. A scaled PNG copy is
 * kept in the app's private files under a name built from the URL's MD5 hash, so later loads read
 * that file instead of fetching. doInBackground hands the URL array to loadBitmap. onPostExecute
 * sets the bitmap, attaches HtmlImageClickListener when the activity's settings mode is 0, and
 * marks the activity's images as loaded. It then counts down the shared load latch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2572937.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * イメージ. <br>
 * <br>
 * 
 */
public final class HtmlImageLoadTask extends AsyncTask {

    final HtmlModeActivity activity;

    private ImageView imageView;

    /**
     * These are action items; HtmlImageClickListener runs only the first one.
     */
    ArrayList items;

    private Context context;

    /**
     * コンストラクタ.
     * 
     * @param hma
     *            HtmlModeActivity
     * @param context
     *            ApplicationContext
     * @param imageview
     *            ImageView
     * @param itms
     *            ActionItem ArrayList
     */
    public HtmlImageLoadTask(final HtmlModeActivity hma,
            final Context context, final ImageView imageview,
            final ArrayList itms) {
        super();
        this.activity = hma;
        this.context = context;
        this.imageView = imageview;
        this.items = itms;

    }

    @Override
    protected final Object doInBackground(final Object[] params) {
        // The first argument passed to execute is the image URL.
        return loadBitmap((String[]) params);
    }

    @Override
    protected final void onPostExecute(final Object result) {
        Bitmap bm = (Bitmap) result;
        if (bm != null) {
            this.imageView.setImageBitmap(bm);
            // Images are only tappable in mode 0; in other modes no click listener is attached.
            if (activity.settings.mode == 0) {
                this.imageView
                        .setOnClickListener(new HtmlImageClickListener(this));
            }
            HtmlModeActivity.setImagesLoaded(activity, true);
        }
        // This sits outside the null check, so anything waiting on the latch is released even when
        // loading failed.
        HtmlModeActivity.getLoadLatch().countDown();
    }

    private Bitmap loadBitmap(final String... urls) {

        Bitmap bm = null;

        try {
            String url = urls[0];

            // The same URL always gives the same file name, so the existence check below finds an
            // earlier cached copy.
            String filename = "ZHUI_ICONCACHE_" + DensityUtils.md5(url) + ".png";
            if (activity.getFileStreamPath(filename).exists()) {
                bm = BitmapFactory.decodeFile(activity.getFileStreamPath(
                        filename).getAbsolutePath());
            } else {
                Bitmap source = HttpUtil.fetchBitmap(context, url);
                int h = source.getHeight();
                int w = source.getWidth();

                int screenWidth = activity.getWindowManager()
                        .getDefaultDisplay().getWidth();
                // The image is scaled to 60 percent of the screen width, keeping its aspect ratio.
                // For example, a 480-pixel screen gives width 288, and a 400x300 source then gets
                // height 288*300/400 = 216.
                int width = (screenWidth * 60) / 100;

                int height = (width * h) / w;

                final Bitmap scaledBitmap = Bitmap.createScaledBitmap(source,
                        width, height, true);
                // The full-size source is recycled once the scaled copy exists, freeing its pixel
                // memory.
                source.recycle();
                bm = scaledBitmap;
                FileOutputStream fos = activity.openFileOutput(filename,
                        Context.MODE_PRIVATE);
                try {
                    bm.compress(Bitmap.CompressFormat.PNG, 90, fos);
                } finally {
                    // The stream is closed in finally, so the file handle is released even if
                    // compress throws.
                    fos.close();
                }
            }
        } catch (Exception e) {
            // Any exception, whether from fetching, decoding or writing, is printed. The method
            // then returns whatever bm held at that point, which is null if the failure came
            // before it was assigned.
            e.printStackTrace();
        }
        return bm;
    }

}
