/*
 * Posts one page of the offline course query for the stored major, narrowed by offlineType, and
 * returns the request's Disposable.
 */
package com.zalnoza.component.function.home.model;

import com.zalnoza.component.entity.request.CategoryFaceToFaceRequestEntity;
import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class CategoryFaceToFaceModel extends BaseModel {
    //分页查询面授课程
    public Disposable getData(Integer offlineType, int page, RxHttpListener rxHttpListener, RxHttpDialogListener rxHttpDialogListener){
        CategoryFaceToFaceRequestEntity entity = new CategoryFaceToFaceRequestEntity();

        entity.majorId = SPHelper.getInt("pref_select_major_id", 0);
        // offlineType is an Integer, so a null argument is copied into the request as null.
        entity.offlineType = offlineType;
        entity.pageNum = page;
        // Page size is fixed at 10 and no sort items are sent, so callers choose only the type and
        // the page.
        entity.pageSize = 10;
        entity.sortItemList = null;

        return RxHttpConfig.post(entity, "/app/course/offline/new/query", rxHttpListener, rxHttpDialogListener);


    }

}
