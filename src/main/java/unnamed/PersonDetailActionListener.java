/*
 * Callback that, on resume, has the person detail page's activity redraw the page from the detail
 * data already held, without fetching again.
 */
package unnamed;

import cn.zhui.client2572937.view.PersonDetailPageView;

public final class PersonDetailActionListener implements ActionCallback {

	private PersonDetailPageView view;
	public PersonDetailActionListener(PersonDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onResume() {
		PersonDetailPageView.getActivity(view).updatePage(PersonDetailPageView.getDetailData(view));
	}

}
