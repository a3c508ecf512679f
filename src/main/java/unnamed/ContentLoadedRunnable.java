package unnamed;

/** A page of the article arrived: it is added to the page and the HTML is shown. */
public final class ContentLoadedRunnable implements Runnable {

	private LoadContentRunnable load;

	public ContentLoadedRunnable(LoadContentRunnable load) {
		this.load = load;
	}

	@Override
	public final void run() {
		load.contentView.showPage();
		load.contentView.mHandler.post(new LoadDataRunnable(load.contentView));
	}
}
