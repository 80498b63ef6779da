/*
 * Shows a handout as a paged list of string items that the presenter loads for a file URL, page
 * number and page size. setPdfUrlToRefresh resets paging to page 1, clears the list and requests
 * the first page. The adapter's load-more module asks for the next page while scrolling.
 * refreshPdfImgsData replaces the list on page 1 or appends to it, and moves pdfPageNum forward
 * only after a full page. Pull-to-refresh and the empty-view retry both restart from page 1 with
 * the current mFileUrl.
 */
package com.zalnoza.component.function.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.component.function.live.activity.LiveCourseActivity;
import com.zalnoza.component.function.live.presenter.LiveHandoutPresenter;
import com.zalnoza.component.function.study.adapter.PdfAdapter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.entity.response.PdfResponseEntity;

import java.util.List;

public class LiveHandoutFragment extends MyLazyFragment<LiveCourseActivity, LiveHandoutPresenter> {

    /**
     * Argument key that initView reads to get the handout URL.
     */
    private static String EXTRA_PDF_URL = "pdf_url";
    @BindView(R.id.fl_lottie)
    FrameLayout flLottie;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.srl_view_handout)
    SmartRefreshLayout srlViewHandout;
    @BindView(R.id.recycler_view_handout)
    RecyclerView recyclerViewHandout;

    /**
     * The next page to request, starting at 1; setPdfUrlToRefresh resets it and refreshPdfImgsData
     * increments it.
     */
    private int pdfPageNum = 1;
    private int totalPageNum = 0;
    private int pageSize = 10;
    private String mFileName;
    private String mFileUrl;
    private PdfAdapter adapter;

    public static LiveHandoutFragment getInstance() {
        LiveHandoutFragment fragment = new LiveHandoutFragment();
        Bundle bundle = new Bundle();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_handout;
    }

    @Override
    protected LiveHandoutPresenter bindPresenter() {
        return new LiveHandoutPresenter();
    }

    @Override
    protected void initView() {
        // Without arguments, keeps any URL already stored, for example one passed earlier to
        // setPdfUrlToRefresh.
        mFileUrl = getArguments() == null ? mFileUrl : getArguments().getString(EXTRA_PDF_URL);
        tvContentTitle.setText(mFileName);
        // The title is hidden when mFileName is null or empty.
        tvContentTitle.setVisibility(TextUtils.isEmpty(mFileName) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {

        adapter = new PdfAdapter();
        recyclerViewHandout.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        recyclerViewHandout.setAdapter(adapter);

        adapter.onAttachedToRecyclerView(recyclerViewHandout);

        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setPreLoadNumber(5);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Load-more does not start by itself when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        // Requests pdfPageNum, which refreshPdfImgsData has already moved to the next page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> mPresenter.loadMorePdfUrl(pdfPageNum, pageSize, mFileUrl));

        // With a URL, the first page is fetched. Without one, the overlay is hidden and an empty
        // view is shown whose retry uses mFileUrl.
        if (adapter.getData().size() == 0) {
            if (!TextUtils.isEmpty(mFileUrl)) {
                setPdfUrlToRefresh(mFileUrl);
            } else {
                hiddenLoading();
                EmptyListDataHelper.setEmptyAdapter(adapter, getAttachActivity(), "没有讲义资料~", view -> setPdfUrlToRefresh(mFileUrl));
            }
        }


        srlViewHandout.setEnableLoadMore(false);
        srlViewHandout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                setPdfUrlToRefresh(mFileUrl);
                srlViewHandout.finishRefresh();
            }
        });
    }

    /**
     * mFileUrl is stored even while adapter is still null (before initData), so initData picks it
     * up later; the request itself is sent only once the adapter exists.
     */
    public void setPdfUrlToRefresh(String url) {
        mFileUrl = url;
        if (adapter != null) {
            pdfPageNum = 1;
            totalPageNum = 0;
            adapter.getData().clear();
            adapter.notifyDataSetChanged();

            mPresenter.loadMorePdfUrl(pdfPageNum, pageSize, mFileUrl);
        }
    }

    @Override
    public void onStop() {
        // Cancels pending requests before the fragment stops.
        mPresenter.cancleRequest();
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Always passes true whatever the argument is, so the fragment is always treated as
        // visible to the user.
        super.setUserVisibleHint(true);
    }

    public void refreshPdfImgsData(PdfResponseEntity pdfEntity) {

        // If the outer or inner data is null, nothing changes and the load-more state is left as
        // it is.
        if (pdfEntity.getData() != null && pdfEntity.getData().getData() != null) {
            if (pdfEntity.getData().getData().getList() != null && pdfEntity.getData().getData().getList().size() != 0) {
                totalPageNum = pdfEntity.getData().getData().getTotal();
                List<String> list = pdfEntity.getData().getData().getList();

                // Page 1 replaces the list and later pages are appended.
                if (pdfPageNum == 1) {
                    adapter.setList(list);
                } else {
                    adapter.addData(list);
                }

                // A full page means more may follow. With pageSize 10, ten items move pdfPageNum
                // to 2 and keep load-more on, while seven items end loading.
                if (list.size() == pageSize) {
                    pdfPageNum++;

                    // Load-more is switched back on and marked complete after a 100 ms delay on
                    // the list view.
                    recyclerViewHandout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.getLoadMoreModule().setAutoLoadMore(true);
                            adapter.getLoadMoreModule().setPreLoadNumber(5);
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }, 100);

                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }

                showEmptyStatus();

            } else {
                // An empty list only shows a toast, with a different message for the first page
                // and for later pages.
                if (pdfPageNum == 1) {
                    ToastUtils.show("没有讲义资料~");
                } else {
                    ToastUtils.show("没有更多啦~");
                }
            }
        }
    }

    public void showEmptyStatus() {
        if (adapter.getData().size() == 0) {
            EmptyListDataHelper.setEmptyAdapter(adapter, getAttachActivity(), "没有讲义资料~", view -> setPdfUrlToRefresh(mFileUrl));
        }
    }

    /**
     * Hides the overlay, marks a running load-more as failed so it can be retried, and shows the
     * empty view if nothing is loaded.
     */
    public void loadFailed() {
        hiddenLoading();
        if (adapter.getLoadMoreModule().isLoading()) {
            adapter.getLoadMoreModule().loadMoreFail();
        }

        showEmptyStatus();
    }

    public void showLoading() {
        flLottie.setVisibility(View.VISIBLE);
    }

    public void hiddenLoading() {
        flLottie.setVisibility(View.GONE);
    }

}
