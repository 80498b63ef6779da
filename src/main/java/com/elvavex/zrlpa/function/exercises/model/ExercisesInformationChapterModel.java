/*
 * Posts a request carrying the stored major id to the chapter query path and returns the
 * Disposable, which the caller uses to cancel the request.
 */
package com.elvavex.zrlpa.function.exercises.model;

import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.entity.request.StudyReportRequestEntity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class ExercisesInformationChapterModel extends BaseModel {

    /**
     * 获取数据
     */
    public Disposable getData(RxHttpListener rxHttpListener, RxHttpDialogListener rxHttpDialogListener) {
        StudyReportRequestEntity studyReportRequestEntity = new StudyReportRequestEntity();
        // If no major id is stored under this key, -1 is sent, whereas the banner request in
        // ExercisesInformationModel falls back to 0.
        studyReportRequestEntity.majorId = SPHelper.getInt("pref_select_major_id", -1);
        return RxHttpConfig.post(studyReportRequestEntity, "/app/question/query/chapter/notBuy", rxHttpListener, rxHttpDialogListener);
    }
}
