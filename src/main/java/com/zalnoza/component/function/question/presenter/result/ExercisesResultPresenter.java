/*
 * Result presenter for general exercises and exams, keyed by the activity's belongType and dataId.
 * It loads ranking and exam data from the model, fills the shared stats through configData or the
 * exam variant configExamData, and wires a retry button. Confirming the retry resets the practice
 * on the server and then reopens ExercisesActivity in place of this screen.
 */
package com.zalnoza.component.function.question.presenter.result;

import android.view.View;

import com.zalnoza.component.dialog.ExercisesMessageDialog;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.question.model.ExercisesResultModel;
import com.zalnoza.component.helper.ExercisesResponseEntityHelper;
import com.elvavex.zrlpa.entity.response.ExamResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.entity.response.RankingResponseEntity;
import com.elvavex.zrlpa.http.BaseResultData;
import com.elvavex.zrlpa.http.EntityConsumer;

import java.util.ArrayList;
import java.util.List;

public class ExercisesResultPresenter extends BaseResultPresenter {


    public ExercisesResultPresenter(ExercisesResultModel model) {
        super(model);
    }

    public void getRankingData(int belongType, int dataId){
        // Hands the ranking list to the view as received, with no sorting here.
        model.getRankingData(belongType,dataId, new EntityConsumer<ArrayList<RankingResponseEntity.DataBean>>() {
            @Override
            public void success(ArrayList<RankingResponseEntity.DataBean> data) {
                mView.getRankingData(data);
            }
        });
    }

    public void getExamData(int belongType,int dataId) {
        model.getExamData(belongType, dataId, new EntityConsumer<ExamResponseEntity.DataBean>() {
            @Override
            public void success(ExamResponseEntity.DataBean data) {
                // Lists and counts are configured before initExamination gets the exam time, which
                // is the reverse of the course presenter's order.
                configData(data.questionVOList);
                mView.initExamination(data.examUseTime);
            }
        });
    }

    public void configExamData(List<ExercisesResponseEntity> dataList) {

        // Uses the helper's exam rules, stores the same fields as configData, and hands the view
        // the caller's dataList together with the computed wrong list and counts.
        ExercisesResponseEntityHelper.configExamData(dataList, new ExercisesResponseEntityHelper.ConfigDataListener() {
            @Override
            public void configData(ExercisesResponseEntityHelper.ResultBean data) {
                list = data.dataList;
                mWrongList = data.mWrongList;
                rightCount = data.rightCount;
                wrongCount = data.wrongCount;
                doNotCount = data.doNotCount;
                mView.configData(dataList,mWrongList,rightCount,wrongCount,doNotCount);
            }
        });
    }
    //显示重新做题的确认对话框
    private void showRestartDialog() {
        new ExercisesMessageDialog.Builder(mView)
                .setMessage("再次练习将不保留当前练习记录，是否重新练习？")
                .setRightButtonText("重新练习")
                .setOnClickListener(new ExercisesMessageDialog.OnClickListener() {
                    @Override
                    public void onClick(boolean confirmFlag) {
                        if (confirmFlag){
                            // Only a confirmed dialog restarts; cancelling leaves the current
                            // record in place.
                            restartPractice();
                        }
                    }
                }).create().show();
    }

    /**
     * The ids come from the activity's dataId and belongType at click time; the screen is replaced
     * only after the server reports success.
     */
    public void restartPractice() {
        EntityConsumer entityConsumer = new EntityConsumer<BaseResultData.Null>() {
            @Override
            public void success(BaseResultData.Null data) {
                ExercisesActivity.toThis(mView,mView.dataId,mView.belongType);
                mView.finish();
            }
        };
        model.restartPractice(mView.belongType,mView.dataId, entityConsumer);
    }

    //重新做题
    @Override
    public View.OnClickListener reform() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRestartDialog();
            }
        };
    }
}
