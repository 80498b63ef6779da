/*
 * Base presenter for the result screen: it turns a question list into right, wrong and not-done
 * counts, a percentage score and point totals. configData sends the raw list through
 * ExercisesResponseEntityHelper, stores the list, the wrong list and the counts in fields, and
 * pushes them to the activity. The click listeners read those same fields, so configData must have
 * finished before they fire. They post a sticky EventBus event with the questions and then open
 * ExercisesActivity; subclasses override these to change navigation or the retry button.
 */
package com.zalnoza.component.function.question.presenter.result;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.question.adapter.exercises_result.ExercisesResultAdapter;
import com.zalnoza.component.function.question.model.ExercisesResultModel;
import com.zalnoza.component.helper.ExercisesResponseEntityHelper;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.event.CheckAllQuestionEvent;
import com.elvavex.zrlpa.event.CheckWrongQuestionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseResultPresenter extends BasePresenter<ExercisesResultActivity> {

    ExercisesResultModel model;

    public ArrayList<ExercisesResponseEntity> list;

    public ArrayList<ExercisesResponseEntity> mWrongList;


    int rightCount=0; //正确的题目数

    int wrongCount = 0; //错误的题目数

    int doNotCount = 0;  //未完成的题目数

    /**
     * Both point totals only ever grow through statisticsPoints, which adds to them without
     * resetting.
     */
    public int getPoints; //得分

    public int totalPoints; //总分

    //添加列表项的点击事件
    public void setAdapterOnclickListener(ExercisesResultAdapter adapter) {

        // The tapped row's entity comes from its view tag, and its place in list becomes the start
        // index; a tag missing from list yields -1.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ExercisesResponseEntity tag = (ExercisesResponseEntity) view.getTag();
                // The event is sticky, so the activity opened on the next line can still receive
                // it after it registers.
                EventBus.getDefault().postSticky(new CheckAllQuestionEvent(list, list.indexOf(tag)));
                ExercisesActivity.toThis(mView, mView.dataId, mView.belongType, "全部解析", true);
            }
        });
    }

    public BaseResultPresenter(ExercisesResultModel model) {
        this.model = model;
    }

    public void configData(List<ExercisesResponseEntity> dataList) {

        // Runs the helper's classification and copies its counts into the fields before telling
        // the view, so getScore sees the new counts.
        ExercisesResponseEntityHelper.configData(dataList, new ExercisesResponseEntityHelper.ConfigDataListener() {
            @Override
            public void configData(ExercisesResponseEntityHelper.ResultBean data) {
                BaseResultPresenter.this.list = data.dataList;
                BaseResultPresenter.this.mWrongList = data.mWrongList;
                BaseResultPresenter.this.rightCount = data.rightCount;
                BaseResultPresenter.this.wrongCount = data.wrongCount;
                BaseResultPresenter.this.doNotCount = data.doNotCount;
                mView.configData(list,mWrongList,rightCount,wrongCount,doNotCount);
            }
        });
    }


    /***
     * 获取正确率 小数点 如果为零就去零
     *
     * @return
     */
    public String getScore() {
        String[] split;
        if (rightCount != 0) {
            // Right answers over all questions, to one decimal: 2 right, 1 wrong and 0 not done
            // gives 66.7. rightCount being non-zero keeps the divisor at one or more. Locale.US
            // makes the separator a dot, so the split below works.
            String format = String.format(Locale.US, "%.1f", ((float) rightCount / (wrongCount + rightCount+doNotCount) * 100));
            split = format.split("\\.");
            // A zero decimal is dropped, so 3 of 4 formats as "75.0" and is returned as "75".
            if ("0".equals(split[1])) {
                return split[0];
            } else {
                return format;
            }
        }
        // With no right answers the score is "0", without dividing at all.
        return String.valueOf((int) 0.0f);
    }



    //统计积分
    public void statisticsPoints(List<ExercisesResponseEntity> list) {
            for (ExercisesResponseEntity entity : list) {
                totalPoints += entity.point;
                // Single choice earns the points if any selected option is marked right.
                if (entity.singleFlag) {
                    for (ExercisesResponseEntity.OptionListBean bean : entity.optionList) {
                        if (bean.isSelected && bean.rightFlag) {
                            getPoints += entity.point;
                            break;
                        }
                    }
                } else {
                    // 多选题  用户选中的对错 和 正确答案 选中的对错
                    boolean[] selectedFlags = new boolean[entity.optionList.size()];
                    boolean[] rightFlags = new boolean[entity.optionList.size()];
                    for (int i = 0; i < entity.optionList.size(); i++) {
                        ExercisesResponseEntity.OptionListBean option = entity.optionList.get(i);
                        selectedFlags[i] = option.isSelected;
                        rightFlags[i] = option.rightFlag;
                    }
                    // Multiple choice earns points only on an exact match: right [T,F,T] with
                    // selected [T,F,F] earns nothing.
                    if (Arrays.equals(selectedFlags, rightFlags)) {
                        getPoints += entity.point;
                    }
                }
            }
    }


    public View.OnClickListener lookErr() {
        return v -> {
            EventBus.getDefault().postSticky(new CheckWrongQuestionEvent(mWrongList));
            ExercisesActivity.toThis(mView, mView.dataId, mView.belongType, "错题解析", true);
        };
    }

    public View.OnClickListener lookAll() {
        return v -> {
            // Opens the full analysis at the first question, index 0.
            EventBus.getDefault().postSticky(new CheckAllQuestionEvent(list, 0));
            ExercisesActivity.toThis(mView, mView.dataId, mView.belongType, "全部解析", true);
        };
    }

    /**
     * The base result screen has no retry action; the subclasses replace this with a listener that
     * asks before restarting.
     */
    public View.OnClickListener reform() {
        return null;
    }


}
