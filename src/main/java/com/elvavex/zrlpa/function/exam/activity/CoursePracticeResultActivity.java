/*
 * Shows the outcome of one course practice. On start it posts the course attribute type, course id
 * and resource id to the exercise endpoint, then converts the returned questions off the main
 * thread into a flat list, tallying right, wrong and unanswered answers and collecting the wrongly
 * answered entries. The converted lists are stored in fields and rendered on the main thread as
 * counts, a percentage and a level label. Review buttons hand either list to the full-screen
 * review screen through a sticky EventBus event, and the restart button clears the server record
 * before reopening the practice screen.
 */
package com.elvavex.zrlpa.function.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.BelongTypeConst;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.dialog.AnswerCardResultBottomDialogBuilder;
import com.elvavex.zrlpa.dialog.LevelBottomDialogBuilder;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.ShareDialogBuilder;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.CoursePracticeRequestEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.CoursePracticeResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.event.CheckAllCourseQuestionEvent;
import com.elvavex.zrlpa.event.CheckWrongCourseQuestionEvent;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.ScreenShotHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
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

public class CoursePracticeResultActivity extends MyActivity {

    @BindView(R.id.tv_right_count)
    TextView tvRightCount;

    @BindView(R.id.tv_wrong_count)
    TextView tvWrongCount;

    @BindView(R.id.tv_do_not_count)
    TextView tvDoNotCount;

    @BindView(R.id.tv_percent)
    TextView tvPercent;

    @BindView(R.id.tv_level)
    TextView tvLevel;

    @BindView(R.id.iv_bottom_bg)
    ImageView ivBottomBg;

    @BindView(R.id.tv_answer_all_without_wrong)
    TextView tvAnswerAllWithoutWrong;

    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;

    @BindView(R.id.tv_answer_card)
    TextView tvAnswerCard;

    @BindView(R.id.tv_answer_all)
    TextView tvAnswerAll;

    @BindView(R.id.tv_answer_wrong)
    TextView tvAnswerWrong;

    @BindView(R.id.tv_check_rule)
    TextView tvCheckRule;

    /**
     * Each id is read from the launch intent in initData and is -1 when the extra is absent;
     * getExamData sends all three, while restartPractice uses only the attribute type and the
     * resource id.
     */
    private int mCourseAttributeType;
    private int mCourseId;
    private int mResourceId;

    /**
     * Handles to the restart request, the exercise request and the background conversion, passed
     * to RxHttpConfig.cancel together in onStop once the activity is finishing.
     */
    private Disposable mRestartDisposable;
    private Disposable mGetDataDisposable;
    private Disposable mConfigDataDisposable;

    /**
     * After conversion mList holds the flattened list, in which each child of a shared question is
     * its own entry, and mWrongList holds the wrongly answered entries. Both stay null until the
     * first successful conversion, which the click handlers check before opening the review
     * screen.
     */
    private List<ExercisesResponseEntity> mList;
    private List<ExercisesResponseEntity> mWrongList;

    /**
     * Tallies written by the conversion on an io thread and read by configResultData on the main
     * thread; a single, a multiple or each child of a shared question counts as one question
     * apiece.
     */
    private int wrongCount;
    private int rightCount;
    private int doNotCount;
    /**
     * Set while a shared question's children are scored, as soon as any child is wrong, and reset
     * after that parent is handled so the next parent starts clear.
     */
    private boolean isAddWrongBean = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_practice_result;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initListener();
    }

    @Override
    protected void initData() {
        // Nothing is loaded without an intent; otherwise the ids are read first because
        // getExamData sends them.
        if (getIntent() != null) {
            mCourseAttributeType = getIntent().getIntExtra("courseAttributeType", -1);
            mCourseId = getIntent().getIntExtra("courseId", -1);
            mResourceId = getIntent().getIntExtra("resourceId", -1);

            getExamData();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish, so every close path, including the finish after a successful
        // restart, leaves with the top animations.
        overridePendingTransition(R.anim.activity_top_in, R.anim.activity_top_out);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only when finishing: moving to the background keeps the requests and the conversion
        // alive so their results still reach the views on return.
        if (isFinishing()) {
            RxHttpConfig.cancel(mRestartDisposable);
            RxHttpConfig.cancel(mGetDataDisposable);
            RxHttpConfig.cancel(mConfigDataDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts the result screen with the three ids and an isResult flag; the overloads differ only
     * in the caller type and, for the last one, in starting for a result with a callback.
     */
    public static void toThis(BaseActivity activity, int courseAttributeType, int courseId, int mResourceId, boolean isResult) {
        Intent intent = new Intent(activity, CoursePracticeResultActivity.class);
        intent.putExtra("courseAttributeType", courseAttributeType);
        intent.putExtra("courseId", courseId);
        intent.putExtra("resourceId", mResourceId);
        intent.putExtra("isResult", isResult);
        activity.startActivity(intent);
    }

    public static void toThis(Context activity, int courseAttributeType, int courseId, int mResourceId, boolean isResult) {
        Intent intent = new Intent(activity, CoursePracticeResultActivity.class);
        intent.putExtra("courseAttributeType", courseAttributeType);
        intent.putExtra("courseId", courseId);
        intent.putExtra("resourceId", mResourceId);
        intent.putExtra("isResult", isResult);
        activity.startActivity(intent);
    }

    public static void toThis(BaseActivity activity, int courseAttributeType, int courseId, int mResourceId, boolean isResult, BaseActivity.ActivityCallback callback) {
        Intent intent = new Intent(activity, CoursePracticeResultActivity.class);
        intent.putExtra("courseAttributeType", courseAttributeType);
        intent.putExtra("courseId", courseId);
        intent.putExtra("resourceId", mResourceId);
        intent.putExtra("isResult", isResult);
        activity.startActivityForResult(intent, callback);
    }

    /**
     * Routes every button on the result screen; the review branches all open
     * CoursePracticeFullScreenActivity with answers shown, after posting the list they should
     * display.
     */
    @OnClick({R.id.iv_back, R.id.tv_check_rule, R.id.tv_restart_practice, R.id.tv_answer_card, R.id.tv_answer_wrong, R.id.tv_answer_all,
            R.id.iv_share, R.id.tv_answer_all_without_wrong})
    public void onViewClicked(View view) {
        // One intent serves every review branch below; branches that return early or do not open
        // the review screen simply drop it.
        Intent intent = new Intent(this, CoursePracticeFullScreenActivity.class);
        intent.putExtra("isShowAnswer", true);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_check_rule:
                new LevelBottomDialogBuilder(this).build().show();
                break;
            case R.id.tv_restart_practice:
                // The restart runs only after confirmation because the server clears the current
                // practice record.
                new MessageDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("再次练习将不保留当前练习记录，是否继续再次练习？")
                        // 确定按钮文本
                        .setConfirm("继续")
                        .setCancel("取消")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                restartPractice();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.tv_answer_card:
                // Does nothing before the first successful conversion, when mList is still null.
                if (mList != null) {
                    AnswerCardResultBottomDialogBuilder builder = new AnswerCardResultBottomDialogBuilder(this, mList);
                    builder.setOnItemClickListener(new AnswerCardResultBottomDialogBuilder.ItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Posted as sticky so the review screen can still receive the list and
                            // the tapped position after it starts; the start itself is delayed 200
                            // ms on tvAnswerCard's message queue.
                            EventBus.getDefault().postSticky(new CheckAllCourseQuestionEvent(mList, position));
                            tvAnswerCard.postDelayed(() -> {
                                startActivity(intent);
                                overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
                            }, 200);
                        }
                    });
                    builder.build().show();
                }
                break;
            case R.id.tv_answer_wrong:
                // Nothing opens when there are no wrong entries, for example when every answer was
                // right or left empty.
                if (mWrongList == null || mWrongList.size() == 0) {
                    return;
                }
                EventBus.getDefault().postSticky(new CheckWrongCourseQuestionEvent(mWrongList));
                startActivity(intent);
                overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
                break;
            case R.id.tv_answer_all:
            case R.id.tv_answer_all_without_wrong:
                // Both buttons open the full list at position 0; tv_answer_all_without_wrong is
                // the one made visible by configResultData when wrongCount is zero.
                if (mList == null || mList.size() == 0) {
                    return;
                }
                EventBus.getDefault().postSticky(new CheckAllCourseQuestionEvent(mList, 0));
                startActivity(intent);
                overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
                break;
            case R.id.iv_share:
                //分享
                new ShareDialogBuilder(this, false).build().show();
                break;
        }
    }

    private void initListener() {
        // Returning true consumes the long press; without storage permission the request is made
        // and the screenshot is taken from onGranted instead.
        clContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (hasPermission()) {
                    ScreenShotHelper.takeScreenShotOfView(CoursePracticeResultActivity.this, clContainer);
                } else {
                    requestPermission();
                }
                return true;
            }
        });
    }

    private void getExamData() {
        CoursePracticeRequestEntity entity = new CoursePracticeRequestEntity();
        entity.courseAttributeType = mCourseAttributeType;
        entity.courseId = mCourseId;
        entity.resourceId = mResourceId;
        // The body is parsed as JSON: code 1 hands questionVOList to convertData, 14004 sends the
        // user to login, any other code toasts the server message, and an empty body or one that
        // parses to null is ignored.
        mGetDataDisposable = RxHttpConfig.post(entity, "/app/question/study/course/exercise", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    CoursePracticeResponseEntity entity = GsonHelper.toBean(result, CoursePracticeResponseEntity.class);
                    if (entity != null) {
                        int code = entity.code;
                        switch (code) {
                            case 1: //请求成功
                                convertData(entity.data.questionVOList);
                                break;
                            case 14004: //登录过期
                                goToLogin();
                                break;
                            default:
                                toast(entity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    private void restartPractice() {
        // The path uses BelongTypeConst.VIDEO when the attribute type is VIDEO and
        // BelongTypeConst.LIVE for any other value, followed by the resource id; response codes
        // are handled as in getExamData.
        mRestartDisposable = RxHttpConfig.get("/app/question/record/clear/" + (mCourseAttributeType == CourseAttributeTypeConst.VIDEO ? BelongTypeConst.VIDEO : BelongTypeConst.LIVE) + "/" + mResourceId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    CommonResponseEntity entity = GsonHelper.toBean(result, CommonResponseEntity.class);
                    if (entity != null) {
                        int code = entity.code;
                        switch (code) {
                            case 1: //请求成功
                                overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
                                // On success the practice screen is reopened with the same three
                                // ids and this screen finishes, so the old result is not left on
                                // the back stack.
                                CoursePracticeActivity.toThis(getActivity(), mCourseAttributeType, mCourseId, mResourceId);
                                finish();
                                break;
                            case 14004: //登录过期
                                goToLogin();
                                break;
                            default:
                                toast(entity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * The parameter shadows the mList field, which is why the result is stored through
     * CoursePracticeResultActivity.this.mList. A null or empty list returns early, leaving the
     * counts, the views and both lists untouched. wrongList is filled during the background work
     * and only assigned to mWrongList on the main thread together with the flattened list.
     */
    private void convertData(List<ExercisesResponseEntity> mList) {
        if (mList == null || mList.size() == 0)
            return;
        final List<ExercisesResponseEntity> wrongList = new ArrayList<>();
        // subscribeOn runs the body on an io thread and observeOn delivers the list to accept on
        // the main thread, where views may be touched. Any exception thrown in the body, such as a
        // non-numeric or out-of-range stored answer, goes to the error callback, which shows the
        // toast.
        mConfigDataDisposable = Observable.create(new ObservableOnSubscribe<List<ExercisesResponseEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<ExercisesResponseEntity>> emitter) throws Throwable {
                        List<ExercisesResponseEntity> newList = new ArrayList<>();

                        // Reset on every run so a repeated conversion does not add to earlier
                        // totals.
                        rightCount = 0;
                        wrongCount = 0;
                        doNotCount = 0;
                        for (int i = 0; i < mList.size(); i++) {
                            ExercisesResponseEntity bean = mList.get(i);
                            // currentQuestionCount is the number of top-level questions, not the
                            // flattened size: three questions, one of them with four children,
                            // give 3 on every entry.
                            bean.currentQuestionCount = mList.size();
                            switch (bean.questionType) {
                                case QuestionTypeConst.SINGLE: //单选, 初始化问题及选中项数据及当前颗数
                                    configSingleSelected(bean);
                                    bean.currentQuestionPosition = i + 1;
                                    newList.add(bean);

                                    /// ===== 计算结果
                                    List<Boolean> singleSelectedFlags = new ArrayList<>();
                                    // A selected option with rightFlag adds one right, a selected
                                    // option without it adds one wrong and puts the question in
                                    // wrongList, and no selection counts as unanswered. With
                                    // answer "1" and only option 0 correct, the question is wrong.
                                    for (ExercisesResponseEntity.OptionListBean optionListBean : bean.optionList) {
                                        if (optionListBean.isSelected && optionListBean.rightFlag) {
                                            rightCount++;
                                        } else if (optionListBean.isSelected) {
                                            wrongCount++;
                                            wrongList.add(bean);
                                        }
                                        singleSelectedFlags.add(optionListBean.isSelected);
                                    }
                                    if (!singleSelectedFlags.contains(true)) {
                                        doNotCount++;
                                    }
                                    break;
                                case QuestionTypeConst.MULTIPLE: //多选, 初始化问题及选中项数据及当前颗数
                                    configMultiSelected(bean);
                                    bean.currentQuestionPosition = i + 1;
                                    newList.add(bean);

                                    /// ===== 计算结果
                                    List<Boolean> multiSelectedFlags = new ArrayList<>();
                                    List<Integer> rightList = new ArrayList<>();
                                    List<Integer> selectedList = new ArrayList<>();
                                    // Indices are gathered in ascending order, so the two lists
                                    // are equal only when the selected set matches the correct set
                                    // exactly: with correct {0, 2}, both {0} and {0, 1, 2} are
                                    // wrong.
                                    for (int j = 0; j < bean.optionList.size(); j++) {
                                        ExercisesResponseEntity.OptionListBean optionListBean = bean.optionList.get(j);
                                        if (optionListBean.rightFlag) {
                                            rightList.add(j);
                                        }
                                        if (optionListBean.isSelected) {
                                            selectedList.add(j);
                                        }
                                        multiSelectedFlags.add(optionListBean.isSelected);
                                    }
                                    if (!multiSelectedFlags.contains(true)) {
                                        doNotCount++;
                                    } else {
                                        if (rightList.equals(selectedList)) {
                                            rightCount++;
                                        } else {
                                            wrongCount++;
                                            wrongList.add(bean);
                                        }
                                    }
                                    break;
                                case QuestionTypeConst.SHARE_QUESTION:
                                case QuestionTypeConst.SHARE_OPTION: //含子题, 初始化子题及选中项数据及当前颗数
                                    // Each child becomes its own entry sharing the parent's
                                    // position, type and collect flag, plus its own child position
                                    // and child count; the parent's stem replaces the child's
                                    // title, which moves to childQuestionHtmlTitle.
                                    for (int j = 0; j < bean.questionList.size(); j++) {
                                        ExercisesResponseEntity childBean = bean.questionList.get(j);
                                        childBean.questionType = bean.questionType;
                                        childBean.collectFlag = bean.collectFlag;
                                        childBean.currentQuestionCount = mList.size();
                                        // Children of a SHARE_QUESTION parent whose singleFlag is
                                        // false take comma-separated answers, and all others take
                                        // a single index; scoring below uses the exact-set
                                        // comparison for both.
                                        if (!bean.singleFlag && bean.questionType == QuestionTypeConst.SHARE_QUESTION) {
                                            configMultiSelected(childBean);
                                        } else {
                                            configSingleSelected(childBean);
                                        }
                                        childBean.currentQuestionPosition = i + 1;
                                        childBean.currentChildQuestionCount = bean.questionList.size();
                                        childBean.currentChildQuestionPosition = j + 1;
                                        childBean.childQuestionHtmlTitle = childBean.questionHtmlTitle;
                                        childBean.questionHtmlTitle = bean.questionHtmlTitle;
                                        newList.add(childBean);

                                        /// ===== 计算结果
                                        List<Boolean> childSelectedFlags = new ArrayList<>();
                                        List<Integer> childRightList = new ArrayList<>();
                                        List<Integer> childSelectedList = new ArrayList<>();
                                        for (int k = 0; k < childBean.optionList.size(); k++) {
                                            ExercisesResponseEntity.OptionListBean optionListBean = childBean.optionList.get(k);
                                            if (optionListBean.rightFlag) {
                                                childRightList.add(k);
                                            }
                                            if (optionListBean.isSelected) {
                                                childSelectedList.add(k);
                                            }
                                            childSelectedFlags.add(optionListBean.isSelected);
                                        }
                                        if (!childSelectedFlags.contains(true)) {
                                            doNotCount++;
                                        } else {
                                            if (childRightList.equals(childSelectedList)) {
                                                rightCount++;
                                            } else {
                                                wrongCount++;
                                                isAddWrongBean = true;
                                            }
                                        }
                                    }
                                    // If any child was wrong, every child of that parent joins
                                    // wrongList, not only the wrong ones: with children right,
                                    // wrong, right, all three are added while wrongCount rises by
                                    // one.
                                    if (isAddWrongBean) {
                                        isAddWrongBean = false;
                                        wrongList.addAll(bean.questionList);
                                    }
                                    break;
                            }
                        }
                        // Counters and the wrong list are written before onNext, so accept on the main
                        // thread reads final values.
                        emitter.onNext(newList);
                        emitter.onComplete();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<ExercisesResponseEntity>>() {
                    @Override
                    public void accept(List<ExercisesResponseEntity> list) throws Throwable {
                        // Both lists are published to the activity only here, on the main thread,
                        // immediately before the counts are rendered.
                        CoursePracticeResultActivity.this.mList = list;
                        mWrongList = wrongList;
                        configResultData();
                    }
                }, throwable -> ToastUtils.show("初始化试题出错, 请返回重试"));
    }

    /**
     * 设置多选
     */
    private void configMultiSelected(ExercisesResponseEntity bean) {
        // userHistoryAnswer holds comma-separated option indices, so "0,2" selects options 0 and
        // 2. Options are flagged to show the answer only when an answer exists, so an unanswered
        // question keeps every option unmarked; a non-numeric or out-of-range index throws.
        if (!TextUtils.isEmpty(bean.userHistoryAnswer)) {
            String[] answerIndex = bean.userHistoryAnswer.split(",");
            for (String s : answerIndex) {
                ExercisesResponseEntity.OptionListBean optionListBean = bean.optionList.get(Integer.parseInt(s));
                optionListBean.isSelected = true;
            }
            for (ExercisesResponseEntity.OptionListBean optionListBean : bean.optionList) {
                optionListBean.isShowAnswer = true;
            }
        }
    }

    /**
     * 设置单选
     */
    private void configSingleSelected(ExercisesResponseEntity bean) {
        // userHistoryAnswer holds one option index, so "1" selects the second option; an empty
        // value means unanswered and leaves every option untouched.
        if (!TextUtils.isEmpty(bean.userHistoryAnswer)) {
            bean.optionList.get(Integer.parseInt(bean.userHistoryAnswer)).isSelected = true;
            for (ExercisesResponseEntity.OptionListBean listBean : bean.optionList) {
                listBean.isShowAnswer = true;
            }
        }
    }

    private void configResultData() {
        // Any unbound view stops rendering with a toast before any text is set.
        if (tvRightCount == null || tvWrongCount == null || tvDoNotCount == null || tvPercent == null || tvLevel == null || ivBottomBg == null || tvAnswerAllWithoutWrong == null) {
            toast("数据初始化失败");
            return;
        }
        tvRightCount.setText(String.valueOf(rightCount));
        tvWrongCount.setText(String.valueOf(wrongCount));
        tvDoNotCount.setText(String.valueOf(doNotCount));

        float percent = 0.0f;
        if (rightCount == 0) {
            tvPercent.setText(String.valueOf(0));
        } else {
            // The share is right answers over all counted questions, times 100: 7 right, 2 wrong
            // and 1 unanswered give 70.0, shown with one decimal, and the level 及格. With no right
            // answer the text is 0 and percent stays 0, which also avoids dividing by a zero
            // total.
            percent = (float) rightCount / (rightCount + wrongCount + doNotCount) * 100.0f;
            tvPercent.setText(String.format("%.1f", percent));
        }
        //优秀：90以上  良好：80-90  及格：60-80  有待努力：60以下
        if (percent >= 90) {
            tvLevel.setText("优秀");
        } else if (percent >= 80) {
            tvLevel.setText("良好");
        } else if (percent >= 60) {
            tvLevel.setText("及格");
        } else {
            tvLevel.setText("有待努力");
        }

        // With no wrong answers the bottom background is hidden and the button that opens all
        // questions is shown in its place; otherwise both keep the visibility set by the layout.
        if (wrongCount == 0) {
            ivBottomBg.setVisibility(View.GONE);
            tvAnswerAllWithoutWrong.setVisibility(View.VISIBLE);
        }
    }

    private void requestPermission() {
        // On grant the screenshot is taken at once, on permanent denial a dialog points to system
        // settings, and on any other denial a toast is shown.
        XXPermissions.with(this)//申请存储权限
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        ScreenShotHelper.takeScreenShotOfView(CoursePracticeResultActivity.this, clContainer);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showWaningDialog();
                        } else {
                            ToastUtils.show("获取权限失败");
                        }
                    }
                });
    }

    protected void showWaningDialog() {
        // Confirming opens the system permission settings page, and cancelling only dismisses the
        // dialog.
        new MessageDialog.Builder(this)
                .setTitle("权限拒绝")
                .setMessage("读取内存卡权限被永久拒绝授权，请手动授予权限")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        goSetting();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    // 去系统设置界面
    private void goSetting() {
        XXPermissions.startPermissionActivity(this);
    }

    /**
     * 权限判断
     *
     * @return true:获取了此权限; false:未获取此权限
     */
    @Override
    public boolean hasPermission() {
        // Below Android 6.0 storage permission is granted at install time, so no runtime check is
        // made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return XXPermissions.isGranted(this, Permission.Group.STORAGE);//判断存储权限
        }
    }

}
