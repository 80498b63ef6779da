/*
 * Runs two independent requests: a POST for banner pictures filtered by the stored major id, and a
 * GET for the major list that sends no parameters; each returns its own Disposable so the caller
 * can cancel it.
 */
package com.elvavex.zrlpa.function.exercises.model;

import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.entity.request.BannerReqEntity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class ExercisesInformationModel extends BaseModel {

    /**
     * 获取轮播图
     */
    public Disposable getBannerData(RxHttpListener rxHttpListener) {
        BannerReqEntity bannerReqEntity = new BannerReqEntity();
        // Falls back to 0 when no major id is stored; the platform type and location id are the
        // same fixed values on every call.
        bannerReqEntity.setMajorId(SPHelper.getInt("pref_select_major_id",0));
        bannerReqEntity.setPlatformType(1);
        bannerReqEntity.setLocationId(3);
        return RxHttpConfig.post(bannerReqEntity, "/common/pic", rxHttpListener);
    }

    public Disposable getMajorList(RxHttpListener rxHttpListener) {
        return RxHttpConfig.get("/app/exam/simulation/getMajorList", rxHttpListener);
    }
}
