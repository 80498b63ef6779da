/*
 * Loads the viewing history as days of records and flattens it for CourseRecordActivity's node
 * adapter: each day becomes a TimeNode heading followed by one RecordListNode per record. Clearing
 * asks the server to delete the history and, on success, empties the adapter locally instead of
 * querying again. Both requests are kept so cancelDisposable can cancel them.
 */
package com.zalnoza.component.function.mine.presenter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.MineCourseRecordMoreResponseEntity;
import com.zalnoza.component.function.mine.activity.CourseRecordActivity;
import com.zalnoza.component.function.mine.adapter.node.RecordListNode;
import com.zalnoza.component.function.mine.adapter.node.TimeNode;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.Urls;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The viewing records screen: all records grouped by day, and clearing them.
 */
public class CourseRecordPresenter extends BasePresenter<CourseRecordActivity> {

    private Disposable queryDisposable;
    private Disposable clearDisposable;

    public void queryCourseRecodeList() {
        queryDisposable = RxHttpConfig.get(new EntityConsumer<List<MineCourseRecordMoreResponseEntity.DataEntity>>() {
            @Override
            public void success(List<MineCourseRecordMoreResponseEntity.DataEntity> days) {
                if (mView == null) return;
                List<BaseNode> nodes = new ArrayList<>();
                if (days != null) {
                    for (MineCourseRecordMoreResponseEntity.DataEntity day : days) {
                        // Days with no records are skipped so no heading stands alone: day A with
                        // 2 records, B with none and C with 1 give five nodes, namely A, record,
                        // record, C, record.
                        if (day.getCourseRecordList() == null || day.getCourseRecordList().isEmpty()) continue;
                        nodes.add(new TimeNode(day.getRecordDate()));
                        for (MineCourseRecordMoreResponseEntity.DataEntity.CourseRecordListEntity record : day.getCourseRecordList()) {
                            nodes.add(new RecordListNode(record));
                        }
                    }
                }
                // setList replaces the adapter's data, so a reload never duplicates rows.
                mView.getMoreAdapter().setList(nodes);
                // Null days, an empty list, or days that all lack records end up here.
                if (nodes.isEmpty()) mView.showEmptyList();
            }
        }, Urls.QUERY_COURSE_MORE_RECORD);
    }

    public void clearCourseRecodeList() {
        clearDisposable = RxHttpConfig.get(new EntityConsumer<Object>() {
            @Override
            public void success(Object bean) {
                if (mView == null) return;
                ToastUtils.show("已清空");
                // The adapter is emptied before showEmptyList, which matches the state after a
                // query that returns nothing.
                mView.getMoreAdapter().setList(new ArrayList<>());
                mView.showEmptyList();
            }
        }, Urls.CLEAR_COURSE_MORE_RECORD);
    }

    @Override
    public void cancelDisposable() {
        RxHttpConfig.cancel(queryDisposable);
        RxHttpConfig.cancel(clearDisposable);
    }
}
