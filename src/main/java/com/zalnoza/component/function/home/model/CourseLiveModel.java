/*
 * Builds GET paths for the live list of the stored major and for setting a reminder on one
 * scheduled live session, returning each request's Disposable.
 */
package com.zalnoza.component.function.home.model;

import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class CourseLiveModel extends BaseModel {
    //获取直播列表
    public Disposable getLiveList(RxHttpListener rxHttpListener){
        // The major id goes in the path, falling back to 0 when none is stored.
        String url = "/app/course/live/resource/prepare/" + SPHelper.getInt("pref_select_major_id", 0);
        return RxHttpConfig.get(url, rxHttpListener);
    }


    //课程直播预约
    public Disposable courseLiveRemind(int resourceScheduleId, boolean remind, RxHttpListener rxHttpListener){
        // Both the id and the flag go in the path; for example, id 42 with remind true gives
        // /app/course/live/resource/remind/42/true.
        String url = "/app/course/live/resource/remind/" + resourceScheduleId + "/" + remind;
        return RxHttpConfig.get(url, rxHttpListener);
    }
}
