/*
 * Requests the major list with a GET to a fixed path and returns the request's Disposable; the
 * path itself carries no parameters.
 */
package com.zalnoza.component.function.home.model;

import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.entity.request.MajorReqEntity;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class SelectMajorDataModel extends BaseModel {


    //获取专业数据
    public Disposable requestMajor(int type, RxHttpListener rxHttpListener){
        MajorReqEntity entity = new MajorReqEntity();
        entity.setMajorType(type);
        return RxHttpConfig.get("/app/resource/major/lpa/list", rxHttpListener);
    }

}
