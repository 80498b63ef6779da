/*
 * Shows a bottom sheet that lists the pages of a handout file, fetched over HTTP in pages of
 * pageSize and added to a PdfAdapter. buildView inflates the layout, wires the views, configures
 * the adapter's load-more module and sends the first request. Later requests come from the
 * load-more listener as the user scrolls. loadMorePdfUrl, refreshPdfImgsData and failLoadMore
 * share pdfPageNum, which moves forward only after a full page arrives, so a failed or short page
 * never skips ahead. Dismissing the sheet cancels the request held in loadMorePdfUrl.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.zalnoza.component.function.study.adapter.PdfAdapter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.elvavex.zrlpa.entity.request.PdfReqEntity;
import com.elvavex.zrlpa.entity.response.PdfResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class CourseHandoutDialog extends BaseBottomSheetBuilder {
    private String mFileName;
    private String mFileUrl;
    private FrameLayout flLottie;
    private TextView tvDialogTitle;
    private TextView tvContentTitle;
    private RecyclerView recyclerViewHandout;
    private PdfAdapter adapter;
    private ImageView ivClose;
    // 加载分页PDF资源的异步变量
    private Disposable loadMorePdfUrl;
    // 下面是分页数据的变量
    private int pdfPageNum = 1;// 默认开始是1
    private int totalPageNum = 0; // 总数
    /**
     * Sent as the request's page size and also compared with each returned list's size: a list of
     * exactly this length means another page may follow.
     */
    private int pageSize = 10; // 每页显示的个数

    private CourseHandoutDialog(Context context, String fileName, String fileUrl) {
        super(context);
        mFileName = fileName;
        mFileUrl = fileUrl;
    }

    /**
     * Returns the built dialog rather than the builder, so the file name and URL are fixed once
     * this returns.
     */
    public static BaseBottomSheetDialog newBuilder(Context context, String fileName, String fileUrl) {
        return new CourseHandoutDialog(context, fileName, fileUrl).build();
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_course_handout, null);
        // The height is the screen height minus a fixed dimension, which leaves a gap above the
        // sheet.
        setHeight(ScreenUtils.getScreenHeight(mContext) - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_200));
        // Both init steps must run before loadMorePdfUrl, because the request callbacks touch
        // flLottie and the adapter. initView also dereferences mDialog, so the dialog must already
        // exist when buildView runs.
        initView(view);
        initRecyclerView();
        // 加载PDF数据
        loadMorePdfUrl();
        return view;
    }

    private void initView(View rootView) {
        ivClose = rootView.findViewById(R.id.iv_close);
        tvDialogTitle = rootView.findViewById(R.id.tv_dialog_title);
        tvContentTitle = rootView.findViewById(R.id.tv_content_title);
        flLottie = rootView.findViewById(R.id.fl_lottie);
        recyclerViewHandout = rootView.findViewById(R.id.recycler_view_handout);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        tvDialogTitle.setText(mContext.getString(R.string.handout_title));
        tvContentTitle.setText(mFileName);
        // Cancelling here stops a late response from updating the views of a closed sheet.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (loadMorePdfUrl != null) RxHttpConfig.cancel(loadMorePdfUrl);
            }
        });
    }

    private void initRecyclerView() {
        adapter = new PdfAdapter();
        recyclerViewHandout.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewHandout.setAdapter(adapter);
        adapter.onAttachedToRecyclerView(recyclerViewHandout);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setPreLoadNumber(5);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Loading triggers when five items remain. Because of the false flag here, a first page
        // that does not fill the screen does not start another request by itself.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMorePdfUrl();
        });

    }

    // 处理PDF资源
    private void refreshPdfImgsData(PdfResponseEntity pdfEntity) {
        // A success code without the nested data object counts as a failed load. pdfPageNum is
        // left unchanged, so the next load-more asks for the same page again.
        if (pdfEntity.getData() == null || pdfEntity.getData().getData() == null) {
            failLoadMore();
            return;
        }
        // An empty or null list shows a toast; on a later page it also ends paging.
        if (pdfEntity.getData().getData().getList() != null && pdfEntity.getData().getData().getList().size() != 0) {
            // 有数据
            totalPageNum = pdfEntity.getData().getData().getTotal();
            List<String> list = pdfEntity.getData().getData().getList();
            if (pdfPageNum == 1) {
                // 第一页数据
                adapter.setList(list);
            } else {
                // 加载更多
                adapter.addData(list);
            }

            // Example with 23 items: pages one and two each return 10 and move pdfPageNum to 2 and
            // then 3. Page three returns 3, so loadMoreEnd stops paging.
            if (list.size() == pageSize) {
                pdfPageNum += 1;
                // Completion is posted 100 ms later and re-enables the module before
                // loadMoreComplete, so the next scroll can request the new page number.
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
        } else {
            // 没有数据
            if (pdfPageNum == 1) {
                ToastUtils.show("没有讲义资料~");
            } else {
                ToastUtils.show("没有更多啦~");
                adapter.getLoadMoreModule().loadMoreEnd();
            }

        }
    }


    /**
     * Only acts while the module is loading. The first request is sent from buildView rather than
     * by the module, so a failure there leaves the module untouched.
     */
    private void failLoadMore() {
        if (adapter.getLoadMoreModule().isLoading()) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * 加载分页的Pdf数据
     */
    private void loadMorePdfUrl() {
        final PdfReqEntity entity = new PdfReqEntity();
        entity.setPageNum(pdfPageNum);
        entity.setPageSize(pageSize);
        entity.setUrl(mFileUrl);

        // The Disposable is kept so the dismiss listener can cancel it. Each call overwrites it,
        // so only the latest request can be cancelled.
        loadMorePdfUrl = RxHttpConfig.requestForPdf(entity, new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                flLottie.setVisibility(View.GONE);

                // An empty body, or one Gson cannot parse, is reported as "no more" and fails the
                // current load. A non-success code shows the server's message instead.
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.show("没有更多啦~~");
                    failLoadMore();
                    return;
                }

                PdfResponseEntity responseEntity = GsonHelper.toBean(data, PdfResponseEntity.class);
                if (responseEntity == null) {
                    ToastUtils.show("没有更多啦~~");
                    failLoadMore();
                } else if (responseEntity.getCode() != Constants.REQUEST_SUCCESS) {
                    ToastUtils.show(responseEntity.getMsg());
                    failLoadMore();
                } else {
                    refreshPdfImgsData(responseEntity);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                flLottie.setVisibility(View.GONE);
                if (adapter.getLoadMoreModule().isLoading()) {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }


}
