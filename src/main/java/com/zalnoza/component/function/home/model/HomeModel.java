/*
 * Issues the home screen's requests: banner pictures, the course sections, news, free audition
 * resources, live reminders and two setting queries. The banner, course and audition requests read
 * the selected major id from preferences, falling back to 0. POST calls send either a request
 * entity with an RxHttpListener or a HashMap of params with an EntityConsumer, and every method
 * returns the request's Disposable.
 */
package com.zalnoza.component.function.home.model;

import com.zalnoza.component.entity.request.HomeRequestEntity;
import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.entity.request.BannerReqEntity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class HomeModel extends BaseModel {

    //首页Banner
    public Disposable getBannerData(int id, RxHttpListener rxHttpListener){
        BannerReqEntity entity = new BannerReqEntity();
        entity.setMajorId(SPHelper.getInt("pref_select_major_id", 0));
        entity.setPlatformType(1);
        // id is sent as the location id, so callers can fetch banners for different locations with
        // this one method.
        entity.setLocationId(id);
        return RxHttpConfig.post(entity, "/common/pic", rxHttpListener);
    }

    //首页课程
    public Disposable getHomeListData(RxHttpListener rxHttpListener ,RxHttpDialogListener rxHttpDialogListener){
        HomeRequestEntity entity = new HomeRequestEntity();
        entity.majorId = SPHelper.getInt("pref_select_major_id", 0);
        // Each show...Num field sets how many items of one section are asked for: four live
        // resources and four free courses, three of each other section.
        entity.showLiveResourceNum = 4;
        entity.showFreeCourseNum = 4;
        entity.showCourseClassNum = 3;
        entity.showVideoCourseNum = 3;
        entity.showLiveCourseNum = 3;
        entity.showCourseOfflineNum = 3;
        return RxHttpConfig.post(entity, "/app/index/new/course", rxHttpListener, rxHttpDialogListener);
    }

    //首页新闻
    public Disposable getHomeNewsListData(EntityConsumer entityConsumer , int id){
        HashMap<String, Object> params = new HashMap<>();
        params.put("newsParentTypeId", id);
        // Asks for three news items under the given parent type id.
        params.put("num", 3);
        // Relative to the base address, like the other paths in this class, so the setting decides the server.
        return RxHttpConfig.post("/app/news/index/page/query", entityConsumer, params);
    }

    //获取免费试听
    public Disposable getHomeAuditionListData(EntityConsumer entityConsumer){
        HashMap<String, Object> params = new HashMap<>();
        // Always asks for the first page of four audition items; the method takes no paging
        // argument.
        params.put("pageNum",1);
        params.put("pageSize",4);
        params.put("majorId",SPHelper.getInt("pref_select_major_id", 0));
        return RxHttpConfig.post("/app/course/resource/audition/query", entityConsumer,params);
    }

    //直播提醒
    public Disposable courseLiveRemind(int resourceScheduleId, boolean remind, RxHttpListener rxHttpListener){
        // Same path as CourseLiveModel.courseLiveRemind; for example, schedule 42 with remind
        // false gives /app/course/live/resource/remind/42/false.
        String url = "/app/course/live/resource/remind/" + resourceScheduleId + "/" + remind;
        return RxHttpConfig.get(url, rxHttpListener);
    }
    //通用设置查询
    public Disposable settingSearchRequest( RxHttpListener rxHttpListener){
        // The setting id is fixed in the path, giving /app/appSetting/query/2.
        String url = "/app/appSetting/query/" + 2;
        return RxHttpConfig.get(url, rxHttpListener);
    }

    //分销功能设置查询
    public Disposable distributionSettingRequest(RxHttpListener rxHttpListener){
        String url = "/app/systemConfig/distribution/entrance";
        return RxHttpConfig.get(url, rxHttpListener);
    }


}
