package unnamed;

/** Posted by the submit button: runs the cart submit on a worker thread. */
final class CartSubmitLauncher implements Runnable {

	final AddressSubmitClickListener listener;

	CartSubmitLauncher(AddressSubmitClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		new Thread(new CartSubmitTask(this)).start();
	}
}
