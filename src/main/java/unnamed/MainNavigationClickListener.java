/*
 * The home button listener from ImageListAdapter, which returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.main;

/**
 * 
 * ホームボタンのクリックリスナ.
 * <br>
 * <br>
 * 
 */
final class MainNavigationClickListener implements View.OnClickListener {
    private ImageListAdapter adapter;

    MainNavigationClickListener(final ImageListAdapter instance) {
        this.adapter = instance;
    }

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent(adapter.context, main.class);
        // setFlags replaces any flags already on the intent. CLEAR_TOP then closes the activities
        // above an existing main instance, and SINGLE_TOP delivers the intent to that instance
        // instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }
}
