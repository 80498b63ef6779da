/*
 * Loads the detail of one offline course for the attached info fragment. getData appends the id to
 * the request path, and the success callback hands the typed entity unchanged to the view's
 * configData.
 */
package com.zalnoza.component.function.study.presenter;

import com.zalnoza.component.entity.response.FaceToFaceDetailEntity;
import com.zalnoza.component.function.study.fragment.FaceToFaceCourseInfoFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;

public class FaceToFaceInfoPresenter extends BasePresenter<FaceToFaceCourseInfoFragment> {

    public void getData(int courseOfflineId){
        RxHttpConfig.get(new EntityConsumer<FaceToFaceDetailEntity>() {
            @Override
            public void success(FaceToFaceDetailEntity entity) {
                mView.configData(entity);
            }
        }, "/app/course/offline/detail/" + courseOfflineId);
    }
}
