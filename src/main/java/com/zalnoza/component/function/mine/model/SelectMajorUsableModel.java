/*
 * Requests the majors a coupon can be used in. The coupon id is appended to the URL constant as
 * plain text, so id 7 adds "7", and no separator is added here.
 */
package com.zalnoza.component.function.mine.model;

import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.common.Urls;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class SelectMajorUsableModel extends BaseModel {
    //优惠券可用的专业
    public Disposable requestMajor(int couponId, RxHttpListener rxHttpListener) {
        return RxHttpConfig.get(Urls.SELECT_MAJOR_USABLE + couponId, rxHttpListener);
    }
}
