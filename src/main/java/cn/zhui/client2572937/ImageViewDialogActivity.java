package cn.zhui.client2572937;

import android.app.Activity;

/**
 * The picture viewer, opened with the extra SourceID. Only the class the post page starts; the
 * viewer itself is the media area's.
 */
public class ImageViewDialogActivity extends Activity {
}
