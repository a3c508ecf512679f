/*
 * Forwards a click on a menu entry to the menu bar's menu listener through onMenuAction, and does
 * nothing when no listener is set. The adapter wires it to the settings entry.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.BaseMenuBar;

final class MenuActionClickListener implements View.OnClickListener
{
    private MenuItemAdapter adapter;

    MenuActionClickListener(MenuItemAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    public final void onClick(View view)
    {
        if (BaseMenuBar.getMenuListener(adapter.menuBar) != null)
        {
            BaseMenuBar.getMenuListener(adapter.menuBar).onMenuAction();
        }
    }
}
