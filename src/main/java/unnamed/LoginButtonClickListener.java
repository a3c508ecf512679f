package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2572937.MyApplication;
import cn.zhui.client2572937.view.WeShopLoginView;

public final class LoginButtonClickListener
    implements View.OnClickListener
{
    private WeShopLoginView view;

    public LoginButtonClickListener(WeShopLoginView view1)
    {
        view = view1;
    }

    @Override
    public final void onClick(View paramView)
    {
        // A missing user id, null or empty, only shows a short toast.
        if ((MyApplication.userId == null) || (MyApplication.userId.equals("")))
        {
            Toast.makeText(WeShopLoginView.getActivity(view), WeShopLoginView.getActivity(view).getResources().getString(2131165382), 0).show();
            return;
        }
        // Runs action 20 with page size 10 and the user id as source id, without a third argument.
        ActionItem localActionItem = new ActionItem();
        localActionItem.type = 20;
        localActionItem.pageSize = 10;
        localActionItem.sourceId = MyApplication.userId;
        ActionRunner.execute(WeShopLoginView.getActivity(view), localActionItem, null);
    }
}
