/*
 * Dialog button handler that opens ImageViewerActivity for the data source ID given at
 * construction, whichever button was pressed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2572937.ImageViewerActivity;

/**
 * <p>文件描述：图片点击监听器<p>
 */
final class ImageViewerClickListener implements DialogInterface.OnClickListener {
    /**
     * 上下文引用
     */
    private Context context;
    /**
     * 数据源ID
     */
    private String sourceId;

    /**
     * 唯一构造器
     * @param context 上下文引用
     * @param sourceId 数据源ID
     */
    ImageViewerClickListener(Context context, String sourceId) {
        this.context = context;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(context, ImageViewerActivity.class);

        // The ID travels under the SourceID key, so the receiving activity must read that same
        // key; a null ID is passed on as null.
        intent.putExtra("SourceID", sourceId);
        context.startActivity(intent);
    }

}
