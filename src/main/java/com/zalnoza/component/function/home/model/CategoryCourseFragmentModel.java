/*
 * Posts one page of the common course query for the stored major, narrowed by the given search
 * type, and returns the request's Disposable.
 */
package com.zalnoza.component.function.home.model;

import com.zalnoza.component.entity.request.CategoryCourseFragmentRequestEntity;
import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class CategoryCourseFragmentModel extends BaseModel {
    //分页查询课程
    public Disposable getData(Integer type, int page, RxHttpListener rxHttpListener, RxHttpDialogListener rxHttpDialogListener){
        CategoryCourseFragmentRequestEntity entity = new CategoryCourseFragmentRequestEntity();

        entity.majorId = SPHelper.getInt("pref_select_major_id", 0);
        // No attribute type and no sort items are sent; only major, search type and paging shape
        // the query.
        entity.courseAttributeType = null;
        entity.courseSearchType = type;
        entity.pageNum = page;
        // Page size is fixed at 10, so callers control only which page is requested, not how many
        // items it holds.
        entity.pageSize = 10;
        entity.sortItemList = null;

        return RxHttpConfig.post(entity, "/app/course/common/query", rxHttpListener, rxHttpDialogListener);


    }

}
