package unnamed;

import cn.zhui.client2572937.view.WeShopLoginView;

/**
 * Shows the login result message on the UI thread, exactly as the success runnable does.
 */
final class LoginFailureRunnable
  implements Runnable
{
  private LoginByPhoneRunnable runnable;
  private LoginResult loginResult;

  LoginFailureRunnable(LoginByPhoneRunnable loginByPhoneRunnable, LoginResult loginResult)
  {
    runnable = loginByPhoneRunnable;
    this.loginResult = loginResult;
  }

  @Override
  public final void run()
  {
    WeShopLoginView.showMessage(runnable.listener.view, WeShopLoginView.getActivity(runnable.listener.view), loginResult.status.message);
  }
}
