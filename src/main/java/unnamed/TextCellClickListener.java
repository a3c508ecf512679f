/*
 * Click handler for a module page text cell that runs the page's chosen action. The first item
 * marked selected wins, otherwise the first item. Several items pass an InnerItem wrapping the
 * page to ActionRunner, one item passes none, and a null or empty item list ignores the click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.component.ModulePageLayout;

/**
 * <p>文件描述：模块页按钮点击处理器<p>
 */
public final class TextCellClickListener implements View.OnClickListener {
    /**
     * 模块页布局
     */
    private ModulePageLayout layout;
    /**
     * 模块页数据
     */
    private MediaItem pageData;

    /**
     * 唯一构造器
     * @param layout 模块页布局
     * @param pageData 模块页数据
     */
    public TextCellClickListener(ModulePageLayout layout, MediaItem pageData) {
        this.layout = layout;
        this.pageData = pageData;
    }

    @Override
    public final void onClick(View v) {
        if (pageData.items != null && pageData.items.size() > 0) {
            ActionItem actionItem;
            int i;

            actionItem = pageData.items.get(0);

            // The loop stops at the first selected item, so with [A*, B*] A runs; when none is
            // selected, the preset first item stays.
            for (i = 0; i < pageData.items.size(); i++)
                if (pageData.items.get(i).selected) {
                    actionItem = pageData.items.get(i);
                    break;
                }

            if (pageData.items.size() > 1) {
                InnerItem inner = null;

                inner = new InnerItem(true, inner, pageData);
                // The InnerItem is built as (true, null, pageData), and the action runs in the
                // activity that hosts the layout.
                ActionRunner.execute(ModulePageLayout.getActivity(layout), actionItem, inner);
            } else if (pageData.items.size() == 1 && actionItem != null)
                ActionRunner.execute(ModulePageLayout.getActivity(layout), actionItem, null);
        }
    }

}
