/*
 * The card view for MapCardActivity. It inflates mapcard_layout into itself and hands the icon,
 * name, address, distance, telephone and route views to the activity through its bind methods. It
 * then calls MapCardActivity.initialize.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2572937.MapCardActivity;
import cn.zhui.client2572937.R;

/*
 * マップカードのレイアウト.
 * 
 */
public final class MapCardLayout extends LinearLayout {

    /**
     * コンストラクタ.
     * 
     * @param activity
     *            shown card
     * @param context
     *            application context
     */
    public MapCardLayout(final MapCardActivity activity, final Context context) {
        super(context);
        inflate(context, R.layout.mapcard_layout, this);
        MapCardActivity.bindIconView(activity, (ImageView) findViewById(R.id.icon));
        MapCardActivity.bindTitleView(activity, (TextView) findViewById(R.id.nameView));
        MapCardActivity.bindAddressView(activity, (TextView) findViewById(R.id.addressView));
        MapCardActivity.bindDistanceView(activity, (TextView) findViewById(R.id.distanceView));
        MapCardActivity.bindPhoneView(activity, (TextView) findViewById(R.id.telephoneView));
        MapCardActivity
                .bindRouteLayout(activity, (RelativeLayout) findViewById(R.id.routeLayout));
        // The bind calls come first, so every view is stored in the activity before initialization
        // runs.
        MapCardActivity.initialize(activity);
    }
}
