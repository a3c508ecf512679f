/*
 * Dialog click handler that opens ManageAccountActivity with the boolean extra isExtends set to
 * true. The activity is reached through the owning AccountOptionClickListener's parent, and the
 * clicked button is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2572937.ManageAccountActivity;

final class ManageAccountClickListener implements DialogInterface.OnClickListener
{
    private AccountOptionClickListener owner;
    ManageAccountClickListener(AccountOptionClickListener owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(owner.parent.activity, ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        owner.parent.activity.startActivity(intent);
    }
}
