/*
 * When clicked, opens the user centre for the logged-in user, or shows a short "log in first"
 * toast when no user id is stored.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2572937.MyApplication;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopLoginView;

public final class LoginClickListener3 implements View.OnClickListener{
	private WeShopLoginView loginView;
	
	 public LoginClickListener3(WeShopLoginView weShopLoginView) {
		loginView = weShopLoginView;
	}

	@Override
	public final void onClick(View v)
	    {
	      // A null userId and an empty one both count as not logged in. Only a non-empty id builds
	      // the action, with page size 10 and the id as its source.
	      if ((MyApplication.userId != null) && (!MyApplication.userId.equals("")))
	      {
	    	ActionItem action = new ActionItem();
	        action.type = ActionRunner.USER_CENTRE;
	        action.pageSize = 10;
	        action.sourceId = MyApplication.userId;
	        ActionRunner.execute(WeShopLoginView.getActivity(loginView), action, null);
	        return;
	      }
	      Toast.makeText(WeShopLoginView.getActivity(loginView), WeShopLoginView.getActivity(loginView).getResources().getString(R.string.login_first), Toast.LENGTH_SHORT).show();
	    }
}
