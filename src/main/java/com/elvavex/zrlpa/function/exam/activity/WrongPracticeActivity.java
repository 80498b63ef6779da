/*
 * Shows wrong-answer practice questions for one section in a pager. initData reads the fromType
 * and sectionId extras, and getData picks an endpoint path from fromType and fetches the
 * questions. configData then flattens them on an IO thread into one page per answerable question
 * and installs WrongPracticePagerAdapter on the main thread. mList, built once by configData, is
 * the shared state read by the adapter, both answer-card dialogs and submitExamRecord, which turns
 * the isSelected flags on each entry's options into submitted answers. The next button advances
 * pages; on the last page it either stops or submits, depending on fromType.
 */
package com.elvavex.zrlpa.function.exam.activity;

import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.AnswerCardBottomDialogBuilder;
import com.elvavex.zrlpa.dialog.AnswerCardResultBottomDialogBuilder;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.SubmitPracticeResultRequestEntity;
import com.elvavex.zrlpa.entity.response.CollectionAndWrongResponseEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.function.exam.fragment.WrongFragment;
import com.elvavex.zrlpa.helper.DoubleClickHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.http.RxLoadingDialogListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WrongPracticeActivity extends MyActivity {
    @BindView(R.id.vp_exam)
    ViewPager vpExam;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.fl_lottie)
    FrameLayout flLottie;

    /**
     * Handle for the question fetch; this and the two handles below are cancelled in onStop, but
     * only when the activity is finishing.
     */
    private Disposable mDisposable;
    private Disposable mSubmitDisposable;
    private Disposable mConfigDataDisposable;
    /**
     * Flattened page list: one entry per single or multiple question and one per child of a shared
     * question. It stays null until configData delivers, which is why the click handlers check it
     * first.
     */
    private List<ExercisesResponseEntity> mList;
    private OnChildrenCurrentItemListener childrenCurrentItemListener;
    /**
     * Compared with equals in the page listener, click handler, getData's switch and
     * showFinishDialog, so those paths assume the fromType extra was supplied.
     */
    private String mFromType;
    /**
     * Stays 0 when no fetch was started; it is also sent as dataId on submit.
     */
    private int mSectionId;

    public interface OnChildrenCurrentItemListener {
        void onCurrentItem(int position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_practice;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        // The label is recomputed on every page change; the single-page case never triggers this
        // listener and is handled in configData instead.
        vpExam.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (vpExam.getAdapter() != null &&
                        position == vpExam.getAdapter().getCount() - 1) {
                    // INTENT_FROM_TYPE1 and INTENT_FROM_TYPE3 label the last page "最后一题" because
                    // the next button does nothing there for them; every other type labels it "提交"
                    // and submits.
                    if (mFromType.equals("INTENT_FROM_TYPE1") || mFromType.equals("INTENT_FROM_TYPE3")) {
                        tvNext.setText("最后一题");
                    } else {
                        tvNext.setText("提交");
                    }
                } else {
                    tvNext.setText("下一题");
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            mFromType = getIntent().getStringExtra("fromType");
            // A missing or zero sectionId means no request is made, so the pager stays empty.
            if (getIntent().getIntExtra("sectionId", 0) != 0) {
                mSectionId = getIntent().getIntExtra("sectionId", 0);
                getData(mSectionId);
            }
        } else {
            toast("暂无数据");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleanup is skipped for a stop caused by backgrounding, so pending requests keep running.
        // When finishing, the TOAST_NETWORK_MOBILE_DISABLE preference is also reset to false.
        if (isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
            RxHttpConfig.cancel(mSubmitDisposable);
            RxHttpConfig.cancel(mConfigDataDisposable);
            SPHelper.putBoolean(UserInfoEnum.TOAST_NETWORK_MOBILE_DISABLE.name(), false);
        }
    }

    @Override
    public void onBackPressed() {
        showFinishDialog();
    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.fl_answer_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showFinishDialog();
                break;
            case R.id.tv_next:
                // Returns early when DoubleClickHelper reports a repeated tap within its 500
                // window.
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                if (vpExam.getAdapter() == null || vpExam.getAdapter().getCount() == 0) {
                    return;
                }
                // With 5 pages, currentItem 3 moves to 4, while currentItem 4 either stops
                // (TYPE1/TYPE3) or calls submitExamRecord.
                if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
                    if (mFromType.equals("INTENT_FROM_TYPE1") || mFromType.equals("INTENT_FROM_TYPE3")) {
                        return;
                    }
                    submitExamRecord();
                } else {
                    vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);
                }
                break;
            case R.id.fl_answer_card:
                if (mList == null || mList.size() == 0) {
                    return;
                }
                // TYPE1 and TYPE3 open the plain answer card and TYPE2 opens the result variant;
                // any other fromType shows nothing. Both listeners jump the pager to the tapped
                // position only when it has pages.
                if (mFromType.equals("INTENT_FROM_TYPE1") || mFromType.equals("INTENT_FROM_TYPE3")) {
                    AnswerCardBottomDialogBuilder dialogBuilder = new AnswerCardBottomDialogBuilder(this, mList);
                    dialogBuilder.setOnItemClickListener(new AnswerCardBottomDialogBuilder.ItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                                vpExam.setCurrentItem(position);
                            }
                        }
                    });
                    dialogBuilder.build().show();
                } else {
                    if (mFromType.equals("INTENT_FROM_TYPE2")) {
                        AnswerCardResultBottomDialogBuilder dialogBuilder = new AnswerCardResultBottomDialogBuilder(this, mList);
                        dialogBuilder.setOnItemClickListener(new AnswerCardResultBottomDialogBuilder.ItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                                    vpExam.setCurrentItem(position);
                                }
                            }
                        });
                        dialogBuilder.build().show();
                    }
                }
                break;
        }
    }

    private void getData(int sectionId) {
        String mUrl = "";
        // TYPE2 and TYPE3 share one path and TYPE1 uses the removed path; any other value leaves
        // mUrl empty, and the method returns without a request.
        switch (mFromType) {
            case "INTENT_FROM_TYPE2":
            case "INTENT_FROM_TYPE3":
                mUrl = "/app/question/study/wrong/question/";
                break;
            case "INTENT_FROM_TYPE1":
                mUrl = "/app/question/study/wrong/question/removed/";
                break;
        }
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // The section id is appended to the path, e.g. section 12 with TYPE1 requests
        // "/app/question/study/wrong/question/removed/12".
        mDisposable = RxHttpConfig.get(mUrl + sectionId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CollectionAndWrongResponseEntity entity = GsonHelper.toBean(result, CollectionAndWrongResponseEntity.class);
                if (entity == null) {
                    return;
                }
                // Code 1 with a non-empty data list builds the pages, and 14004 goes to login. Any
                // other code shows the server's msg, while an empty or unparsable body is silently
                // ignored.
                switch (entity.code) {
                    case 1:
                        if (entity.data == null || entity.data.size() == 0) {
                            toast("暂无数据");
                            return;
                        }
                        configData(entity.data);
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        toast(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Expands the server list into pages off the main thread, then stores the result in mList and
     * attaches the adapter on the main thread.
     */
    private void configData(List<ExercisesResponseEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        mConfigDataDisposable = Observable.create(new ObservableOnSubscribe<List<ExercisesResponseEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<ExercisesResponseEntity>> emitter)
                            throws Throwable {
                        // This local mList shadows the field; the field is assigned only in the
                        // subscriber below.
                        List<ExercisesResponseEntity> mList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            ExercisesResponseEntity bean = list.get(i);
                            // currentQuestionCount is the size of the input list, not the number
                            // of pages. For example, inputs [single, shared with 2 children,
                            // multiple] give 4 pages, all with count 3, and with positions 1, 2, 2
                            // and 3.
                            bean.currentQuestionCount = list.size();
                            // The switch has no default branch, so a question of any other type
                            // produces no page.
                            switch (bean.questionType) {
                                case QuestionTypeConst.SINGLE:
                                    configSingleSelected(bean);
                                    bean.currentQuestionPosition = i + 1;
                                    mList.add(bean);
                                    break;
                                case QuestionTypeConst.MULTIPLE:
                                    configMultiSelected(bean);
                                    bean.currentQuestionPosition = i + 1;
                                    mList.add(bean);
                                    break;
                                // Each child becomes its own page and inherits the parent's type,
                                // title media and collect flag.
                                case QuestionTypeConst.SHARE_QUESTION:
                                case QuestionTypeConst.SHARE_OPTION:
                                    // Flatten child questions into the page list
                                    for (int j = 0; j < bean.questionList.size(); j++) {
                                        ExercisesResponseEntity entity = bean.questionList.get(j);
                                        entity.questionType = bean.questionType;
                                        entity.titleAudioList = bean.titleAudioList;
                                        entity.titleVideoList = bean.titleVideoList;
                                        entity.collectFlag = bean.collectFlag;
                                        entity.currentQuestionCount = list.size();
                                        // Children use multi-select only when the parent is
                                        // SHARE_QUESTION with singleFlag false; SHARE_OPTION
                                        // children are always restored as single-select.
                                        if (!bean.singleFlag && bean.questionType == QuestionTypeConst.SHARE_QUESTION) {
                                            configMultiSelected(entity);
                                        } else {
                                            configSingleSelected(entity);
                                        }
                                        entity.currentQuestionPosition = i + 1;
                                        entity.currentChildQuestionCount = bean.questionList.size();
                                        entity.currentChildQuestionPosition = j + 1;
                                        // The child's own title must be saved before it is
                                        // overwritten with the parent's title on the next line,
                                        // otherwise it would be lost.
                                        entity.childQuestionHtmlTitle = entity.questionHtmlTitle;
                                        entity.questionHtmlTitle = bean.questionHtmlTitle;
                                        mList.add(entity);
                                    }
                                    break;
                            }

                        }
                        emitter.onNext(mList);
                        emitter.onComplete();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(mList -> {
                    this.mList = mList;
                    // The field must be assigned before the adapter is set, because getCount and
                    // getItem read mList.
                    vpExam.setAdapter(new WrongPracticePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
                    // Hiding the loading frame and showing the pager is posted to the pager's
                    // message queue; any exception there is only printed.
                    vpExam.post(() -> {
                        try {
                            flLottie.setVisibility(View.GONE);
                            vpExam.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    // With a single page the listener in initView never fires, so the last-page
                    // label is set here directly.
                    if (this.mList.size() == 1) {
                        if (mFromType.equals("INTENT_FROM_TYPE1") || mFromType.equals("INTENT_FROM_TYPE3")) {
                            tvNext.setText("最后一题");
                        } else {
                            tvNext.setText("提交");
                        }
                    }
                }, e -> ToastUtils.show("初始化试题出错, 请返回重试"));
    }

    /**
     * Restores a saved single answer. userHistoryAnswer holds one option index, e.g. "2" marks
     * optionList[2] as selected. Nothing is restored for TYPE2 or for an empty history.
     */
    private void configSingleSelected(ExercisesResponseEntity bean) {
        if (TextUtils.isEmpty(bean.userHistoryAnswer) || mFromType.equals("INTENT_FROM_TYPE2")) {
            return;
        }
        bean.optionList.get(Integer.parseInt(bean.userHistoryAnswer)).isSelected = true;
    }

    /**
     * Restores a saved multiple answer from comma-separated indices, e.g. "0,2" marks options 0
     * and 2 as selected. It is skipped under the same conditions as the single case.
     */
    private void configMultiSelected(ExercisesResponseEntity bean) {
        if (TextUtils.isEmpty(bean.userHistoryAnswer) || mFromType.equals("INTENT_FROM_TYPE2")) {
            return;
        }
        String[] infos = bean.userHistoryAnswer.split(",");
        for (String s : infos) {
            bean.optionList.get(Integer.parseInt(s)).isSelected = true;
        }
    }

    /**
     * Builds one record per page that has at least one selected option, skipping unanswered pages,
     * and posts them for mSectionId.
     */
    private void submitExamRecord() {
        SubmitPracticeResultRequestEntity request = new SubmitPracticeResultRequestEntity();
        request.belongType = 1;
        request.dataId = mSectionId;
        request.userExamPosition = -1;
        List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> recordSubAddDTOList = new ArrayList<>();
        for (ExercisesResponseEntity entity : mList) {
            boolean isSelected = false;
            for (ExercisesResponseEntity.OptionListBean bean : entity.optionList) {
                if (bean.isSelected) {
                    isSelected = true;
                    break;
                }
            }
            if (isSelected) {
                // Single choice: answerFlag becomes true if any selected option is right, and
                // userAnswer ends up as the index of the last selected option.
                if (entity.singleFlag) {
                    SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean bean =
                            new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
                    bean.questionId = entity.questionId;
                    for (int i = 0; i < entity.optionList.size(); i++) {
                        ExercisesResponseEntity.OptionListBean bean1 = entity.optionList.get(i);
                        if (bean1.isSelected && bean1.rightFlag) {
                            bean.answerFlag = true;
                        }
                        if (bean1.isSelected) {
                            bean.userAnswer = String.valueOf(i);
                        }
                    }
                    recordSubAddDTOList.add(bean);
                } else {
                    // Multiple choice: both index lists are built in ascending order, so equals
                    // requires an exact match. For example, right options [1,3] with selected
                    // [1,3] give userAnswer "1,3" and answerFlag true, while selected [1] gives
                    // "1" and false.
                    SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean bean =
                            new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
                    bean.questionId = entity.questionId;
                    StringBuilder builder = new StringBuilder();
                    List<Integer> rightOptionList = new ArrayList<>();
                    List<Integer> selectOptionList = new ArrayList<>();
                    for (int i = 0; i < entity.optionList.size(); i++) {
                        ExercisesResponseEntity.OptionListBean bean1 = entity.optionList.get(i);
                        if (bean1.rightFlag) {
                            rightOptionList.add(i);
                        }
                        if (bean1.isSelected) {
                            builder.append(i).append(",");
                            selectOptionList.add(i);
                        }
                    }
                    if (rightOptionList.equals(selectOptionList)) {
                        bean.answerFlag = true;
                    }
                    // Drops the trailing comma. The builder is never empty here, because this
                    // branch runs only when some option was selected.
                    bean.userAnswer = builder.toString().substring(0, builder.length() - 1);
                    recordSubAddDTOList.add(bean);
                }
            }
        }
        request.recordSubAddDTOList = recordSubAddDTOList;
        mSubmitDisposable = RxHttpConfig.post(request, "/app/question/record/add", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity entity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (entity == null) {
                    return;
                }
                // Code 1 returns result 10002 to the caller and closes the screen; 14004 sends the
                // user to login, and any other code shows the server's msg.
                switch (entity.code) {
                    case 1:
                        setResult(10002);
                        finish();
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        toast(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, new RxLoadingDialogListener(this));
    }

    public void setOnChildrenCurrentItemListener(OnChildrenCurrentItemListener childrenCurrentItemListener) {
        this.childrenCurrentItemListener = childrenCurrentItemListener;
    }

    /**
     * TYPE1 and TYPE3 leave at once; other types first confirm that leaving discards the
     * unsubmitted record.
     */
    private void showFinishDialog() {
        if (mFromType.equals("INTENT_FROM_TYPE1") || mFromType.equals("INTENT_FROM_TYPE3")) {
            finish();
            return;
        }
        BaseDialog dialog = new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("还未提交，退出后将不保存做题记录，是否确认退出？")
                .setCancel("取消")
                .setConfirm("确认")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        finish();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .create();
        // The dialog is created but not shown if the activity is already finishing.
        if (isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * One WrongFragment per mList entry, built from the entry, its page index and mFromType.
     * Because saveState returns null and restoreState ignores its input, the adapter keeps no
     * fragment state across saves.
     */
    private class WrongPracticePagerAdapter extends FragmentStatePagerAdapter {
        public WrongPracticePagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return WrongFragment.getInstance(mList.get(position),
                    position, mFromType);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {

        }
    }
}
