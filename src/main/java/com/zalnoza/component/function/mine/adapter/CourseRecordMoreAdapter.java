/*
 * Shows a tree list where time nodes head groups of record list nodes; each node is drawn by the
 * provider registered for its item type.
 */
package com.zalnoza.component.function.mine.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.function.mine.adapter.node.RecordDataNodeProvider;
import com.zalnoza.component.function.mine.adapter.node.RecordListNode;
import com.zalnoza.component.function.mine.adapter.node.RecordTimeNodeProvider;
import com.zalnoza.component.function.mine.adapter.node.TimeNode;

import java.util.List;

public class CourseRecordMoreAdapter extends BaseNodeAdapter {

    public static final int TYPE_LEVEL_TIME = 0;
    public static final int TYPE_LEVEL_DATA_LIST = 1;

    public CourseRecordMoreAdapter() {
        super();
        addNodeProvider(new RecordTimeNodeProvider());
        addNodeProvider(new RecordDataNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int position) {
        // Reads the adapter's own data at position rather than the passed list. TimeNode maps to 0
        // and RecordListNode to 1, and any other node gets -1, which matches no provider
        // registered here.
        BaseNode entity = getData().get(position);
        if (entity instanceof TimeNode) {
            return TYPE_LEVEL_TIME;
        } else if (entity instanceof RecordListNode) {
            return TYPE_LEVEL_DATA_LIST;
        }
        return -1;
    }


}
