/*
 * Runs a full-screen, paged course exercise in one of two modes, chosen by the isShowAnswer extra.
 * In answering mode initData requests the question list and a paging setting from the server.
 * convertData then flattens the list on an IO thread, and configData installs it into the
 * ViewPager with one fragment per page. In answer-review mode no request is made, and the list
 * arrives through sticky EventBus events instead. The shared fields mList, mExamPosition and
 * isShowAnswer drive the adapter, the bottom button label and the exit and submit dialogs, and
 * submitting on the last page posts the result and opens the result screen.
 */
package com.elvavex.zrlpa.function.exam.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.BelongTypeConst;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.dialog.AnswerCardResultBottomDialogBuilder;
import com.elvavex.zrlpa.dialog.LoadingDialogBuilder;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.CoursePracticeRequestEntity;
import com.elvavex.zrlpa.entity.request.SubmitExamResultRequestEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.CoursePracticeResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesSettingResponseEntity;
import com.elvavex.zrlpa.event.CheckAllCourseQuestionEvent;
import com.elvavex.zrlpa.event.CheckWrongCourseQuestionEvent;
import com.elvavex.zrlpa.function.exam.fragment.CourseFullScreenPracticeFragment;
import com.elvavex.zrlpa.helper.DoubleClickHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：课件习题(全屏展开)
 */
public class CoursePracticeFullScreenActivity extends MyActivity {

    @BindView(R.id.vp_exam)
    ViewPager vpExam;
    @BindView(R.id.fl_answer_card)
    FrameLayout flAnswerCard;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.fl_lottie)
    FrameLayout flLottie;

    /**
     * Flattened page list read by the adapter and the answer card. It stays null until configData
     * runs, so getCount and the public question helpers need it set first.
     */
    private List<ExercisesResponseEntity> mList;
    private int mCourseId;
    private int mResourceId;
    private boolean isShowAnswer;
    private Disposable mGetDataDisposable;
    private Disposable mSubmitDisposable;
    private Disposable mConfigDataDisposable;
    private Disposable mSettingDisposable;
    /**
     * Zero-based page to open, taken from the server's one-based userExamPosition.
     */
    private int mExamPosition;
    private BaseDialog mLoadingDialog;
    private int mCourseAttributeType;
    /**
     * Server paging switch stored by getPageNextSetting and read through getSettingFlag. It stays
     * false until that request succeeds.
     */
    private boolean settingSwitchFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_practice_full_screen;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initViewPager();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // Missing extras read as -1 (false for isShowAnswer). The fetches below run only when
            // all three ids are present and the screen is not in answer-review mode.
            mCourseAttributeType = getIntent().getIntExtra("courseAttributeType", -1);
            mCourseId = getIntent().getIntExtra("courseId", -1);
            mResourceId = getIntent().getIntExtra("resourceId", -1);
            isShowAnswer = getIntent().getBooleanExtra("isShowAnswer", false);
            if (mCourseAttributeType != -1 && mCourseId != -1 && mResourceId != -1) {
                if (!isShowAnswer) {
                    getExamData();
                    getPageNextSetting();
                }
            }
        }
        // Registering delivers any pending sticky question events to checkAllQuestion and
        // checkWrongQuestion, which is how answer-review mode gets its list.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is actually finishing, so they keep
        // running while it is merely in the background.
        if (isFinishing()) {
            RxHttpConfig.cancel(mGetDataDisposable);
            RxHttpConfig.cancel(mSubmitDisposable);
            RxHttpConfig.cancel(mConfigDataDisposable);
            RxHttpConfig.cancel(mSettingDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish plays the top-slide animation pair, including finishes from dialogs and
        // from the submit path.
        overridePendingTransition(R.anim.activity_top_in, R.anim.activity_top_out);
    }

    /**
     * Starts answering mode: isShowAnswer is not put, so initData reads it as false and fetches
     * data.
     */
    public static void toThis(BaseActivity activity, int courseAttributeType, int courseId, int resourceId) {
        Intent mIntent = new Intent(activity, CoursePracticeFullScreenActivity.class);
        mIntent.putExtra("courseAttributeType", courseAttributeType);
        mIntent.putExtra("courseId", courseId);
        mIntent.putExtra("resourceId", resourceId);
        activity.startActivity(mIntent);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same exit handling as the back icon instead of closing at once.
        showConfirmExitDialog();
    }

    @OnClick({R.id.fl_answer_card, R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showConfirmExitDialog();
                break;
            case R.id.fl_answer_card:

                // The answer card needs the converted list, so taps before configData do nothing.
                if (mList == null || mList.size() == 0) {
                    return;
                }

                AnswerCardResultBottomDialogBuilder builder = new AnswerCardResultBottomDialogBuilder(this, mList);

                builder.setOnItemClickListener(new AnswerCardResultBottomDialogBuilder.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The card reports a page index into mList, and it is applied only once an
                        // adapter with pages exists.
                        if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0)
                            vpExam.setCurrentItem(position);
                    }
                });

                builder.build().show();
                break;
            case R.id.tv_next:
                // Taps within 500 ms of the previous one are ignored, so a quick double tap cannot
                // skip two pages or open two submit dialogs.
                if (DoubleClickHelper.isOnDoubleClick(500)) return;

                if (vpExam.getAdapter() == null || vpExam.getAdapter().getCount() == 0) {
                    return;
                }

                // On the last page the button either leaves review mode or asks to confirm
                // submission; on any other page it advances by one.
                if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
                    //到最后一个了

                    if (isShowAnswer) {
                        finish();
                        return;
                    }

                    new MessageDialog.Builder(CoursePracticeFullScreenActivity.this)
                            .setTitle("提示")
                            .setMessage("确认提交吗？")
                            .setConfirm("确定")
                            .setCancel("取消")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    submitExamResult();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            }).show();
                } else {
                    vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
                }
                break;
        }
    }

    /**
     * 初始化翻页
     */
    private void initViewPager() {
        vpExam.setOffscreenPageLimit(0);
        vpExam.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The button reads exit (review mode) or submit (answering mode) on the last page,
                // and next question on every other page.
                if (vpExam.getAdapter() != null && position == vpExam.getAdapter().getCount() - 1) {
                    //最后一题
                    if (isShowAnswer) {
                        tvNext.setText("退出");
                    } else {
                        tvNext.setText("提交");
                    }
                } else {
                    tvNext.setText("下一题");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 获取练习数据
     */
    private void getExamData() {
        CoursePracticeRequestEntity request = new CoursePracticeRequestEntity();
        // All three values come from the launch intent and were checked for -1 before this call.
        request.courseAttributeType = mCourseAttributeType;
        request.courseId = mCourseId;
        request.resourceId = mResourceId;

        mGetDataDisposable = RxHttpConfig.post(request, "/app/question/study/course/exercise", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {

                if (TextUtils.isEmpty(result)) {
                    return;
                }

                CoursePracticeResponseEntity responseEntity =
                        GsonHelper.toBean(result, CoursePracticeResponseEntity.class);

                if (responseEntity == null) {
                    return;
                }

                // Code 1 means success and 14004 sends the user to login. Any other code shows the
                // server message. Empty or unparsable replies are dropped silently.
                switch (responseEntity.code) {
                    case 1:

                        // Example: userExamPosition 3 becomes page index 2. The index is stored
                        // because convertData finishes later on another thread and configData
                        // applies it then; the direct jump below only acts if an adapter already
                        // holds pages.
                        mExamPosition = responseEntity.data.userExamPosition - 1;
                        convertData(responseEntity.data.questionVOList);

                        if (vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                            vpExam.setCurrentItem(responseEntity.data.userExamPosition - 1);
                        }

                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        toast(responseEntity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * 获取是否可以使用下一题
     */
    private void getPageNextSetting() {
        // The reply's code handling matches getExamData; on success only switchFlag is kept.
        mSettingDisposable = RxHttpConfig.get("/app/appSetting/getByType/20", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {

                if (TextUtils.isEmpty(result)) {
                    return;
                }

                ExercisesSettingResponseEntity responseEntity =
                        GsonHelper.toBean(result, ExercisesSettingResponseEntity.class);

                if (responseEntity == null) {
                    return;
                }

                switch (responseEntity.code) {
                    case 1:

                        settingSwitchFlag = responseEntity.data.switchFlag;

                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        toast(responseEntity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * 交卷
     */
    private void submitExamResult() {
        SubmitExamResultRequestEntity request = new SubmitExamResultRequestEntity();
        // Any attribute type other than VIDEO is sent as LIVE, the same mapping the adapter passes
        // to each page.
        request.belongType = mCourseAttributeType == CourseAttributeTypeConst.VIDEO ? BelongTypeConst.VIDEO : BelongTypeConst.LIVE;
        request.dataId = mResourceId;
        request.examUseTime = 0;
        request.userScore = 0;

        mSubmitDisposable = RxHttpConfig.post(request, "/app/question/add/result",
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }

                        CommonResponseEntity responseEntity =
                                GsonHelper.toBean(result, CommonResponseEntity.class);

                        if (responseEntity == null) {
                            return;
                        }

                        switch (responseEntity.code) {
                            case 1:
                                // On success the result screen opens before this one closes. The
                                // bottom-slide transition is requested after finish has already
                                // requested the top-slide pair.
                                CoursePracticeResultActivity.toThis(getActivity(), mCourseAttributeType, mCourseId,
                                        mResourceId, false);
                                finish();
                                overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(responseEntity.msg);
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }, new RxHttpDialogListener() {
                    @Override
                    public void onStart() {
                        // The loading dialog is created once and reused by later submits, and it
                        // is not shown if the activity is already finishing.
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                        }
                        if (!isFinishing()) {
                            mLoadingDialog.show();
                        }
                    }

                    @Override
                    public void onEnd() {
                        // Dismissed whenever the request ends, if it is still on screen.
                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 数据转换
     */
    private void convertData(List<ExercisesResponseEntity> list) {
        // An empty or missing list leaves the pager unset, so the loading view stays visible.
        if (list == null || list.size() == 0) {
            return;
        }

        // Conversion runs on an IO thread and changes the given entities in place, and the result
        // is delivered on the main thread. Any exception thrown inside, such as from a bad stored
        // answer, ends in the error toast instead of a crash.
        mConfigDataDisposable =
                Observable.create((ObservableOnSubscribe<List<ExercisesResponseEntity>>) emitter -> {
                    List<ExercisesResponseEntity> resultList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ExercisesResponseEntity bean = list.get(i);
                        // The count is the number of top-level questions, not of pages, because
                        // group children become extra pages.
                        bean.currentQuestionCount = list.size();
                        switch (bean.questionType) {
                            case QuestionTypeConst.SINGLE:
                                configSingleSelected(bean);
                                bean.currentQuestionPosition = (i + 1);
                                resultList.add(bean);
                                break;
                            case QuestionTypeConst.MULTIPLE:
                                configMultiSelected(bean);
                                bean.currentQuestionPosition = (i + 1);
                                resultList.add(bean);
                                break;
                            // Shared-stem groups expand into one page per child. Each child copies
                            // the group's type and collect flag, keeps its own title in
                            // childQuestionHtmlTitle and shows the group title as the main one.
                            // Example: [single, group of 3] gives four pages numbered 1, 2 (1/3),
                            // 2 (2/3) and 2 (3/3), each with count 2.
                            case QuestionTypeConst.SHARE_QUESTION:
                            case QuestionTypeConst.SHARE_OPTION:
                                for (int caseIndex = 0; caseIndex < bean.questionList.size(); caseIndex++) {
                                    ExercisesResponseEntity childBean = bean.questionList.get(caseIndex);
                                    childBean.questionType = bean.questionType;
                                    childBean.collectFlag = bean.collectFlag;
                                    childBean.currentQuestionCount = list.size();
                                    // Children use single-choice marking when the group is flagged
                                    // single or is a shared-option group, and multiple-choice
                                    // marking otherwise.
                                    if (bean.singleFlag || bean.questionType != QuestionTypeConst.SHARE_QUESTION) {
                                        configSingleSelected(childBean);
                                    } else {
                                        configMultiSelected(childBean);
                                    }
                                    childBean.currentQuestionPosition = (i + 1);
                                    childBean.currentChildQuestionCount = bean.questionList.size();
                                    childBean.currentChildQuestionPosition = (caseIndex + 1);
                                    childBean.childQuestionHtmlTitle = childBean.questionHtmlTitle;
                                    childBean.questionHtmlTitle = bean.questionHtmlTitle;
                                    resultList.add(childBean);
                                }
                                break;
                            // Question types not listed above get no page.
                            default:
                                break;
                        }
                    }
                    emitter.onNext(resultList);
                    emitter.onComplete();
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(resultList -> configData(resultList), e -> ToastUtils.show("初始化试题出错, 请返回重试"));
    }

    /**
     * 多选
     */
    private void configMultiSelected(ExercisesResponseEntity bean) {
        if (TextUtils.isEmpty(bean.userHistoryAnswer)) {
            return;
        }

        // The stored answer holds zero-based option indexes, so "0,2" marks options 0 and 2. A
        // non-numeric or out-of-range entry throws, which convertData reports through its error
        // toast.
        String[] historyArr = bean.userHistoryAnswer.split(",");

        for (String s : historyArr) {
            bean.optionList.get(Integer.parseInt(s)).isSelected = true;
        }
    }

    /**
     * 单选
     */
    private void configSingleSelected(ExercisesResponseEntity bean) {
        if (TextUtils.isEmpty(bean.userHistoryAnswer)) {
            return;
        }

        // Uses the same index format as the multiple case with a single value, so "1" marks option
        // 1.
        bean.optionList.get(Integer.parseInt(bean.userHistoryAnswer)).isSelected = true;
    }

    /**
     * 配置数据
     */
    private void configData(List<ExercisesResponseEntity> list) {
        // mList must be assigned before the adapter is set, because the adapter reads it for its
        // count and items. Each call replaces the adapter and all pages with the new list.
        mList = list;
        vpExam.setAdapter(new ExamPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        vpExam.setCurrentItem(mExamPosition);

        // In review mode, a start on the last page, such as with a one-question list, gets the
        // exit label here.
        if (isShowAnswer) {
            if (vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
                    tvNext.setText("退出");
                }
            }
        }

        // Swapping the loading animation for the pager is posted to the pager's queue, so it runs
        // after the current setup pass. Exceptions here are only printed.
        vpExam.post(() -> {
            try {
                flLottie.setVisibility(View.GONE);
                vpExam.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 返回
     */
    private void showConfirmExitDialog() {
        // Review mode has no answers to lose, so it leaves without asking.
        if (isShowAnswer) {
            finish();
            return;
        }

        // The listener runs against the labels: the cancel button, labelled as confirming exit,
        // finishes the activity, while the confirm button, labelled continue answering, does
        // nothing.
        BaseDialog dialog = new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("答题未结束，是否确认退出？")
                .setCancel("确定退出")
                .setConfirm("继续答题")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        finish();
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {

                    }
                }).create();

        // No dialog is shown over an activity that is already finishing.
        if (isFinishing()) {
            return;
        }

        dialog.show();
    }

    /**
     * 检查全部习题
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void checkAllQuestion(CheckAllCourseQuestionEvent event) {
        if (event.getList() != null) {
            // The sticky event is removed so it is not delivered again, for example on a later
            // registration.
            EventBus.getDefault().removeStickyEvent(event.getClass());
            configData(event.getList());
            // Position 0 is skipped because configData has already opened mExamPosition.
            if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0 && event.getPosition() > 0) {
                vpExam.setCurrentItem(event.getPosition());
            }
        }
    }

    /**
     * 检查错题
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void checkWrongQuestion(CheckWrongCourseQuestionEvent event) {
        if (event.getList() != null) {
            EventBus.getDefault().removeStickyEvent(event.getClass());
            // No jump is made here, so the pager opens at mExamPosition.
            configData(event.getList());
        }
    }

    public boolean getSettingFlag() {
        return settingSwitchFlag;
    }

    /**
     * Moves forward one page, and does nothing on the last page or before an adapter exists.
     */
    public void switchNextPosition() {
        if (vpExam != null && vpExam.getAdapter() != null && vpExam.getCurrentItem() < vpExam.getAdapter().getCount() - 1) {
            vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
        }
    }

    /**
     * Both helpers read mList, so they count flattened pages, not top-level questions.
     */
    public boolean hasOnlyOneQuestion() {
        return mList.size() == 1;
    }

    public boolean lastQuestionFlag() {
        return vpExam.getCurrentItem() == mList.size() - 1;
    }

    /**
     * Creates each page fragment from the matching mList entry, passing the page index, the VIDEO
     * or LIVE type, the resource id and the mode. With resume-only-current behaviour, only the
     * visible page fragment reaches the resumed state.
     */
    private class ExamPagerAdapter extends FragmentStatePagerAdapter {


        public ExamPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return CourseFullScreenPracticeFragment.getInstance(mList.get(position), position,
                    mCourseAttributeType == CourseAttributeTypeConst.VIDEO ? BelongTypeConst.VIDEO : BelongTypeConst.LIVE, mResourceId, isShowAnswer);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Parcelable saveState() {
            // Returning null keeps no fragment states for restoration, and restoreState ignores
            // what it receives.
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }
    }


}
