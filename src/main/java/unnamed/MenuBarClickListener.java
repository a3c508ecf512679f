/*
 * Closes the menu bar on any click on the view it is attached to.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener
{
    private BaseMenuBar menuBar;

    public MenuBarClickListener(BaseMenuBar view)
    {
        super();
        menuBar = view;
    }

    public final void onClick(View view)
    {
        this.menuBar.closeMenu();
    }
}
