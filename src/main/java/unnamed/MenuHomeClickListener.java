/*
 * Closes the menu and returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.main;

final class MenuHomeClickListener implements View.OnClickListener
{
    private MenuItemAdapter adapter;

    MenuHomeClickListener(MenuItemAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    public final void onClick(View view)
    {
        adapter.menuBar.closeMenu();
        Intent intent = new Intent(adapter.activity, main.class);
        // CLEAR_TOP and SINGLE_TOP together bring an existing main instance in the task to the
        // front and finish the activities above it. That instance then receives the intent through
        // onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.activity.startActivity(intent);
    }
}
