/*
 * Sends the same catalog request as the chapter model, differing only in the trailing "/3"
 * segment. The major id comes from the first preference, with the second as its default.
 */
package com.zalnoza.component.function.question.model;

import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class WrongQuestionLibraryModel extends BaseModel {
    public Disposable getData(RxHttpListener listener) {
        return RxHttpConfig.get("/app/question/user/wrong/catalog/" + SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID",SPHelper.getInt("pref_select_major_id", 0)) + "/3",listener);
    }
}
