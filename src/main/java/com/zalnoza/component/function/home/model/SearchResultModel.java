/*
 * Posts a search for the keyword, scoped to the stored major id (0 if none is stored), and returns
 * the request's Disposable.
 */
package com.zalnoza.component.function.home.model;

import com.zalnoza.component.entity.request.SearchResultRequestEntity;
import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class SearchResultModel extends BaseModel {
    //获取搜索结果
    public Disposable searchResult(String keyword, RxHttpListener rxHttpListener){
        // The entity constructor takes the major id first and the keyword second.
        SearchResultRequestEntity entity = new SearchResultRequestEntity(SPHelper.getInt("pref_select_major_id", 0), keyword);
        return RxHttpConfig.post(entity, "/app/index/new/search/result", rxHttpListener);
    }

}
