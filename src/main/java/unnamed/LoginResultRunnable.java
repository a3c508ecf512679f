/*
 * Posted with a login response; passes both its status message and its status to
 * ActionRunner.showError on the listener's parent activity.
 */
package unnamed;

/** Shows why a login failed. */
final class LoginResultRunnable implements Runnable {
	private LoginTask task;
	private ApiResponse response;

	LoginResultRunnable(LoginTask task, ApiResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		ActionRunner.showError(task.listener.parent.activity, response.status.message, response.status);
	}
}
