/*
 * Queries and clears the question record for the selected major, both through RxHttpConfig, and
 * returns the Disposable. Both methods resolve the major id the same way, so with unchanged
 * preferences they address the same major.
 */
package com.zalnoza.component.function.question.model;

import com.zalnoza.component.entity.request.QuestionRecordRequestEntity;
import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class QuestionRecordNewModel extends BaseModel {

    /**
     * 获取数据
     *
     * @param listener
     */
    public Disposable getDataList(RxHttpListener listener) {
        QuestionRecordRequestEntity entity = new QuestionRecordRequestEntity();
        int majorId=SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID",0);
        entity.majorId=majorId==0?SPHelper.getInt("pref_select_major_id",0):majorId;
        return RxHttpConfig.post(entity, "/app/user/learn/question/record/new/query", listener);
    }

    /**
     * 清空做题记录
     * @param listener
     */
    public Disposable clearAllData(RxHttpListener listener){
        int majorId=SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID",0);
        // Uses the same zero-means-unset rule as getDataList, written inline into the path. A
        // stored 0 with a fallback of 7 gives ".../record/clear/7".
        return RxHttpConfig.get("/app/user/learn/question/record/clear/"+(majorId==0?SPHelper.getInt("pref_select_major_id",0):majorId),listener);
    }
}
