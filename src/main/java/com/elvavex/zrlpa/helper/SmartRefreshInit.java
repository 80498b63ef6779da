/*
 * Registers the app-wide factories SmartRefreshLayout uses for its default header, a
 * ZRRefreshHeadView, and its default footer, a ClassicsFooter with drawable size 20.
 */
package com.elvavex.zrlpa.helper;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.elvavex.zrlpa.widget.refresh.ZRRefreshHeadView;

public class SmartRefreshInit {
  public static void init() {
    SmartRefreshLayout.setDefaultRefreshHeaderCreator(
        (context, layout) -> new ZRRefreshHeadView(context));

    SmartRefreshLayout.setDefaultRefreshFooterCreator(
        (context, layout) -> new ClassicsFooter(context).setDrawableSize(20));
  }

}
