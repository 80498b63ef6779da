/*
 * Loads the offline teaching catalog of one course and hands it to the attached fragment. getData
 * appends the course id to the request path, and the consumer's success callback passes the typed
 * list straight to the view's configData.
 */
package com.zalnoza.component.function.study.presenter;

import com.zalnoza.component.function.study.fragment.FaceToFaceCatalogFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.FaceCourseListRespEntity;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;

import java.util.List;

public class FaceToFaceCatalogPresenter extends BasePresenter<FaceToFaceCatalogFragment> {

    public void getData(int courseId){
        RxHttpConfig.get(new EntityConsumer<List<FaceCourseListRespEntity.DataEntity>>() {
            @Override
            public void success(List<FaceCourseListRespEntity.DataEntity> data) {
                mView.configData(data);
            }
        }, "/app/course/offline/teach/" + courseId);
    }

}
