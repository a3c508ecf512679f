/*
 * Runs on the UI thread after a phone login and shows the result's status message on the login
 * view's activity through WeShopLoginView.showMessage. It changes no view state.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopLoginView;

/**
 * Shows the login result message on the UI thread.
 */
final class LoginSuccessRunnable
  implements Runnable
{
  private LoginByPhoneRunnable runnable;
  private LoginResult loginResult;

  LoginSuccessRunnable(LoginByPhoneRunnable loginByPhoneRunnable, LoginResult loginResult)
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
