/*
 * Shows course wrong questions as an expandable two-level list, with plan beans as groups and
 * course beans as children in one data list. getItemType maps each bean's class to type 1 or 2,
 * and the library hands the row to the provider registered with that type.
 */
package com.zalnoza.component.function.question.adapter.node;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.WrongQuestionCourseResponseEntity;

import java.util.List;

public class WrongQuestionCourseAdapter extends BaseNodeAdapter {

    private static final int ITEM_TYPE_ROOT = 1;
    private static final int ITEM_TYPE_ITEM = 2;

    public WrongQuestionCourseAdapter() {
        super();
        addNodeProvider(new WrongQuestionCourseRootNodeProvider());
        addNodeProvider(new WrongQuestionCourseItemNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        // Plan beans are groups and course beans their children. Any other node gets -1 and
        // matches neither provider.
        if (node instanceof WrongQuestionCourseResponseEntity.DataBean.PlanListBean) {
            return ITEM_TYPE_ROOT;
        } else if (node instanceof WrongQuestionCourseResponseEntity.DataBean.CourseListBean) {
            return ITEM_TYPE_ITEM;
        }
        return -1;
    }
}
