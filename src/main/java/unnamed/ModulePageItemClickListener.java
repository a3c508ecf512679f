/*
 * Runs the action of a tapped entry in a module page list. The tapped position indexes the page
 * list given at construction, and that page's action items are scanned for the first one marked
 * selected, falling back to the first item. With several items the action runs with an InnerItem
 * wrapping the page, with one item it runs alone, and a page with no items does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2572937.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * <p>文件描述：模块页子页面点击监听器<p>
 */
public final class ModulePageItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 模块页布局
     */
    private ModulePageLayout layout;
    /**
     * 索引页链表
     */
    private ArrayList pages;

    /**
     * 唯一构造器
     * @param layout 模块页布局
     * @param pages 索引页链表
     */
    public ModulePageItemClickListener(ModulePageLayout layout, ArrayList pages) {
        this.layout = layout;
        this.pages = pages;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Entries are cast to MediaItem, so the list must hold only MediaItem objects and position
        // must be a valid index into it.
        if (((MediaItem) pages.get(position)).items != null
                && ((MediaItem) pages.get(position)).items.size() > 0) {
            MediaItem subPage = (MediaItem) pages.get(position);
            ActionItem actionItem;
            int i;

            actionItem = subPage.items.get(0);
            for (i = 0; i < subPage.items.size(); i++)
                if (subPage.items.get(i).selected) {
                    actionItem = subPage.items.get(i);
                    break;
                }

            // For example, items [A, B*, C] with B selected runs B with an InnerItem for the page,
            // while a single item [A] runs A with no InnerItem.
            if (subPage.items.size() > 1) {
                InnerItem inner = null;

                // The InnerItem receives null as its second argument, because inner is still null
                // when it is passed.
                inner = new InnerItem(true, inner, subPage);
                ActionRunner.execute(ModulePageLayout.getActivity(layout), actionItem, inner);
            } else if (subPage.items.size() == 1 && actionItem != null)
                ActionRunner.execute(ModulePageLayout.getActivity(layout), actionItem, null);
        }
    }

}
