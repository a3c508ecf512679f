/*
 * Builds a search URL from the panel's input and runs it as an action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener {
    private ItemConfig config;
	private ModulePageLayout layout;
	private SearchPanel panel;


	public SearchClickListener(ModulePageLayout layout, SearchPanel panel,
			ItemConfig itemConfig) {
		this.layout = layout;
		this.panel = panel;
		this.config = itemConfig;
	}

	@Override
	public final void onClick(View view) {
		try {
			// The keyword is URL-encoded with the platform default charset, and String.replace
			// then substitutes it for every "{zhuiword}" in the configured search URL.
			String keyword = URLEncoder.encode(panel.input.getText().toString());
			String prevUrl = config.searchUrl;
			String nowUrl = prevUrl.replace("{zhuiword}", keyword); 
			SourceUrl   sourceUrl = new SourceUrl(nowUrl);
			ActionItem actionItem = new ActionItem(sourceUrl);
			ActionRunner.execute(ModulePageLayout.getActivity(layout), actionItem, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
