/*
 * Presenter for the audition player screen. getData records a view action, then fetches
 * recommended courses for a resource and passes them to configCommendData. requestPlayData posts
 * the resource id to the watch endpoint and passes the returned play info to setPlayerData.
 * Results reach the screen only through the success callbacks.
 */
package com.zalnoza.component.function.audition.prsenter;

import com.orhanobut.logger.Logger;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.AuditionEntity;
import com.zalnoza.component.function.audition.AuditionPlayerActivity;
import com.zalnoza.component.function.audition.AuditionRoomCommendBean;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.VideoPlayerInfoEntity;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;

import java.util.ArrayList;
import java.util.HashMap;

public class AuditionPlayerPresenter extends BasePresenter<AuditionPlayerActivity> {

    public void getData(int resourceId,String resourceName,int courseId) {
        // The action is recorded before the request is sent, whatever the request's outcome.
        addUserAction("试听详情", resourceName, "查看",courseId);
        // The resource id is appended to the path; only success is handled here.
        RxHttpConfig.get(new EntityConsumer<ArrayList<AuditionRoomCommendBean>>() {
            @Override
            public void success(ArrayList<AuditionRoomCommendBean> data) {
                mView.configCommendData(data);
            }
        }, "/app/course/resource/audition/recommend/" +resourceId);
    }

    public void requestPlayData(final AuditionEntity.ListBean data) {
        // The request body carries only the resourceId of the given list entry.
        HashMap map = new HashMap<>();
        map.put("resourceId", data.getResourceId());
        RxHttpConfig.post("/app/study/course/watch/", new EntityConsumer<VideoPlayerInfoEntity>() {
            @Override
            public void success(final VideoPlayerInfoEntity entity) {
                Logger.e("data:" + entity.getPlayAuth());
                mView.setPlayerData(entity);
            }
        }, map);
    }

    public void addUserAction(String title, String resourceName,String actionName,int courseId) {
        UserActionRequestEntity entity = new UserActionRequestEntity();
        entity.setTitle(title);
        // The description joins action and resource with a colon, e.g. "查看" and "Intro" give
        // "查看:Intro".
        entity.setDesc(actionName + ":" + resourceName);
        HashMap hashMap = new HashMap();
        // courseId travels in the extra data map, not in the title or description.
        hashMap.put("courseId", courseId);
        entity.setExtData(hashMap);
        super.postUserAction(entity);
    }
}
