/*
 * Posts a search for courses a coupon can be used on, limited to one major, and returns the
 * request's Disposable so the caller can cancel it.
 */
package com.zalnoza.component.function.mine.model;

import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SearchResultUsableModel extends BaseModel {
    //搜索优惠券可用的商品
    public Disposable searchResult(String keyword, int majorId, int couponId, RxHttpListener rxHttpListener) {
        Map<String, Object> body = new HashMap<>();
        body.put("searchWord", keyword);
        body.put("majorId", majorId);
        body.put("couponId", couponId);
        // The listener gets the outcome; nothing is parsed here.
        return RxHttpConfig.post(body, "/app/coupon/course/search", rxHttpListener);
    }
}
