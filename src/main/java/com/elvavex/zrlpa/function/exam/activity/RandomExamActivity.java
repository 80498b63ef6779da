/*
 * Runs a timed exam screen. It fetches the questions for an exam record, first drawing a random
 * paper when only a subject is given, flattens grouped questions into one list, and shows one
 * question per ViewPager page with a countdown in the title. Submitting scores the answers locally
 * and posts the score, then posts each answered question, then hands the list to the result screen
 * through a sticky EventBus event. In review mode (the isShowAnswer extra) nothing is fetched
 * here; the list arrives through sticky answer-card events, and the pause and submit controls are
 * hidden. Pausing cancels the timer, and continuing restarts it from the remaining time of the
 * last tick.
 */
package com.elvavex.zrlpa.function.exam.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.AnswerCardBottomDialogBuilder;
import com.elvavex.zrlpa.dialog.AnswerCardResultBottomDialogBuilder;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.SubmitExamPaperDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.RandomExamRequestEntity;
import com.elvavex.zrlpa.entity.request.RandomExamResultRequestEntity;
import com.elvavex.zrlpa.entity.request.SubmitPracticeResultRequestEntity;
import com.elvavex.zrlpa.entity.request.SubmitRandomExamResultRequestEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.entity.response.MachineMockExamDetailResponseEntity;
import com.elvavex.zrlpa.entity.response.RandomExamResponseEntity;
import com.elvavex.zrlpa.event.AnswerCardEvent;
import com.elvavex.zrlpa.event.AnswerResultRandomEvent;
import com.elvavex.zrlpa.event.CheckAllQuestionRandomEvent;
import com.elvavex.zrlpa.event.CheckWrongQuestionRandomEvent;
import com.elvavex.zrlpa.event.RefreshMockExamListEvent;
import com.elvavex.zrlpa.function.exam.fragment.RandomExamFragment;
import com.elvavex.zrlpa.helper.DoubleClickHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 随机抽题考试
 */

public class RandomExamActivity extends MyActivity {


    /**
     * Loading animation that covers the pager until configData hides it once an adapter is set.
     */
    @BindView(R.id.fl_lottie)
    FrameLayout flLottie;
    @BindView(R.id.tv_title)
    RTextView tvTitle;
    @BindView(R.id.vp_exam)
    ViewPager vpExam;
    @BindView(R.id.pb_exam)
    ProgressBar pbExam;
    @BindView(R.id.tv_prev)
    TextView tvPrev;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;

    @BindView(R.id.tv_restart_exam)
    TextView tvRestartExam;

    @BindView(R.id.iv_pause)
    ImageView ivPause;

    @BindView(R.id.tv_continue_exam)
    TextView tvContinueExam;

    @BindView(R.id.fl_pause_image)
    FrameLayout flPauseImage;
    @BindView(R.id.tv_exit_exam)
    TextView tvExitExam;

    /**
     * Flattened question list shared by the pager, the answer cards and both submission requests;
     * submission reads the isSelected flags on its options. It stays null until configData runs,
     * and the adapter is only created after it is assigned.
     */
    private List<ExercisesResponseEntity> mList;
    /**
     * These request disposables are cancelled together in onStop once the activity is finishing.
     */
    private Disposable mConfigDataDisposable;
    private Disposable mGetExamDataDisposable;
    private Disposable mSubmitResultDisposable;
    private Disposable mSubmitRecordDisposable;
    /**
     * Null before the questions load, while paused and after onDestroy; setupCountDownTimer
     * cancels any previous instance before replacing it.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Assigned only after a successful question fetch, so submitExamResult refuses to submit while
     * it is still zero.
     */
    private int mRecordId;
    private long examTime; // 剩余考试时间, 单位毫秒
    private int examScore; // 考试成绩
    /**
     * Minutes from the examTime extra times 60000; for example, 90 minutes gives 5,400,000 ms.
     */
    private int examTotalTime; // 考试总时长, 单位毫秒
    /**
     * Remaining time from the latest tick. Continuing resumes from it, and zero means no tick has
     * happened yet.
     */
    private long mCurrentPauseTime;
    /**
     * Makes sure the red last-seconds styling is applied only once per countdown; restart clears
     * it.
     */
    private boolean isExamEnd; // 考试是否到最后十秒
    /**
     * Read in initView before any countdown styling, so restart can bring back the normal title
     * colour.
     */
    private int mTitleTextColor;

    /**
     * Review mode: no fetch, no pause, no submit, and the review variant of the answer card.
     */
    private boolean isShowAnswer;

    /**
     * Created on the first submission start and reused afterwards; it is dismissed on a
     * score-request error or when the answer-record request ends.
     */
    private BaseDialog submitExamResultDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        // Must run before the countdown recolours the title, or restart would restore the red
        // colour.
        mTitleTextColor = tvTitle.getCurrentTextColor();
        // The pager starts on page 0, so the previous label begins in its disabled grey.
        tvPrev.setTextColor(Color.parseColor("#CDCDCD"));
        // Progress is the 1-based page number; configData later sets the maximum to the question
        // count.
        pbExam.setProgress(1);
        initViewPager();
        // Review mode also changes the title, which the countdown would otherwise overwrite.
        isShowAnswer = getIntent().getBooleanExtra("isShowAnswer", false);
        if (isShowAnswer) {
            ivPause.setVisibility(View.GONE);
            String title = getIntent().getStringExtra("title");
            tvTitle.setText(TextUtils.isEmpty(title) ? "试卷解析" : title);
            tvConfirm.setVisibility(View.GONE);
        }

        // 注册 EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // In review mode the list comes only from sticky events, which EventBus delivers when this
        // activity registers in initView.
        if (!isShowAnswer) {
            getExamData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs only on a real exit, not when the screen merely goes to the background, so pending
        // requests keep running while paused in the background.
        if (isFinishing()) {
            RxHttpConfig.cancel(mGetExamDataDisposable);
            RxHttpConfig.cancel(mSubmitResultDisposable);
            RxHttpConfig.cancel(mSubmitRecordDisposable);
            RxHttpConfig.cancel(mConfigDataDisposable);
            SPHelper.putBoolean(UserInfoEnum.TOAST_NETWORK_MOBILE_DISABLE.name(), false);

        }
    }

    @Override
    public void onDestroy() {
        // Cancelled before teardown so onFinish cannot auto-submit after the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
        // 反注册 EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the confirm dialog, which exits right away in review mode.
        showConfirmExitDialog();
    }


    @OnClick({R.id.tv_exit_exam, R.id.tv_confirm, R.id.iv_back, R.id.iv_pause, R.id.tv_continue_exam, R.id.tv_prev, R.id.tv_next, R.id.tv_restart_exam})
    public void onViewClicked(View view) {
        // All actions except exit and back ignore taps that come within 500 ms of the previous
        // one.
        switch (view.getId()) {
            case R.id.tv_exit_exam:
            case R.id.iv_back:
                showConfirmExitDialog();
                break;
            case R.id.tv_confirm:
                // 重复点击过滤
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                showSubmitExamDialog();
                break;
            case R.id.tv_restart_exam:
                // 重复点击过滤
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                // Restart hides the pause overlay, removes the warning icon and colour, and starts
                // a full-length timer. The successful refetch starts the timer once more from full
                // length, which cancels this one.
                setViewVisibility(false);
                isExamEnd = false;
                tvTitle.setIconNormal(null);
                tvTitle.setTextColorNormal(mTitleTextColor);
                setupCountDownTimer(examTotalTime);
                // 重新获取试卷
                getExamData();
                break;
            case R.id.tv_prev:
                // 重复点击过滤
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                // There is no adapter until the questions have loaded.
                if (vpExam.getAdapter() == null || vpExam.getAdapter().getCount() == 0) {
                    return;
                }
                if (vpExam.getCurrentItem() == 0) {
                    toast("没有上一道题");
                    return;
                }
                vpExam.setCurrentItem(vpExam.getCurrentItem() - 1);
                break;
            case R.id.tv_next:
                // 重复点击过滤
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                if (vpExam.getAdapter() == null || vpExam.getAdapter().getCount() == 0) {
                    return;
                }
                // The last page is count - 1; the grey label shows the same limit.
                if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
                    toast("没有下一道题");
                    return;
                }
                vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
                break;
            case R.id.iv_pause:
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                // Pause works only while a timer is running. mCurrentPauseTime keeps the last tick
                // value for continue.
                if (mCountDownTimer != null) {
                    setViewVisibility(true);
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
                break;
            case R.id.tv_continue_exam:
                // 重复点击过滤
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                setViewVisibility(false);
                // If no tick has happened yet, the overlay closes without restarting a timer.
                if (mCurrentPauseTime != 0) {
                    setupCountDownTimer(mCurrentPauseTime);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Counts down from totalTime in 1000 ms ticks. Each tick updates the title, examTime and
     * mCurrentPauseTime, and onFinish submits the exam automatically.
     */
    private void setupCountDownTimer(long totalTime) {
        // 停掉仍在运行的计时器, 避免多个计时器同时倒计时
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(totalTime, 1000) {
            public void onTick(long millisUntilFinished) {
                // The bound views may already be released when a late tick arrives.
                if (tvTitle == null) {
                    return;
                }
                tvTitle.setText("倒计时" + parseTime(millisUntilFinished));
                mCurrentPauseTime = millisUntilFinished;
                // With 9,800 ms left the check passes: the red icon styling is applied and
                // isExamEnd is set, so later ticks skip this block.
                if (millisUntilFinished <= 10000 && !isExamEnd) {
                    tvTitle.setIconNormal(getResources().getDrawable(R.drawable.ic_52));
                    tvTitle.setIconDirection(3);
                    tvTitle.setTextColorNormal(Color.RED);
                    tvTitle.setIconWidth((int) getResources().getDimension(R.dimen.dp_16));
                    tvTitle.setIconHeight((int) getResources().getDimension(R.dimen.dp_15));
                    tvTitle.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dp_8));
                    isExamEnd = true;
                }
                examTime = millisUntilFinished;
            }

            public void onFinish() {
                if (tvTitle == null) {
                    return;
                }
                // Time is up, so the paper is submitted with whatever answers are selected.
                tvTitle.setText("倒计时00：00：00");
                submitExamResult();
            }
        }.start();
    }

    /**
     * 毫秒转时间格式
     *
     * @param finishTime :毫秒
     * @return 返回 HH:mm:ss
     */
    private String parseTime(long finishTime) {
        // Truncates to whole seconds, then takes out hours and minutes. For example, 3,725,900 ms
        // gives 3725 s, which is 1 h with 125 s left, which is 2 min with 5 s left, so the result
        // is "01:02:05". Hours of 100 or more print with more digits.
        int time = (int) (finishTime / 1000);
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (3600 <= time) {
            hour = time / 3600;
            time = time - hour * 3600;
        }
        if (60 <= time) {
            minute = time / 60;
            time = time - minute * 60;
        }
        // The time is never negative here, so the seconds are always the remainder.
        if (0 <= time) {
            second = time;
        }
        StringBuilder sb = new StringBuilder();
        if (hour < 10) {
            sb.append("0").append(hour).append(":");
        } else {
            sb.append(hour).append(":");
        }
        if (minute < 10) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append(minute).append(":");
        }
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }

    private void initViewPager() {
        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still kept.
        vpExam.setOffscreenPageLimit(0);
        vpExam.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The ends of the list grey out the matching label. mList.size() equals the
                // adapter count because both come from the same list.
                tvPrev.setTextColor(Color.parseColor(position == 0 ? "#CDCDCD" : "#6A6A6A"));
                tvNext.setTextColor(Color.parseColor(position == mList.size() - 1 ? "#CDCDCD" : "#6A6A6A"));
                pbExam.setProgress(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void getExamData() {
        // The written mock exam opens this screen with a subject only: a paper is drawn first, and
        // its record id and time (minutes) become the extras read below.
        if (getIntent().getIntExtra("recordId", 0) == 0 && getIntent().getIntExtra("subjectId", 0) != 0) {
            drawPaper();
            return;
        }
        // Fetches the questions for the record id. On code 1 it flattens them, starts the timer
        // from the examTime extra and remembers the record id.
        RandomExamResultRequestEntity requestEntity = new RandomExamResultRequestEntity();
        requestEntity.recordId = getIntent().getIntExtra("recordId", 0);
        mGetExamDataDisposable = RxHttpConfig.post(requestEntity, "/app/examination/query/question"
                , new RxHttpListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        RandomExamResponseEntity responseEntity = GsonHelper.toBean(data, RandomExamResponseEntity.class);
                        if (responseEntity == null) {
                            return;
                        }
                        switch (responseEntity.code) {
                            case 1:
                                convertData(responseEntity.data);
                                // For example, an examTime extra of 60 gives 3,600,000 ms. A
                                // missing extra gives 0, and the timer finishes and submits at
                                // once.
                                examTotalTime = getIntent().getIntExtra("examTime", 0) * 60 * 1000;
                                setupCountDownTimer(examTotalTime);
                                // Read again from the intent, which drawPaper may have updated
                                // with the drawn record id.
                                mRecordId = getIntent().getIntExtra("recordId", 0);
                                break;
                            // 16001 closes the screen after a toast, and 14004 sends the user to
                            // log in.
                            case 16001:
                                toast("试题不存在！");
                                finish();
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(responseEntity.msg);
                                break;
                        }
                    }

                    // A failure leaves the loading animation showing and no timer running.
                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * Asks the server for a random paper for the subject and examination type. The returned record
     * id and exam time are written into this activity's own intent, and getExamData runs again; it
     * now skips drawing because recordId is non-zero, so a later restart refetches the same
     * record.
     */
    private void drawPaper() {
        RandomExamRequestEntity requestEntity = new RandomExamRequestEntity();
        requestEntity.subjectId = getIntent().getIntExtra("subjectId", 0);
        requestEntity.examinationType = getIntent().getIntExtra("examinationType", 0);
        mGetExamDataDisposable = RxHttpConfig.post(requestEntity, "/app/examination/query/examination/random", new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                MachineMockExamDetailResponseEntity entity = TextUtils.isEmpty(data) ? null : GsonHelper.toBean(data, MachineMockExamDetailResponseEntity.class);
                if (entity == null) {
                    return;
                }
                // A zero record id counts as failure, so the recursive getExamData call cannot
                // loop back into drawPaper.
                if (entity.code == Constants.REQUEST_SUCCESS && entity.data != null && entity.data.recordId != 0) {
                    getIntent().putExtra("recordId", entity.data.recordId).putExtra("examTime", entity.data.examTime);
                    getExamData();
                } else if (entity.code == 14004) {
                    goToLogin();
                } else {
                    toast(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    private void submitExamResult() {
        // Auto-submit from onFinish also hits this check if the questions never loaded.
        if (mRecordId <= 0 || mList == null) {
            toast("提交考试结果失败");
            return;
        }
        SubmitRandomExamResultRequestEntity requestEntity = new SubmitRandomExamResultRequestEntity();
        requestEntity.recordId = mRecordId;
        // The cast applies to the difference before the division. For example, a total of
        // 3,600,000 ms with 3,000,500 ms remaining gives 599,500, so 599 seconds used.
        requestEntity.examUseTime = (int) (examTotalTime - examTime) / 1000;
        // 获取考试得分
        int score = 0;
        for (ExercisesResponseEntity entity : mList) {
            // A single-choice question scores its point if any selected option is a right one.
            if (entity.singleFlag) {
                // 单选
                for (ExercisesResponseEntity.OptionListBean optionListBean : entity.optionList) {
                    if (optionListBean.isSelected && optionListBean.rightFlag) {
                        score += entity.point;
                        break;
                    }
                }
            } else {
                // 多选
                boolean[] selected = new boolean[entity.optionList.size()];
                boolean[] right = new boolean[entity.optionList.size()];
                for (int index = 0; index < entity.optionList.size(); index++) {
                    ExercisesResponseEntity.OptionListBean item = entity.optionList.get(index);
                    selected[index] = item.isSelected;
                    right[index] = item.rightFlag;
                }
                if (!Arrays.equals(selected, right)) {
                    continue;
                }
                score += entity.point;
            }
        }
        // Kept for the result screen, which receives it in goToResultPage.
        examScore = score;
        requestEntity.userScore = score;
        // On success this chains into submitExamRecord. The progress dialog shown in onStart stays
        // up until that second request ends.
        mSubmitResultDisposable = RxHttpConfig.post(requestEntity, "/app/examination/add/record"
                , new RxHttpListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        CommonResponseEntity responseEntity = GsonHelper.toBean(data, CommonResponseEntity.class);
                        if (responseEntity == null) {
                            return;
                        }
                        switch (responseEntity.code) {
                            case 1:
                                submitExamRecord();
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
                        // On error the second request never runs, so the dialog has to be
                        // dismissed here.
                        if (submitExamResultDialog != null) {
                            submitExamResultDialog.dismiss();
                        }
                    }
                }, new RxHttpDialogListener() {
                    @Override
                    public void onStart() {
                        // Created only once and reused by later submissions.
                        if (submitExamResultDialog == null) {
                            submitExamResultDialog = new SubmitExamPaperDialog.Builder(RandomExamActivity.this).create();
                        }
                        if (!isFinishing()) {
                            submitExamResultDialog.show();
                        }
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    /**
     * Builds one answer record per answered question of mList, which submitExamResult has already
     * checked for null, and posts them for this record id.
     */
    private void submitExamRecord() {
        SubmitPracticeResultRequestEntity requestEntity = new SubmitPracticeResultRequestEntity();
        requestEntity.belongType = 4;
        requestEntity.dataId = mRecordId;
        requestEntity.userExamPosition = 0;
        List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> list = new ArrayList<>();
        // 检测是否作答了题目
        boolean hasAnswered;
        for (ExercisesResponseEntity entity : mList) {
            hasAnswered = false;
            for (ExercisesResponseEntity.OptionListBean optionListBean : entity.optionList) {
                if (optionListBean.isSelected) {
                    // 标记作答了
                    hasAnswered = true;
                    break;
                }
            }
            if (!hasAnswered) {
                // 该题未作答
                continue;
            }
            if (entity.singleFlag) {
                // 单选
                SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean item = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
                item.questionId = entity.questionId;
                for (int index = 0; index < entity.optionList.size(); index++) {
                    ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(index);
                    // answerFlag is set if a selected option is right. userAnswer is the 0-based
                    // index of the selected option, and the last one wins if several are set.
                    if (optionListBean.isSelected && optionListBean.rightFlag) {
                        item.answerFlag = true;
                    }
                    if (optionListBean.isSelected) {
                        item.userAnswer = String.valueOf(index);
                    }
                }
                list.add(item);
            } else {
                // 多选
                SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean item = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
                item.questionId = entity.questionId;
                StringBuilder stringBuilder = new StringBuilder();
                List<Integer> rightList = new ArrayList<>();
                List<Integer> selectedList = new ArrayList<>();
                for (int index = 0; index < entity.optionList.size(); index++) {
                    ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(index);
                    // Both index lists are built in ascending order, so equals compares the sets.
                    // For example, selecting options 0 and 2 gives userAnswer "0,2".
                    if (optionListBean.rightFlag) {
                        rightList.add(index);
                    }
                    if (optionListBean.isSelected) {
                        stringBuilder.append(index).append(",");
                        selectedList.add(index);
                    }
                }
                if (rightList.equals(selectedList)) {
                    item.answerFlag = true;
                }
                // hasAnswered guarantees at least one selected index, so the builder ends with a
                // comma that can be cut off.
                item.userAnswer = stringBuilder.toString().substring(0, stringBuilder.length() - 1);
                list.add(item);
            }
        }
        // If nothing was answered there is nothing to post, so the result screen opens at once.
        // The score request has still been made.
        if (list.size() == 0) {
            goToResultPage();
            return;
        }
        requestEntity.recordSubAddDTOList = list;
        mSubmitRecordDisposable = RxHttpConfig.post(requestEntity, "/app/question/record/add"
                , new RxHttpListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        CommonResponseEntity responseEntity = GsonHelper.toBean(data, CommonResponseEntity.class);
                        if (responseEntity == null) {
                            return;
                        }
                        switch (responseEntity.code) {
                            case 1:
                            // Codes 1 and 101 both count as success.
                            case 101:
                                toast("提交考试结果成功");
                                goToResultPage();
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
                    }

                    @Override
                    public void onEnd() {
                        // Dismissed here whether this request succeeds or fails, closing the
                        // dialog opened by the score request.
                        if (submitExamResultDialog != null) {
                            submitExamResultDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Posts the list as a sticky event before starting the result screen, so that screen gets it
     * when it registers. It also signals the mock-exam list to refresh, passes the score, the
     * times and the record id, and finishes this screen.
     */
    private void goToResultPage() {
        AnswerResultRandomEvent event = new AnswerResultRandomEvent();
        event.setList(mList);
        EventBus.getDefault().postSticky(event);

        EventBus.getDefault().post(new RefreshMockExamListEvent());
        Intent intent = new Intent(RandomExamActivity.this, RandomExamResultActivity.class);
        intent.putExtra("examScore", examScore);
        // examTime is the remaining milliseconds as a long; examTotalTime is an int of
        // milliseconds.
        intent.putExtra("examTime", examTime);
        intent.putExtra("examTotalTime", examTotalTime);
        intent.putExtra("recordId", mRecordId);
        startActivityFinish(intent);
    }

    /**
     * 显示确认退出考试的对话框
     */
    private void showConfirmExitDialog() {
        // Review mode has no exam in progress, so it closes without asking.
        if (isShowAnswer) {
            finish();
            return;
        }
        BaseDialog dialog = new MessageDialog.Builder(RandomExamActivity.this)
                .setTitle("提示")
                .setMessage("考试未结束确定要退出吗？")
                .setCancel("确定退出")
                .setConfirm("继续做题")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Calls the superclass directly to skip this class's override, which would
                        // only open the dialog again.
                        RandomExamActivity.super.onBackPressed();
                    }
                })
                .create();
        // The dialog is built but not shown once the activity is finishing, which avoids showing
        // it on a closing window.
        if (isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * 显示确认交卷的对话框
     */
    private void showSubmitExamDialog() {
        BaseDialog dialog = new MessageDialog.Builder(RandomExamActivity.this)
                .setTitle("提示")
                .setMessage("是否确认交卷？")
                .setCancel("取消")
                .setConfirm("确定")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The countdown keeps running while the submission requests are in flight.
                        submitExamResult();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .create();
        if (isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * 设置暂停时布局控件可见性
     *
     * @param isVisible 表示是否暂停
     */
    private void setViewVisibility(boolean isVisible) {
        // true shows the pause overlay and hides the question pager and the bottom bar; false does
        // the opposite.
        if (isVisible) {
            ivPause.setVisibility(View.GONE);
            flBottom.setVisibility(View.GONE);
            vpExam.setVisibility(View.GONE);
            flPauseImage.setVisibility(View.VISIBLE);
            tvContinueExam.setVisibility(View.VISIBLE);
            tvRestartExam.setVisibility(View.VISIBLE);
            tvExitExam.setVisibility(View.VISIBLE);
        } else {
            ivPause.setVisibility(View.VISIBLE);
            flBottom.setVisibility(View.VISIBLE);
            vpExam.setVisibility(View.VISIBLE);
            flPauseImage.setVisibility(View.GONE);
            tvContinueExam.setVisibility(View.GONE);
            tvRestartExam.setVisibility(View.GONE);
            tvExitExam.setVisibility(View.GONE);
        }
    }

    // ========== 从答题卡页面分发过来的事件 ==========

    /**
     * 显示答题卡页面的对话框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAnswerCardDialog(AnswerCardEvent event) {
        // Both branches jump the pager to the tapped card item; review mode uses the card variant
        // built for results.
        if (isShowAnswer) {
            if (mList == null || mList.size() == 0) {
                return;
            }
            AnswerCardResultBottomDialogBuilder builder = new AnswerCardResultBottomDialogBuilder(this, mList);
            builder.setOnItemClickListener(new AnswerCardResultBottomDialogBuilder.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                        vpExam.setCurrentItem(position);
                    }
                }
            });
            builder.build().show();
        } else {
            if (mList == null || mList.size() == 0) {
                return;
            }
            AnswerCardBottomDialogBuilder builder = new AnswerCardBottomDialogBuilder(this, mList);
            builder.setOnItemClickListener(new AnswerCardBottomDialogBuilder.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                        vpExam.setCurrentItem(position);
                    }
                }
            });
            builder.build().show();
        }
    }

    /**
     * 从答题卡页面跳转 查看所有题目
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void checkAllQuestion(CheckAllQuestionRandomEvent event) {
        // The sticky event is removed so a later registration does not deliver it again. Position
        // 0 needs no jump because a new adapter starts on page 0.
        if (event.getList() != null) {
            // 清除 Sticky 事件
            EventBus.getDefault().removeStickyEvent(event.getClass());
            configData(event.getList());
            if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0
                    && event.getPosition() > 0) {
                vpExam.setCurrentItem(event.getPosition());
            }
        }
    }

    /**
     * 从答题卡页面跳转 查看错题
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void checkWrongQuestion(CheckWrongQuestionRandomEvent event) {
        if (event.getList() != null) {
            // 清除 Sticky 事件
            EventBus.getDefault().removeStickyEvent(event.getClass());
            // Replaces the list and the pager adapter without moving to any particular page.
            configData(event.getList());
        }
    }

    // ========== 从答题卡页面分发过来的事件 ==========

    /**
     * 给页面设置数据
     */
    private void configData(List<ExercisesResponseEntity> list) {
        // Each call installs a new adapter, so every page fragment is rebuilt from the new list.
        mList = list;
        vpExam.setAdapter(new ExamPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // Posted to the pager's message queue, so the animation is hidden after the pager has
        // handled the new adapter.
        vpExam.post(() -> {
            // 隐藏动画, 显示 viewpager
            try {
                flLottie.setVisibility(View.GONE);
                vpExam.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Sets the maximum to the flattened page count, which matches the progress set in
        // onPageSelected.
        pbExam.setMax(mList.size());
    }

    /**
     * 处理接口回来的数据
     */
    private void convertData(List<ExercisesResponseEntity> list) {
        // An empty fetch leaves the loading animation in place, although getExamData still starts
        // the timer.
        if (list == null || list.size() == 0) {
            return;
        }
        // Flattening runs on an io thread and configData runs back on the main thread; any
        // exception only shows a toast.
        mConfigDataDisposable = Observable.create(new ObservableOnSubscribe<List<ExercisesResponseEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<ExercisesResponseEntity>> emitter) throws Throwable {
                        List<ExercisesResponseEntity> currentList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            ExercisesResponseEntity responseEntity = list.get(i);
                            // Counts and positions refer to the server's top-level list. For
                            // example, 3 items whose second is a group of 2 give 4 pages, each
                            // counting 3, and the two children are question 2 with child positions
                            // 1 and 2 of 2.
                            responseEntity.currentQuestionCount = list.size();
                            switch (responseEntity.questionType) {
                                case QuestionTypeConst.SINGLE:
                                case QuestionTypeConst.MULTIPLE:
                                    responseEntity.currentQuestionPosition = i + 1;
                                    currentList.add(responseEntity);
                                    break;
                                case QuestionTypeConst.SHARE_QUESTION:
                                case QuestionTypeConst.SHARE_OPTION:
                                    // Children inherit the group's type, media and collect flag.
                                    // The child's own title moves to childQuestionHtmlTitle and
                                    // the group title takes its place.
                                    for (int j = 0; j < responseEntity.questionList.size(); j++) {
                                        ExercisesResponseEntity childBean = responseEntity.questionList.get(j);
                                        childBean.questionType = responseEntity.questionType;
                                        childBean.titleAudioList = responseEntity.titleAudioList;
                                        childBean.titleVideoList = responseEntity.titleVideoList;
                                        childBean.collectFlag = responseEntity.collectFlag;
                                        childBean.currentQuestionCount = list.size();
                                        childBean.currentQuestionPosition = i + 1;
                                        childBean.currentChildQuestionCount = responseEntity.questionList.size();
                                        childBean.currentChildQuestionPosition = j + 1;
                                        // 替换 childQuestionHtmlTitle 的值
                                        childBean.childQuestionHtmlTitle = childBean.questionHtmlTitle;
                                        // 替换 questionHtmlTitle 的值
                                        childBean.questionHtmlTitle = responseEntity.questionHtmlTitle;
                                        currentList.add(childBean);
                                    }
                                    break;
                                // Questions of any other type are left out of the pages.
                                default:
                                    break;
                            }
                        }
                        emitter.onNext(currentList);
                        emitter.onComplete();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> configData(result), e -> ToastUtils.show("初始化试题出错, 请返回重试"));
    }

    /**
     * Page state saving and restoring are disabled, so pages are always rebuilt from mList. Only
     * the current fragment reaches RESUMED because of the behavior flag passed in configData.
     */
    private class ExamPagerAdapter extends FragmentStatePagerAdapter {

        public ExamPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each page gets its question, its index and the review flag.
            return RandomExamFragment.getInstance(mList.get(position), position, isShowAnswer);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }

    public void switchNextPosition() {
        // Does nothing without an adapter or when the last page is already showing.
        if (vpExam != null && vpExam.getAdapter() != null && vpExam.getCurrentItem() < vpExam.getAdapter().getCount() - 1) {
            vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
        }
    }

}
