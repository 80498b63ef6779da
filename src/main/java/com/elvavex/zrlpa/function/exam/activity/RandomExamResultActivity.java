/*
 * Shows the outcome of a random exam: the score ring, correct rate, time used, the share of
 * examinees beaten, and a top-ten ranking. On start it requests the ranking for the selected major
 * and registers for a sticky answer-result event. That event carries the answered question list,
 * which is tallied into right, wrong and blank counts. The tally then fills the summary views from
 * intent extras and requests the beat percentage for the exam record. The kept question list and
 * wrong list feed the review, wrong-question and answer-card buttons, which hand data to
 * RandomExamActivity through sticky events posted before it starts.
 */
package com.elvavex.zrlpa.function.exam.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.AnswerCardResultBottomDialogBuilder;
import com.elvavex.zrlpa.dialog.ShareDialogBuilder;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.elvavex.zrlpa.entity.request.RandomExamResultRequestEntity;
import com.elvavex.zrlpa.entity.request.RankingRandomRequestEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.entity.response.RandomExamResultResponseEntity;
import com.elvavex.zrlpa.entity.response.RankingResponseEntity;
import com.elvavex.zrlpa.event.AnswerResultRandomEvent;
import com.elvavex.zrlpa.event.CheckAllQuestionRandomEvent;
import com.elvavex.zrlpa.event.CheckWrongQuestionRandomEvent;
import com.elvavex.zrlpa.function.exam.adapter.RankingAdapter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.SpanStringHelper;
import com.elvavex.zrlpa.helper.glide.GlideHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.widget.ProgressOvalView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 随机考试结果页
 */
public class RandomExamResultActivity extends MyActivity {
    @BindView(R.id.progress_oval)
    ProgressOvalView progressOval;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_rank_header1)
    ImageView ivRankHeader1;
    @BindView(R.id.tv_rank_name1)
    TextView tvRankName1;
    @BindView(R.id.tv_rank_score1)
    TextView tvRankScore1;
    @BindView(R.id.tv_rank_time1)
    TextView tvRankTime1;
    @BindView(R.id.iv_rank_header2)
    ImageView ivRankHeader2;
    @BindView(R.id.tv_rank_name2)
    TextView tvRankName2;
    @BindView(R.id.tv_rank_score2)
    TextView tvRankScore2;
    @BindView(R.id.tv_rank_time2)
    TextView tvRankTime2;
    @BindView(R.id.iv_rank_header3)
    ImageView ivRankHeader3;
    @BindView(R.id.tv_rank_name3)
    TextView tvRankName3;
    @BindView(R.id.tv_rank_score3)
    TextView tvRankScore3;
    @BindView(R.id.tv_rank_time3)
    TextView tvRankTime3;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_answer_all)
    TextView tvAnswerAll;
    @BindView(R.id.tv_answer_all_without_wrong)
    TextView tvAnswerAllWithoutWrong;
    @BindView(R.id.tv_answer_wrong)
    TextView tvAnswerWrong;
    @BindView(R.id.tv_exam_time)
    TextView tvExamTime;
    @BindView(R.id.tv_beat_percent)
    TextView tvBeatPercent;
    @BindView(R.id.iv_bottom_bg)
    ImageView ivBottomBg;
    @BindView(R.id.iv_share)
    ImageView ivShare;// 分享

    private RankingAdapter mAdapter;
    /**
     * Answered questions taken from the sticky AnswerResultRandomEvent; null until that event
     * arrives, so every button that reads it checks for null first.
     */
    private List<ExercisesResponseEntity> mList;
    private List<ExercisesResponseEntity> mWrongList;// 错题集合
    private boolean isAddWrongBean = false;
    /**
     * Sum of each question's point, built up in configResultData and used as the divisor for the
     * score ring.
     */
    private float examTotalScore = 0f;// 试卷总分
    /**
     * Tallies filled by configResultData; each answered question adds to exactly one of them,
     * except single-choice questions, which add once per selected option.
     */
    private int rightCount, wrongCount, doNotCount;

    /**
     * Kept so the pending request can be cancelled when the activity finishes.
     */
    private Disposable mGetDataDisposable;
    private Disposable mGetRankingDataDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_result;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // The ranking request does not depend on the answers, so it starts before registering;
        // registering then delivers any pending sticky result event at once.
        getRankingData();// 获取随机考试排名数据
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling only when finishing lets the requests survive a plain stop, such as moving to
        // the background, and still deliver to the views on return.
        if (isFinishing()) {
            RxHttpConfig.cancel(mGetDataDisposable);
            RxHttpConfig.cancel(mGetRankingDataDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_answer_all, R.id.tv_answer_wrong, R.id.tv_answer_all_without_wrong,
            R.id.tv_answer_card, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_answer_all:
            case R.id.tv_answer_all_without_wrong:
                // 回顾试卷
                if (mList == null || mList.size() == 0) {
                    return;
                }
                // The event is posted sticky before starting the screen so RandomExamActivity
                // receives the full list, starting at question 0, when it registers.
                EventBus.getDefault().postSticky(new CheckAllQuestionRandomEvent(mList, 0));
                Intent intent = new Intent(RandomExamResultActivity.this, RandomExamActivity.class);
                intent.putExtra("isShowAnswer", true);
                intent.putExtra("title", "回顾试卷");
                startActivity(intent);
                break;
            case R.id.tv_answer_wrong:
                // 本次错题
                if (mWrongList == null || mWrongList.size() == 0) {
                    return;
                }
                EventBus.getDefault().postSticky(new CheckWrongQuestionRandomEvent(mWrongList));
                Intent intent2 = new Intent(RandomExamResultActivity.this, RandomExamActivity.class);
                intent2.putExtra("isShowAnswer", true);
                intent2.putExtra("title", "本次错题");
                startActivity(intent2);
                break;
            case R.id.tv_answer_card:
                // 答题卡
                if (mList == null) {
                    return;
                }
                AnswerCardResultBottomDialogBuilder builder = new AnswerCardResultBottomDialogBuilder(RandomExamResultActivity.this, mList);
                // One intent is built up front and reused by every tap in the card; each tap posts
                // the tapped position so the review opens at that question.
                Intent intent3 = new Intent(RandomExamResultActivity.this, RandomExamActivity.class);
                intent3.putExtra("isShowAnswer", true);
                builder.setOnItemClickListener(new AnswerCardResultBottomDialogBuilder.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        EventBus.getDefault().postSticky(new CheckAllQuestionRandomEvent(mList, position));
                        startActivity(intent3);
                    }
                });
                builder.build().show();
                break;
            case R.id.iv_share:
                // 分享
                BaseBottomSheetDialog shareDialog = new ShareDialogBuilder(this, false).build();
                // The dialog is shown only while the activity is not finishing, so it is never
                // attached to a window that is going away.
                if (isFinishing()) {
                    return;
                }
                shareDialog.show();
                break;
        }
    }

    /**
     * 初始化排名 RecyclerView
     */
    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RankingAdapter(R.layout.item_ranking);
        rvList.setAdapter(mAdapter);
    }

    /**
     * 获取数据
     */
    private void getData(int recordId) {
        RandomExamResultRequestEntity requestEntity = new RandomExamResultRequestEntity();
        requestEntity.recordId = recordId;
        requestEntity.belongType = 4;
        // belongType 4 is sent together with the record id from the intent; the reply carries
        // userRankNum, which is used as the percentage of examinees ranked at or above the user.
        mGetDataDisposable = RxHttpConfig.post(requestEntity, "/app/examination/user/record/rank", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    RandomExamResultResponseEntity responseEntity = GsonHelper.toBean(result, RandomExamResultResponseEntity.class);
                    if (responseEntity != null) {
                        switch (responseEntity.code) {
                            case 1:
                                // For userRankNum 20 the text is "该考分击败了全网80%的考生"; the prefix is 8
                                // characters and the suffix "的考生" is 3, so the colour span from 8
                                // to length minus 3 covers exactly "80%".
                                String beatPercent = "该考分击败了全网" + (100 - responseEntity.data.userRankNum) + "%的考生";
                                tvBeatPercent.setText(SpanStringHelper.setTextColor(beatPercent, 8, beatPercent.length() - 3, Color.parseColor("#FF5611")));
                                break;
                            case 14004:
                                // Code 14004 sends the user to login; any other non-success code
                                // shows the server message.
                                goToLogin();
                                break;
                            default:
                                toast(responseEntity.msg);
                                break;
                        }
                    }
                }
            }

            // Failures are ignored, so the beat-percentage text keeps whatever the layout shows.
            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * 获取排名数据
     */
    private void getRankingData() {
        RankingRandomRequestEntity requestEntity = new RankingRandomRequestEntity();
        // The major saved in preferences selects the ranking; -1 is sent when none was stored, and
        // the server is asked for at most 10 entries.
        requestEntity.majorId = SPHelper.getInt("pref_select_major_id", -1);
        requestEntity.showNum = 10;
        mGetRankingDataDisposable = RxHttpConfig.post(requestEntity, "/app/examination/random/query/rank", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    RankingResponseEntity responseEntity = GsonHelper.toBean(result, RankingResponseEntity.class);
                    if (responseEntity != null) {
                        switch (responseEntity.code) {
                            case 1:
                                // data 判空
                                if (responseEntity.data != null && responseEntity.data.size() != 0) {
                                    // With one or two entries, the name, score and time texts of
                                    // the empty podium slots are hidden; the avatar views are left
                                    // as they are.
                                    if (responseEntity.data.size() == 1) {
                                        tvRankName2.setVisibility(View.INVISIBLE);
                                        tvRankScore2.setVisibility(View.INVISIBLE);
                                        tvRankTime2.setVisibility(View.INVISIBLE);
                                        tvRankName3.setVisibility(View.INVISIBLE);
                                        tvRankScore3.setVisibility(View.INVISIBLE);
                                        tvRankTime3.setVisibility(View.INVISIBLE);
                                    } else if (responseEntity.data.size() == 2) {
                                        tvRankName3.setVisibility(View.INVISIBLE);
                                        tvRankScore3.setVisibility(View.INVISIBLE);
                                        tvRankTime3.setVisibility(View.INVISIBLE);
                                    }
                                }
                                // 前三名显示在顶部，其余进入列表
                                List<RankingResponseEntity.DataBean> beans = new ArrayList<>();
                                // Entries 0 to 2 fill the three podium slots and entries from
                                // index 3 on go into the list, so a full reply of 10 puts 7 rows
                                // in the adapter.
                                for (int i = 0; responseEntity.data != null && i < responseEntity.data.size(); i++) {
                                    RankingResponseEntity.DataBean bean = responseEntity.data.get(i);
                                    switch (i) {
                                        case 0:
                                            GlideHelper.loadCircleImage(RandomExamResultActivity.this, ivRankHeader1, bean.avatarKey);
                                            tvRankName1.setText(bean.nickName);
                                            tvRankScore1.setText(bean.userScore + "分");
                                            // examUseTime is a count of seconds as text, scaled to
                                            // milliseconds for transformTime; "90" becomes
                                            // "用时00:01:30", and an empty value shows "用时0".
                                            tvRankTime1.setText(TextUtils.isEmpty(bean.examUseTime) ? "用时0" : "用时" + transformTime(Integer.parseInt(bean.examUseTime) * 1000));
                                            break;
                                        case 1:
                                            GlideHelper.loadCircleImage(RandomExamResultActivity.this, ivRankHeader2, bean.avatarKey);
                                            tvRankName2.setText(bean.nickName);
                                            tvRankScore2.setText(bean.userScore + "分");
                                            tvRankTime2.setText(TextUtils.isEmpty(bean.examUseTime) ? "用时0" : "用时" + transformTime(Integer.parseInt(bean.examUseTime) * 1000));
                                            break;
                                        case 2:
                                            GlideHelper.loadCircleImage(RandomExamResultActivity.this, ivRankHeader3, bean.avatarKey);
                                            tvRankName3.setText(bean.nickName);
                                            tvRankScore3.setText(bean.userScore + "分");
                                            tvRankTime3.setText(TextUtils.isEmpty(bean.examUseTime) ? "用时0" : "用时" + transformTime(Integer.parseInt(bean.examUseTime) * 1000));
                                            break;
                                        default:
                                            beans.add(bean);
                                            break;
                                    }
                                }
                                // An empty or missing data list still replaces the adapter
                                // contents with an empty list.
                                mAdapter.setList(beans);
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(responseEntity.msg);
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
     * Delivery is asynchronous, so the tally runs off the main thread and only the view updates
     * are posted back in configResultData.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    public void getResultData(AnswerResultRandomEvent event) {
        if (event.getList() == null) {
            return;
        }
        mList = event.getList();
        if (mList == null) {
            return;
        }
        // The sticky event is removed once consumed so a later registration does not receive the
        // same result again.
        EventBus.getDefault().removeStickyEvent(event.getClass());
        configResultData();
    }

    private void configResultData() {
        if (mList != null) {
            rightCount = wrongCount = doNotCount = 0;
            List<ExercisesResponseEntity> wrongList = new ArrayList<>();
            // 返回结果，计算答卷
            for (int j = 0; j < mList.size(); j++) {
                ExercisesResponseEntity mBean = mList.get(j);
                // For a single-choice question every selected option is checked on its own: a
                // selected right option adds a right answer, and a selected wrong option adds a
                // wrong answer and puts the question in the wrong list.
                if (mBean.singleFlag) {
                    // 单选
                    List<Boolean> mSelectedList = new ArrayList<>();
                    for (int m = 0; m < mBean.optionList.size(); m++) {
                        ExercisesResponseEntity.OptionListBean mOptionListBean = mBean.optionList.get(m);
                        if (mOptionListBean.isSelected && mOptionListBean.rightFlag) {
                            // 选中了，选中并且是正确的
                            rightCount++;
                        } else if (mOptionListBean.isSelected) {
                            // 选中并且错误，记录错题
                            wrongCount++;
                            wrongList.add(mBean);
                        }
                        mSelectedList.add(mOptionListBean.isSelected);
                    }
                    // A question with no selected option counts as blank, whatever its type.
                    if (!mSelectedList.contains(true)) {
                        // 空题
                        doNotCount++;
                    }
                    // Every question's point is added, including blank and wrong ones, so the
                    // total is the full paper's score.
                    examTotalScore += mBean.point;
                } else {
                    // 多选
                    List<Boolean> mSelectedList = new ArrayList<>();
                    List<Integer> mRightList = new ArrayList<>();
                    List<Integer> mSelectedList2 = new ArrayList<>();
                    // Indexes are added in ascending order, so the list comparison below is true
                    // only when the selected options match the right options exactly; right [0,2]
                    // with selected [0,2] is correct, while selected [0] or [0,1,2] is wrong.
                    for (int m = 0; m < mBean.optionList.size(); m++) {
                        ExercisesResponseEntity.OptionListBean mOptionListBean = mBean.optionList.get(m);
                        if (mOptionListBean.rightFlag) {
                            mRightList.add(m);
                        }
                        if (mOptionListBean.isSelected) {
                            mSelectedList2.add(m);
                        }
                        mSelectedList.add(mOptionListBean.isSelected);
                    }
                    if (!mSelectedList.contains(true)) {
                        // 空题
                        doNotCount++;
                    } else if (mRightList.equals(mSelectedList2)) {
                        // 全对
                        rightCount++;
                    } else {
                        // 错题
                        wrongCount++;
                        wrongList.add(mBean);
                    }
                    examTotalScore += mBean.point;
                }
            }
            // View fields and intent extras are touched only here on the main thread; the wrong
            // list is published at the same time so the wrong-question button sees the finished
            // list.
            runOnUiThread(() -> {
                mWrongList = wrongList;
                if (getIntent() == null) {
                    return;
                }
                // All four extras fall back to 0 when absent, so a missing record id still
                // triggers the request with recordId 0.
                int score = getIntent().getIntExtra("examScore", 0);// 考试时获得的总分
                long time = getIntent().getLongExtra("examTime", 0);// 考试结束时剩余的时间
                int totalTime = getIntent().getIntExtra("examTotalTime", 0);// 考试限制的总时间
                int recordId = getIntent().getIntExtra("recordId", 0);
                getData(recordId);// 获取排名百分比数据
                tvScore.setText(String.valueOf(score));// 设置考试获得的总分
                // A score of 60 on a paper whose points total 100 gives a ring progress of 0.6.
                float result = (float) score / examTotalScore;
                progressOval.setProgress(result);
                if (rightCount != 0) {
                    // Locale.US forces a dot as decimal separator so the split is reliable; 3
                    // right out of 4 gives "75.0", shown as "75%", and 1 out of 3 gives "33.3%".
                    String percent = String.format(Locale.US, "%.1f", (float) rightCount / (wrongCount + rightCount + doNotCount) * 100);
                    String[] split = percent.split("\\.");
                    if (split[1].equals("0")) {
                        tvRight.setText(split[0] + "%");
                    } else {
                        tvRight.setText(percent + "%");
                    }
                } else {
                    tvRight.setText("0%");
                }
                // The limit minus the remaining time gives the time used, in milliseconds; a limit
                // of 1800000 with 600000 left shows "00:20:00".
                String examUseTime = transformTime((totalTime - time));
                tvExamTime.setText(examUseTime);
                // With no wrong answers, the bottom background is hidden and the review button
                // without the wrong-question entry is shown in its place.
                if (wrongCount == 0) {
                    ivBottomBg.setVisibility(View.GONE);
                    tvAnswerAllWithoutWrong.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Formats the millisecond value as a calendar time in the default time zone and keeps only
     * minutes and seconds, so parts of an hour or more are dropped.
     */
    private String parseTime(long millionSeconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millionSeconds);
        return sdf.format(calendar.getTime());
    }

    /**
     * 毫秒值转换为 时:分:秒
     */
    private String transformTime(long time) {
        // Milliseconds are cut to whole seconds before splitting; 3725000 gives 3725 seconds, then
        // 1 hour, 2 minutes and 5 seconds, formatted as "01:02:05".
        int times = (int) (time / 1000);
        int hours = 0;
        int miniute = 0;
        int second = 0;
        if (60 <= times) {
            if (3600 <= times) {
                hours = times / 3600;
                times = times - 3600 * hours;
            }
            miniute = times / 60;
            second = times - 60 * miniute;
        } else {
            second = times;
        }
        StringBuilder builder = new StringBuilder();
        // Each part is padded to two digits only below 10; hours of 10 or more are written as they
        // are, and minutes and seconds never exceed 59.
        if (hours < 10) {
            builder.append("0").append(hours).append(":");
        } else {
            builder.append(hours).append(":");
        }
        if (miniute < 10) {
            builder.append("0").append(miniute).append(":");
        } else {
            builder.append(miniute).append(":");
        }
        if (second < 10) {
            // A negative input yields a negative seconds value, since it falls under the 60-second
            // branch; it is clamped to 0, so the output is "00:00:00".
            if (0 > second) {
                second = 0;
            }
            builder.append("0").append(second);
        } else {
            builder.append(second);
        }
        return builder.toString();
    }
}
