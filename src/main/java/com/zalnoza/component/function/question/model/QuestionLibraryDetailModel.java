/*
 * Posts a request entity with only the given library id set to the library unit query endpoint.
 * The dialog listener is passed along with the result listener, and the caller can cancel through
 * the returned Disposable.
 */
package com.zalnoza.component.function.question.model;

import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.entity.request.StudyDoExercisesListRequestEntity;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class QuestionLibraryDetailModel extends BaseModel {
    public Disposable getData(int libraryId, RxHttpListener listener, RxHttpDialogListener rxHttpDialogListener) {
        StudyDoExercisesListRequestEntity requestEntity = new StudyDoExercisesListRequestEntity();
        requestEntity.libraryId = libraryId;
        return RxHttpConfig.post(requestEntity, "/app/question/study/library/unit/query", listener, rxHttpDialogListener);
    }
}
