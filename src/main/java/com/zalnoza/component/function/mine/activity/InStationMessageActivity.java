/*
 * Shows the user's notification messages as a list that loads pages of 10 from /app/notify/query,
 * with pull-to-refresh and automatic load-more. The first load, each refresh and each load-more
 * call getMessageList and then readAllMessage, which sends a GET to /app/notify/readAll whose
 * result is not read here. The success callback either replaces the list (page 1) or appends to
 * it, then uses the page length to end or continue paging. State shared by the listeners and
 * callbacks is mPageNum, isRefreshing and the two request handles, which onStop cancels once the
 * screen is finishing.
 */
package com.zalnoza.component.function.mine.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.request.NotificationMessageRequestEntity;
import com.elvavex.zrlpa.entity.response.NotificationMessageResponseEntity;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.event.MainSwitchEvent;
import com.elvavex.zrlpa.function.message.NotificationMessageAdapter;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class InStationMessageActivity extends MyActivity {

    /**
     * 数据源
     */

    private NotificationMessageAdapter mAdapter;
    @BindView(R.id.rvRecord)
    RecyclerView rvRecord;
    /**
     * Page number the next list request sends. A refresh sets it back to 1, the load-more listener
     * works it out from the row count, and a failed load-more lowers it by one.
     */
    private int mPageNum = 1;
    /**
     * True only from a pull-to-refresh until its first answer or error. While it is set, either
     * callback ends the refresh animation and turns the adapter's load-more back on.
     */
    private boolean isRefreshing;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Handle of the latest list request; each request overwrites it, and onStop cancels it.
     */
    Disposable getMessageList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main3;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getMessageList();
        readAllMessage();
    }

    private void initRecyclerView() {
        // The refresh layout's own load-more is off; paging runs through the adapter's load-more
        // module set up below.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            // Load-more is off while page 1 reloads, so a scroll cannot request a later page
            // during the reset. Any answer or error of the refresh turns it back on.
            mAdapter.getLoadMoreModule().setEnableLoadMore(false);
            isRefreshing = true;
            mPageNum = 1;
            getMessageList();
            readAllMessage();
        });
        rvRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new NotificationMessageAdapter(getActivity());
        rvRecord.setAdapter(mAdapter);
        // Load-more fires by itself when the list is scrolled to within 5 rows of its end, but not
        // while the rows do not fill the screen.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setPreLoadNumber(5);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Example: with 20 rows shown, (20 + 9) / 10 + 1 = 3, so page 3 is asked for.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page after the rows shown, also when a failed refresh has reset mPageNum to 1.
            mPageNum = (mAdapter.getData().size() + 9) / 10 + 1;
            getMessageList();
            readAllMessage();
        });
    }

    private void getMessageList() {
        NotificationMessageRequestEntity entity = new NotificationMessageRequestEntity();
        // The size of 10 must match the divisor in the load-more listener and the short-page check
        // in onSuccess.
        entity.pageSize = 10;
        entity.pageNum = mPageNum;
        getMessageList = RxHttpConfig.post(entity, "/app/notify/query",
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        if(isRefreshing && smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            isRefreshing = false;
                            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        }
                        // An empty body, or one that does not parse, shows the common empty view
                        // in place of the list.
                        if(TextUtils.isEmpty(result)) {
                            EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(), 13);
                            return;
                        }
                        ResponseEntity<NotificationMessageResponseEntity> entity = GsonHelper.toBean(result, new TypeToken<ResponseEntity<NotificationMessageResponseEntity>>() {}.getType());
                        if(entity == null) {
                            EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(), 13);
                            return;
                        }

                        switch (entity.getCode()) {
                            case 1:
                                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                // Page 1 replaces the rows, which clears the old list after a
                                // refresh; any later page is appended.
                                if (mPageNum == 1) {
                                    mAdapter.setList(entity.getData().list);
                                } else {
                                    mAdapter.addData(entity.getData().list);
                                }

                                // A short page ends paging: 7 rows on page 3 calls loadMoreEnd, so
                                // no page 4 is requested, while exactly 10 rows allows the next
                                // load.
                                if (entity.getData().list.size() < 10) {
                                    mAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    mAdapter.getLoadMoreModule().loadMoreComplete();
                                }

                                // Checked after the merge, so the empty view shows only when no
                                // rows are left at all.
                                if (mAdapter.getData().size() == 0) {
                                    EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(), 13);
                                }
                                break;
                            // This code sends the user to the login screen, and the list is left
                            // unchanged.
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(), 13);
                                toast(entity.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if(isRefreshing && smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            isRefreshing = false;
                            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        }
                        // Only a load-more in progress is rolled back. It shows the failed state
                        // so the user can retry, and the listener then works out the same page
                        // again from the row count.
                        if (mAdapter != null && mAdapter.getLoadMoreModule().isLoading()) {
                            mPageNum--;
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    Disposable readAllMessage;

    private void readAllMessage() {
        // Fire-and-forget GET; the handle is kept only so onStop can cancel it.
        readAllMessage = RxHttpConfig.get("/app/notify/readAll", null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests are cancelled only when the screen is closing, so they can still finish while
        // it is merely in the background.
        if(isFinishing()) {
            RxHttpConfig.cancel(getMessageList);
            RxHttpConfig.cancel(readAllMessage);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Posts a MainSwitchEvent built with 2 on the default EventBus, then closes this screen.
     */
    public void receiveExercisesMessage() {
        MainSwitchEvent event = new MainSwitchEvent(2);
        EventBus.getDefault().post(event);
        finish();
    }
}
