/*
 * Task that, on execute, reloads the person detail page through PersonDetailPageView.load with the
 * page's own activity.
 */
package unnamed;

import cn.zhui.client2572937.view.PersonDetailPageView;

public final class PersonDetailRefreshListener implements ModulePageTask {

	private PersonDetailPageView view;
	public PersonDetailRefreshListener(PersonDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void execute() {
		PersonDetailPageView.load(view, PersonDetailPageView.getActivity(view));
	}
}
