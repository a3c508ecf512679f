package unnamed;

/** Shows the error of a login request that could not be made. */
final class LoginErrorRunnable implements Runnable {
	private LoginTask task;
	private Exception error;

	LoginErrorRunnable(LoginTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		ActionRunner.showError(task.listener.parent.activity, error.getMessage(), null);
	}
}
