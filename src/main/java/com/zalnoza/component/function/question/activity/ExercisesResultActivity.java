/*
 * Shows an answer report: a five-column grid of question items under a header with right, wrong
 * and unanswered counts, accuracy, score and up to three ranking avatars. bindPresenter picks the
 * presenter from the launching intent. Without BELONG_TYPE it uses the course presenter. Belong
 * type 2 or 4 gets the exercises presenter, and any other type the practice presenter. initData
 * then asks that presenter for data, and configData, initExamination and getRankingData are the
 * public methods that fill the views. For belong type 4 the question list arrives as a sticky
 * EventBus event posted by toThisForExamination, and the toThis overloads write the extras the
 * other methods read.
 */
package com.zalnoza.component.function.question.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.orhanobut.logger.Logger;
import com.zalnoza.component.function.question.adapter.exercises_result.ExercisesResultAdapter;
import com.zalnoza.component.function.question.model.ExercisesResultModel;
import com.zalnoza.component.function.question.presenter.result.BaseResultPresenter;
import com.zalnoza.component.function.question.presenter.result.CourseResultPresenter;
import com.zalnoza.component.function.question.presenter.result.ExercisesResultPresenter;
import com.zalnoza.component.function.question.presenter.result.PracticeResultPresenter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.BaseDataBindingActivity;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.databinding.ActivityExercisesResultBinding;
import com.elvavex.zrlpa.databinding.HeaderStudyResultBinding;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.entity.response.RankingResponseEntity;
import com.elvavex.zrlpa.event.AnswerResultEvent;
import com.elvavex.zrlpa.helper.DateUtil;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExercisesResultActivity extends BaseDataBindingActivity<ActivityExercisesResultBinding, BaseResultPresenter> {


    /**
     * Grid adapter built once in initAdapter, with the inflated report header attached above the
     * items.
     */
    ExercisesResultAdapter adapter;

    /**
     * Still null when initAdapter passes it to the adapter; configData and getResultData replace
     * it with the real list.
     */
    List<ExercisesResponseEntity> list;
    /**
     * Read from the intent only when BELONG_TYPE is present, so on the course path it stays 0.
     */
    public int dataId;
    /**
     * Drives both the presenter choice in bindPresenter and the type-4 branches in initData and
     * initExamination.
     */
    public int belongType;

    /**
     * Binding for the header view, kept so the count, score and ranking views can be updated after
     * the header is added to the adapter.
     */
    HeaderStudyResultBinding headerBinding;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercises_result;
    }

    @Override
    public String getTitleString() {
        return "答题报告";
    }

    @Override
    protected void initView() {
        // Both initAdapter and initListener read mPresenter, which supplies the item click
        // handling and the three button listeners.
        initAdapter();
        initListener();
        showLoadingDialog(true);
    }

    private void initAdapter() {
        adapter = new ExercisesResultAdapter(list);
        // Inflated with a null parent and then handed to the adapter as a header, so its binding
        // must be created here by hand.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_study_result, null);
        headerBinding = HeaderStudyResultBinding.bind(headerView);
        adapter.addHeaderView(headerView);
        binding.rvExercisesResult.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rvExercisesResult.setAdapter(adapter);
        mPresenter.setAdapterOnclickListener(adapter);

    }

    @Override
    protected BaseResultPresenter bindPresenter() {
        ExercisesResultModel model = new ExercisesResultModel();
        // The presence of BELONG_TYPE, not its value, decides the course path. For example,
        // belongType 4 gives ExercisesResultPresenter and belongType 1 gives
        // PracticeResultPresenter.
        if (getIntent().hasExtra("BELONG_TYPE")) {
            belongType = getIntent().getIntExtra("BELONG_TYPE", 0);
            dataId = getIntent().getIntExtra("DATA_ID", 0);
            if (belongType == 2 || belongType == 4) {
                return new ExercisesResultPresenter(model);
            } else {
                return new PracticeResultPresenter(model);
            }


        } else {
            return new CourseResultPresenter(model);
        }

    }

    public void initTime(int totalTime) {

    }

    public void initListener() {
        // The presenter returns ready-made click listeners, so the actions for all questions,
        // wrong questions and redo live in the presenter.
        binding.tvAll.setOnClickListener(mPresenter.lookAll());
        binding.tvErr.setOnClickListener(mPresenter.lookErr());
        binding.tvRefresh.setOnClickListener(mPresenter.reform());

    }

    @Override
    protected void initData() {
        if (mPresenter instanceof CourseResultPresenter) {
            ((CourseResultPresenter) mPresenter).getExamData(getIntent().getIntExtra("COURSE_ATTRIBUTE_TYPE", 0)
                    , getIntent().getIntExtra("COURSE_ID", 0), getIntent().getIntExtra("RESOURCE_ID", 0));
        } else if (mPresenter instanceof ExercisesResultPresenter) {
            // Type 4 does not fetch over the network. Registering makes EventBus deliver the
            // sticky AnswerResultEvent to getResultData, and the redo button is hidden.
            if (belongType == 4) {
                binding.tvRefresh.setVisibility(View.GONE);
                EventBus.getDefault().register(this);
            } else {
                ((ExercisesResultPresenter) mPresenter).getExamData(belongType, dataId);
                ((ExercisesResultPresenter) mPresenter).getRankingData(belongType, dataId);
            }

        } else if (mPresenter instanceof PracticeResultPresenter) {
            ((PracticeResultPresenter) mPresenter).getExamData(belongType, dataId);
        }

        // Runs on every presenter path, so a caller that started this screen for a result receives
        // code 10002.
        setResult(10002);
    }

    public void initExamination(int time) {
        // The redo button is visible for every belong type except 4.
        binding.tvRefresh.setVisibility(belongType == 4 ? View.GONE : View.VISIBLE);

        headerBinding.llRanking.setVisibility(View.VISIBLE);
        // The time is multiplied by 1000 before formatting, so a value of 90 is passed on as
        // 90000.
        headerBinding.tvUseTimeValue.setText(DateUtil.transformTimeToHms(time * 1000));
        // The ranking row opens the full ranking list for the same belongType and dataId.
        headerBinding.llRanking.setOnClickListener(v -> {
            ExerciseRankListActivity.toThis(this, belongType, dataId);
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void configData(List<ExercisesResponseEntity> list, List<ExercisesResponseEntity> errList, int rightCount, int wrongCount, int doNotCount) {

        dismissLoadingDialog();
        this.list = list;
        dismissLoadingDialog();
        // The wrong-only button is hidden when no answer was wrong.
        binding.tvErr.setVisibility(wrongCount == 0 ? View.GONE : View.VISIBLE);
        adapter.setList(list);

        // The span covers index 2 up to the last character, which colours only the number. For
        // example, rightCount 12 gives "答对12道" with length 5, so indices 2 to 3 ("12") are
        // coloured.
        SpannableString rightCountText = new SpannableString("答对" + rightCount + "道");
        rightCountText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimaryDark)), 2, rightCountText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        headerBinding.tvRightCount.setText(rightCountText);

        // Uses the same span range as the right count but a different colour. wrongCount 3 gives
        // "答错3道", which colours only "3".
        SpannableString wrongCountText = new SpannableString("答错" + wrongCount + "道");
        wrongCountText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.sub_color)), 2, wrongCountText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        headerBinding.tvErrCount.setText(wrongCountText);

        headerBinding.tvMissCount.setText("未答" + doNotCount + "道");


        // The span starts after the three-character prefix and runs to the end, so both the score
        // digits and "%" are coloured.
        SpannableString string = new SpannableString("正确率" + mPresenter.getScore() + "%");
        string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.sub_color)), 3, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        headerBinding.tvAccuracy.setText(string);


        // Called before getPoints and totalPoints are read below.
        mPresenter.statisticsPoints(list);

        headerBinding.recordView.setProgress(Float.valueOf(mPresenter.getScore()));
        headerBinding.tvScore.setText(String.valueOf(mPresenter.getPoints));
        headerBinding.tvGross.setText("总分" + mPresenter.totalPoints + "分");
    }

    public void getRankingData(List<RankingResponseEntity.DataBean> list) {
        // The ranking group is shown even when the list is null or empty, in which case no avatar
        // is made visible.
        headerBinding.group.setVisibility(View.VISIBLE);
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                RankingResponseEntity.DataBean dataBean = list.get(i);
                // Only the first three entries are drawn, one per icon slot; later entries are
                // skipped by the switch.
                switch (i) {
                    case 0:
                        headerBinding.iconOne.setVisibility(View.VISIBLE);
                        GlideHelper.loadCircleImage(this, headerBinding.iconOne, dataBean.avatarKey);
                        break;
                    case 1:
                        headerBinding.iconTwo.setVisibility(View.VISIBLE);
                        GlideHelper.loadCircleImage(this, headerBinding.iconTwo, dataBean.avatarKey);
                        break;
                    case 2:
                        headerBinding.iconThree.setVisibility(View.VISIBLE);
                        GlideHelper.loadCircleImage(this, headerBinding.iconThree, dataBean.avatarKey);
                        break;
                }
            }
        }
    }

    /**
     * Same launch as the callback overload, but with a null callback, so it uses plain
     * startActivity.
     */
    public static void toThis(BaseActivity context, int dataId, int belongType) {
        toThis(context, dataId, belongType, null);
    }

    /**
     * Sets BELONG_TYPE, so the screen takes the exercises or practice path rather than the course
     * path.
     */
    public static void toThis(BaseActivity context, int dataId, int belongType, BaseActivity.ActivityCallback callback) {
        Intent intent = new Intent(context, ExercisesResultActivity.class);
        intent.putExtra("DATA_ID", dataId);
        intent.putExtra("BELONG_TYPE", belongType);
        if (callback == null) {
            context.startActivity(intent);
        } else {
            context.startActivityForResult(intent, callback);
        }
    }

    /**
     * Carries both the belong-type extras and the course and resource extras. Because BELONG_TYPE
     * is set, bindPresenter still chooses by belong type. REFORM_NEED_RESOURCE_ID is always set to
     * true here.
     */
    public static void toThis(MyActivity context, int dataId, int belongType, int courseId, int courseAttributeType, int mResourceId, int resourceAttributeType, BaseActivity.ActivityCallback callback) {
        Intent intent = new Intent(context, ExercisesResultActivity.class);
        intent.putExtra("DATA_ID", dataId);
        intent.putExtra("BELONG_TYPE", belongType);

        intent.putExtra("COURSE_ID", courseId);
        intent.putExtra("COURSE_ATTRIBUTE_TYPE", courseAttributeType);

        intent.putExtra("RESOURCE_ID", mResourceId);
        intent.putExtra("RESOURCE_ATTRIBUTE_TYPE", resourceAttributeType);
        intent.putExtra("REFORM_NEED_RESOURCE_ID", true);

        if (callback == null) {
            context.startActivity(intent);
        } else {
            context.startActivityForResult(intent, callback);

        }
    }

    /**
     * When started from an Activity, this reuses that activity's own intent, so every extra it
     * already carries, BELONG_TYPE included, is passed along and can change the presenter
     * bindPresenter picks.
     */
    public static void toThis(Context context, int mCourseAttributeType, int mCourseId, int mResourceId) {
        Intent intent;
        if (context instanceof Activity) {
            intent = ((Activity) context).getIntent();
            intent.setClass(context, ExercisesResultActivity.class);
        } else {
            intent = new Intent(context, ExercisesResultActivity.class);
        }
        intent.putExtra("COURSE_ATTRIBUTE_TYPE", mCourseAttributeType);
        intent.putExtra("COURSE_ID", mCourseId);
        intent.putExtra("RESOURCE_ID", mResourceId);
        context.startActivity(intent);
    }

    /**
     * Adds the fullScreen flag to the course extras. The callback is used only when the context is
     * a MyActivity; any other context falls back to startActivity.
     */
    public static void toThis(Context context, int mCourseAttributeType, int mCourseId, int mResourceId, boolean isFullScreen, BaseActivity.ActivityCallback callback) {
        Intent intent;
        if (context instanceof Activity) {
            intent = ((Activity) context).getIntent();
            intent.setClass(context, ExercisesResultActivity.class);
        } else {
            intent = new Intent(context, ExercisesResultActivity.class);
        }
        intent.setClass(context, ExercisesResultActivity.class);
        intent.putExtra("COURSE_ATTRIBUTE_TYPE", mCourseAttributeType);
        intent.putExtra("COURSE_ID", mCourseId);
        intent.putExtra("RESOURCE_ID", mResourceId);
        intent.putExtra("fullScreen", isFullScreen);

        if (context instanceof MyActivity && callback != null) {
            ((MyActivity) context).startActivityForResult(intent, callback);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Same as the fullScreen overload but without that flag. It also reuses the caller's intent
     * when the context is an Activity.
     */
    public static void toThis(Context context, int mCourseAttributeType, int mCourseId, int mResourceId, BaseActivity.ActivityCallback callback) {
        Intent intent;
        if (context instanceof Activity) {
            intent = ((Activity) context).getIntent();
            intent.setClass(context, ExercisesResultActivity.class);
        } else {
            intent = new Intent(context, ExercisesResultActivity.class);
        }
        intent.putExtra("COURSE_ATTRIBUTE_TYPE", mCourseAttributeType);
        intent.putExtra("COURSE_ID", mCourseId);
        intent.putExtra("RESOURCE_ID", mResourceId);
        if (context instanceof MyActivity && callback != null) {
            ((MyActivity) context).startActivityForResult(intent, callback);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Posts the list as a sticky event before starting the screen, so it is still waiting when
     * initData registers for belong type 4. EXAM_TIME is stored in milliseconds.
     */
    public static void toThisForExamination(MyActivity context, int dataId, int belongType,
                                            long examTime, List<ExercisesResponseEntity> list) {
        AnswerResultEvent answerResultEvent = new AnswerResultEvent();
        answerResultEvent.setList(list);
        EventBus.getDefault().postSticky(answerResultEvent);
        Logger.e("发送event:" + belongType);
        Intent intent = new Intent(context, ExercisesResultActivity.class);
        intent.putExtra("DATA_ID", dataId);
        intent.putExtra("BELONG_TYPE", belongType);
        intent.putExtra("EXAM_TIME", examTime * 1000);
        context.startActivity(intent);
    }

    /**
     * Runs on an EventBus background thread rather than the main thread. It acts only when the
     * event carries a non-null list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    public void getResultData(AnswerResultEvent answerResultEvent) {
        if (answerResultEvent.getList() != null) {
            // Removing the sticky event stops the same list from being delivered again on a later
            // registration.
            EventBus.getDefault().removeStickyEvent(answerResultEvent.getClass());
            list = answerResultEvent.getList();
            if (mPresenter instanceof ExercisesResultPresenter) {
                ((ExercisesResultPresenter) mPresenter).configExamData(list);
                ((ExercisesResultPresenter) mPresenter).getRankingData(belongType, dataId);
            }
        }

    }
}
