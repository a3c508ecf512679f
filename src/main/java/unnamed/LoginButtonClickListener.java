package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2572937.MyApplication;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopLoginView;

public final class LoginButtonClickListener
    implements View.OnClickListener
{
    private WeShopLoginView view;

    public LoginButtonClickListener(WeShopLoginView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        // A missing user id, null or empty, only shows a short toast.
        if ((MyApplication.userId == null) || (MyApplication.userId.equals("")))
        {
            Toast.makeText(WeShopLoginView.getActivity(view), WeShopLoginView.getActivity(view).getResources().getString(R.string.login_first), Toast.LENGTH_SHORT).show();
            return;
        }
        // Opens the user centre with page size 10 and the user id as source id, without an inner item.
        ActionItem action = new ActionItem();
        action.type = ActionRunner.USER_CENTRE;
        action.pageSize = 10;
        action.sourceId = MyApplication.userId;
        ActionRunner.execute(WeShopLoginView.getActivity(view), action, null);
    }
}
