/*
 * Screen for redeeming a course code and browsing past redemptions. initData and pull-to-refresh
 * both ask the presenter for the record list. The presenter answers through setExchangeRecordList,
 * setEmptyList, finishRefresh, showExchangeDialog and clearEditText. Tapping a record opens the
 * screen matching its goodsType when buyFlag is set, and otherwise shows a removed-from-sale
 * toast. Network work is cancelled in onStop, but only when the activity is finishing.
 */
package com.zalnoza.component.function.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.dialog.ExchangeMessageDialog;
import com.zalnoza.component.entity.third.CourseExchangeEntity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.mine.adapter.CourseExchangeAdapter;
import com.zalnoza.component.function.mine.presenter.CourseExchangePresenter;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.QuestionLibraryDetailActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;

import java.util.List;

/**
 * description：课程兑换<br>
 */

public class CourseExchangeActivity extends MyActivity<CourseExchangePresenter> {

    @BindView(R.id.et_exchange)
    EditText etExchange;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Created in initRecyclerView, so setExchangeRecordList and setEmptyList rely on initView
     * having run first.
     */
    private CourseExchangeAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_exchange;
    }

    @Override
    protected CourseExchangePresenter bindPresenter() {
        return new CourseExchangePresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        mPresenter.getExchangeRecordList();
    }

    @OnClick({R.id.iv_back, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exchange:
                // The event is sent before the code is checked, so taps with an empty field are
                // counted too.
                UmengEventHelper.Builder(getActivity(), "Mine_ExchangeCourse_Exchange", true, false).sendEvent();
                String strCode = etExchange.getText().toString().trim();
                // The text is trimmed first, so an input of only spaces counts as empty. It shows
                // dialog type 101 and never reaches the presenter.
                if (TextUtils.isEmpty(strCode)) {
                    showExchangeDialog(101);
                    return;
                }
                mPresenter.exchangeCourse(strCode);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests stay alive when the screen only goes to the background. They are cancelled only
        // when it is really closing.
        if (isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Load-more is off, so each refresh reloads the whole record list instead of paging.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(refreshLayout -> mPresenter.getExchangeRecordList());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CourseExchangeAdapter(R.layout.item_course_exchange);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast assumes the adapter only ever holds CourseExchangeEntity.DataBean
                // items.
                CourseExchangeEntity.DataBean dataBean = (CourseExchangeEntity.DataBean) adapter.getData().get(position);

                // goodsType: 5 course plan, 1-3 video course, 6-7 question bank
                if (dataBean.buyFlag){
                    // Each known type returns after opening its screen. A bought item with any
                    // other type falls through, and the tap does nothing. For example, goodsType 2
                    // opens VideoCourseInfoActivity with mode 2, while goodsType 6 opens
                    // ExercisesActivity with a fixed 2.
                    if (dataBean.goodsType == 5) {
                        CoursePlanDetailActivity.toThis(getActivity(), dataBean.goodsId);
                        return;
                    }

                    if (dataBean.goodsType == 3) {
                        VideoCourseInfoActivity.toThis(getActivity(), dataBean.goodsId, 3);
                        return;
                    }

                    if (dataBean.goodsType == 2) {
                        VideoCourseInfoActivity.toThis(getActivity(), dataBean.goodsId, 2);
                        return;
                    }

                    if (dataBean.goodsType == 1) {
                        VideoCourseInfoActivity.toThis(getActivity(), dataBean.goodsId, 1);
                        return;
                    }

                    if (dataBean.goodsType == 6) {
                        ExercisesActivity.toThis(getActivity(), dataBean.goodsId, 2);
                        return;
                    }

                    if (dataBean.goodsType == 7) {
                        QuestionLibraryDetailActivity.toThis(getActivity(), dataBean.goodsId);
                        return;
                    }
                }else{
                    // When the item is not bought, the toast depends on its group. Course types
                    // get the course message, types 6 and 7 get the question-bank message, and
                    // anything else, such as goodsType 4, gets the generic message.
                    if (dataBean.goodsType == 5
                            || dataBean.goodsType == 3
                            || dataBean.goodsType == 2
                            || dataBean.goodsType == 1) {
                        ToastUtils.show("课程已下架");
                        return;
                    }

                    if (dataBean.goodsType == 6
                            || dataBean.goodsType == 7) {
                        ToastUtils.show("题库已下架");
                    }else{
                        ToastUtils.show("已下架");
                    }
                }

            }
        });
    }

    /**
     * @param dataList 列表
     */
    public void setExchangeRecordList(List<CourseExchangeEntity.DataBean> dataList) {
        mAdapter.setList(dataList);
    }

    /**
     * @param isNetError 网络错误
     */
    public void setEmptyList(boolean isNetError) {
        if (isNetError) {
            // The network-error placeholder's retry action reruns the same list request as
            // pull-to-refresh.
            EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), v ->
                    mPresenter.getExchangeRecordList());
        } else {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, this, "暂无兑换记录", R.drawable.ic_empty_placeholder_no_exchange_record, null);
        }
    }

    public void showExchangeDialog(int exchangeType) {
        // The dialog is built before the finishing check, so a call that arrives while the
        // activity is closing creates it but never shows it.
        BaseDialog dialog = new ExchangeMessageDialog.Builder(this, exchangeType).create();
        if (isFinishing()) {
            return;
        }
        dialog.show();
    }


    /**
     * 关闭刷新
     */
    public void finishRefresh() {
        // Guarded against a null layout before stopping the refresh animation.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    public void clearEditText() {
        etExchange.setText("");
    }
}
