/*
 * Runs a timed exam, one question per ViewPager page, or a review mode that walks through the
 * answers. In exam mode the presenter is asked for data with getExamData. In review mode the
 * question list arrives through sticky EventBus events, which are delivered when initView
 * registers. Either way, configData installs an adapter that builds one ExamFragment per question.
 * A CountDownTimer shows the remaining time in the title and submits the paper automatically at
 * zero. Pause cancels the timer, and continue restarts it from the remaining time saved on each
 * tick. Submitting, exiting and the answer card all go through dialogs, and network work is
 * cancelled once the activity is finishing.
 */
package com.elvavex.zrlpa.function.exam.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.AnswerCardBottomDialogBuilder;
import com.elvavex.zrlpa.dialog.AnswerCardResultBottomDialogBuilder;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.SubmitExamPaperDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.event.AnswerCardEvent;
import com.elvavex.zrlpa.event.CheckAllQuestionEvent;
import com.elvavex.zrlpa.event.CheckWrongQuestionEvent;
import com.elvavex.zrlpa.function.exam.fragment.ExamFragment;
import com.elvavex.zrlpa.function.exam.presenter.ExamPresenter;
import com.elvavex.zrlpa.helper.DateUtil;
import com.elvavex.zrlpa.helper.DoubleClickHelper;
import com.elvavex.zrlpa.helper.SPHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: The activity of displaying the test paper subject, which supports paging up, down, and flipping. Finished the test paper and submitted the test paper
 */

public class ExamActivity extends MyActivity<ExamPresenter> {

    @BindView(R.id.tv_title)
    RTextView tvTitle;
    @BindView(R.id.pb_exam)
    ProgressBar pbExam;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.vp_exam)
    ViewPager vpExam;
    @BindView(R.id.tv_prev)
    TextView tvPrev;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_pause)
    ImageView ivPause;
    @BindView(R.id.fl_pause_image)
    FrameLayout flPauseImage;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.tv_continue_exam)
    TextView tvContinueExam;
    @BindView(R.id.tv_restart_exam)
    TextView tvRestartExam;
    @BindView(R.id.tv_exit_exam)
    TextView tvExitExam;
    @BindView(R.id.fl_lottie)
    FrameLayout flLottie;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;

    /**
     * Questions of the current paper, null until configData runs. The adapter and the page
     * listener both read it live, not from a copy.
     */
    private List<ExercisesResponseEntity> mList;
    /**
     * The running countdown. It is null while paused and before setupCountDownTimer is called.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Remaining milliseconds at the last tick, which continue restarts from. Zero means no tick
     * has happened yet, so continue restarts nothing.
     */
    private long mCurrentPauseTime;
    /**
     * Set once the last-seconds warning style has been applied, so later ticks skip it.
     */
    private boolean isExamEnd;
    /**
     * Also the remaining milliseconds at the last tick; this value is passed to submitExamResult.
     * It stays 0 if the paper is submitted before the first tick.
     */
    private long examTime;
    private OnPauseExamListener pauseExamListener;
    /**
     * Review-mode flag read from the intent. It hides pause and submit, skips loading data, and is
     * passed to every ExamFragment.
     */
    private boolean isShowAnswer;
    /**
     * Created on the first showLoadingDialog and reused for every later show.
     */
    private BaseDialog submitExamResultDialog;

    @Override
    protected ExamPresenter bindPresenter() {
        return new ExamPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();

        if (getIntent()==null) {
            toast("初始化试卷出错, 请退出重试");
            return;
        }
        // The pager starts on the first page, so prev is greyed out and the progress bar shows
        // question 1.
        tvPrev.setTextColor(Color.parseColor("#CDCDCD"));
        pbExam.setProgress(1);
        initViewPager();
        isShowAnswer = getIntent().getBooleanExtra("isShowAnswer", false);
        if (isShowAnswer) {
            ivPause.setVisibility(View.GONE);
            final String title = getIntent().getStringExtra("title");
            // The review title falls back to a fixed text when the extra is null or empty.
            tvTitle.setText(TextUtils.isEmpty(title) ? "试卷解析" : title);
            tvConfirm.setVisibility(View.GONE);
        }
        // Registration comes last because, on the main thread, a pending sticky event is delivered
        // right here and runs configData at once. The page listener and isShowAnswer must already
        // be set by then.
        EventBus.getDefault().register(ExamActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam;
    }

    @Override
    protected void initData() {
        // In review mode the questions come only from the sticky events, so nothing is fetched.
        if (!isShowAnswer) {
            mPresenter.getExamData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Network calls are cancelled only when the activity is leaving for good, not when it is
        // merely backgrounded. The TOAST_NETWORK_MOBILE_DISABLE preference is reset to false at
        // the same point.
        if (isFinishing()) {
            mPresenter.cancelNetwork();
            SPHelper.putBoolean(UserInfoEnum.TOAST_NETWORK_MOBILE_DISABLE.name(), false);
        }
    }

    @Override
    public void onDestroy() {

        // The timer is cancelled before teardown so that no tick, and no onFinish submission, runs
        // against a destroyed activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(ExamActivity.this);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; showConfirmExitDialog decides whether to ask first.
        showConfirmExitDialog();
    }

    @OnClick({R.id.iv_back, R.id.iv_pause, R.id.tv_confirm, R.id.tv_prev, R.id.tv_next, R.id.tv_continue_exam, R.id.tv_restart_exam, R.id.tv_exit_exam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_exit_exam:
                showConfirmExitDialog();
                break;
            case R.id.iv_pause:
                if (mList == null || mList.size() == 0) {
                    return;
                }
                //Click too fast, ignore it
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                // The overlay is shown only when a countdown was running. Cancelling stops the
                // ticks, so mCurrentPauseTime keeps the remaining time for continue.
                if (mCountDownTimer != null) {
                    setViewVisibility(true);
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
                // The listener is notified even when no countdown existed.
                if (pauseExamListener != null) {
                    pauseExamListener.onPause();
                }
                break;
            case R.id.tv_confirm:
                if (mList == null || mList.size() == 0) {
                    return;
                }
                showSubmitExamDialog();
                break;
            case R.id.tv_prev:
                //Click too fast, ignore it
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }

                if (vpExam.getAdapter() == null || vpExam.getAdapter().getCount() == 0) {
                    return;
                }
                // With 10 questions on page 0, prev shows a toast instead of moving.
                if (vpExam.getCurrentItem() == 0) {
                    toast("没有上一道题");
                    return;
                }
                vpExam.setCurrentItem(vpExam.getCurrentItem() - 1);

                break;

            case R.id.tv_next:
                //Click too fast, ignore it
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                if (vpExam.getAdapter() == null || vpExam.getAdapter().getCount() == 0) {
                    return;
                }
                // With 10 questions, the last index is 9; on that page next shows a toast instead
                // of moving.
                if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
                    toast("没有下一道题");
                    return;
                }
                vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);

                break;
            case R.id.tv_continue_exam:
                //Click too fast, ignore it
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                //continue
                setViewVisibility(false);
                // If pause came before the first tick, mCurrentPauseTime is 0, so the overlay
                // closes and no countdown restarts.
                if (mCurrentPauseTime != 0) {
                    setupCountDownTimer(mCurrentPauseTime);
                }

                break;
            case R.id.tv_restart_exam:
                //Click too fast, ignore it
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                //Restart
                setViewVisibility(false);
                // Restart asks the presenter for the paper again instead of reusing mList.
                mPresenter.getExamData();

                break;
            default:
                break;
        }
    }

    /**
     * Counts down from times milliseconds in one-second steps. Each tick shows the remaining time
     * in the title and stores it in both mCurrentPauseTime and examTime. For example, when a tick
     * reports 10500, which is at most 11000, the title turns red and gains an icon. isExamEnd then
     * keeps later ticks from reapplying that style.
     */
    public void setupCountDownTimer(long times) {
        mCountDownTimer = new CountDownTimer(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvTitle == null) {
                    return;
                }
                tvTitle.setText("倒计时" + DateUtil.transformTimeToHms(millisUntilFinished));
                mCurrentPauseTime = millisUntilFinished;
                if (millisUntilFinished <= 11000 && !isExamEnd) {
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

            @Override
            public void onFinish() {
                // At zero the paper is submitted automatically with the current answers and the
                // last tick's remaining time. The tvTitle check skips this once the views are no
                // longer bound.
                if (tvTitle != null) {
                    tvTitle.setText("倒计时00：00：00");
                    mPresenter.submitExamResult(examTime, mList);
                }
            }
        }.start();
    }

    private void initViewPager() {
        vpExam.setOffscreenPageLimit(0);
        vpExam.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example with 10 questions: position 0 greys out prev, and position 9 greys out
                // next. Position 9 also sets progress to 10, the max set in configData, so the bar
                // is full on the last question.
                tvPrev.setTextColor(Color.parseColor(position == 0 ? "#CDCDCD" : "#6A6A6A"));
                // This reads mList.size(), so it relies on configData having set the list before
                // any page is selected.
                tvNext.setTextColor(Color.parseColor(position == mList.size() - 1 ? "#CDCDCD" : "#6A6A6A"));
                pbExam.setProgress(position+1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showLoadingDialog() {
        // showLoadingDialog is shown while the presenter submits.
        if (submitExamResultDialog==null) {
            submitExamResultDialog = new SubmitExamPaperDialog.Builder(this)
                    .create();
        }
        if (!isFinishing()) {
            submitExamResultDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (submitExamResultDialog!=null) {
            submitExamResultDialog.dismiss();
        }
    }

    /**
     * Exit dialog box during the exam
     */
    private void showConfirmExitDialog() {
        // Asks for confirmation only while an exam is being taken. Review mode and the empty-paper
        // state close at once.
        if (!isShowAnswer && flEmpty.getVisibility() != View.VISIBLE) {
            //If you are clinging to answer questions, you need to ask if you confirm that you exit
            BaseDialog dialog = new MessageDialog.Builder(ExamActivity.this)
                    .setTitle("提示")
                    .setMessage("考试未结束确定要退出吗？")
                    .setCancel("确定退出")
                    .setConfirm("继续做题")
                    .setListener(new MessageDialog.OnListener() {
                        // The confirm slot is labelled to keep answering, so it adds no action.
                        // Leaving the exam is wired to the cancel slot.
                        @Override
                        public void onConfirm(BaseDialog dialog) {

                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            //Leave the exam
                            ExamActivity.super.onBackPressed();
                        }
                    })
                    .create();
            // The dialog is built but not shown once the activity is finishing.
            if (isFinishing()) {
                return;
            }
            dialog.show();
        } else {
            //Exit, no need to ask
            finish();
        }
    }

    /**
     * Pop up the dialog box to submit the exam paper
     */
    private void showSubmitExamDialog() {
        BaseDialog dialog = new MessageDialog.Builder(ExamActivity.this)
                .setTitle("提示")
                .setMessage("是否确认交卷？")
                .setCancel("取消")
                .setConfirm("确定")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Submits with examTime, the remaining time at the latest tick, together
                        // with the answers held in mList.
                        mPresenter.submitExamResult(examTime, mList);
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
     *
     * @param isContinuePlay true shows the pause overlay, false shows the questions
     */
    private void setViewVisibility(boolean isContinuePlay) {
        if (isContinuePlay) {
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAnswerCardDialog(AnswerCardEvent event) {
        // Ignored until questions are loaded. Review mode opens the result card and exam mode the
        // regular card; each tap on a card item jumps the pager to that question.
        if (mList == null || mList.size() == 0 || isFinishing()) {
            return;
        }
        if (isShowAnswer) {
            AnswerCardResultBottomDialogBuilder builder = new AnswerCardResultBottomDialogBuilder(this, mList);
            builder.setOnItemClickListener(position -> {
                // The adapter check keeps a card tap from moving a pager that has no pages.
                if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                    vpExam.setCurrentItem(position);
                }
            });
            builder.build().show();
        } else {
            AnswerCardBottomDialogBuilder builder = new AnswerCardBottomDialogBuilder(this, mList);
            builder.setOnItemClickListener(position -> {
                if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                    vpExam.setCurrentItem(position);
                }
            });
            builder.build().show();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void checkAllQuestion(CheckAllQuestionEvent event) {
        // The event is sticky, so a list posted before this activity registers is still delivered.
        // It is removed once used so it is not applied again, while an empty-list event is ignored
        // and stays sticky.
        if (event.getList() != null && event.getList().size() > 0) {
            EventBus.getDefault().removeStickyEvent(event.getClass());
            configData(event.getList());
            if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                // Page 0 is where a new adapter starts, so only later positions need a jump. For
                // example, position 4 opens the fifth question.
                if (event.getPosition() > 0) {
                    vpExam.setCurrentItem(event.getPosition());
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void checkWrongQuestion(CheckWrongQuestionEvent event) {
        if (event.getList() != null && event.getList().size() > 0) {
            EventBus.getDefault().removeStickyEvent(event.getClass());
            // Same as checkAllQuestion, but the pager always starts at the first page.
            configData(event.getList());
        }
    }

    public void setOnPauseExamListener(OnPauseExamListener listener) {
        // Only one listener is kept; each call replaces the previous one.
        this.pauseExamListener = listener;
    }

    public interface OnPauseExamListener {
        void onPause();
    }

    public void setExamListEmpty() {
        // Skips the update when any of these views is no longer bound.
        if (ivPause == null || flLottie == null || vpExam == null || pbExam == null || flBottom == null || flEmpty == null) {
            return;
        }
        ivPause.setVisibility(View.GONE);
        flLottie.setVisibility(View.GONE);
        vpExam.setVisibility(View.GONE);
        pbExam.setVisibility(View.GONE);
        flBottom.setVisibility(View.GONE);
        flEmpty.setVisibility(View.VISIBLE);
    }

    public void configData(List<ExercisesResponseEntity> list) {
        // mList is assigned before the adapter is created because getCount and getItem read it.
        // With this behavior flag, only the page on screen reaches the resumed state.
        this.mList = list;
        vpExam.setAdapter(new ExamPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // Posted, so the loading view is swapped for the pager on a later main-thread pass. Any
        // exception there is printed and not rethrown.
        vpExam.post(() -> {
            try {
                flLottie.setVisibility(View.GONE);
                vpExam.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The max equals the question count, so progress position+1 reaches it on the last page.
        pbExam.setMax(mList.size());
    }

    private class ExamPagerAdapter extends FragmentStatePagerAdapter {
        public ExamPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built from the question at that position each time the pager asks
            // for one.
            return ExamFragment.getInstance(mList.get(position), position, isShowAnswer);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        /**
         * Both state hooks are no-ops, so no page fragment state is kept or restored by this
         * adapter.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    public void switchNextPosition() {
        if (vpExam != null && vpExam.getAdapter() != null) {
            // Moves one page forward, but unlike the next button it stays silent on the last page.
            if (vpExam.getCurrentItem() < vpExam.getAdapter().getCount() - 1) {
                vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
            }
        }
    }
}
