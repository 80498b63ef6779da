/*
 * Loads the questions for a practice result screen and lets the user restart the practice.
 * getExamData picks one of two model requests based on belongType, then passes the returned
 * question list to configData. The reform listener opens a confirmation dialog. On confirm,
 * restartPractice asks the model to reset the practice, and only its success callback relaunches
 * the exercise screen, posts a LiveStartEvent and finishes the current view. Both flows read
 * belongType and dataId from mView.
 */
package com.zalnoza.component.function.question.presenter.result;

import android.content.Context;
import android.view.View;

import com.zalnoza.component.dialog.ExercisesMessageDialog;
import com.zalnoza.component.event.LiveStartEvent;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.model.ExercisesResultModel;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.entity.response.ExamResponseEntity;
import com.elvavex.zrlpa.http.BaseResultData;
import com.elvavex.zrlpa.http.EntityConsumer;

import org.greenrobot.eventbus.EventBus;

public class PracticeResultPresenter extends BaseResultPresenter {

    public PracticeResultPresenter(ExercisesResultModel model) {
        super(model);
    }

    /**
     * Example: belongType 9 with dataId 42 ignores the 42 and uses the no-argument overload. Any
     * other belongType passes both values to the model.
     */
    public void getExamData(int belongType, int dataId) {
        // belong type 9 loads its data without a data id
        if (belongType == 9) {
            getExamData();
            return;
        }
        // Only the success callback is handled here, and the data's questionVOList goes straight
        // to configData.
        model.getExamData(belongType, dataId, new EntityConsumer<ExamResponseEntity.DataBean>() {
            @Override
            public void success(ExamResponseEntity.DataBean data) {
                configData(data.questionVOList);
            }
        });
    }

    public void getExamData() {
        model.getExamData(new EntityConsumer<ExamResponseEntity.DataBean>() {
            @Override
            public void success(ExamResponseEntity.DataBean data) {
                configData(data.questionVOList);
            }
        });
    }

    /**
     * Relaunch happens only in the success callback, so a failed server restart keeps the user on
     * this screen. mView must be an ExercisesResultActivity.
     */
    public void restartPractice() {
        EntityConsumer<BaseResultData.Null> consumer = new EntityConsumer<BaseResultData.Null>() {
            @Override
            public void success(BaseResultData.Null data) {
                // The REFORM_NEED_RESOURCE_ID extra chooses how to relaunch. When it is true, the
                // course and resource ids and types from the current intent are forwarded, and
                // each one is 0 if it is absent. Otherwise only dataId and belongType are passed.
                if (mView.getIntent().getBooleanExtra("REFORM_NEED_RESOURCE_ID", false)) {
                    ExercisesActivity.questionPaperToThis((BaseActivity) mView,
                            mView.dataId,
                            mView.belongType,
                            mView.getIntent().getIntExtra("COURSE_ID", 0),
                            mView.getIntent().getIntExtra("COURSE_ATTRIBUTE_TYPE", 0),
                            mView.getIntent().getIntExtra("RESOURCE_ID", 0),
                            mView.getIntent().getIntExtra("RESOURCE_ATTRIBUTE_TYPE", 0),
                            null);
                } else {
                    ExercisesActivity.toThis((Context) mView,
                            mView.dataId,
                            mView.belongType);
                }
                // LiveStartEvent(true) is posted once for each successful restart, after the new
                // screen is started and before this one finishes.
                EventBus.getDefault().post(new LiveStartEvent(true));
                mView.finish();
            }
        };

        model.restartPractice(mView.belongType, mView.dataId, consumer);
    }

    /**
     * The dialog text warns that practising again discards the current practice record, so a
     * restart needs a confirmation first. Declining does nothing.
     */
    private void showRestartDialog() {
        new ExercisesMessageDialog.Builder(mView)
                .setMessage("再次练习将不保留当前练习记录，是否重新练习？")
                .setRightButtonText("重新练习")
                .setOnClickListener(isConfirmed -> {
                    if (isConfirmed) {
                        restartPractice();
                    }
                })
                .create()
                .show();
    }

    /**
     * Each call returns a new listener. Every click only shows the dialog, so no click calls
     * restartPractice directly.
     */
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
