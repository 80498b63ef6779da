/*
 * Runs the question screen. It reads the launch extras, picks a presenter loader from the belong
 * type and the result flag, and shows the returned question list one page at a time in a
 * ViewPager2. The presenter calls back into public methods such as configData, setFavorite and
 * goToUserHistoryPosition, and sticky EventBus events can also supply the list. mList, the current
 * pager item and tvFavoriteTarget are shared state read by the bottom bar, the dialogs and the
 * favorite flow. Belong types 2 and 4 get the exam bar, a pause dialog and a countdown whose
 * finish submits results; other types get the chapter bar. The static launch helpers write the
 * extra keys that initData and the getters read back.
 */
package com.zalnoza.component.function.question.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.ruffian.library.RTextView;
import com.zalnoza.component.dialog.ExercisesAnswerCardDialog;
import com.zalnoza.component.dialog.ExercisesMessageDialog;
import com.zalnoza.component.dialog.ExercisesPauseDialog;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.function.question.adapter.ExercisesPageAdapter;
import com.zalnoza.component.function.question.presenter.ExercisesPresenter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.BelongTypeConst;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.dialog.ExercisesSettingDialogBuilder;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.event.CheckAllQuestionEvent;
import com.elvavex.zrlpa.event.CheckWrongQuestionEvent;
import com.elvavex.zrlpa.helper.DateUtil;
import com.elvavex.zrlpa.helper.DoubleClickHelper;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 章节练习、随机练习、考试 页面
 */

public class ExercisesActivity extends MyActivity<ExercisesPresenter> {

    /**
     * Result code that onActivityResult checks before reading its extra.
     */
    public static final int RESULT_CODE = 1;

    /**
     * Loading placeholder, hidden by configData once a non-empty list arrives.
     */
    @BindView(R.id.fl_lottie)
    FrameLayout flLottie;
    /**
     * Shown only for belong type 102; a click calls collectAction with deleteFlag true, which
     * always takes the cancel-favorite path.
     */
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_title)
    RTextView tvTitle;
    /**
     * Of the paths in initData and the bar initialisers, only belong type 9 with no result flag
     * and an empty from type leaves this visible.
     */
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    /**
     * The current item is used as an index into mList everywhere in this class.
     */
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;

    /*
     * 底部bar
     * */
    private TextView tvNext;

    /*
     * 答题卡
     * */
    RTextView tvAnswerCard;

    /*
     * 收藏
     * */
    private RTextView tvFavorite;
    /**
     * View whose icon the next setFavorite call updates. collectAction sets it, setFavorite falls
     * back to tvFavorite when it is null, and it is cleared after each update.
     */
    private RTextView tvFavoriteTarget;

    /**
     * From the DATA_ID extra (default 0); sent with every loader and favorite request; setDataId
     * can replace it.
     */
    private int mDataId;
    /**
     * From the BELONG_TYPE extra (default 0); chooses the bar, the loader, the favorite request
     * parameters and the submit call.
     */
    private int mBelongType;
    /**
     * A non-empty value puts the screen in wrong-question mode: settings are hidden, the favorite
     * button stays visible, and the last page finishes instead of offering submit.
     */
    private String mFromType;
    /**
     * When true, pages show answers and exit or submit finish without a dialog. It is set from the
     * extra, forced true for type 102, and recomputed for type 1 with a from type.
     */
    private boolean mShowQuestionResultFlag;

    /*
     * viewpager
     * */
    private OnPageChangeCallback mPageChangeCallback;

    /*
     * 试题内容
     * */
    private List<ExercisesResponseEntity> mList;
    /**
     * Created once in initViewPager2; configData hands it each new list.
     */
    private ExercisesPageAdapter mPageAdapter;

    /*
     * 暂停考试
     * */
    private OnPauseExamListener mPauseExamListener;
    /**
     * Only one timer is held; pauseExam and onDestroy cancel it and null it, and
     * setupCountDownTimer replaces it.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Set when the pause dialog restart reloads a non-random exam; read through isRestartExam.
     */
    private boolean mRestartExamFlag;

    /*
     * 自动下一道题的设置
     * */
    private boolean mSwitchQuestionFlag;
    /**
     * Remaining milliseconds from the latest tick, passed to every submit call; it stays 0 until
     * the first tick.
     */
    private long examTimeRemaining;
    /**
     * Same tick value, used by the pause dialog's continue action; 0 means no tick yet and
     * continue starts no timer.
     */
    private long mCurrentPauseTime;

    /**
     * Counts onPageSelected calls.
     */
    int count = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercises;
    }

    @Override
    protected ExercisesPresenter bindPresenter() {
        return new ExercisesPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initViewPager2();
    }

    /**
     * Reads the extras, logs a user action, inflates the bottom bar and then chooses a loader;
     * configData and onPageSelected later read tvNext and skip label updates when it is null.
     */
    @Override
    protected void initData() {
        // Without an intent nothing loads and EventBus is never registered.
        if (null == getIntent()) {
            toast("初始化页面失败, 请关闭重试");
            return;
        }

        mDataId = getIntent().getIntExtra("DATA_ID", 0);
        mBelongType = getIntent().getIntExtra("BELONG_TYPE", 0);
        String title = getIntent().getStringExtra("TITLE");
        mFromType = getIntent().getStringExtra("WRONG_QUESTION_FROM_TYPE");
        mShowQuestionResultFlag = getIntent().getBooleanExtra("QUESTION_RESULT_FLAG", false);
        // A null or empty TITLE falls back to the BelongTypeConst title for the type.
        tvTitle.setText(TextUtils.isEmpty(title) ? BelongTypeConst.getTitle(mBelongType) : title);

        // Action log parameters; the label is built from BelongTypeConst.getBelongString.
        HashMap<String, Object> param = new HashMap<>();
        param.put("belongType", mBelongType);
        param.put("dataId", mDataId);
        mPresenter.postUserAction(new UserActionRequestEntity(
                "做题页：" + BelongTypeConst.getBelongString(mBelongType),
                null, param
        ));

        // configExamTitleView runs after the exam bar and hides the setting entry unless the
        // result flag is set.
        if (mBelongType == 2 || mBelongType == 4) {
            initExamBottomBar();
            configExamTitleView();
        } else {
            initChapterBottomBar();
        }

        // In result mode no loader is started here; the list can come from the sticky events
        // delivered when this method registers with EventBus.
        if (mShowQuestionResultFlag) {
            tvSetting.setVisibility(View.GONE);
        } else {
            if (mBelongType == 4) {
                mPresenter.getRandomExercisesData(mDataId);
            } else if (mBelongType == 9) {
                mPresenter.getDailyExercisesData();
            } else if (mBelongType == 102) {
                // Favorites are always reviewed with answers, so the flag is forced on and every
                // later exit or submit finishes directly.
                mShowQuestionResultFlag = true;
                tvSetting.setVisibility(View.GONE);
                mPresenter.getFavoriteExercisesData(mDataId);
            } else if (mBelongType == 1 && !TextUtils.isEmpty(mFromType)) {

                // Example: "INTENT_FROM_TYPE1" or "INTENT_FROM_TYPE3" turns on result mode; any
                // other non-empty value keeps answering mode with answers hidden.
                mShowQuestionResultFlag = mFromType.equals("INTENT_FROM_TYPE1")
                        || mFromType.equals("INTENT_FROM_TYPE3");
                tvSetting.setVisibility(View.GONE);
                mPresenter.getWrongExercisesData(mDataId, mFromType);
            } else {
                // Covers type 2, type 1 without a from type, and every other type not handled
                // above.
                tvSetting.setVisibility(View.GONE);
                mPresenter.getExercisesData(mBelongType, mDataId);
            }
        }

        if (mBelongType == 102) {
            ivDelete.setVisibility(View.VISIBLE);
        }
        // Set as the default result, so the caller receives it however the screen closes.
        setResult(10002);
        // Registered last, so a sticky CheckAllQuestionEvent or CheckWrongQuestionEvent posted
        // before launch is delivered now, after the bar and flags exist.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onBackPressed() {
        // Same path as the back icon with exitExamFlag false: an exit confirmation, or an
        // immediate finish in result mode.
        showCommitOrExitDialog(false);
    }

    /**
     * Tapping the title pauses, but pauseExam acts only for types 2 and 4; delete and setting
     * ignore taps within 200 ms of the last one.
     */
    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.tv_setting, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                pauseExam();
                break;
            case R.id.iv_delete:
                if (DoubleClickHelper.isOnDoubleClick(200)) {
                    return;
                }
                collectAction(null, true);
                break;
            case R.id.tv_setting:
                if (DoubleClickHelper.isOnDoubleClick(200)) {
                    return;
                }
                showSettingDialog();
                break;
            case R.id.iv_back:
                showCommitOrExitDialog(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is really finishing, not when it is merely
        // sent to the background.
        if (isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    @Override
    protected void onDestroy() {
        // The callback and timer are released before super so no page event or tick reaches views
        // after destruction.
        if (null != vpContent && null != mPageChangeCallback) {
            vpContent.unregisterOnPageChangeCallback(mPageChangeCallback);
        }

        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The adapter is set before any data exists; the callback is kept in a field so onDestroy can
     * unregister it.
     */
    public void initViewPager2() {
        mPageAdapter = new ExercisesPageAdapter(this);
        vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpContent.setAdapter(mPageAdapter);

        mPageChangeCallback = new OnPageChangeCallback();
        vpContent.registerOnPageChangeCallback(mPageChangeCallback);
    }

    public int getBelongType() {
        return mBelongType;
    }

    public int getDataId() {
        return mDataId;
    }

    public void setDataId(int dataId) {
        mDataId = dataId;
    }

    public String getFromType() {
        return mFromType;
    }

    /**
     * Course and resource getters default to 0; only questionPaperToThis puts these extras.
     */
    public int getCourseId() {
        if (null == getIntent()) {
            return 0;
        }
        return getIntent().getIntExtra("COURSE_ID", 0);
    }

    public int getCourseAttributeType() {
        if (null == getIntent()) {
            return 0;
        }
        return getIntent().getIntExtra("COURSE_ATTRIBUTE_TYPE", 0);
    }

    /**
     * collectAction uses this as dataId for types 5 and 6, and as resourceId for type 7.
     */
    public int getResourceId() {
        if (null == getIntent()) {
            return 0;
        }
        return getIntent().getIntExtra("RESOURCE_ID", 0);
    }

    public int getResourceAttributeType() {
        if (null == getIntent()) {
            return 0;
        }
        return getIntent().getIntExtra("RESOURCE_ATTRIBUTE_TYPE", 0);
    }

    /*
     * 初始化考试信息
     * */
    private void configExamTitleView() {
        // In result mode the title keeps its default style; otherwise the setting entry is hidden
        // and a pause icon marks the title as the pause control.
        if (mShowQuestionResultFlag) {
            return;
        }

        tvSetting.setVisibility(View.GONE);
        tvTitle.setIconNormal(ContextCompat.getDrawable(this,
                R.drawable.ic_exam_pause));
        tvTitle.setTextColor(ContextCompat.getColor(this,
                R.color.text_color_6a6f6e));
        tvTitle.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_px_6));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelOffset(R.dimen.sp_px_17));
    }

    /**
     * Acts only for types 2 and 4 with a loaded list. The timer is cancelled first so the clock
     * stops while the dialog is open, and mCurrentPauseTime keeps the last tick for onContinue.
     */
    private void pauseExam() {
        if (mBelongType != 2
                && mBelongType != 4) {
            return;
        }

        if (null == mList || mList.size() == 0) {
            return;
        }

        if (DoubleClickHelper.isOnDoubleClick(200)) {
            return;
        }

        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        // The dialog text uses the current page entity's currentQuestionPosition and
        // currentQuestionCount.
        ExercisesPauseDialog.Builder builder = new ExercisesPauseDialog
                .Builder(this, mBelongType)
                .setMessage(mList.get(vpContent.getCurrentItem()).currentQuestionPosition,
                        mList.get(vpContent.getCurrentItem()).currentQuestionCount)
                .setOnClickListener(new ExercisesPauseDialog.OnClickListener() {
                    @Override
                    public void onExit() {
                        // Exit finishes without submitting anything.
                        finish();
                    }

                    @Override
                    public void onRestart() {
                        // Type 4 reloads through the random loader and returns without setting
                        // mRestartExamFlag; type 2 reloads through getExercisesData and sets it.
                        if (mBelongType == 4) {
                            mPresenter.getRandomExercisesData(mDataId);
                            return;
                        }

                        mPresenter.getExercisesData(mBelongType, mDataId);
                        mRestartExamFlag = true;
                    }

                    @Override
                    public void onContinue() {
                        // A new timer starts from the value stored at the last tick; if none was
                        // stored the exam stays paused.
                        if (mCurrentPauseTime != 0) {
                            setupCountDownTimer(mCurrentPauseTime);
                        }
                    }
                });

        BaseDialog dialog = builder.create();
        // A dialog is not shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        dialog.show();
        // The listener is told only after the dialog is showing.
        if (null != mPauseExamListener) {
            mPauseExamListener.onPause();
        }
    }

    public boolean isRestartExam() {
        return mRestartExamFlag;
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnPauseExamListener(OnPauseExamListener listener) {
        this.mPauseExamListener = listener;
    }

    /**
     * Called from pauseExam after the pause dialog is shown.
     */
    public interface OnPauseExamListener {
        void onPause();
    }

    /*
     * 初始化 标准bar
     * */
    private void initChapterBottomBar() {
        // Inflates the chapter stub and stores its buttons in fields that onPageSelected and
        // configData update.
        View parentView = initViewStub(true);
        tvNext = parentView.findViewById(R.id.tv_next);
        tvAnswerCard = parentView.findViewById(R.id.tv_answer_card);
        tvFavorite = parentView.findViewById(R.id.tv_favorite);
        // Example: type 9 or 102 keeps the favorite button, type 1 with a from type keeps it, and
        // type 1 without one hides it.
        if ((mBelongType == 1
                || mBelongType == 2
                || mBelongType == 3
                || mBelongType == 5
                || mBelongType == 6
                || mBelongType == 7) && TextUtils.isEmpty(mFromType)) {
            tvFavorite.setVisibility(View.GONE);
        }

        tvNext.setOnClickListener(v -> {
            if (DoubleClickHelper.isOnDoubleClick(200)) {
                return;
            }

            if (null == mList || mList.size() == 0) {
                return;
            }

            if (null == vpContent) {
                return;
            }

            // On the last page, result or wrong-question mode finishes; otherwise a submit
            // confirmation opens. Other pages move forward by one.
            if (vpContent.getCurrentItem() == mList.size() - 1) {
                if (mShowQuestionResultFlag || !TextUtils.isEmpty(mFromType)) {
                    finish();
                } else {
                    showCommitOrExitDialog(true);
                }

                return;
            }

            vpContent.setCurrentItem(vpContent.getCurrentItem() + 1);
        });

        tvAnswerCard.setOnClickListener(v -> showAnswerCardDialog());

        tvFavorite.setOnClickListener(v -> {
            if (DoubleClickHelper.isOnDoubleClick(200)) {
                return;
            }

            // Passing tvFavorite makes setFavorite update this button when the presenter reports
            // back.
            collectAction(tvFavorite);
        });

        // Wrong-question mode hides the setting entry whatever initData decided.
        if (!TextUtils.isEmpty(mFromType)) {
            tvSetting.setVisibility(View.GONE);
        }
    }

    /*
     * 考试和随机练习bar
     * */
    private void initExamBottomBar() {
        // tvNext here is a local, so the field stays null in exam mode and onPageSelected and
        // configData leave its label alone.
        View parentView = initViewStub(false);
        TextView tvSubmit = parentView.findViewById(R.id.tv_submit);
        RTextView tvPreview = parentView.findViewById(R.id.tv_preview);
        RTextView tvNext = parentView.findViewById(R.id.tv_next);

        if (mShowQuestionResultFlag) {
            // In result mode the submit button is relabelled "查看报告" and only finishes.
            tvSubmit.setText("查看报告");
        }
        // Submit has no double-click guard; an empty or missing list ignores the tap.
        tvSubmit.setOnClickListener(v -> {
            if (null == mList || mList.size() == 0) {
                return;
            }

            if (mShowQuestionResultFlag) {
                finish();
            } else {
                showCommitOrExitDialog(true);
            }
        });

        tvPreview.setOnClickListener(v -> {
            if (DoubleClickHelper.isOnDoubleClick(200)) {
                return;
            }

            if (null == vpContent || null == vpContent.getAdapter()) {
                return;
            }

            if (vpContent.getAdapter().getItemCount() == 0) {
                return;
            }

            // On the first page a toast is shown and the pager does not move.
            if (vpContent.getCurrentItem() == 0) {
                toast("没有上一道题");
                return;
            }
            vpContent.setCurrentItem(vpContent.getCurrentItem() - 1);
        });

        tvNext.setOnClickListener(v -> {
            if (DoubleClickHelper.isOnDoubleClick(200)) {
                return;
            }

            if (null == vpContent || null == vpContent.getAdapter()) {
                return;
            }

            if (vpContent.getAdapter().getItemCount() == 0) {
                return;
            }

            // On the last page a toast is shown; in exam mode only the submit button ends the
            // exam.
            if (vpContent.getCurrentItem() == vpContent.getAdapter().getItemCount() - 1) {
                toast("没有下一道题");
                return;
            }
            vpContent.setCurrentItem(vpContent.getCurrentItem() + 1);
        });
    }

    /**
     * ViewStub.inflate works once per stub; initData calls exactly one of the two bar
     * initialisers, which each inflate their own stub.
     */
    private View initViewStub(boolean chapterBottomBarFlag) {
        View parentView;
        ViewStub viewStub;
        if (chapterBottomBarFlag) {
            viewStub = findViewById(R.id.view_stub_chapter_bottom_bar);
        } else {
            viewStub = findViewById(R.id.view_stub_exam_bottom_bar);
        }
        parentView = viewStub.inflate();

        // The cast expects a ConstraintLayout parent. Width 0 with start and end tied to the
        // parent makes the bar span the full width, pinned to the bottom at the dp_px_60 height.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) parentView.getLayoutParams();
        params.width = 0;
        params.height = getResources().getDimensionPixelSize(R.dimen.dp_px_60);
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        parentView.setLayoutParams(params);
        return parentView;
    }

    /**
     * The list is stored before the checks, so after an empty result mList is non-null but empty
     * and every size-0 guard in this class still returns.
     */
    public void configData(List<ExercisesResponseEntity> list) {
        mList = list;
        if (list.size() == 0
                || null == vpContent || null == flLottie) {
            toast("加载试题失败, 请退出重试");
            return;
        }

        // For favorites the adapter is set again so pages are rebuilt after a reload, such as the
        // one deleteFavorite starts.
        if (mBelongType == 102) {
            vpContent.setAdapter(mPageAdapter);
        }

        // The answer mode is set before the list so new pages are built in the right mode.
        mPageAdapter.setShowAnswer(mShowQuestionResultFlag);
        mPageAdapter.setList(list);
        mPageAdapter.notifyDataSetChanged();
        // Returns to page 0 without animation. If the pager is already on page 0 no page event may
        // fire, which is why setFavorite is called for entry 0 at the end.
        if (vpContent.getCurrentItem() != 0) {
            vpContent.setCurrentItem(0, false);
        }

        // After the reset the current item is 0, so this is true only for a one-question list;
        // e.g. size 1 gives "提交", or "查看报告" in result mode.
        if (vpContent.getCurrentItem() == list.size() - 1
                && null != tvNext) {
            tvNext.setText(mShowQuestionResultFlag ? "查看报告" : "提交");
        }

        flLottie.setVisibility(View.GONE);
        vpContent.setVisibility(View.VISIBLE);

        // Sets the favorite icon for the first question directly, since selecting page 0 may not
        // trigger onPageSelected.
        setFavorite(list.get(0).collectFlag, list.get(0));
    }

    /*
     * 跳转到上次答到的位置
     * */
    public void goToUserHistoryPosition(int userExamPosition) {
        // The position is 1-based: 5 moves to page index 4; 0 or less leaves the pager where it
        // is.
        if (userExamPosition <= 0) {
            return;
        }

        if (null == mList || mList.size() == 0) {
            return;
        }

        if (null == vpContent) {
            return;
        }

        // Posting with zero delay queues the jump on the view's message queue, behind work already
        // queued there.
        vpContent.postDelayed(() -> {
            vpContent.setCurrentItem(userExamPosition - 1);
        }, 0L);
    }

    public int getCurrentExercisesPosition() {
        // Also returns 0 when nothing is loaded, the same as being on the first page.
        if (null == vpContent || null == mList || mList.size() == 0) {
            return 0;
        }

        return vpContent.getCurrentItem();
    }

    public void goToNextPage() {
        if (null == vpContent || null == mList || mList.size() == 0) {
            return;
        }

        // Does nothing on the last page, so an automatic move never goes past the end.
        if (vpContent.getCurrentItem() >= mList.size() - 1) {
            return;
        }

        vpContent.setCurrentItem(vpContent.getCurrentItem() + 1);
    }

    public void setSwitchFlag(boolean switchFlag) {
        mSwitchQuestionFlag = switchFlag;
    }

    /**
     * Returns the auto-next flag set by setSwitchFlag or the setting dialog.
     */
    public boolean getSettingFlag() {
        return mSwitchQuestionFlag;
    }

    public void collectAction(RTextView favoriteShadow) {
        // Leaves deleteFlag false, so the current favorite state decides between favoriting and
        // cancelling.
        collectAction(favoriteShadow, false);
    }

    public void collectAction(RTextView favoriteShadow, boolean deleteFlag) {
        // The target is recorded before the guards, so on an empty list it stays set until the
        // next setFavorite uses it.
        this.tvFavoriteTarget = favoriteShadow;
        if (null == mList || mList.size() == 0) {
            return;
        }

        if (null == vpContent) {
            return;
        }

        ExercisesResponseEntity bean = mList.get(vpContent.getCurrentItem());
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("belongType", mBelongType);
        parameter.put("questionId", bean.questionId);

        // Types 5 and 6 send the resource id as dataId plus goodsType; type 7 sends mDataId,
        // goodsType and resourceId; every other type sends only mDataId.
        if (mBelongType == 5
                || mBelongType == 6) {
            parameter.put("dataId", getResourceId());
            parameter.put("goodsType", getResourceAttributeType());
        } else if (mBelongType == 7) {
            parameter.put("dataId", mDataId);
            parameter.put("goodsType", getResourceAttributeType());
            parameter.put("resourceId", getResourceId());
        } else {
            parameter.put("dataId", mDataId);
        }

        // Example: a collected question is cancelled and an uncollected one is favorited; the
        // delete button always cancels.
        if (deleteFlag || bean.collectFlag) {
            mPresenter.favoriteCancel(parameter, bean);
        } else {
            mPresenter.favorite(parameter, bean);
        }
    }

    public void setFavorite(boolean collectFlag, ExercisesResponseEntity bean) {
        // For shared-question and shared-option types the presenter also gets the whole list so it
        // can update the collect flag across related entries.
        if (null != bean && (bean.questionType == QuestionTypeConst.SHARE_QUESTION
                || bean.questionType == QuestionTypeConst.SHARE_OPTION)) {
            mPresenter.setCollectFlag(bean, mList);
        }

        // A null target falls back to the bar's favorite button; if that is missing or hidden no
        // icon changes.
        if (null == tvFavoriteTarget) {
            tvFavoriteTarget = tvFavorite;
        }

        if (null == tvFavoriteTarget
                || tvFavoriteTarget.getVisibility() == View.GONE) {
            return;
        }

        if (collectFlag) {
            tvFavoriteTarget.setIconNormal(getResources().getDrawable(R.drawable.ic_favorite));
        } else {
            tvFavoriteTarget.setIconNormal(getResources().getDrawable(R.drawable.ic_favorite_cancel));
        }
        // Cleared so the next call defaults to tvFavorite again unless collectAction sets a new
        // target.
        tvFavoriteTarget = null;
    }

    public void deleteFavorite() {
        if (null == vpContent || null == mPageAdapter) {
            return;
        }

        if (null == mList || mList.size() == 0) {
            return;
        }

        // Reloads the favorites list; configData then resets the adapter and returns to page 0 for
        // type 102.
        mPresenter.getFavoriteExercisesData(mDataId);
    }

    public boolean lastQuestionFlag() {
        // Reads mList and vpContent directly, so it is only meaningful after configData has stored
        // a list.
        return vpContent.getCurrentItem() == mList.size() - 1;
    }

    public boolean hasOnlyOneQuestion() {
        return mList.size() == 1;
    }

    public void submitExercisesRecord(boolean collectFlag, String advice, int questionId) {
        // Forwards the question's collect state, advice text and id to the presenter unchanged.
        mPresenter.submitExercisesRecord(collectFlag, advice, questionId);
    }

    public void setupCountDownTimer(long remainingTime) {
        // Ticks once per second. Each tick stores the remaining milliseconds in both time fields
        // and shows them through DateUtil.transformTimeToHms.
        mCountDownTimer = new CountDownTimer(remainingTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (null == tvTitle) {
                    return;
                }

                mCurrentPauseTime = millisUntilFinished;
                tvTitle.setText("倒计时" + DateUtil.transformTimeToHms(millisUntilFinished));

                // One-time colour switch: the first tick at or below 11000 ms, for example 10500,
                // turns the title red and clears isExamEnd so later ticks skip it.
                if (millisUntilFinished <= 11000 && isExamEnd) {
                    tvTitle.setTextColorNormal(Color.RED);
                    isExamEnd = false;
                }
                examTimeRemaining = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                if (null == tvTitle) {
                    return;
                }

                // The final submit receives examTimeRemaining from the last tick, not 0; type 4
                // uses the random-exercise submit.
                tvTitle.setText("倒计时00：00：00");
                if (mBelongType == 4) {
                    mPresenter.submitRandomExercisesResult(examTimeRemaining, mList);
                    return;
                }
                mPresenter.submitExercisesResult(examTimeRemaining, mList);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Starts true and is set false only after the red switch, so in this class the switch happens
     * at most once per activity.
     */
    private boolean isExamEnd = true;

    /**
     * The sticky event is removed after its list is found, so it is not delivered again. Its
     * position is used as a 0-based page index, unlike goToUserHistoryPosition, and values of 0 or
     * less keep page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void checkAllQuestion(CheckAllQuestionEvent event) {
        if (null == event.getList()) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(event.getClass());
        configData(event.getList());

        // 考试有设置页码的情况
        if (event.getPosition() <= 0) {
            return;
        }

        if (null == mList || mList.size() <= 0) {
            return;
        }

        if (null == vpContent) {
            return;
        }

        vpContent.setCurrentItem(event.getPosition(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void checkWrongQuestion(CheckWrongQuestionEvent event) {
        if (null == event.getList()) {
            return;
        }

        EventBus.getDefault().removeStickyEvent(event.getClass());
        configData(event.getList());
    }

    /*
     * viewpager 监听
     * */
    private class OnPageChangeCallback extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageSelected(int position) {
            // Updates the favorite icon on every page. Exam types stop there; the chapter bar
            // relabels next, e.g. with 10 questions, position 9 shows "提交" or "查看报告" and position
            // 8 shows "下一题".
            if (null == mList || mList.size() == 0) {
                return;
            }

            count++;
            setFavorite(mList.get(position).collectFlag, mList.get(position));

            if (mBelongType == 2
                    || mBelongType == 4) {
                return;
            }

            if (null == tvNext) {
                return;
            }

            if (position == mList.size() - 1) {
                if (mShowQuestionResultFlag) {
                    tvNext.setText("查看报告");
                } else {
                    tvNext.setText(TextUtils.isEmpty(mFromType) ? "提交" : "查看报告");
                }
            } else {
                tvNext.setText("下一题");
            }
        }
    }

    private void showCommitOrExitDialog(boolean exitExamFlag) {
        // Result mode finishes without asking. Otherwise the message depends on exitExamFlag, and
        // a declined dialog does nothing.
        if (mShowQuestionResultFlag) {
            finish();
            return;
        }
        BaseDialog dialog = new ExercisesMessageDialog
                .Builder(this)
                .setMessage(exitExamFlag ? "是否确认提交？" : "是否确认退出？")
                .setOnClickListener(confirmFlag -> {
                    if (!confirmFlag) {
                        return;
                    }

                    if (!exitExamFlag) {
                        finish();
                        return;
                    }

                    // In wrong-question mode a confirmed submit does nothing.
                    if (!TextUtils.isEmpty(mFromType)) {
                        return;
                    }

                    // Confirmed submit: type 4 submits the exercise record, type 2 calls
                    // restartPractice, and any other type submits the exercise result; each
                    // receives examTimeRemaining and the list.
                    if (mBelongType == 4) {
                        mPresenter.submitExercisesRecord(mList, examTimeRemaining);
                    } else if (mBelongType == 2) {
                        Logger.e("清空答题记录了");
                        mPresenter.restartPractice(examTimeRemaining, mList);
                    } else {
                        mPresenter.submitExercisesResult(examTimeRemaining, mList);
                    }
                }).create();

        if (isFinishing()) {
            return;
        }
        dialog.show();
    }

    private void showSettingDialog() {
        if (null == mList || mList.size() == 0) {
            return;
        }

        BaseBottomSheetDialog dialog = new ExercisesSettingDialogBuilder(this, mSwitchQuestionFlag)
                .setOnDismissListener(switchQuestionFlag -> {
                    // Dismissing without changing the flag does nothing; a change is stored,
                    // logged with the current question id and sent to the presenter.
                    if (switchQuestionFlag == mSwitchQuestionFlag) {
                        return;
                    }
                    mSwitchQuestionFlag = switchQuestionFlag;
                    mPresenter.umengEventAutoNext(mList.get(vpContent.getCurrentItem()).questionId);
                    mPresenter.setPageNextSetting(switchQuestionFlag);
                })
                .build();

        if (isFinishing()) {
            return;
        }
        dialog.show();
    }

    public void showAnswerCardDialog() {
        if (null == mList || mList.size() == 0) {
            return;
        }

        int actionType;
        // Checks run in order, so type 102 or from type "INTENT_FROM_TYPE3" gives 1 before the
        // result flag is checked; e.g. type 4 in result mode gives 2, not 3.
        if (mBelongType == 102
                || (!TextUtils.isEmpty(mFromType) && mFromType.equals("INTENT_FROM_TYPE3"))) {
            actionType = 1;
        } else if (mShowQuestionResultFlag) {
            actionType = 2;
        } else if (mBelongType == 4
                || mBelongType == 2) {
            actionType = 3;
        } else {
            actionType = 2;
        }

        ExercisesAnswerCardDialog dialog = new ExercisesAnswerCardDialog(this, mList, actionType);
        dialog.setOnItemClickListener(position -> {
            if (null == vpContent) {
                return;
            }

            if (null == mList || mList.size() == 0) {
                return;
            }
            // Tapping a card entry jumps to that page without animation.
            vpContent.setCurrentItem(position, false);
        });

        if (isFinishing()) {
            return;
        }
        dialog.build().show();
    }

    //提供外部主动调用
    public static void toThis(Context context, int dataId, int belongType, String title, boolean showQuestionResultFlag) {
        // The extra keys match those initData reads; the page opens with startActivity, not for a
        // result.
        Intent intent = new Intent(context, ExercisesActivity.class);
        intent.putExtra("DATA_ID", dataId);
        intent.putExtra("BELONG_TYPE", belongType);
        intent.putExtra("TITLE", title);
        intent.putExtra("QUESTION_RESULT_FLAG", showQuestionResultFlag);
        context.startActivity(intent);
    }

    //提供外部主动调用
    public static void toThis(Context context, int dataId, int belongType) {
        // An empty title makes initData fall back to the BelongTypeConst title.
        toThis(context, dataId, belongType, "", false);
    }

    //提供外部主动调用
    public static void toThis(Context context, int dataId, int belongType, int totalExamTime) {
        // No TITLE or QUESTION_RESULT_FLAG extra is put, so initData uses the default title and
        // answering mode.
        Intent intent = new Intent(context, ExercisesActivity.class);
        intent.putExtra("DATA_ID", dataId);
        intent.putExtra("BELONG_TYPE", belongType);
        intent.putExtra("TOTAL_EXAM_TIME", totalExamTime);
        context.startActivity(intent);
    }

    public static void wrongQuestionToThis(BaseActivity context, int dataId, int belongType, String title,
                                           String fromType, BaseActivity.ActivityCallback callback) {
        // The from type extra turns on wrong-question mode; the caller's callback is passed to
        // startActivityForResult.
        Intent intent = new Intent(context, ExercisesActivity.class);
        intent.putExtra("DATA_ID", dataId);
        intent.putExtra("BELONG_TYPE", belongType);
        intent.putExtra("TITLE", title);
        intent.putExtra("WRONG_QUESTION_FROM_TYPE", fromType);
        context.startActivityForResult(intent, callback);
    }

    public static void toThis(BaseActivity context, int dataId, int belongType, String title, BaseActivity.ActivityCallback callback) {
        Intent intent = new Intent(context, ExercisesActivity.class);
        intent.putExtra("DATA_ID", dataId);
        intent.putExtra("BELONG_TYPE", belongType);
        intent.putExtra("TITLE", title);
        context.startActivityForResult(intent, callback);
    }

    public static void toThis(BaseActivity context, int dataId, int belongType, BaseActivity.ActivityCallback callback) {
        // Passes an empty title, so the BelongTypeConst title is used.
        toThis(context, dataId, belongType, "", callback);
    }

    public static void questionPaperToThis(BaseActivity context, int dataId, int belongType,
                                           int courseId, int courseAttributeType, int resourceId,
                                           int resourceAttributeType, BaseActivity.ActivityCallback callback) {
        // The only launcher that puts the course and resource extras read by the getters and by
        // collectAction for types 5 to 7.
        Intent intent = new Intent(context, ExercisesActivity.class);
        intent.putExtra("DATA_ID", dataId);
        intent.putExtra("BELONG_TYPE", belongType);
        intent.putExtra("COURSE_ID", courseId);
        intent.putExtra("COURSE_ATTRIBUTE_TYPE", courseAttributeType);
        intent.putExtra("RESOURCE_ID", resourceId);
        intent.putExtra("RESOURCE_ATTRIBUTE_TYPE", resourceAttributeType);
        context.startActivityForResult(intent, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The face_checked extra is read only when the result code equals RESULT_CODE, defaulting
        // to false.
        if (resultCode == RESULT_CODE) {
            data.getBooleanExtra("face_checked", false);
        }

    }
}
