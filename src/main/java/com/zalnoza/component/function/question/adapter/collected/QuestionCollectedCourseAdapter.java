/*
 * Two-level course tree of collected questions. PlanListBean nodes are roots and CourseListBean
 * nodes are their children, each type drawn by its own provider.
 */
package com.zalnoza.component.function.question.adapter.collected;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.QuestionCollectedCourseResponseEntity;

import java.util.List;

public class QuestionCollectedCourseAdapter extends BaseNodeAdapter {

    /**
     * These must equal the types returned by the root and item course providers.
     */
    private static final int ITEM_TYPE_ROOT = 1;
    private static final int ITEM_TYPE_ITEM = 2;

    public QuestionCollectedCourseAdapter() {
        addNodeProvider(new QuestionCollectedCourseRootNodeProvider());
        addNodeProvider(new QuestionCollectedCourseItemNodeProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof QuestionCollectedCourseResponseEntity.DataBean.PlanListBean) {
            //根节点的判断,通过判断data的实体类型来判断
            return ITEM_TYPE_ROOT;
        } else if (node instanceof QuestionCollectedCourseResponseEntity.DataBean.CourseListBean) {
            //根节点里的小节
            return ITEM_TYPE_ITEM;
        }
        // Any other node class gets -1, which neither provider registers.
        return -1;
    }
}
