package cn.zhui.client2572937;

import android.app.Activity;

/**
 * The payment screen (plan section 10, the pay area, fills it in). Opened after a submit whose
 * order needs paying, with extras "TIDs" (cart) or "toUID" and "TID" (buy now).
 */
public class WeShopPayActivity extends Activity {
}
