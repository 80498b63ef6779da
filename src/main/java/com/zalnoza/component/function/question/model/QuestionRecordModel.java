/*
 * Posts the question-record query for the selected major and returns the Disposable; the response
 * reaches the caller through the listener.
 */
package com.zalnoza.component.function.question.model;

import com.zalnoza.component.entity.request.QuestionRecordRequestEntity;
import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class QuestionRecordModel extends BaseModel {

    /**
     * 获取数据
     *
     * @param listener
     */
    public Disposable getDataList(RxHttpListener listener) {
        QuestionRecordRequestEntity entity = new QuestionRecordRequestEntity();
        int majorId=SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID",0);
        // Zero counts as unset here. A stored 0 with a fallback of 12 gives majorId 12, while a
        // stored 5 is sent as 5.
        entity.majorId=majorId==0?SPHelper.getInt("pref_select_major_id",0):majorId;
        return RxHttpConfig.post(entity, "/app/user/learn/question/record/query", listener);
    }

}
