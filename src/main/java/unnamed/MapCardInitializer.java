package unnamed;

import cn.zhui.client2572937.MapCardActivity;

/**
 * マップカードの初期化.
 */
public final class MapCardInitializer implements Runnable {

    final MapCardActivity activity;

    /**
     * コンストラクタ.
     * 
     * @param activity
     *            MapCardActivity
     */
    public MapCardInitializer(final MapCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The card's picture (its id) is loaded first at the icon's size; the text views and dial
        // button are filled afterwards from the same card.
        this.activity.imageLoader.loadImage(this.activity, ApiClient
                .getImageUrl(this.activity, MapCardActivity.getCard(activity).id,
                        MapCardActivity.getIconWidth(activity),
                        MapCardActivity.getIconHeight(activity)),
                MapCardActivity.getIconView(activity), this.activity.defaultImage, 0, 0,
                null, 0);
        MapCardActivity.getTitleView(this.activity).setText(MapCardActivity.getCard(activity).title);
        MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCard(activity).address);
        MapCardActivity.getDistanceView(this.activity).setText(MapCardActivity.getCard(activity).distance);
        MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCard(activity).phone);
        // The dial listener keeps this initializer and reads the phone number when clicked, not
        // now.
        MapCardActivity.getPhoneButton(this.activity).setOnClickListener(
                new MapCardDialListener(this));
        // The card is shown last, after its views are filled.
        this.activity.setTitleText(MapCardActivity.getCard(activity).title, null);
    }
}
