/*
 * An item click listener for the account management list that opens a screen based on the tapped
 * row. Row 0 opens change username, 1 change password, 2 login and 3 user info. The intent is
 * always started from the owning ManageAccountPanel's activity and always carries the boolean
 * extra "isExtends" set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2572937.ChangePasswordActivity;
import cn.zhui.client2572937.ChangeUsernameActivity;
import cn.zhui.client2572937.LoginActivity;
import cn.zhui.client2572937.ManageAccountActivity;
import cn.zhui.client2572937.UserInfoActivity;

/*
 * アカウント管理リストのクリックリスナ.
 */
final class ManageAccountItemListener implements AdapterView.OnItemClickListener {

    private ManageAccountPanel owner;

    ManageAccountItemListener(ManageAccountPanel owner,
            ManageAccountActivity activity) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position,
            long id) {
        Intent intent = new Intent();
        // The position is the row index in the list, so these cases must follow the order in which
        // the rows are shown.
        switch (position) {
        case 0:
            intent.setClass(this.owner.activity, ChangeUsernameActivity.class);
            break;
        case 1:
            intent.setClass(this.owner.activity, ChangePasswordActivity.class);
            break;
        case 2:
            intent.setClass(this.owner.activity, LoginActivity.class);
            break;
        case 3:
            intent.setClass(this.owner.activity, UserInfoActivity.class);
            break;
        default:
            break;
        }
        // The extra is added after the switch, so it is present whichever screen is chosen.
        intent.putExtra("isExtends", true);
        this.owner.activity.startActivity(intent);
    }
}
