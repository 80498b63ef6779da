/*
 * Fetches the sections of one chapter in two ways. getData posts a request entity that carries the
 * chapter id, and getDataNew sends a GET with the id in the path. Both pass both listeners to
 * RxHttpConfig and return the Disposable.
 */
package com.zalnoza.component.function.question.model;

import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.entity.request.DoExercisesChildren1DetailRequestEntity;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class QuestionChapterDetailModel extends BaseModel {

    public Disposable getData(int chapterId, RxHttpListener rxHttpListener, RxHttpDialogListener rxHttpDialogListener) {
        DoExercisesChildren1DetailRequestEntity requestEntity =
                new DoExercisesChildren1DetailRequestEntity();
        requestEntity.chapterId = chapterId;
        return RxHttpConfig.post(requestEntity, "/app/question/study/chapter/section/query",
                rxHttpListener, rxHttpDialogListener);
    }

    public Disposable getDataNew(int chapterId, RxHttpListener rxHttpListener, RxHttpDialogListener rxHttpDialogListener) {
        // For example, chapter 5 requests "/app/question/chapter/section/5".
        return RxHttpConfig.get("/app/question/chapter/section/" + chapterId, rxHttpListener, rxHttpDialogListener);
    }
}
