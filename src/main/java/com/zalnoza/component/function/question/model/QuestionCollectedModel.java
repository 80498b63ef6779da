/*
 * Sends the requests for favourite questions: adding and removing a favourite, each in two forms,
 * and fetching favourites grouped several ways plus the favourite question list. Each method only
 * builds a path or body and hands it to RxHttpConfig with the caller's listener. Results arrive
 * through that listener. The returned Disposable lets the caller cancel the call. The fetch
 * methods read the selected major id from preferences on every call, so no state is kept in this
 * class.
 */
package com.zalnoza.component.function.question.model;

import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class QuestionCollectedModel {

    /**
     * 添加收藏
     * @param map
     * @param listener
     */
    public Disposable addFavorite(HashMap<String, Object> map, EntityConsumer listener) {
        // The map overload posts the caller's map unchanged as the body, so its keys must match
        // what the endpoint expects. The int overload below puts the id in the path of a GET
        // instead.
        return RxHttpConfig.post("/app/question/new/collect/add",listener,map);
    }

    /**
     * 添加收藏
     * @param quesitonId
     * @param listener
     */
    public Disposable addFavorite(int quesitonId, EntityConsumer listener) {
        // The id is appended as decimal text, e.g. 42 gives "/app/question/collect/add/42".
        return RxHttpConfig.get(listener,"/app/question/collect/add/" + quesitonId);
    }

    /**
     * 删除收藏
     * @param map
     * @param listener
     */
    public Disposable removeFavorite(HashMap<String, Object> map, EntityConsumer listener) {
        return RxHttpConfig.post("/app/question/new/collect/delete",listener,map);
    }

    /**
     * 删除收藏
     * @param quesitonId
     * @param listener
     */
    public Disposable removeFavorite(int quesitonId, EntityConsumer listener) {
        return RxHttpConfig.get(listener,"/app/question/collect/delete/" + quesitonId);
    }

    /**
     * 获取收藏章节
     * @param listener
     */
    public Disposable getQuestionsCollectedChapter(RxHttpListener listener) {
        // The second preference is always read first and passed as the default for the first key.
        // A value held under the first key therefore takes precedence, and the same pattern
        // repeats in the fetches below.
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0));
        return RxHttpConfig.get("/app/question/new/collect/chapter/" + majorId,listener);
    }

    /**
     * 获取收藏题库
     * @param listener
     */
    public Disposable getQuestionsCollectedLibrary(RxHttpListener listener) {
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID",SPHelper.getInt("pref_select_major_id", 0));
        return RxHttpConfig.get("/app/question/new/collect/library/" + majorId,listener);
    }

    /**
     * 获取收藏考试
     * @param listener
     */
    public Disposable getQuestionsCollectedExamination(RxHttpListener listener) {
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID",SPHelper.getInt("pref_select_major_id", 0));
        return RxHttpConfig.get("/app/question/new/collect/examination/" + majorId,listener);
    }

    /**
     * 获取收藏作业
     * @param goodId
     * @param goodType
     * @param listener
     */
    public Disposable getQuestionsCollectedHomework(int goodId, int goodType, EntityConsumer listener) {
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID",SPHelper.getInt("pref_select_major_id", 0));
        // The parameter goodId is stored under the key "goodsId" and goodType under "goodsType",
        // so the body keys differ from the Java names.
        HashMap hashMap = new HashMap();
        hashMap.put("majorId",majorId);
        hashMap.put("goodsId",goodId);
        hashMap.put("goodsType",goodType);
        return RxHttpConfig.post("/app/question/new/collect/homework",listener,hashMap);
    }

    /**
     * 获取收藏列表
     * @param map
     * @param listener
     */
    public Disposable getQuestionsCollectedList(HashMap<String, Object> map,RxHttpListener listener) {
        return RxHttpConfig.post(map,"/app/question/new/collect/question",listener);
    }

}
