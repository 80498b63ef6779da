/*
 * Builds Intents that open PracticeQuestionsListActivity in one of four modes. Each Intent is
 * tagged with a FromType under FROM_TYPE and carries only the extras that its mode needs. toThis
 * derives belongType from the course attribute type, while the other methods take it from the
 * caller or omit it. The error and collected entry points can return a result through an
 * ActivityCallback; the other two start the activity without waiting for a result.
 */
package com.zalnoza.component.common;

import android.content.Context;
import android.content.Intent;

import com.zalnoza.component.function.question.activity.PracticeQuestionsListActivity;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.BelongTypeConst;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;

import java.util.List;

public class ToQuestionsHelper {
    /**
     * 去做题
     *
     * @param courseAttributeType 商品种类
     * @param courseId            课程id or 专项课id
     * @param resourceId          资源id
     */
    public static void toThis(Context context, int courseAttributeType, int courseId, int resourceId, PracticeQuestionsConst.FromType fromType) {
        Intent intent = new Intent(context, PracticeQuestionsListActivity.class);
        intent.putExtra(PracticeQuestionsConst.COURSE_ATTRIBUTE_TYPE, courseAttributeType);
        intent.putExtra(PracticeQuestionsConst.COURSE_ID, courseId);
        intent.putExtra(PracticeQuestionsConst.RESOURCE_ID, resourceId);
        // belongType is computed here from courseAttributeType, so callers of this method supply
        // only the attribute type.
        intent.putExtra(PracticeQuestionsConst.BELONG_TYPE, BelongTypeConst.getBelongType(courseAttributeType));
        intent.putExtra(PracticeQuestionsConst.FROM_TYPE, fromType);
        context.startActivity(intent);
    }


    /**
     * 去做某一题
     *
     * @param dataId    题目id
     * @param belongType 资源类型
     */
    public static void toThisActivityForErr(Context context, int dataId, int belongType, BaseActivity.ActivityCallback callback) {
        Intent intent = new Intent(context, PracticeQuestionsListActivity.class);
        intent.putExtra(PracticeQuestionsConst.DATA_ID, dataId);
        intent.putExtra(PracticeQuestionsConst.BELONG_TYPE, belongType);
        intent.putExtra(PracticeQuestionsConst.FROM_TYPE, PracticeQuestionsConst.FromType.TYPE_ERR);
        // A result callback works only when context is a BaseActivity. If it is not, or if
        // callback is null, the activity is started without waiting for a result.
        if (context instanceof BaseActivity && callback != null) {
            ((BaseActivity) context).startActivityForResult(intent, callback);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 去做收藏的题
     */
    public static void toThisForCollected(MyActivity context, int belongType, int dataId, int goodsType, BaseActivity.ActivityCallback callback) {
        Intent intent = new Intent(context, PracticeQuestionsListActivity.class);
        intent.putExtra(PracticeQuestionsConst.DATA_ID, dataId);
        intent.putExtra(PracticeQuestionsConst.BELONG_TYPE, belongType);
        // The goods type is stored under the course attribute type key, so the receiver reads it
        // as the attribute type.
        intent.putExtra(PracticeQuestionsConst.COURSE_ATTRIBUTE_TYPE, goodsType);
        intent.putExtra(PracticeQuestionsConst.FROM_TYPE, PracticeQuestionsConst.FromType.TYPE_COLLECT);
        context.startActivityForResult(intent, callback);
    }

    /**
     * 显示答案和用户错误答案
     *
     * @param data 题目集合
     */
    public static void toThisForShowAnswer(MyActivity context, List<ExercisesResponseEntity> data, PracticeQuestionsConst.FromType fromType) {
        Intent intent = new Intent(context, PracticeQuestionsListActivity.class);
        // The question list travels as a JSON string produced by GsonHelper, and the receiver has
        // to parse SOURCE_LIST back into ExercisesResponseEntity items.
        intent.putExtra(PracticeQuestionsConst.SOURCE_LIST, GsonHelper.toJson(data));
        intent.putExtra(PracticeQuestionsConst.FROM_TYPE, fromType);
        context.startActivity(intent);
    }


}
