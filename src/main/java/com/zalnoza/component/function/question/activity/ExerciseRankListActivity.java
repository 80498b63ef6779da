/*
 * Shows an exercise leaderboard. toThis passes a belong type and unit id, and initData hands them
 * to the presenter's getRankingData. showRankingData puts the first three entries in a
 * RankHeaderView above the list and the rest in rows below. A scroll listener switches the title
 * and status bar between a transparent look with white icons and a white look with dark icons once
 * the list has moved past 30 pixels.
 */
package com.zalnoza.component.function.question.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.component.function.question.adapter.ExerceseRankListAdapter;
import com.zalnoza.component.function.question.presenter.ExerciseRankListPresenter;
import com.zalnoza.component.widget.RankHeaderView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.response.RankingResponseEntity;
import com.elvavex.zrlpa.helper.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ExerciseRankListActivity extends MyActivity<ExerciseRankListPresenter> {

    @BindView(R.id.v_immersion_bar)
    View statusBarView;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private static final String EXTRA_BELONGTYPE = "belongType";
    private static final String EXTRA_UNITID = "unitId";

    private ExerceseRankListAdapter mAdapter;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.v_divider)
    View vDivider;

    @BindView(R.id.title_view)
    View titleView;

    @Override
    protected ExerciseRankListPresenter bindPresenter() {
        return new ExerciseRankListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_rank_list;
    }

    @Override
    protected void initView() {


        // Starts in the unscrolled, transparent state that matches a list at its top.
        changeTitleColor(false);

        tvTitle.setText("排行榜");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(linearLayoutManager);
        mAdapter = new ExerceseRankListAdapter();
        rvContent.setAdapter(mAdapter);
        // Added before any data arrives so the top-three block stays above every row.
        headerView = new RankHeaderView(this);
        mAdapter.addHeaderView(headerView);

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int mRvScrollY = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // RecyclerView reports only deltas, so the listener keeps a running total.
                // Scrolling down 40 gives the white title; scrolling back up 15 leaves 25 and
                // restores the transparent one.
                mRvScrollY += dy;

                if (mRvScrollY > 30) {
                    changeTitleColor(true);
                } else {
                    changeTitleColor(false);
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Without an intent there are no ids to query, so the screen closes at once.
        if (getIntent() == null) {
            finish();
            return;
        }
        // Missing extras fall back to 0 for both ids.
        int belongType = getIntent().getIntExtra(EXTRA_BELONGTYPE, 0);
        int unitId = getIntent().getIntExtra(EXTRA_UNITID, 0);
        mPresenter.getRankingData(belongType, unitId);
    }

    private void addFooterView() {
        // Old footers are removed first, so repeated loads leave exactly one footer.
        mAdapter.removeAllFooterView();
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_textview, null);
        TextView textView = footerView.findViewById(R.id.tv_text);
        mAdapter.addFooterView(footerView);
        textView.setText("排行榜只展示前十名，同学要努力冲榜呀！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's requests once the activity is torn down.
        mPresenter.cancelNetwork();
    }

    private void changeStatusBarColor(boolean isScroll) {
        if (isScroll) {
            // reset clears earlier settings before each init, and titleBar sizes statusBarView to
            // the status bar. Dark font is used only over the white scrolled background.
            ImmersionBar.with(ExerciseRankListActivity.this)
                    .reset()
                    .titleBar(statusBarView)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            ImmersionBar.with(ExerciseRankListActivity.this)
                    .reset()
                    .titleBar(statusBarView).init();
        }
    }

    /**
     * Called from initView and on every scroll event. It updates the status bar, back icon, title
     * text, title background and status bar view together so they stay consistent.
     */
    private void changeTitleColor(boolean isScroll) {
        changeStatusBarColor(isScroll);
        if (isScroll) {
            ivBack.setImageResource(R.drawable.ic_back_black);
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            titleView.setBackgroundColor(getResources().getColor(R.color.white));
            statusBarView.setBackgroundColor(getResources().getColor(R.color.white));

        } else {
            ivBack.setImageResource(R.drawable.ic_back_white);
            tvTitle.setTextColor(getResources().getColor(R.color.white));
            titleView.setBackgroundColor(getResources().getColor(R.color.transparent));
            statusBarView.setBackgroundColor(getResources().getColor(R.color.transparent));

        }
    }

    /**
     * 存放前三名
     */
    private RankHeaderView headerView;

    public static void toThis(Context context, int belongType, int unitId) {
        Intent intent = new Intent(context, ExerciseRankListActivity.class);
        intent.putExtra(EXTRA_BELONGTYPE, belongType);
        intent.putExtra(EXTRA_UNITID, unitId);
        context.startActivity(intent);
    }

    public void showRankingData(List<RankingResponseEntity.DataBean> data) {
        // A null or empty result returns early and leaves the previously shown ranking in place.
        if (data == null || data.size() == 0) {
            return;
        }

        // Clears the previous top three before refilling; with fewer than three entries the unused
        // slots keep their reset state.
        headerView.reset();
        List<RankingResponseEntity.DataBean> newData = new ArrayList<>();
        // For 5 entries, indices 0 to 2 go to the header and indices 3 and 4 become the two list
        // rows.
        for (int i = 0; i < data.size(); i++) {
            RankingResponseEntity.DataBean dataBean = data.get(i);

            switch (i) {
                case 0:
                    // examUseTime is parsed as an integer and multiplied by 1000 before
                    // formatting, so "90" gives 90000. A null or empty value counts as 0, and a
                    // non-numeric value makes parseInt throw.
                    headerView.showFirst(dataBean.nickName,
                            dataBean.avatarKey,
                            dataBean.userScore,
                            DateUtil.transformTimeToHms(Integer.parseInt(TextUtils.isEmpty(dataBean.examUseTime) ? "0" : dataBean.examUseTime) * 1000));
                    break;
                case 1:
                    headerView.showSecond(dataBean.nickName,
                            dataBean.avatarKey,
                            dataBean.userScore,
                            DateUtil.transformTimeToHms(Integer.parseInt(TextUtils.isEmpty(dataBean.examUseTime) ? "0" : dataBean.examUseTime) * 1000));
                    break;
                case 2:
                    headerView.showThird(dataBean.nickName,
                            dataBean.avatarKey,
                            dataBean.userScore,
                            DateUtil.transformTimeToHms(Integer.parseInt(TextUtils.isEmpty(dataBean.examUseTime) ? "0" : dataBean.examUseTime) * 1000));
                    break;
                default:
                    newData.add(dataBean);
            }
        }
        // Replaces the rows with only the entries past the top three, then rebuilds the footer.
        mAdapter.setNewInstance(newData);
        mAdapter.notifyDataSetChanged();
        addFooterView();
    }
}
