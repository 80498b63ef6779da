/*
 * Shows the outcome of a finished practice session and offers ways to review it. initData reads
 * the intent extras and asks the presenter for the exam data. configData receives the full and
 * wrong question lists and the three counts, fills the score views and keeps the lists for later
 * clicks. The review buttons and the answer card hand those lists to PracticeActivity through
 * sticky EventBus events before starting it. Long-pressing the result area saves a screenshot,
 * asking for storage permission first when it is missing.
 */
package com.elvavex.zrlpa.function.exam.activity;

import android.content.Intent;
import android.os.Build;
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
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.AnswerCardResultBottomDialogBuilder;
import com.elvavex.zrlpa.dialog.LevelBottomDialogBuilder;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.ShareDialogBuilder;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.event.CheckAllQuestionEvent;
import com.elvavex.zrlpa.event.CheckWrongQuestionEvent;
import com.elvavex.zrlpa.function.exam.presenter.PracticeResultPresenter;
import com.elvavex.zrlpa.helper.ScreenShotHelper;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class PracticeResultActivity extends MyActivity<PracticeResultPresenter> {

    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_do_not_count)
    TextView tvDoNotCount;
    @BindView(R.id.tv_wrong_count)
    TextView tvWrongCount;
    @BindView(R.id.tv_right_count)
    TextView tvRightCount;
    @BindView(R.id.tv_answer_card)
    TextView tvAnswerCard;
    @BindView(R.id.tv_check_rule)
    TextView tvCheckRule;
    @BindView(R.id.iv_bottom_bg)
    ImageView ivBottomBg;
    @BindView(R.id.tv_answer_wrong)
    TextView tvAnswerWrong;
    @BindView(R.id.tv_answer_all)
    TextView tvAnswerAll;
    @BindView(R.id.tv_answer_all_without_wrong)
    TextView tvAnswerAllWithoutWrong;

    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;

    /**
     * Full and wrong question lists from configData. They stay null until it runs, and the click
     * handlers treat null like an empty list and ignore the click.
     */
    private List<ExercisesResponseEntity> mList;
    private List<ExercisesResponseEntity> mWrongList;
    private int belongType;
    /**
     * Read from the "unitId" extra, 0 when absent. It is public, unlike belongType, so it can be
     * read from outside this class.
     */
    public int dataId;

    @Override
    protected PracticeResultPresenter bindPresenter() {
        return new PracticeResultPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_result;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initListener();
    }

    @Override
    protected void initData() {
        // Both extras are read before getExamData, so the ids are already set if the presenter
        // reads them while loading.
        belongType = getIntent().getIntExtra("belongType", 0);
        dataId = getIntent().getIntExtra("unitId", 0);
        mPresenter.getExamData();
        // Result code 10002 is set up front, so the caller receives it however this screen is
        // closed.
        setResult(10002);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Network work is cancelled only when the activity is finishing. Going to the background
        // or opening PracticeActivity keeps pending requests alive.
        if (isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_answer_card, R.id.tv_check_rule, R.id.tv_answer_wrong, R.id.tv_answer_all,
            R.id.tv_answer_all_without_wrong, R.id.iv_share, R.id.tv_restart_practice})
    public void onViewClicked(View view) {
        // The intent is built for every click but used only by the answer-card branch and the two
        // review branches. Each of those opens PracticeActivity with answers shown and passes on
        // the caller's isLibrary flag, which is false if absent.
        Intent intent = new Intent(this, PracticeActivity.class);
        intent.putExtra("isShowAnswer", true);
        intent.putExtra("isLibrary", getIntent().getBooleanExtra("isLibrary", false));
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share: {
                showShareDialog();
                break;
            }
            case R.id.tv_answer_card: {
                showAnswerCardDialog(intent);
                break;
            }
            case R.id.tv_check_rule: {
                showRuleDialog();
                break;
            }
            case R.id.tv_answer_wrong: {
                if (mWrongList == null || mWrongList.size() == 0) return;
                // The event is posted sticky, before startActivity, because the new activity only
                // exists after this call returns. EventBus keeps the last sticky event of each
                // type and delivers it to a subscriber when it registers.
                EventBus.getDefault().postSticky(new CheckWrongQuestionEvent(mWrongList));
                intent.putExtra("title", "错题解析");
                startActivity(intent);
                break;
            }
            // Both buttons review the whole list from position 0. tvAnswerAllWithoutWrong is the
            // variant that configData makes visible when there are no wrong answers.
            case R.id.tv_answer_all_without_wrong:
            case R.id.tv_answer_all: {
                if (mList == null || mList.size() == 0) return;
                EventBus.getDefault().postSticky(new CheckAllQuestionEvent(mList, 0));
                intent.putExtra("title", "全部解析");
                startActivity(intent);
                break;
            }
            case R.id.tv_restart_practice: {
                showRestartDialog();
                break;
            }
        }
    }

    private void initListener() {
        // Returning true consumes the long press. Without storage permission no screenshot is
        // taken now; it is taken in onGranted once the request succeeds.
        clContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (hasPermission()) {
                    ScreenShotHelper.takeScreenShotOfView(PracticeResultActivity.this, clContainer);
                } else {
                    requestPermission();
                }
                return true;
            }
        });
    }

    /**
     * 刷新数据
     */
    public void configData(List<ExercisesResponseEntity> lists, List<ExercisesResponseEntity> wrongLists,
                           int rightCount, int wrongCount, int doNotCount) {
        // The lists are stored before the view check, so review clicks still use the new data even
        // if the views cannot be filled.
        this.mList = lists;
        this.mWrongList = wrongLists;
        // The binding's unbind sets these fields to null, so a call arriving after the views are
        // released ends here with a toast.
        if (tvRightCount == null || tvWrongCount == null || tvDoNotCount == null ||
                tvPercent == null || tvLevel == null || ivBottomBg == null || tvAnswerAllWithoutWrong == null) {
            toast("数据初始化失败");
            return;
        }
        tvRightCount.setText(String.valueOf(rightCount));
        tvWrongCount.setText(String.valueOf(wrongCount));
        tvDoNotCount.setText(String.valueOf(doNotCount));
        // Example: 7 right, 2 wrong and 1 unanswered give 7 / 10 = 0.7, so per = 70.0, formatted
        // "70.0" and split into "70" and "0", and "70" is shown. 2 right and 1 wrong give 66.67,
        // formatted "66.7", which is shown with its decimal. rightCount != 0 guarantees a non-zero
        // denominator; with no right answers, per stays 0.
        float per = 0;
        if (rightCount != 0) {
            float percent = (float) rightCount / (rightCount + wrongCount + doNotCount);
            per = percent * 100;
            // Locale.US fixes the decimal separator as a point, so splitting on "." always yields
            // two parts.
            String[] split = String.format(Locale.US, "%.1f", per).split("\\.");
            if (split[1].equals("0")) {
                tvPercent.setText(split[0]);
            } else {
                tvPercent.setText(String.format("%.1f", per));
            }
        } else {
            tvPercent.setText(String.valueOf(0));
        }
        // The bands use >=, so a score of exactly 90, 80 or 60 falls into the higher band. The 70
        // example above gets the third label.
        if (per >= 90) {
            tvLevel.setText("优秀");
        } else if (per >= 80) {
            tvLevel.setText("良好");
        } else if (per >= 60) {
            tvLevel.setText("及格");
        } else {
            tvLevel.setText("有待努力");
        }
        // With no wrong answers, the bottom image is hidden and the review-all variant that needs
        // no wrong list is shown.
        if (wrongCount == 0) {
            ivBottomBg.setVisibility(View.GONE);
            tvAnswerAllWithoutWrong.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 分享弹窗
     */
    private void showShareDialog() {
        BaseBottomSheetDialog mDialog = new ShareDialogBuilder(this, false).build();
        // The dialog is built first but shown only while the activity is not finishing, since
        // showing a window for a finishing activity can fail.
        if (isFinishing()) {
            return;
        }
        mDialog.show();
    }

    /**
     * 答题卡
     */
    private void showAnswerCardDialog(Intent intent) {
        // Without questions there is nothing to show on the card, so no dialog opens.
        if (mList == null || mList.size() == 0) return;
        AnswerCardResultBottomDialogBuilder mDialogBuilder = new AnswerCardResultBottomDialogBuilder(this, mList);
        mDialogBuilder.setOnItemClickListener(new AnswerCardResultBottomDialogBuilder.ItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Tapping item pos posts the sticky event at once and starts PracticeActivity 200
                // ms later through the view's message queue. The event is therefore in place
                // before the activity can subscribe.
                tvAnswerCard.postDelayed(() -> {
                    startActivity(intent);
                }, 200);
                EventBus.getDefault().postSticky(new CheckAllQuestionEvent(mList, pos));
            }
        });
        BaseBottomSheetDialog mDialog = mDialogBuilder.build();
        if (isFinishing()) {
            return;
        }
        mDialog.show();
    }

    /**
     * 熟练度规则弹窗
     */
    private void showRuleDialog() {
        BaseBottomSheetDialog mDialog = new LevelBottomDialogBuilder(this).build();
        if (isFinishing()) {
            return;
        }
        mDialog.show();
    }

    /**
     * 重新练习
     */
    private void showRestartDialog() {
        // Confirming hands the restart to the presenter; cancelling does nothing beyond the
        // dialog's own handling.
        BaseDialog dialog = new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("再次练习将不保留当前练习记录，是否继续再次练习？")
                .setConfirm("继续").setCancel("取消").setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog baseDialog) {
                        mPresenter.restartPractice();
                    }

                    @Override
                    public void onCancel(BaseDialog baseDialog) {

                    }
                })
                .create();
        if (isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * 申请权限
     */
    private void requestPermission() {
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        ScreenShotHelper.takeScreenShotOfView(PracticeResultActivity.this, clContainer);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user chose not to be asked again, so only the
                        // system settings can grant the permission and the warning dialog leads
                        // there. Otherwise a toast is shown, and the next long press asks again.
                        if (never) {
                            showWaningDialog();
                        } else {
                            ToastUtils.show("获取权限失败");
                        }
                    }
                });
    }

    /**
     * Confirming opens the app's permission settings through goSetting; cancelling dismisses the
     * dialog.
     */
    protected void showWaningDialog() {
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
                }).show();
    }

    private void goSetting() {
        XXPermissions.startPermissionActivity(this);
    }

    @Override
    public boolean hasPermission() {
        // The long-press listener uses this result to choose between taking the screenshot and
        // requesting the permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 如果是 Android 6.0 以下的手机，那么就保持原样
            return true;
        }
        // 检查当前的应用是否已经被授予了相应的权限
        return XXPermissions.isGranted(this, Permission.Group.STORAGE);
    }
}
