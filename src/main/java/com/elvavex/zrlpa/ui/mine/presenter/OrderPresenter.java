package com.elvavex.zrlpa.ui.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.bean.request.QueryOrderListBean;
import com.elvavex.zrlpa.bean.response.OrderListResponseBean;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.mine.activity.OrderActivity;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class OrderPresenter extends BasePresenter<OrderActivity> {
    Disposable mGetDataDisposable;
    /**
     * Holds the page count from the last successful reply; it keeps its earlier value, 0 at first,
     * after errors or failed parses.
     */
    public int totalPage;
    /**
     * Loads one page of orders. Page 1 replaces the adapter's rows and later pages append to them.
     */
    public void getData(int pageNum, int pageSize) {
        QueryOrderListBean bean = new QueryOrderListBean();
        bean.setPageNum(pageNum);
        bean.setPageSize(pageSize);
        mGetDataDisposable = RxHttpConfig.post(bean, "/app/order/query", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                mView.dismissLoadingDialog();
                if(TextUtils.isEmpty(response)){
                    return;
                }
                OrderListResponseBean responseBean = GsonHelper.toBean(response, OrderListResponseBean.class);
                if (responseBean == null) {
                    return;
                }
                switch (responseBean.getCode()) {
                    case Constants.REQUEST_SUCCESS:
                        // Example: with pages 3 and pageNum 1, the list is cleared, page one is
                        // added and load-more stays on because 3 > 1; with pages 1 it turns off.
                        // The switch depends only on totalPage, not on pageNum.
                        totalPage = responseBean.getData().getPages();
                        if (pageNum == 1) {
                            //下拉刷新需要刷新数据，否则追加数据
                            mView.orderListAdapter.getData().clear();
                        }
                        mView.orderListAdapter.addData(responseBean.getData().getList());
                        mView.orderListAdapter.notifyDataSetChanged();
                        // This ends the adapter's loading state before load-more is enabled or
                        // disabled.
                        mView.orderListAdapter.getLoadMoreModule().loadMoreComplete();
                        mView.orderListAdapter.getLoadMoreModule().setEnableLoadMore(totalPage > 1);
                        // This is checked after adding, so the empty view with type 1 appears only
                        // when the adapter holds no rows at all.
                        if (mView.orderListAdapter.getData().size() == 0) {
                            EmptyAdapterHelper.setCommonEmptyAdapter(mView.orderListAdapter, (Context) mView,1 );
                        }
                        break;
                    case 14004:
                        UserUtils.login((Context)mView);
                        break;
                    default:
                        ToastUtils.show(responseBean.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failure only closes the dialog; the load-more state is left as it was.
                mView.dismissLoadingDialog();
            }
        });
    }

    public void cancelDisposable(){
        RxHttpConfig.cancel(mGetDataDisposable);
    }
}
