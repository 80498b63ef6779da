/*
 * Fetches one page of usable coupons per call and hands the rows, a has-more flag and the page
 * number to MyDiscountCouponActivity.
 */
package com.zalnoza.component.function.mine.presenter;

import com.zalnoza.component.entity.response.CouponResponseEntity;
import com.zalnoza.component.function.mine.activity.MyDiscountCouponActivity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.Urls;
import com.elvavex.zrlpa.entity.request.MyCouponListReqEntity;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;

import java.util.ArrayList;

/**
 * Pages through the user's usable coupons.
 */
public class CouponPresenter extends BasePresenter<MyDiscountCouponActivity> {

    /**
     * Holds the last page that loaded; only its pageNum and pageSize are read, and pageNum changes
     * only on success.
     */
    private final MyCouponListReqEntity reqEntity = new MyCouponListReqEntity();

    /**
     * refresh starts again at page 1; otherwise the next page is fetched.
     */
    public void getCouponList(boolean refresh) {
        int page = refresh ? 1 : reqEntity.pageNum + 1;
        // A fresh request entity is built, so a failed load leaves reqEntity's page as it was and
        // the next load-more asks for the same page again.
        MyCouponListReqEntity req = new MyCouponListReqEntity();
        req.pageNum = page;
        req.pageSize = reqEntity.pageSize;
        RxHttpConfig.post(Urls.GET_ENABLED_COUPON_LIST, new EntityConsumer<CouponResponseEntity>() {
            @Override
            public void success(CouponResponseEntity data) {
                if (mView == null) return;
                reqEntity.pageNum = page;
                // More pages exist while the returned page is below the page count: page 2 of 3
                // gives true, page 3 of 3 gives false. Null data gives an empty list and false.
                mView.loadCouponList(data == null || data.getList() == null ? new ArrayList<>() : data.getList(),
                        data != null && data.getPageNum() < data.getPages(), page);
            }

            @Override
            public void fail(int code, String msg) {
                super.fail(code, msg);
                // On failure the view still gets an empty list, no more pages and the requested
                // page, so loadCouponList is called on both outcomes.
                if (mView != null) mView.loadCouponList(new ArrayList<>(), false, page);
            }
        }, req);
    }
}
