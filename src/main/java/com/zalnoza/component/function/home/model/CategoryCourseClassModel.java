/*
 * Posts a request for the extra course class list, carrying only the selected major id from
 * preferences, and returns the Disposable so the caller can cancel it.
 */
package com.zalnoza.component.function.home.model;

import com.zalnoza.component.entity.request.QuestionRecordRequestEntity;
import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class CategoryCourseClassModel extends BaseModel {
    //获取更多课程班级
    public Disposable getData(RxHttpListener rxHttpListener, RxHttpDialogListener rxHttpDialogListener){
        QuestionRecordRequestEntity entity = new QuestionRecordRequestEntity();
        // The major id falls back to 0 when no value is stored under that preference key.
        entity.majorId = SPHelper.getInt("pref_select_major_id", 0);
        return RxHttpConfig.post(entity, "/app/course/class/more/query", rxHttpListener, rxHttpDialogListener);
    }
}
