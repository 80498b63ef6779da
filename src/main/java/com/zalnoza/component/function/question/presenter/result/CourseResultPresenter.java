/*
 * Result presenter for course practice. It loads a course's exam result, shows its time and stats,
 * and sends analysis taps straight to CoursePracticeAnalysisActivity with the list, not through a
 * sticky event. The retry button asks for confirmation, resets the practice on the server, and
 * reopens CoursePracticeActivity using ids read from the current intent.
 */
package com.zalnoza.component.function.question.presenter.result;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.zalnoza.component.dialog.ExercisesMessageDialog;
import com.zalnoza.component.event.LiveStartEvent;
import com.zalnoza.component.function.question.activity.CoursePracticeActivity;
import com.zalnoza.component.function.question.activity.CoursePracticeAnalysisActivity;
import com.zalnoza.component.function.question.adapter.exercises_result.ExercisesResultAdapter;
import com.zalnoza.component.function.question.model.ExercisesResultModel;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.CoursePracticeResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.http.BaseResultData;
import com.elvavex.zrlpa.http.EntityConsumer;

import org.greenrobot.eventbus.EventBus;

public class CourseResultPresenter extends BaseResultPresenter {

    /**
     * Read from the intent only in setAdapterOnclickListener, so lookErr and lookAll pass 0 if
     * they run before it.
     */
    private int mCourseAttributeType;

    public CourseResultPresenter(ExercisesResultModel model) {
        super(model);
        this.model = model;
    }

    //添加列表项的点击事件
    public void setAdapterOnclickListener(ExercisesResultAdapter adapter) {
        // A missing COURSE_ATTRIBUTE_TYPE extra becomes 0.
        mCourseAttributeType = mView.getIntent().getIntExtra("COURSE_ATTRIBUTE_TYPE", 0);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ExercisesResponseEntity tag = (ExercisesResponseEntity) view.getTag();
                // The position comes from list.indexOf on the row's tag, not from the adapter
                // position.
                CoursePracticeAnalysisActivity.toThis(mView,
                        CoursePracticeAnalysisActivity.TYPE_ALL,
                        list,
                        list.indexOf(tag),
                        mCourseAttributeType);
            }
        });
    }

    public View.OnClickListener lookErr() {
        return v -> {
            // Wrong-question analysis always starts at the first wrong question.
            CoursePracticeAnalysisActivity.toThis(mView,
                    CoursePracticeAnalysisActivity.TYPE_ERR,
                    mWrongList, 0, mCourseAttributeType);
        };
    }

    public View.OnClickListener lookAll() {
        return v -> {
            CoursePracticeAnalysisActivity.toThis(mView,
                    CoursePracticeAnalysisActivity.TYPE_ALL,
                    list,
                    0,
                    mCourseAttributeType);
        };
    }

    /**
     * On success the exam time goes to the view before configData fills in the lists and counts.
     */
    public void getExamData(int courseAttributeType, int courseId, int resourceId){
        model.getExamData(courseAttributeType, courseId, resourceId, new EntityConsumer<CoursePracticeResponseEntity.DataBean>() {
            @Override
            public void success(CoursePracticeResponseEntity.DataBean data) {
                Logger.e(data.majorName+"--"+data.majorId);
                mView.initTime(data.examUseTime);
                configData(data.questionVOList);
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
                            // Each missing intent extra becomes 0; the ids are passed in the order
                            // restartPractice expects: resource, attribute type, course.
                            restartPractice(
                                    mView.getIntent().getIntExtra("RESOURCE_ID", 0),
                                    mView.getIntent().getIntExtra("COURSE_ATTRIBUTE_TYPE", 0),
                                    mView.getIntent().getIntExtra("COURSE_ID", 0)
                            );
                        }
                    }
                }).create().show();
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

    /**
     * Only the success callback acts: it posts LiveStartEvent(true), reopens practice with the
     * same fullScreen flag, sets the slide-in animation and finishes this screen.
     */
    public void restartPractice(int resourceId, int courseAttributeType, int mCourseId) {
        EntityConsumer entityConsumer = new EntityConsumer<BaseResultData.Null>() {
            @Override
            public void success(BaseResultData.Null data) {
                EventBus.getDefault().post(new LiveStartEvent(true));
                boolean fullScreen = mView.getIntent().getBooleanExtra("fullScreen", false);
                CoursePracticeActivity.toThis(mView,
                        courseAttributeType,
                        mCourseId,
                        resourceId, fullScreen);
                // overridePendingTransition has to follow the activity start for the bottom-in
                // animation to apply to it.
                mView.overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
                mView.finish();
            }
        };
        model.restartCoursePractice(resourceId, courseAttributeType, entityConsumer);
    }
}
