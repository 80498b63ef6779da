/*
 * Shows one tab of the host activity's course-order list: a paged, pull-to-refresh list filtered
 * by an order status taken from the tab position and by the activity's search text. getData posts
 * these filters and mPageNum to the order query endpoint. Page 1 replaces the rows or shows an
 * empty view, later pages append, and a short page ends load-more. Row buttons either confirm and
 * cancel an order and then reload page 1, or fetch the balance and open a pay-type dialog guarded
 * by an abandon-payment prompt. Payment results and search-key changes arrive over EventBus and
 * also reload from page 1. mPageNum, isRefreshing and isPaying are shared by these callbacks.
 */
package com.elvavex.zrlpa.function.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.dialog.SelectPayTypeDialogBuilder;
import com.zalnoza.component.function.payment.activity.PaymentResultActivity;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.common.Constants;
import com.elvavex.zrlpa.dialog.LoadingDialogBuilder;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.elvavex.zrlpa.entity.request.CancelOrderRequestEntity;
import com.elvavex.zrlpa.entity.request.CourseOrderRequestEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.CourseOrderResponseEntity;
import com.elvavex.zrlpa.entity.response.UserBalanceResponseEntity;
import com.elvavex.zrlpa.event.ChangeKeyEvent;
import com.elvavex.zrlpa.event.PayResultEvent;
import com.elvavex.zrlpa.function.mine.activity.CourseOrderActivity;
import com.elvavex.zrlpa.function.mine.activity.CourseOrderDetailActivity;
import com.elvavex.zrlpa.function.mine.adapter.CourseOrderAllAdapter;
import com.elvavex.zrlpa.function.mine.presenter.CourseOrderPresenter;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 历史课程订单:全部页面
 */
public class CourseOrderAllFragment extends MyLazyFragment<CourseOrderActivity, CourseOrderPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * One-based page number sent with each query. Every reload from the top sets it back to 1,
     * load-more raises it, and a failed load-more lowers it again, so it names the page of the
     * latest query.
     */
    private int mPageNum = 1;

    private CourseOrderAllAdapter mAdapter;

    /**
     * Set by the pull-to-refresh listener and cleared in getData's onEnd once the refresh
     * indicator has been finished.
     */
    private boolean isRefreshing;

    /**
     * Created by the first balance or cancel request and then reused by both, so at most one
     * loading dialog instance exists per fragment.
     */
    private BaseDialog mLoadingDialog;
    /**
     * Each of these holds only the latest request of its kind, because a new request overwrites
     * the handle; onStop cancels what they hold.
     */
    private Disposable mCancelOrderDisposable;

    private Disposable mGetDataDisposable;

    private Disposable mQueryBalanceDisposable;

    /**
     * Abandon-payment prompt, rebuilt on each successful balance query. Its buttons dismiss it,
     * and the abandon button also dismisses the pay dialog.
     */
    BaseDialog cancelDialog;

    private BaseBottomSheetDialog payDialog;

    /** Set when this page's pay dialog starts a payment, cleared by its result. */
    private boolean isPaying;

    /**
     * Sent as orderStatus; null means no status filter. It is set once in initData from the tab
     * position.
     */
    private Integer mOrderStatus = null;

    /**
     * Search text last applied to the query. onResume compares it with the activity's text to
     * decide whether to reload.
     */
    private String searchText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_order_all;
    }

    /**
     * Registers with EventBus during view setup, and onDestroy unregisters, so payment and
     * search-key events reach this fragment from here until it is destroyed.
     */
    @Override
    protected void initView() {
        initRecyclerView();

        EventBus.getDefault().register(this);
    }

    @Override
    protected CourseOrderPresenter bindPresenter() {
        return new CourseOrderPresenter();
    }

    /**
     * Maps the tab position from getInstance to a status filter: 1 gives none, 2 gives 10, 3 gives
     * 20 and 4 gives 60. Position 0, a missing bundle or any other value also leaves mOrderStatus
     * null. Then page 1 is loaded, since mPageNum starts at 1.
     */
    @Override
    protected void initData() {
        int position;
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        } else {
            position = 0;
        }
        switch (position) {
            case 1:
                mOrderStatus = null;
                break;
            case 2:
                mOrderStatus = 10;
                break;
            case 3:
                mOrderStatus = 20;
                break;
            case 4:
                mOrderStatus = 60;
                break;
        }

        getAttachActivity().setOnTextChangedListener(s -> {
        });

        getData();
    }

    /**
     * If the activity's search text changed while this tab was not resumed, it adopts the new text
     * and reloads from page 1. For example, a change from "" to "math" sends one query with
     * searchWord "math". Equal texts cause no request.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!getAttachActivity().searchText.equals(searchText)) {
            searchText = getAttachActivity().searchText;
            mPageNum = 1;
            getData();
        }
    }

    /**
     * Cancels the three tracked requests only when the host activity is finishing. A plain stop,
     * such as opening the detail screen, lets pending requests finish and update the list.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (getAttachActivity().isFinishing()) {
            RxHttpConfig.cancel(mCancelOrderDisposable);
            RxHttpConfig.cancel(mGetDataDisposable);
            RxHttpConfig.cancel(mQueryBalanceDisposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * initData reads the position argument back to choose the status filter. Fragment arguments
     * are kept across recreation, so the same filter is restored.
     */
    public static CourseOrderAllFragment getInstance(int position) {
        CourseOrderAllFragment fragment = new CourseOrderAllFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The refresh layout's own load-more is switched off, so paging comes only from the adapter's
     * load-more module; pull-to-refresh remains on.
     */
    private void initRecyclerView() {
        smartRefresh.setEnableLoadMore(false);

        smartRefresh.setOnRefreshListener(refreshLayout -> {
            // Adapter load-more is disabled during a refresh, so scrolling cannot request a later
            // page while page 1 is being replaced. A successful query turns it back on.
            mAdapter.getLoadMoreModule().setEnableLoadMore(false);
            isRefreshing = true;

            //重置pageNum
            mPageNum = 1;
            getData();
        });

        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new CourseOrderAllAdapter(R.layout.item_course_order_all);
        rvList.setAdapter(mAdapter);

        // Load-more starts on its own when 5 rows remain before the end. It does not start when
        // the loaded rows do not fill the screen.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setPreLoadNumber(5);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPageNum++;
                getData();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the order's detail screen. If that screen returns
                // REFRESH_ORDER_LIST_RESULT_CODE, autoRefresh drives the refresh listener, which
                // reloads page 1 with the indicator shown.
                CourseOrderResponseEntity.DataBean.ListBean bean = (CourseOrderResponseEntity.DataBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(getAttachActivity(), CourseOrderDetailActivity.class);
                intent.putExtra("orderId", bean.orderId);
                startActivityForResult(intent, new BaseActivity.ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Constants.REFRESH_ORDER_LIST_RESULT_CODE) {
                            smartRefresh.autoRefresh();
                        }
                    }
                });
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Cancel asks for confirmation and calls cancelOrder only on confirm. Pay first
                // queries the balance, and the pay dialog opens from that response. Both record a
                // user action named after the first item's goods name, or an empty name when
                // itemList is null or empty, and send an analytics event carrying the order id.
                CourseOrderResponseEntity.DataBean.ListBean bean = (CourseOrderResponseEntity.DataBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        new MessageDialog.Builder(getActivity()).setTitle("提示").setMessage("确认取消订单吗?").setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                cancelOrder(bean.orderId);
                                mPresenter.addUserAction(bean.itemList != null && bean.itemList.size() > 0 ? bean.itemList.get(0).goodsName : "", "取消支付", bean.orderId);
                                UmengEventHelper.Builder(getActivity(), "Mine_Order_Cancel", true, false)
                                        .flowPutData("orderId", bean.orderId)
                                        .sendEvent();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        }).show();
                        break;
                    case R.id.tv_pay:
                        queryUserBalance(bean.orderId, bean.actualPayPrice);
                        mPresenter.addUserAction(bean.itemList != null && bean.itemList.size() > 0 ? bean.itemList.get(0).goodsName : "", "支付", bean.orderId);
                        UmengEventHelper.Builder(getActivity(), "Mine_Order_Pay", true, false)
                                .flowPutData("orderId", bean.orderId)
                                .sendEvent();
                        break;
                }
            }
        });
    }

    /**
     * Only status, page, page size 10 and search word are set; every other filter is sent as null.
     * The response handler reads mPageNum when the response arrives, not when the request was
     * sent.
     */
    private void getData() {
        CourseOrderRequestEntity entity = new CourseOrderRequestEntity();
        entity.endDate = null;
        entity.orderId = null;
        entity.orderStage = null;
        entity.orderStatus = mOrderStatus;
        entity.orderTransactionType = null;
        entity.orderType = null;
        entity.pageNum = mPageNum;
        entity.pageSize = 10;
        entity.paymentType = null;
        entity.startDate = null;
        entity.searchWord = searchText;

        mGetDataDisposable = RxHttpConfig.post(entity, "/app/order/query", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CourseOrderResponseEntity entity = GsonHelper.toBean(result, CourseOrderResponseEntity.class);
                if (entity == null) {
                    return;
                }
                // Code 1 means success, 14004 sends the user to login, and any other code shows
                // the server's message.
                switch (entity.code) {
                    case 1:
                        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Page 1 replaces the rows, or shows the common empty view when data is
                        // null or has no rows. Later pages append when data is present.
                        if (mPageNum == 1) {
                            if (entity.data == null || entity.data.list.size() == 0) {
                                EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(), 1);
                            } else {
                                mAdapter.setList(entity.data.list);
                            }
                        } else if (entity.data != null) {
                            mAdapter.addData(entity.data.list);
                        }

                        // A page with fewer than 10 rows counts as the last. For example, 10 rows
                        // and then 4 rows give 14 rows and the end footer, while exactly 10 rows
                        // keep load-more open for one more request.
                        if (entity.data == null || entity.data.list.size() < 10) {
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            mAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        break;
                    case 14004:
                        getAttachActivity().goToLogin();
                        break;
                    default:
                        toast(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed load-more gives its page number back and marks the footer as failed,
                // keeping the rows shown; tapping the footer asks for the same page again. Any
                // other failure shows the network-error view, whose retry reloads mPageNum.
                if (mAdapter.getLoadMoreModule().isLoading()) {
                    mPageNum--;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                } else {
                    EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getAttachActivity(), view -> getData());
                }
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                // Runs after every query, but closes the refresh indicator only when a
                // pull-to-refresh started it. If smartRefresh is null, isRefreshing stays set.
                if (isRefreshing) {
                    if (smartRefresh != null) {
                        smartRefresh.finishRefresh();
                        isRefreshing = false;
                    }
                }
            }
        });
    }

    /**
     * 查询余额
     */
    private void queryUserBalance(String orderId, double payment) {
        // Fetches the user's balance. On code 1 it opens the pay-type dialog for this order,
        // passing the order's price and the returned balance.
        mQueryBalanceDisposable = RxHttpConfig.get("/app/user/balance", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                UserBalanceResponseEntity entity = GsonHelper.toBean(result, UserBalanceResponseEntity.class);
                if (entity == null) {
                    return;
                }
                switch (entity.code) {
                    case 1:
                        boolean isNeedSelectPayType = entity.data.balanceAmount > payment;

                        SelectPayTypeDialogBuilder builder = new SelectPayTypeDialogBuilder(getActivity(), orderId, payment, entity.data.balanceAmount);

                        // The prompt is created but not shown here; it appears only when the pay
                        // dialog's cancel is tapped.
                        cancelDialog = new MessageDialog.Builder(getActivity())
                                .setMessage("是否放弃支付")
                                .setCancel("放弃支付")
                                .setConfirm("继续支付")
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        cancelDialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        cancelDialog.dismiss();
                                        payDialog.dismiss();
                                    }
                                }).create();

                        // Cancel on the pay dialog shows the abandon prompt instead of closing the
                        // dialog. "Continue paying" closes only the prompt, and "abandon" closes
                        // both.
                        builder.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelDialog.show();
                            }
                        });
                        // Submitting marks this fragment as the one paying, so paymentResult opens
                        // the result screen from this tab only.
                        builder.setSubmitListener(v -> isPaying = true);
                        payDialog = builder.build();

                        payDialog.show();
                        break;
                    case 14004:
                        getAttachActivity().goToLogin();
                        break;
                    default:
                        toast(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                // The loading dialog is shown while the balance request runs, unless the activity
                // is finishing. onEnd dismisses it if it is showing.
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }
                if (!getAttachActivity().isFinishing()) {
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

    /**
     * Posts the order id to the cancel endpoint with the shared loading dialog. The list is
     * reloaded only when the server answers with code 1.
     */
    private void cancelOrder(String orderId) {
        CancelOrderRequestEntity entity = new CancelOrderRequestEntity();
        entity.orderId = orderId;
        mCancelOrderDisposable = RxHttpConfig.post(entity, "/app/order/cancel", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity entity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (entity == null) {
                    return;
                }
                switch (entity.code) {
                    case 1:
                        // After a successful cancel, the list is requested again with the same
                        // filters from page 1, so it is replaced rather than appended to.
                        toast("取消成功");
                        mPageNum = 1;
                        getData();
                        break;
                    case 14004:
                        getAttachActivity().goToLogin();
                        break;
                    default:
                        toast(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }
                if (!getAttachActivity().isFinishing()) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paymentResult(PayResultEvent event) {
        // Runs on the main thread. Every registered instance receives the event, so each open tab
        // reloads its list from page 1. Only a successful payment opens the result screen, and only
        // from the tab whose pay dialog started it, so one payment opens it once.
        if (event.isSuccess) {
            mPageNum = 1;
            getData();
            if (isPaying) {
                startActivity(PaymentResultActivity.class);
            }
        }
        // Cleared on every result, success or failure, so a later payment that this tab did not
        // start cannot open the result screen here.
        isPaying = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeKey(ChangeKeyEvent event) {
        searchText = getAttachActivity().searchText;
        mPageNum = 1;
        getData();
    }
}
