/*
 * LinearLayout that inflates the page list layout as its own children and keeps the MyListView
 * found there in listView. The module page layout argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.component.ModulePageLayout;
import cn.zhui.client2572937.component.MyListView;

/**
 * <p>文件描述：自定义列表布局<p>
 */
public final class MyListLayout extends LinearLayout {
    /**
     * 列表
     */
    public MyListView listView;

    /**
     * 唯一构造器
     * @param layout 模块页布局
     * @param context 上下文
     */
    public MyListLayout(ModulePageLayout layout, Context context) {
        super(context);

        inflate(context, R.layout.myview_pagelist, this);
        // The lookup has to follow inflate; before it the id cannot be found and listView would be
        // null.
        listView = (MyListView) findViewById(R.id.moduleListView);
    }
}
