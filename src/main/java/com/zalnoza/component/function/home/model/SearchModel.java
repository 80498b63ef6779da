package com.zalnoza.component.function.home.model;

import android.net.Uri;

import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class SearchModel extends BaseModel {
    //获取输入课程搜索建议
    public Disposable requestSearchSuggest(String suggest, RxHttpListener rxHttpListener){
        // The suggestion text becomes a percent-encoded path segment, followed by the major id (0
        // if none is stored).
        String url = "/app/index/new/search/" + Uri.encode(suggest) + "/" + SPHelper.getInt("pref_select_major_id", 0);
        return RxHttpConfig.get(url, rxHttpListener);
    }

}
