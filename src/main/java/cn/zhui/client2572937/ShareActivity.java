package cn.zhui.client2572937;

import android.app.Activity;

/**
 * The share screen, opened with the extras ActionItem, Title, ImageURL and Description. Only the
 * class the post page starts; the share screen itself is the share area's.
 */
public class ShareActivity extends Activity {
}
