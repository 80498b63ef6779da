/*
 * Each query method sends one independent GET and writes its result straight into the MineFragment
 * after checking the view is still attached. They can run in any order, since none reads another's
 * result. queryCourseRecord parses the raw JSON itself, while the other four use EntityConsumer,
 * which hands them the data part already typed. Each request's Disposable is kept in its own field
 * so cancelDisposable can cancel all five.
 */
package com.zalnoza.component.function.mine.presenter;

import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.MineCourseRecordResponseEntity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.Urls;
import com.elvavex.zrlpa.entity.response.UserBalanceResponseEntity;
import com.elvavex.zrlpa.entity.response.UserProfitResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.mine.MineFragment;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The mine tab's loads: recent viewing records, unread messages, balance, usable coupons and
 * promotion income. Failures leave the tab as it is; 14004 sends the user to login.
 */
public class MinePresenter extends BasePresenter<MineFragment> {

    /** How many recent courses the tab's horizontal list shows. */
    private static final int RECORD_NUM = 10;

    private Disposable recordDisposable;
    private Disposable unreadDisposable;
    private Disposable balanceDisposable;
    private Disposable couponDisposable;
    private Disposable profitDisposable;

    public void queryCourseRecord() {
        // RECORD_NUM is appended to the URL as text, so this asks for 10 records.
        recordDisposable = RxHttpConfig.get(Urls.QUERY_COURSE_RECORD + RECORD_NUM, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (mView == null || TextUtils.isEmpty(response)) return;
                MineCourseRecordResponseEntity entity = GsonHelper.toBean(response, MineCourseRecordResponseEntity.class);
                if (entity == null) return;
                switch (entity.getCode()) {
                    case 1:
                        // The adapter's list is cleared and refilled in place, then one
                        // notifyDataSetChanged redraws it; a null data field leaves the list
                        // empty.
                        mView.getRecorderAdapter().getData().clear();
                        if (entity.getData() != null) mView.getRecorderAdapter().addData(entity.getData());
                        mView.getRecorderAdapter().notifyDataSetChanged();
                        // The horizontal list is hidden when no records came back and shown
                        // otherwise, so a list hidden earlier reappears once records arrive.
                        mView.rvViewRecorder.setVisibility(mView.getRecorderAdapter().getData().isEmpty() ? View.GONE : View.VISIBLE);
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                    default:
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }

            // Network errors are ignored, so the list keeps whatever it showed before.
            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    public void queryUnreadCount() {
        unreadDisposable = RxHttpConfig.get(new EntityConsumer<Integer>(true) {
            @Override
            public void success(Integer count) {
                // A null count is shown as 0.
                if (mView != null) mView.setUnReadMessageNum(count == null ? 0 : count);
            }
        }, Urls.NOTIFY_QUERY_UNREAD_COUNT);
    }

    public void queryUserBalance() {
        balanceDisposable = RxHttpConfig.get(new EntityConsumer<UserBalanceResponseEntity.DataBean>(true) {
            @Override
            public void success(UserBalanceResponseEntity.DataBean data) {
                // Null data leaves the balance as it was, unlike the counts, which fall back to 0.
                if (mView != null && data != null) mView.setBalance(data.balanceAmount);
            }
        }, Urls.QUERY_USER_BALANCE);
    }

    public void queryCouponNumber() {
        couponDisposable = RxHttpConfig.get(new EntityConsumer<Integer>(true) {
            @Override
            public void success(Integer num) {
                if (mView != null) mView.setCouponNumber(num == null ? 0 : num);
            }
        }, Urls.QUERY_ENABLED_COUPON_NUM);
    }

    public void queryUserProfitAmount() {
        profitDisposable = RxHttpConfig.get(new EntityConsumer<UserProfitResponseEntity.DataBean>(true) {
            @Override
            public void success(UserProfitResponseEntity.DataBean data) {
                if (mView != null && data != null) mView.setProfitAmount(data.totalProfitAmount);
            }
        }, Urls.QUERY_USER_PROFIT_AMOUNT);
    }

    @Override
    public void cancelDisposable() {
        // Each of the five stored Disposables goes to RxHttpConfig.cancel; a field whose query was
        // never called is still null when passed.
        RxHttpConfig.cancel(recordDisposable);
        RxHttpConfig.cancel(unreadDisposable);
        RxHttpConfig.cancel(balanceDisposable);
        RxHttpConfig.cancel(couponDisposable);
        RxHttpConfig.cancel(profitDisposable);
    }
}
