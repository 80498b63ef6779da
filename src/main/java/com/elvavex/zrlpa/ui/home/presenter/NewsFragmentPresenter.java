/*
 * Fetches one page of news for a category and fills HomeNewsFragment's adapter with it. Page 1
 * replaces the list and later pages are appended. The total page count from the server is stored
 * in totalPage, which the fragment can read to decide whether to ask for more pages. Load-more is
 * turned off while the reply is handled and is turned back on only after a successful parse.
 */
package com.elvavex.zrlpa.ui.home.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.bean.request.NewsListBean;
import com.elvavex.zrlpa.bean.response.NewsListResponseBean;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.home.HomeNewsFragment;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class NewsFragmentPresenter extends BasePresenter<HomeNewsFragment> {
    Disposable queryNewsList;

    /**
     * Updated from each successful reply; until then it is 0.
     */
    public int totalPage;

    public void getNewsList(int newsId, int pageNum, int pageSize){
        NewsListBean bean = new NewsListBean();
        bean.setNewsTypeId(newsId);
        bean.setPageNum(pageNum);
        bean.setPageSize(pageSize);
        queryNewsList = RxHttpConfig.post(bean,"/app/news/list",new RxHttpListener(){
            @Override
            public void onSuccess(String data) {
                mView.dismissLoadingDialog();
                // Load-more is turned off first, so an empty reply, an unparsable reply or an
                // error code leaves it off.
                mView.adapter.getLoadMoreModule().setEnableLoadMore(false);
                if (TextUtils.isEmpty(data)){
                    return;
                }
                NewsListResponseBean responseBean = GsonHelper.toBean(data,NewsListResponseBean.class);
                if (responseBean == null){
                    return;
                }
                if (responseBean.getCode() == Constants.REQUEST_SUCCESS){
                    totalPage = responseBean.getData().getPages();
                    // For page 1 (pull-to-refresh or first load) the old rows are cleared before
                    // the new ones are added.
                    if (pageNum == 1){
                       mView.adapter.getData().clear();
                    }
                    mView.adapter.addData(responseBean.getData().getList());
                    mView.adapter.notifyDataSetChanged();
                    mView.adapter.getLoadMoreModule().loadMoreComplete();
                    // Load-more is turned back on whenever the server reports more than one page
                    // in total; it does not depend on which page this was.
                    mView.adapter.getLoadMoreModule().setEnableLoadMore(totalPage > 1);
                    // If the list is still empty after adding the page, the shared empty view
                    // (type 2) is shown in its place.
                    if (mView.adapter.getData().size() == 0) {
                        EmptyAdapterHelper.setCommonEmptyAdapter(mView.adapter, mView.getAttachActivity(), 2);
                    }
                }else {
                    ToastUtils.show(responseBean.getMsg());

                }
            }

            // loadMoreComplete ends the load-more spinner after a network failure; load-more
            // itself stays as it was.
            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingDialog();
                mView.adapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

    public void cancelDisposable(){
        RxHttpConfig.cancel(queryNewsList);
    }
}
