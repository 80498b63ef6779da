/*
 * Requests one page of a PDF handout for the live handout fragment and routes the parsed reply
 * back to that view. A request entity carries the page number, page size and PDF url, and
 * RxHttpConfig sends it. The callback hides loading, then shows a toast for an empty body, a
 * failed parse or a code other than 1, and otherwise passes the entity to refreshPdfImgsData. The
 * returned disposable is kept so that cancleRequest can stop the request.
 */
package com.zalnoza.component.function.live.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.function.live.fragment.LiveHandoutFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.request.PdfReqEntity;
import com.elvavex.zrlpa.entity.response.PdfResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class LiveHandoutPresenter extends BasePresenter<LiveHandoutFragment> {

    /**
     * Each call overwrites this field, so cancleRequest reaches only the most recent request.
     */
    private Disposable loadMorePdfUrl;

    /**
     * 加载更多 PDF 资源链接
     * @param pdfPageNum 当前页码
     * @param pageSize 页面大小
     * @param pdfUrl   PDF 资源链接
     */
    public void loadMorePdfUrl(int pdfPageNum, int pageSize, String pdfUrl){
        PdfReqEntity entity = new PdfReqEntity();
        entity.setPageNum(pdfPageNum);
        entity.setPageSize(pageSize);
        entity.setUrl(pdfUrl);
        loadMorePdfUrl = RxHttpConfig.requestForPdf(entity, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // The view may already be detached when the reply arrives, and returning here
                // keeps the callback from touching it.
                if (mView == null){
                    return;
                }
                // Loading is hidden before the checks, so every success-path outcome, including a
                // toast, clears the indicator.
                mView.hiddenLoading();
                if (TextUtils.isEmpty(result)){
                    ToastUtils.show("没有更多啦~~");
                    return;
                }
                // This local entity shadows the request entity of the same name.
                PdfResponseEntity entity = GsonHelper.toBean(result, PdfResponseEntity.class);
                if (entity == null) {
                    ToastUtils.show("没有更多啦~~");
                    return;
                }
                // Any code other than 1 shows the server message and leaves the page data
                // untouched; for example, code 0 toasts msg only.
                if (entity.getCode() != 1){
                    ToastUtils.show(entity.getMsg());
                }else {
                    mView.refreshPdfImgsData(entity);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView == null){
                    return;
                }
                // Errors go to loadFailed instead of hiddenLoading.
                mView.loadFailed();
            }
        });
    }

    public void cancleRequest(){
        RxHttpConfig.cancel(loadMorePdfUrl);
    }
}
