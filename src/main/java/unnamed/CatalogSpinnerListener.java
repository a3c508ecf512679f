package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.ActionView;

import java.util.ArrayList;

/**
 * When an entry is picked in the result spinner, fetches its sub-catalog and refills the action
 * panel's spinner with the entries that come back.
 */
@SuppressWarnings("unchecked")
public final class CatalogSpinnerListener implements
		OnItemSelectedListener {

	final ActionView view;
	private SpinnerHolder actionPanel;
	private SpinnerHolder resultHolder;


	public CatalogSpinnerListener(ActionView view, SpinnerHolder panel, SpinnerHolder result) {
		this.view=view;
		actionPanel=panel;
		resultHolder=result;
	}


	/**
	 * The sub-catalog is fetched on a thread of its own and the spinner refilled on the UI thread.
	 * Any failure here, such as a bad position, a network error or a parse error, is shown as a
	 * toast through the view's handler and is not thrown.
	 */
	@Override
	public final void onItemSelected(AdapterView spinner, View item, final int position, long rowId) {
		new Thread(new Runnable() { public final void run() {
		try{
			BaseActivity activity = ActionView.getActivity(view);

			int zoneId = ActionView.getActionItem(view).zid;
			int actionId = ActionView.getActionItem(view).actionId;
			String catalogId = actionPanel.action.sourceId;
			// position is the selected position and indexes resultHolder.items, so that list must stay
			// in the same order as the spinner's adapter entries.
			String catalogValue = ((CatalogItem) resultHolder.items.get(position)).value;
			String sourceId = ActionView.getActionItem(view).sourceId;
			String itemExtra = ActionView.getActionItem(view).actionParam;

			// 构造请求地址
			ActionItem actionItem = ActionView.getActionItem(view);
			String baseUrl = UrlBuilder.getBaseUrl(activity,
					actionItem.baseUrl);
			// For ActionID 3, ZID 7 and CataLogID "x" this gives base +
			// "/action/Catalog.<ext>?ActionID=3&ZID=7&CataLogID=x".
			String fullUrl = baseUrl + "/action/Catalog."
					+ UrlBuilder.extension + "?" + "ActionID=" + actionId
					+ "&ZID=" + zoneId + "&CataLogID=" + catalogId;
			fullUrl += UrlBuilder.getCommonParams(activity);
			if (sourceId != null) {
				fullUrl += "&SourceID=" + sourceId;
			}
			if (catalogValue != null) {
				fullUrl += "&CataValue=" + catalogValue;
			}
			// The extra is appended with no separator, so it must begin with its own "&".
			if (itemExtra != null) {
				fullUrl += itemExtra;
			}

			// 获取数据
			boolean useCache = actionItem.cacheTime >= 0;

			// A negative cacheTime turns the cache off. Zero or more is passed on as the cache
			// time.
			final CatalogResponse response = new CatalogResponse(HttpUtil.request(activity, fullUrl,
					actionItem.cacheTime, useCache, false));

			if (!response.result.success) {
				String msg = response.result.message;
				view.handler.post(new ToastMessageTask(CatalogSpinnerListener.this, msg));
			} else {
				// Only a Spinner is refilled. Any other widget is left untouched, even when the
				// request succeeds.
				if(actionPanel.spinner instanceof Spinner){
					view.handler.post(new Runnable() { public final void run() {
					Spinner catalogSpinner = (Spinner) actionPanel.spinner;

					int l = response.items.size();

					// The panel list is cleared and refilled in the same order as the names, so
					// spinner position i maps to items.get(i).
					ArrayList items = actionPanel.items;
					items.clear();
					ArrayList<String> cataItems = new ArrayList<String>();

					for (int i = 0; i < l; i++) {
						items.add(response.items.get(i));
						cataItems.add(response.items.get(i).name);
					}

					ArrayAdapter<String> adapter = new ArrayAdapter<String>(
							ActionView.getActivity(view),
							R.layout.simple_spinner_item, cataItems
									.toArray(new String[] {}));
					adapter.setDropDownViewResource(R.layout.simple_spinner_item);
					catalogSpinner.setAdapter(adapter);
					}});
				}

			}
		}catch(Exception e){
			view.handler.post(new ToastErrorTask(CatalogSpinnerListener.this, e));
		}
		}}).start();
	}

	@Override
	public final void onNothingSelected(AdapterView spinner) {
	}

}
