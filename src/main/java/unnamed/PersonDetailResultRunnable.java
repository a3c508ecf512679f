/*
 * Posted when the detail request returns an unsuccessful status. It shows that status's actions on
 * the person detail page so the user can pick one.
 */
package unnamed;

import cn.zhui.client2572937.view.PersonDetailPageView;

final class PersonDetailResultRunnable implements Runnable {

	private PersonDetailLoadRunnable owner;
	private ActionData info;

	PersonDetailResultRunnable(PersonDetailLoadRunnable personDetailLoadRunnable, ActionData actiondata) {
		owner = personDetailLoadRunnable;
		info = actiondata;
	}

	public final void run() {
		owner.view.showActions(PersonDetailPageView.getActivity(owner.view), info);
	}
}
