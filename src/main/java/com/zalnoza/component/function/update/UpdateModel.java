/*
 * Posts the app's current version name as JSON to /app/version/new and hands the response to the
 * caller's EntityConsumer on the main thread. Both check methods build the same request and differ
 * only in the response type the consumer expects. A request that takes longer than five seconds
 * times out, and errors go to an empty handler, so the consumer is not called.
 */
package com.zalnoza.component.function.update;

import com.google.gson.Gson;
import com.elvavex.zrlpa.app.ZalnoZaApplication;
import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.bean.response.UpdateAppResponseBean;
import com.elvavex.zrlpa.helper.ApiHelper;
import com.elvavex.zrlpa.http.EntityConsumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import rxhttp.RxHttp;

public class UpdateModel extends BaseModel {

    public void checkVersion(EntityConsumer<ResultVersionEntity> consumer) {
        String userVersionName = ApiHelper.getVersionName(ZalnoZaApplication.getInstance());
        RequestNewVersionEntity versionEntity = new RequestNewVersionEntity(userVersionName);
        // Only userVersionNo comes from the device; every other field keeps the default set in
        // RequestNewVersionEntity.
        String json = new Gson().toJson(versionEntity);
        RxHttp.postJson("/app/version/new")
                .addAll(json)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, e -> {
                });
    }

    /**
     * 检查版本
     */
    public void checkVersionNew(EntityConsumer<UpdateAppResponseBean> consumer) {
        String userVersionName = ApiHelper.getVersionName(ZalnoZaApplication.getInstance());
        RequestNewVersionEntity versionEntity = new RequestNewVersionEntity(userVersionName);
        String json = new Gson().toJson(versionEntity);
        RxHttp.postJson("/app/version/new")
                .addAll(json)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, e -> {
                });

    }

    public void download(ResultVersionEntity entity) {

    }
}
