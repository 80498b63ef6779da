/*
 * Picks one of two ranking endpoints based on type and posts the matching request entity, always
 * asking for the top 10 entries. Type 4 builds its query from the stored major id and ignores
 * examId. Every other type queries by type and examId.
 */
package com.elvavex.zrlpa.function.exam.model;

import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.entity.request.RankingRandomRequestEntity;
import com.elvavex.zrlpa.entity.request.RankingRequestEntity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class ExamResultModel extends BaseModel {

    /**
     * 获取排名数据
     *
     * @param examId   考试id
     * @param listener 网络回调
     * @return 请求对象
     */
    public Disposable getRankingData(int type, int examId, RxHttpListener listener) {
        // Declared as Object because the two entity types share no declared supertype, so each
        // branch casts to set its fields.
        Object requestEntity;
        String url;
        // For example, type 4 with examId 57 sends only the stored major id (or -1 when none is
        // saved) and showNum 10; the 57 is not used.
        if (type == 4) {
            // 随机考试
            requestEntity = new RankingRandomRequestEntity();
            ((RankingRandomRequestEntity) requestEntity).majorId = SPHelper.getInt("pref_select_major_id", -1);
            ((RankingRandomRequestEntity) requestEntity).showNum = 10;
            url = "/app/examination/random/query/rank";
        } else {
            // Every type other than 4 takes this branch, for example type 1 with examId 57 sends
            // belongType 1 and dataId 57.
            requestEntity = new RankingRequestEntity();
            ((RankingRequestEntity) requestEntity).belongType = type;
            ((RankingRequestEntity) requestEntity).dataId = examId;
            ((RankingRequestEntity) requestEntity).showNum = 10;
            url = "/app/examination/query/rank";
        }
        // 发送请求
        return RxHttpConfig.post(requestEntity, url, listener);
    }
}
