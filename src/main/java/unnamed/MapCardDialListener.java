/*
 * Opens the phone dialer with the current map card's phone number, built as a "tel:" URI.
 * ACTION_DIAL only fills in the number; placing the call is left to the user.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2572937.MapCardActivity;

/**
 * 電話番号をダイヤルするクリックリスナー.
 * 
 */
final class MapCardDialListener implements View.OnClickListener {
    private MapCardInitializer initializer;

    MapCardDialListener(final MapCardInitializer mci) {
        this.initializer = mci;
    }

    @Override
    public final void onClick(final View v) {
        Uri uri = Uri.parse("tel:"
                + MapCardActivity.getCard(initializer.activity).phone);
        Intent i = new Intent(Intent.ACTION_DIAL, uri);
        initializer.activity.startActivity(i);
    }
}
