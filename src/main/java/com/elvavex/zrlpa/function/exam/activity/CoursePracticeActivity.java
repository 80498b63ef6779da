/*
 * Runs a course practice session: it loads questions, shows one fragment page per question in a
 * ViewPager, and submits the result at the end. When all three ids arrived as extras and answers
 * are not being shown, initData requests the questions and a page setting. convertData flattens
 * grouped questions and restores earlier answers on an io thread. configData then installs the
 * list on the main thread and jumps to the saved position. Sticky events can supply a ready list
 * instead of the request. mCurrentPosition is shared by the server progress, the position event,
 * submission and finish, which broadcasts it.
 */
package com.elvavex.zrlpa.function.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.elvavex.zrlpa.base.BaseLazyFragment;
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
import com.elvavex.zrlpa.event.CoursePracticePositionEvent;
import com.elvavex.zrlpa.function.exam.fragment.CoursePracticeFragment;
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
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe: 课程练习
 */
public class CoursePracticeActivity extends MyActivity {

    /**
     * Holds one CoursePracticeFragment page per flattened question; configData makes it visible
     * once a list is installed.
     */
    @BindView(R.id.vp_exam)
    ViewPager vpExam;

    @BindView(R.id.fl_answer_card)
    FrameLayout flAnswerCard;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Hidden by configData after the question list is set, at the moment the pager is shown.
     */
    @BindView(R.id.fl_lottie)
    FrameLayout flLottie;

    //请求参数
    private int mCourseAttributeType;
    /**
     * Like the other two ids, this is -1 when the extra is missing, and initData then skips every
     * request.
     */
    private int mCourseId;
    private int mResourceId;

    /**
     * Answer-review mode, read from the intent with a default of false. When true, initData
     * fetches nothing, the last page's button exits, back exits without asking, and each fragment
     * receives the flag.
     */
    private boolean isShowAnswer;
    /**
     * Stays false until the setting request returns code 1; read through getSettingFlag.
     */
    private boolean settingSwitchFlag;


    /**
     * Zero-based page index, -1 until set. It is set from server progress, from
     * CoursePracticePositionEvent and on submit, and finish posts it.
     */
    private int mCurrentPosition = -1;

    /**
     * Null until configData runs. getCount, hasOnlyOneQuestion and lastQuestionFlag dereference
     * it, so they need configData to have run first.
     */
    private List<ExercisesResponseEntity> mList;

    /**
     * Each request handle is kept so onStop can cancel it when the activity is finishing.
     */
    private Disposable mSubmitDisposable;
    private Disposable mGetDataDisposable;
    private Disposable mConfigDataDisposable;
    private Disposable mSettingDisposable;

    /**
     * Created on the first submit and reused on later ones.
     */
    private BaseDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_practice;
    }

    @Override
    protected void initView() {
        initViewPager();
    }

    @Override
    protected void initData() {

        if (getIntent() != null) {
            mCourseAttributeType = getIntent().getIntExtra("courseAttributeType", -1);
            mCourseId = getIntent().getIntExtra("courseId", -1);
            mResourceId = getIntent().getIntExtra("resourceId", -1);
            isShowAnswer = getIntent().getBooleanExtra("isShowAnswer", false);
            // All three ids must differ from -1 before anything is fetched. In review mode the
            // list is expected to come from a sticky event instead.
            if (mCourseAttributeType != -1 && mCourseId != -1 && mResourceId != -1) {
                if (!isShowAnswer) {
                    getExamData();
                    //获取当前题目跳转设置
                    getPageNextSetting();
                }
            }
        }
        // Registering delivers any pending sticky CheckAll/CheckWrong event right away, so
        // configData can run here without any network data.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is leaving for good, so a stop caused by
        // backgrounding lets them complete.
        if (isFinishing()) {
            RxHttpConfig.cancel(mSubmitDisposable);
            RxHttpConfig.cancel(mGetDataDisposable);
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
        // Sets the closing transition. The position is posted before super.finish, so subscribers
        // see -1 if no data was ever loaded.
        overridePendingTransition(R.anim.activity_top_in, R.anim.activity_top_out);
        EventBus.getDefault().post(new CoursePracticePositionEvent(mCurrentPosition));
        super.finish();
    }

    //启动Activity
    public static void toThis(BaseActivity fromActivity, int courseAttributeType, int courseId, int resourceId) {
        // None of the toThis variants puts isShowAnswer, so activities they start run in normal
        // answering mode.
        Intent intent = new Intent(fromActivity, CoursePracticeActivity.class);
        intent.putExtra("courseAttributeType", courseAttributeType);
        intent.putExtra("courseId", courseId);
        intent.putExtra("resourceId", resourceId);
        fromActivity.startActivity(intent);
    }

    //启动Activity
    public static void toThis(Context fromActivity, int courseAttributeType, int courseId, int resourceId) {
        Intent intent = new Intent(fromActivity, CoursePracticeActivity.class);
        intent.putExtra("courseAttributeType", courseAttributeType);
        intent.putExtra("courseId", courseId);
        intent.putExtra("resourceId", resourceId);
        fromActivity.startActivity(intent);
    }

    public static void toThis(BaseLazyFragment fragment, int courseAttributeType, int courseId, int resourceId, BaseActivity.ActivityCallback activityCallback) {
        // The intent is built on the fragment's host activity, and the result returns through
        // activityCallback.
        Intent intent = new Intent(fragment.getAttachActivity(), CoursePracticeActivity.class);
        intent.putExtra("courseAttributeType", courseAttributeType);
        intent.putExtra("courseId", courseId);
        intent.putExtra("resourceId", resourceId);
        fragment.startActivityForResult(intent, activityCallback);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same exit confirmation as the cancel icon.
        showConfirmExitDialog();
    }

    @OnClick({R.id.iv_cancel, R.id.fl_answer_card, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                showConfirmExitDialog();
                break;
            case R.id.tv_next:
                // Taps within 500 ms of the previous one are ignored, so a quick double tap cannot
                // skip two pages or open two submit dialogs.
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }

                // Nothing happens before configData has installed an adapter with pages.
                if (vpExam.getAdapter() == null || vpExam.getAdapter().getCount() == 0) {
                    return;
                }
                // On the last page the button submits after confirmation, or simply exits in
                // review mode.
                if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
                    //提交答案
                    if (isShowAnswer) {
                        finish();
                    } else {
                        new MessageDialog.Builder(this)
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
                                })
                                .show();
                    }
                    return;
                }
                vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
                break;
            case R.id.fl_answer_card:
                // The answer card needs the flattened list. Tapping an item jumps to that page
                // index.
                if (mList == null || mList.size() == 0) {
                    return;
                }
                AnswerCardResultBottomDialogBuilder builder = new AnswerCardResultBottomDialogBuilder(this, mList);
                builder.setOnItemClickListener(new AnswerCardResultBottomDialogBuilder.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The adapter is checked again because the tap arrives later, when the
                        // pager state may have changed.
                        if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                            vpExam.setCurrentItem(position);
                        }
                    }
                });
                builder.build().show();
                break;
            default:
                break;
        }
    }

    private void initViewPager() {
        // ViewPager raises limits below 1 to its default of 1, so neighbouring pages are still
        // created.
        vpExam.setOffscreenPageLimit(0);
        vpExam.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the button label in step with the page: exit or submit on the last page,
                // next question elsewhere.
                if (vpExam.getAdapter() != null && position == vpExam.getAdapter().getCount() - 1) {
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

    private void getExamData() {
        //获取课程练习的试题
        CoursePracticeRequestEntity requestEntity = new CoursePracticeRequestEntity();
        requestEntity.courseAttributeType = mCourseAttributeType;
        requestEntity.courseId = mCourseId;
        requestEntity.resourceId = mResourceId;
        // Code 1 loads the questions, 14004 sends the user to login, and any other code toasts the
        // server message. Transport errors are ignored.
        mGetDataDisposable = RxHttpConfig.post(requestEntity, "/app/question/study/course/exercise", new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    CoursePracticeResponseEntity bean = GsonHelper.toBean(data, CoursePracticeResponseEntity.class);
                    if (bean != null) {
                        switch (bean.code) {
                            // mCurrentPosition is set after convertData starts, but convertData's
                            // result reaches configData later on the main thread, so configData
                            // sees the new value. Server progress is 1-based: 3 becomes index 2,
                            // and 0 becomes -1, which setCurrentItem clamps to page 0.
                            case 1:
                                //数据处理
                                convertData(bean.data.questionVOList);
                                //获取课程练习进度
                                mCurrentPosition = bean.data.userExamPosition - 1;
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(bean.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void getPageNextSetting() {
        // Stores the returned switchFlag. As with the question request, 14004 leads to login and
        // errors are ignored.
        mSettingDisposable = RxHttpConfig.get("/app/appSetting/getByType/20", new RxHttpListener() {
            @Override
            public void onSuccess(String value) {
                if (!TextUtils.isEmpty(value)) {
                    ExercisesSettingResponseEntity bean = GsonHelper.toBean(value, ExercisesSettingResponseEntity.class);
                    if (bean != null) {
                        switch (bean.code) {
                            case 1:
                                //数据处理
                                settingSwitchFlag = bean.data.switchFlag;
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(bean.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void submitExamResult() {
        SubmitExamResultRequestEntity requestEntity = new SubmitExamResultRequestEntity();
        // A VIDEO course attribute maps to belong type VIDEO, and every other value maps to LIVE.
        // getItem uses the same mapping.
        requestEntity.belongType = mCourseAttributeType == CourseAttributeTypeConst.VIDEO ? BelongTypeConst.VIDEO : BelongTypeConst.LIVE;
        requestEntity.dataId = mResourceId;
        // Use time and score are both sent as zero.
        requestEntity.examUseTime = 0;
        requestEntity.userScore = 0;
        mSubmitDisposable = RxHttpConfig.post(requestEntity, "/app/question/add/result", new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    CommonResponseEntity bean = GsonHelper.toBean(data, CommonResponseEntity.class);
                    if (bean != null) {
                        switch (bean.code) {
                            // Opens the result screen and sets the position to the last index so
                            // finish broadcasts it. The second transition call, made after finish,
                            // replaces the top animation that finish set with the bottom one.
                            case 1:
                                //数据处理
                                CoursePracticeResultActivity.toThis(getActivity(), mCourseAttributeType, mCourseId, mResourceId, false);
                                mCurrentPosition = mList.size() - 1;
                                finish();
                                overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(bean.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                // The loading dialog is shown while the submit runs, but not during teardown.
                // onEnd dismisses it only if it is showing.
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }
                if (!isFinishing()) {
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /*数据处理*/
    private void convertData(List<ExercisesResponseEntity> list) {
        // An empty or null list installs no adapter, so the pager keeps whatever state it had.
        if (list == null || list.size() == 0) {
            return;
        }
        // subscribeOn(io) applies to the create block even though it is placed after observeOn, so
        // the flattening runs on io and configData runs on the main thread. Any exception thrown
        // inside subscribe reaches the error consumer.
        mConfigDataDisposable = Observable.create(new ObservableOnSubscribe<List<ExercisesResponseEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ExercisesResponseEntity>> emitter) throws Throwable {
                List<ExercisesResponseEntity> resultList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ExercisesResponseEntity bean = list.get(i);
                    // The count is the number of top-level items, not pages. Three items, one of
                    // them a group of 4, give 6 pages that each report a count of 3.
                    bean.currentQuestionCount = list.size();
                    // Types other than the four handled are left out of the result list.
                    switch (bean.questionType) {
                        case QuestionTypeConst.SINGLE:
                            configSingleSelected(bean);
                            bean.currentQuestionPosition = i + 1;
                            resultList.add(bean);
                            break;
                        case QuestionTypeConst.MULTIPLE:
                            configMultiSelected(bean);
                            bean.currentQuestionPosition = i + 1;
                            resultList.add(bean);
                            break;
                        case QuestionTypeConst.SHARE_QUESTION:
                        case QuestionTypeConst.SHARE_OPTION:
                            // Each child of a shared group becomes its own page. It inherits the
                            // parent's type and collect flag and shares the parent's position i+1.
                            for (int j = 0; j < bean.questionList.size(); j++) {
                                ExercisesResponseEntity child = bean.questionList.get(j);
                                child.questionType = bean.questionType;
                                child.collectFlag = bean.collectFlag;
                                child.currentQuestionCount = list.size();
                                // SHARE_OPTION children are always treated as single choice.
                                // SHARE_QUESTION children are single choice only when the parent's
                                // singleFlag is set, otherwise multiple choice.
                                if (bean.singleFlag || bean.questionType != QuestionTypeConst.SHARE_QUESTION) {
                                    configSingleSelected(child);
                                } else {
                                    configMultiSelected(child);
                                }
                                child.currentQuestionPosition = i + 1;
                                child.currentChildQuestionCount = bean.questionList.size();
                                child.currentChildQuestionPosition = j + 1;
                                // The titles are swapped: the child's own title moves to
                                // childQuestionHtmlTitle, and every child page shows the parent's
                                // shared stem as its main title.
                                child.childQuestionHtmlTitle = child.questionHtmlTitle;
                                child.questionHtmlTitle = bean.questionHtmlTitle;
                                resultList.add(child);
                            }
                            break;
                    }
                }
                emitter.onNext(resultList);
                emitter.onComplete();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<ExercisesResponseEntity>>() {
                    @Override
                    public void accept(List<ExercisesResponseEntity> list) throws Throwable {
                        //配置数据
                        configData(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        // Reached on parse or index errors while restoring history answers, and no
                        // adapter is installed.
                        ToastUtils.show("初始化试题出错, 请返回重试");
                    }
                });
    }

    //还原用户历史答案（多选）
    private void configMultiSelected(ExercisesResponseEntity bean) {
        // The history holds comma-separated zero-based option indexes: "0,2" selects options 0 and
        // 2. A non-number or an out-of-range index throws, which ends in the error toast.
        if (!TextUtils.isEmpty(bean.userHistoryAnswer)) {
            String[] answer = bean.userHistoryAnswer.split(",");
            //选中用户历史选项
            for (String s : answer) {
                int position = Integer.parseInt(s);
                bean.optionList.get(position).isSelected = true;
            }
            // Once any history exists, every option is marked to show its answer, not only the
            // selected ones.
            for (ExercisesResponseEntity.OptionListBean optionListBean : bean.optionList) {
                optionListBean.isShowAnswer = true;
            }
        }
    }

    //初始化答案
    private void configSingleSelected(ExercisesResponseEntity bean) {
        if (!TextUtils.isEmpty(bean.userHistoryAnswer)) {
            // For single choice the whole string is one index: "1" selects the second option.
            int position = Integer.parseInt(bean.userHistoryAnswer);
            bean.optionList.get(position).isSelected = true;
            for (ExercisesResponseEntity.OptionListBean optionListBean : bean.optionList) {
                optionListBean.isShowAnswer = true;
            }
        }
    }

    //配置数据操作
    private void configData(List<ExercisesResponseEntity> list) {
        // Every call replaces the list and builds a new adapter. Sticky events use this to swap
        // the question set.
        this.mList = list;
        vpExam.setAdapter(new ExamPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // The label is set here because setting an adapter does not fire onPageSelected for the
        // starting page, for example when there is only one page.
        if (vpExam.getAdapter() != null && vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
            if (isShowAnswer) {
                tvNext.setText("退出");
            } else {
                tvNext.setText("提交");
            }
        }
        // Posted so that the switch from the loading view to the pager happens after the adapter
        // change.
        vpExam.post(() -> {
            try {
                flLottie.setVisibility(View.GONE);
                vpExam.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        //滑动到相应的位置
        if (vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
            vpExam.setCurrentItem(mCurrentPosition);
        }
    }

    //提示用户是否确认退出
    private void showConfirmExitDialog() {
        // Review mode leaves at once. Otherwise the user must confirm.
        if (isShowAnswer) {
            finish();
        } else {
            // The roles are reversed: the cancel button, labelled exit, finishes the activity,
            // while confirm continues answering and does nothing.
            BaseDialog dialog = new MessageDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("答题未结束，是否确认退出？")
                    .setCancel("确定退出")
                    .setConfirm("继续答题")
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            finish();
                        }
                    })
                    .create();
            // A dialog is not shown on an activity that is already finishing.
            if (isFinishing()) {
                return;
            }
            dialog.show();
        }
    }

    /**
     * Each page is built from mList by position. Fragments are created per page instead of being
     * kept.
     */
    private class ExamPagerAdapter extends FragmentStatePagerAdapter {

        public ExamPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        /**
         * With a no-op restore and a null saveState, fragment state is neither saved nor restored
         * when the activity is recreated.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            // Passes the question, its index, the belong type from the course attribute, the
            // resource id and the review flag.
            return CoursePracticeFragment.getInstance(mList.get(position), position, mCourseAttributeType == CourseAttributeTypeConst.VIDEO ? BelongTypeConst.VIDEO : BelongTypeConst.LIVE, mResourceId, isShowAnswer);
        }

        @Override
        public int getCount() {
            // Valid only after configData has set mList.
            return mList.size();
        }
    }

    /**
     * The sticky event is removed first so it is not delivered again. A position of 0 or less
     * keeps the page configData already chose from mCurrentPosition.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void checkAllQuestion(CheckAllCourseQuestionEvent event) {
        if (event.getList() != null) {
            EventBus.getDefault().removeStickyEvent(event.getClass());
            configData(event.getList());
            if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                if (event.getPosition() > 0) {
                    vpExam.setCurrentItem(event.getPosition());
                }
            }
        }
    }

    /**
     * Installs the wrong-answer list and keeps configData's starting page, with no extra jump.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void checkWrongQuestion(CheckWrongCourseQuestionEvent event) {
        if (event.getList() != null) {
            EventBus.getDefault().removeStickyEvent(event.getClass());
            configData(event.getList());
        }
    }

    /**
     * Non-sticky, so only positions posted while this activity is registered are applied,
     * including its own post in finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrentDoExercisesPosition(CoursePracticePositionEvent event) {
        this.mCurrentPosition = event.position;
    }

    /**
     * Returns false until the page setting request has succeeded.
     */
    public boolean getSettingFlag() {
        return settingSwitchFlag;
    }

    /**
     * Moves to the next page unless the pager is already on the last one.
     */
    public void switchNextPosition() {
        if (vpExam != null && vpExam.getAdapter() != null && vpExam.getCurrentItem() < vpExam.getAdapter().getCount() - 1) {
            vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
        }
    }

    /**
     * Needs mList to be set, like lastQuestionFlag below.
     */
    public boolean hasOnlyOneQuestion() {
        return mList.size() == 1;
    }

    public boolean lastQuestionFlag() {
        return vpExam.getCurrentItem() == mList.size() - 1;
    }
}
