/*
 * Builds and sends the HTTP requests for a course's practice questions through RxHttpConfig and
 * keeps no state between calls. Each method returns the Disposable from RxHttpConfig, so callers
 * can cancel the request. The methods fetch a course exercise, read the next-page setting, record
 * a result, and add or remove a favorite.
 */
package com.zalnoza.component.function.question.model;

import com.elvavex.zrlpa.entity.request.CoursePracticeRequestEntity;
import com.elvavex.zrlpa.entity.request.SubmitExamResultRequestEntity;
import com.elvavex.zrlpa.entity.response.CoursePracticeResponseEntity;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class CoursePracticeModel {


    public Disposable getExamData
            (int mCourseAttributeType, int mCourseId, int mResourceId,
             EntityConsumer<CoursePracticeResponseEntity.DataBean> entityConsumer) {
        // The three caller values are copied unchanged into the request body.
        CoursePracticeRequestEntity requestEntity = new CoursePracticeRequestEntity();
        requestEntity.courseAttributeType = mCourseAttributeType;
        requestEntity.courseId = mCourseId;
        requestEntity.resourceId = mResourceId;
        return RxHttpConfig.post("/app/question/study/course/exercise",
                entityConsumer, requestEntity);
    }


    /**
     * 切页下一题设置
     */
    public Disposable getPageNextSetting(EntityConsumer entityConsumer) {
        // Reads the same setting type 20 that ExercisesModel.getDoNextSetting reads.
        return RxHttpConfig.get(entityConsumer, "/app/appSetting/getByType/20");
    }


    public Disposable submitExamResult(int mCourseAttributeType, int mResourceId,
                                       EntityConsumer entityConsumer) {
        SubmitExamResultRequestEntity requestEntity = new SubmitExamResultRequestEntity();
        // belongType is derived from the attribute type: 1 maps to 5, and any other value, such as
        // 2 or 0, maps to 6.
        requestEntity.belongType = mCourseAttributeType == 1 ? 5 : 6;
        requestEntity.dataId = mResourceId;
        // Use time and score are fixed at 1 and 0, so only the type and resource id come from the
        // caller.
        requestEntity.examUseTime = 1;
        requestEntity.userScore = 0;
        return RxHttpConfig.post("/app/question/add/result",
                entityConsumer, requestEntity);
    }


    /**
     * 收藏
     */
    public Disposable favorite(HashMap<String, Object> params,
                               RxHttpListener rxHttpListener, RxHttpDialogListener dialogListener) {
        // The caller's map is posted as the request body without changes.
        return RxHttpConfig.post(params, "/app/question/new/collect/add", rxHttpListener, dialogListener);
    }

    /**
     * 取消收藏
     */
    public Disposable favoriteCancel(HashMap<String, Object> params,
                                     RxHttpListener rxHttpListener, RxHttpDialogListener dialogListener) {
        return RxHttpConfig.post(params, "/app/question/new/collect/delete", rxHttpListener, dialogListener);
    }

}
