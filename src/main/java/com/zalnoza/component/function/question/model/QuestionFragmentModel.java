/*
 * Requests data for the question screen: the major list, header data for the chosen major, a daily
 * test, question data and chapter data. Each call reports through the listener it is given and
 * returns the Disposable from RxHttpConfig.
 */
package com.zalnoza.component.function.question.model;

import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class QuestionFragmentModel extends BaseModel {

    /**
     * 获取专业列表
     *
     * @param listener
     */
    public Disposable getMajorList(RxHttpListener listener) {
        return RxHttpConfig.get("/app/exam/simulation/getMajorList", listener);
    }

    /**
     * 获取头部的专业数据
     *
     * @param listener
     * @param rxHttpDialogListener
     */

    public Disposable getDataList(RxHttpListener listener,
                                  RxHttpDialogListener rxHttpDialogListener) {
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", -1);
        // Here -1 is the sentinel, unlike the nested-default form below. Only a first read of -1
        // falls back, so a stored 0 is sent as 0 and gives "/app/question/center/query/0".
        if (majorId == -1) {
            majorId = SPHelper.getInt("pref_select_major_id", 0);
        }
        return RxHttpConfig.get("/app/question/center/query/" + majorId, listener, rxHttpDialogListener);
    }

    /**
     * 获取测试卷题目
     *
     * @param listener
     */
    public Disposable getDailyExamData(RxHttpListener listener) {
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0));
        return RxHttpConfig.get( "/app/daily/test/fetch/question/" + majorId, listener);
    }

    /**
     * 题目数据
     * @param listener
     */
    public Disposable queryQuestion(RxHttpListener listener){
        HashMap hashMap = new HashMap();
        // belongType and dataId are both fixed at 0 in the body; no argument changes them.
        hashMap.put("belongType",0);
        hashMap.put("dataId",0);
        return RxHttpConfig.post(hashMap,"/app/question/query",listener);
    }

    /**
     * 章节数据
     * @param listener
     */
    public Disposable queryQuestionChapter(RxHttpListener listener){
        return RxHttpConfig.get("/app/question/chapter/query",listener);
    }
}
