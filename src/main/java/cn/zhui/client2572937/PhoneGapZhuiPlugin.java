package cn.zhui.client2572937;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

import unnamed.ActionItem;
import unnamed.ActionRunner;

/**
 * The web app's bridge to the app (registered by the web-app screen as "PhoneGapZhuiPlugin"):
 * "runAction" runs the ActionItem (JSON) given as its argument, as a tap in the app would.
 */
public final class PhoneGapZhuiPlugin extends CordovaPlugin {

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		if ("runAction".equals(action)) {
			final ActionItem item = new ActionItem(args.getJSONObject(0));
			cordova.getActivity().runOnUiThread(new RunActionRunnable(this, item));
			callbackContext.success();
			return true;
		}
		return false;
	}

	/** Runs the action on the screen's thread. */
	private static final class RunActionRunnable implements Runnable {
		private PhoneGapZhuiPlugin plugin;
		private ActionItem item;

		RunActionRunnable(PhoneGapZhuiPlugin plugin, ActionItem item) {
			this.plugin = plugin;
			this.item = item;
		}

		@Override
		public void run() {
			ActionRunner.execute(plugin.cordova.getActivity(), item, null);
		}
	}
}
