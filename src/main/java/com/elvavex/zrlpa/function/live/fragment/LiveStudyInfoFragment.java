/*
 * Shows the study panel for the current live lesson: an exercise progress line, the user's latest
 * notes and questions, and a horizontal gallery of lecture slides served as images from a PDF. A
 * sticky LiveRoomEvent supplies the lesson data and resource id, starts the first PDF page request
 * and posts HANDLER_REFRESH so refreshUI clears both lists and re-requests notes and, when the
 * course live type is -1, questions. Slides arrive 10 per request through loadMorePdfUrl, with
 * pdfPageNum as the next page to fetch, currentPageNum as the selected slide and pageCountNum as
 * the server's total. EventBus is registered in initView and unregistered in onDestroy, so the
 * subscriber methods only fire between those two calls.
 */
package com.elvavex.zrlpa.function.live.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.function.mine.activity.MineQuestionActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.entity.request.PdfReqEntity;
import com.elvavex.zrlpa.entity.request.QueryAnswerReqEntity;
import com.elvavex.zrlpa.entity.request.QueryNoteReqEntity;
import com.elvavex.zrlpa.entity.response.LiveResourceRespEntity;
import com.elvavex.zrlpa.entity.response.PdfResponseEntity;
import com.elvavex.zrlpa.entity.response.QueryAnswerRespEntity;
import com.elvavex.zrlpa.entity.response.QueryNoteRespEntity;
import com.elvavex.zrlpa.event.CoursePracticePositionEvent;
import com.elvavex.zrlpa.event.LiveRoomEvent;
import com.elvavex.zrlpa.event.RefreshEvent;
import com.elvavex.zrlpa.function.exam.activity.CoursePracticeActivity;
import com.elvavex.zrlpa.function.exam.activity.CoursePracticeResultActivity;
import com.elvavex.zrlpa.function.live.LivePlayerActivity;
import com.elvavex.zrlpa.function.live.adapter.GalleryAdapter;
import com.elvavex.zrlpa.function.video.activity.AllQuestionForThisActivity;
import com.elvavex.zrlpa.function.video.adapter.MyQuestionAdapter;
import com.elvavex.zrlpa.function.video.adapter.VideoMineNoteAdapter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosted by LivePlayerActivity, which getAttachActivity returns for loading dialogs, navigation
 * and finishing.
 */
public class LiveStudyInfoFragment
        extends MyLazyFragment<LivePlayerActivity, BasePresenter> {

    @BindView(R.id.ll_gallery)
    RecyclerView ll_gallery;
    @BindView(R.id.rv_mine_note)
    RecyclerView rv_mine_note;
    @BindView(R.id.rv_mine_question)
    RecyclerView rvMineQuestion;

    //练习题数量
    @BindView(R.id.tv_exercises_num)
    TextView tvExercisesNum;
    //笔记总数
    @BindView(R.id.tv_note_num)
    TextView tvNoteNum;
    //问题总数
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    //全部笔记
    @BindView(R.id.tv_all_note)
    TextView tv_all_note;
    //全部问题
    @BindView(R.id.tv_all_question)
    TextView tv_all_question;
    //PDF总页数
    @BindView(R.id.tv_pdf_page_num)
    TextView tv_pdf_page_num;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    //下一页
    @BindView(R.id.iv_ppt_right)
    ImageView iv_ppt_right;
    //上一页
    @BindView(R.id.iv_ppt_left)
    ImageView iv_ppt_left;
    //当前展示的PPT
    @BindView(R.id.iv_current_show)
    ImageView iv_current_show;

    @BindView(R.id.iv_load)
    ImageView iv_load;

    @BindView(R.id.tv_question)
    TextView tv_question;

    @BindView(R.id.nestedScrollView1)
    NestedScrollView nestedScrollview;

    /**
     * Holds slide image URLs as strings; a URL's index in the adapter data is the slide index that
     * currentPageNum refers to.
     */
    GalleryAdapter adapter;

    VideoMineNoteAdapter notesAdapter;
    MyQuestionAdapter myQuestionAdapter;
    /**
     * Set only by getLiveInfo and null until the first LiveRoomEvent arrives; most handlers return
     * early while it is null.
     */
    LiveResourceRespEntity.DataEntity dataEntity;
    /**
     * Paging for the note and question queries; pageNum is only ever set back to 1, and pageSize 3
     * is also the count at which the "all" links appear.
     */
    private int pageNum = 1, pageSize = 3;
    /**
     * Id of the live resource being shown, 0 until the first event; getLiveInfo compares the
     * incoming id with it before overwriting it.
     */
    private int resourceId = 0;
    /**
     * One-based number of the next PDF page to request, advanced only after a page with a
     * non-empty list has been applied.
     */
    private int pdfPageNum = 1;

    public static final int HANDLER_REFRESH = 1;

    //刷新界面
    private Handler mHandler = new Handler(msg -> {
        if (msg.what == HANDLER_REFRESH) {
            refreshUI();
        }
        return false;
    });

    //请求回答数据
    Disposable requestAnswerData;
    //请求笔记数据
    Disposable requestNoteData;
    //pdf数据
    Disposable loadMorePdfUrl;
    /**
     * Last parsed PDF response; refreshPdf reads it, so it must be assigned before that call.
     */
    PdfResponseEntity pdfEntity;
    private RequestOptions options;
    /**
     * Zero-based index of the slide shown in iv_current_show and highlighted in the gallery.
     */
    private int currentPageNum;
    /**
     * Server's total slide count, 0 until the first PDF page arrives, which makes both arrow
     * buttons do nothing.
     */
    private int pageCountNum;
    /**
     * True while a load-more request is in flight; both the success and error callbacks clear it.
     */
    boolean isLoad = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_study_info;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Every slide load into iv_current_show uses these options: center crop first, then
        // corners rounded with a 25-pixel radius.
        options = RequestOptions.bitmapTransform(new MultiTransformation<>(
                new CenterCrop(), new RoundedCorners(25)));

        rv_mine_note.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        notesAdapter = new VideoMineNoteAdapter(getAttachActivity(), nestedScrollview);
        rv_mine_note.setAdapter(notesAdapter);

        rvMineQuestion.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        myQuestionAdapter = new MyQuestionAdapter();
        rvMineQuestion.setAdapter(myQuestionAdapter);

        // The adapters start empty, so this installs the placeholder views and hides both "all"
        // links.
        showNoteEmptyView();
        showAnswerEmptyView();

        adapter = new GalleryAdapter(getAttachActivity());
        adapter.getLoadMoreModule().setAutoLoadMore(true);//设置自动加载更多为true
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);//列表数量没有达到一屏幕时是否显示上拉加载
        // This callback does nothing; further slides are requested by the scroll listener below
        // instead.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {//列表滑到底部时自动回调该方法
        });
        ll_gallery.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        ll_gallery.setAdapter(adapter);
        ll_gallery.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the most recent scroll delta was rightward; onScrolled updates it on
            // every movement.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的itemPosition
                    if (manager == null) {
                        return;
                    }
                    // With 10 slides loaded, slide 9 becoming fully visible after a rightward
                    // scroll triggers loadMorePdf; the same position reached by scrolling left
                    // does not.
                    int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    int itemCount = manager.getItemCount();

                    // 判断是否滚动到底部，并且是向右滚动
                    if (lastItemPosition == (itemCount - 1) && isSlidingToLast) {
                        //加载更多功能的代码
                        adapter.getLoadMoreModule().setEnableLoadMore(false);
                        loadMorePdf();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
                if (dx > 0) {
                    //大于0表示正在向右滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0表示停止或向左滚动
                    isSlidingToLast = false;
                }
            }
        });
    }

    @OnClick({R.id.tv_all_note,
            R.id.tv_all_question,
            R.id.tv_do_exercises,
              R.id.iv_ppt_left,//上一页
              R.id.iv_ppt_right//下一页
    })
    void onViewClick(View view) {
        // Every click first checks the stored user id, where 0 means not logged in; that case
        // opens login and finishes the player activity.
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        if (userId == 0) {
            toLogin();
            getAttachActivity().finish();
            return;
        }
        switch (view.getId()) {
            case R.id.tv_all_note:
                //全部笔记
                Intent intent = new Intent(getAttachActivity(), MineQuestionActivity.class);
                intent.putExtra("type", 1);
                // After the notes screen returns RESULT_OK, the list is cleared and reloaded from
                // page 1 so changes made there show up.
                startActivityForResult(intent, new BaseActivity.ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            notesAdapter.getData().clear();
                            pageNum = 1;
                            requestNoteData(resourceId);
                        }
                    }
                });
                break;
            case R.id.tv_all_question:
                //全部问题
                AllQuestionForThisActivity.toThis(getAttachActivity(), resourceId);
                break;
            case R.id.iv_ppt_left:
                //上一页
                if (pageCountNum == 0) {
                    return;
                }
                if (currentPageNum == 0) {
                    ToastUtils.show("已经是第一张！");
                    return;
                }
                if (adapter != null && adapter.getData() != null) {

                    // The decrement happens inside get, so currentPageNum only moves when the
                    // previous index lies inside the loaded data; from slide 3 of 10 it shows
                    // slide 2.
                    if ((currentPageNum - 1) <= (adapter.getData().size() - 1)) {
                        String url = adapter.getData().get(--currentPageNum);
                        adapter.setChoosePosition(currentPageNum);
                        adapter.notifyDataSetChanged();
                        if (url == null) {
                            return;
                        }
                        Glide.with(getAttachActivity()).load(url).apply(options).into(iv_current_show);
                    }
                }
                break;
            case R.id.iv_ppt_right:
                //下一页
                if (pageCountNum == 0) {
                    return;
                }
                // The upper bound is the server total, not the loaded count; with a total of 25,
                // index 24 is the last slide.
                if (currentPageNum == pageCountNum - 1) {
                    ToastUtils.show("已经是最后一张！");
                    return;
                }
                // At the last loaded slide with more on the server, the next batch is fetched and
                // the selection stays put; with 10 loaded, index 9 and a total of 25, page 2 is
                // requested and the following tap moves to index 10.
                if (currentPageNum == adapter.getData().size() - 1) {
                    loadMorePdf();
                    return;
                }
                if (adapter != null && adapter.getData() != null) {

                    if ((currentPageNum + 1) <= (adapter.getData().size() - 1)) {
                        String url = adapter.getData().get(++currentPageNum);
                        adapter.setChoosePosition(currentPageNum);
                        adapter.notifyDataSetChanged();
                        if (url == null) {
                            return;
                        }
                        Glide.with(getAttachActivity()).load(url).apply(options).into(iv_current_show);
                    }
                }
                break;
            case R.id.tv_do_exercises:
                //做练习
                if (this.dataEntity == null) {
                    return;
                }
                if (this.dataEntity.getTotalExerciseNum() == 0) {
                    ToastUtils.show("暂无随堂考~");
                    return;
                }
                // A finished count at or above the total opens the results screen; otherwise the
                // practice screen opens. Both receive 2, the course id and the current resourceId.
                if (this.dataEntity.getFinishExerciseNum() >= dataEntity.getTotalExerciseNum()) {
                    CoursePracticeResultActivity.toThis(
                            getAttachActivity(), 2, this.dataEntity.getCourseId(), this.resourceId, true);
                } else {
                    CoursePracticeActivity.toThis(getAttachActivity(), 2, this.dataEntity.getCourseId(), this.resourceId);
                }
                // Runs for both branches so either exercise screen slides in from the bottom.
                getAttachActivity().overridePendingTransition(
                        R.anim.activity_bottom_in, R.anim.activity_bottom_out);
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending refreshes are dropped on every stop, but note and question requests are
        // cancelled only when the activity is finishing, so a plain trip to the background lets
        // them complete.
        if (mHandler != null) {
            mHandler.removeMessages(HANDLER_REFRESH);
        }
        if (getAttachActivity().isFinishing()) {
            RxHttpConfig.cancel(requestNoteData);
            RxHttpConfig.cancel(requestAnswerData);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Being sticky, the latest LiveRoomEvent posted before registration is delivered as soon as
     * initView registers, so the fragment gets the current lesson even when it is created later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getLiveInfo(LiveRoomEvent contentEvent) {
        if (contentEvent.getDataEntity() == null) {
            return;
        }
        // The comparison must run before resourceId is overwritten below. For a repeated event
        // with the same resource, pdfPageNum is kept, so the request below fetches the next
        // unloaded page instead of starting over.
        if (contentEvent.resId != this.resourceId) {
            pdfPageNum = 1;
            currentPageNum = 0;
        }
        this.dataEntity = contentEvent.getDataEntity();
        // Without a file URL there are no slides, so the loader and both arrows are hidden.
        if (!TextUtils.isEmpty(this.dataEntity.getResourceFileUrl())) {
            loadMorePdfUrl();
            iv_load.setVisibility(View.VISIBLE);
        } else {
            iv_load.setVisibility(View.GONE);
            iv_ppt_left.setVisibility(View.GONE);
            iv_ppt_right.setVisibility(View.GONE);
        }
        this.resourceId = contentEvent.resId;
        // The refresh is posted through the handler rather than called directly; onStop can still
        // remove it before it runs.
        mHandler.sendEmptyMessage(HANDLER_REFRESH);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrentDoExercisesPosition(CoursePracticePositionEvent contentEvent) {
        // The finished count becomes the event's position plus one, so position 4 records 5
        // finished exercises.
        dataEntity.setFinishExerciseNum(contentEvent.position + 1);
        refreshUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrentData(RefreshEvent contentEvent) {
        if (dataEntity == null) {
            return;
        }
        requestNoteData(resourceId);
        if (dataEntity.getCourseLiveType() != -1) {
            tv_question.setVisibility(View.GONE);
            tvQuestionNum.setVisibility(View.GONE);
            rvMineQuestion.setVisibility(View.GONE);
        } else {
            tv_question.setVisibility(View.VISIBLE);
            tvQuestionNum.setVisibility(View.VISIBLE);
            rvMineQuestion.setVisibility(View.VISIBLE);
            requestAnswerData(resourceId);
        }
    }

    private void refreshUI() {
        if (dataEntity == null) {
            return;
        }
        // With 8 exercises and 3 finished, this renders "8 道练习题,已完成 3", with both numbers in
        // orange.
        String html = dataEntity != null ? "<font color='#FF4E00'size='18'>" + dataEntity.getTotalExerciseNum() + "</font>" +
                "<font color='#000000' size='13'> 道练习题,已完成 </font><font color='#FF4E00' size='18'>" + dataEntity.getFinishExerciseNum() + "</font>" : "";
        if (tvExercisesNum != null) {
            tvExercisesNum.setText(Html.fromHtml(html));
        }
        // Both lists are emptied before reloading so items from a previous resource do not linger
        // while the new requests run.
        if (notesAdapter != null && notesAdapter.getData() != null && notesAdapter.getData().size() > 0) {
            notesAdapter.getData().clear();
            notesAdapter.notifyDataSetChanged();
        }
        if (myQuestionAdapter != null && myQuestionAdapter.getData() != null && myQuestionAdapter.getData().size() > 0) {
            myQuestionAdapter.getData().clear();
            myQuestionAdapter.notifyDataSetChanged();
        }
        // A logged-out user keeps the cleared lists and triggers no note or question requests.
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        if (userId == 0) {
            return;
        }
        requestNoteData(resourceId);
        if (this.dataEntity.getCourseLiveType() != -1) {
            tv_question.setVisibility(View.GONE);
            tvQuestionNum.setVisibility(View.GONE);
            rvMineQuestion.setVisibility(View.GONE);
        } else {
            tv_question.setVisibility(View.VISIBLE);
            tvQuestionNum.setVisibility(View.VISIBLE);
            rvMineQuestion.setVisibility(View.VISIBLE);
            requestAnswerData(resourceId);
        }
    }

    private void refreshPdf() {
        // All three nesting levels must be present before any field is read.
        if (pdfEntity == null || pdfEntity.getData() == null || pdfEntity.getData().getData() == null) {
            return;
        }
        // The total is the whole document's page count, not the size of this batch; it is shown
        // as, for example, "(25)".
        pageCountNum = pdfEntity.getData().getData().getTotal();
        List<String> bitmaps = pdfEntity.getData().getData().getList();
        tv_pdf_page_num.setText("(" + pageCountNum + ")");
        if (bitmaps != null && bitmaps.size() > 0) {
            // The first slide of the batch is displayed; currentPageNum is not reset here, only in
            // getLiveInfo when the resource changes.
            String url = bitmaps.get(0);
            if (url != null) {
                iv_current_show.setVisibility(View.VISIBLE);
                Glide.with(getAttachActivity()).load(url).apply(options).into(iv_current_show);
            }
            //图片点击事件
            adapter.setOnItemClickListener((adapter, view, position) -> {
                int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
                if (userId == 0) {
                    ToastUtils.show("请先登录~");
                    toLogin();
                    getAttachActivity().finish();
                    return;
                }

                this.adapter.setChoosePosition(position);
                this.adapter.notifyDataSetChanged();
                String item = this.adapter.getItem(position);
                if (item != null) {
                    Glide.with(getAttachActivity()).load(item).apply(options).into(iv_current_show);
                    currentPageNum = position;
                }
            });
            // Replaces the gallery contents, because refreshPdf is only reached for the first PDF
            // page.
            adapter.getData().clear();
            adapter.addData(bitmaps);
            adapter.notifyDataSetChanged();
        }
    }

    //请求笔记数据
    private void requestNoteData(int resourceId) {
        // The major id comes from preferences and defaults to 0 when none is stored.
        int majorId = SPHelper.getInt("pref_select_major_id", 0);
        QueryNoteReqEntity entity = new QueryNoteReqEntity();
        entity.setMajorId(majorId);
        entity.setPageNum(pageNum);
        entity.setPageSize(pageSize);
        entity.setSourceId(resourceId);
        // The Disposable is kept so onStop can cancel the request when the activity finishes.
        requestNoteData = RxHttpConfig.post(entity, "/app/user/notes/query", new RxHttpListener() {
            @Override
            public void onSuccess(String res) {
                if (TextUtils.isEmpty(res)) {
                    return;
                }
                // Code 1 is handled as success and 14004 as not logged in; any other code falls
                // back to the empty-view check.
                QueryNoteRespEntity entity = new Gson().fromJson(res, QueryNoteRespEntity.class);
                switch (entity.getCode()) {
                    case 1://成功
                        if (entity.getData() == null) {
                            return;
                        }
                        List<QueryNoteRespEntity.DataEntity.ListEntity> list = entity.getData().getList();
                        if (list == null) {
                            showNoteEmptyView();
                            return;
                        }
                        // Clearing first makes this a replacement: the insert index is then 0. The
                        // server's total is shown in parentheses, for example "(7)".
                        notesAdapter.getData().clear();
                        notesAdapter.addData(notesAdapter.getData().size(),list);
                        tvNoteNum.setText("(" + entity.getData().getTotal() + ")");
                        // Decides between the list and the placeholder and toggles the "all notes"
                        // link based on the new size.
                        showNoteEmptyView();
                        break;
                    case 14004://未登录
                        showNoteEmptyView();
                        goToLogin();
                        break;
                    default:
                        showNoteEmptyView();
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                showNoteEmptyView();
            }
        });
    }

    private void requestAnswerData(int resourceId) {
        QueryAnswerReqEntity entity = new QueryAnswerReqEntity();
        entity.setSourceId(resourceId);
        // Sets the own-questions flag on the query, with the same pageNum and pageSize as the
        // notes request.
        entity.setMyOwn(true);
        entity.setPageNum(pageNum);
        entity.setPageSize(pageSize);
        requestAnswerData = RxHttpConfig.post(entity, "/app/user/question/query", new RxHttpListener() {
            @Override
            public void onSuccess(String res) {
                if (TextUtils.isEmpty(res)) {
                    return;
                }
                QueryAnswerRespEntity entity = new Gson().fromJson(res, QueryAnswerRespEntity.class);
                switch (entity.getCode()) {
                    case 1://成功
                        if (entity.getData() == null) {
                            return;
                        }
                        List<QueryAnswerRespEntity.DataEntity.ListEntity> list = entity.getData().getList();
                        if (list == null) {
                            showAnswerEmptyView();
                            return;
                        }
                        myQuestionAdapter.getData().clear();
                        myQuestionAdapter.addData(myQuestionAdapter.getData().size(),list);
                        tvQuestionNum.setText("(" + entity.getData().getTotal() + ")");
                        showAnswerEmptyView();
                        break;
                    case 14004://未登录
                        showAnswerEmptyView();
                        goToLogin();
                        break;
                    default:
                        showAnswerEmptyView();
                        // Unlike the notes request, an unexpected code also shows the server's
                        // message as a toast.
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                showAnswerEmptyView();
            }
        });
    }

    private void showNoteEmptyView() {
        // With pageSize 3, three loaded notes show the "all notes" link and two hide it.
        if (notesAdapter != null && notesAdapter.getData().size() != 0) {
            if (notesAdapter.getData().size() >= pageSize) {
                tv_all_note.setVisibility(View.VISIBLE);
            } else {
                tv_all_note.setVisibility(View.GONE);
            }
            return;
        }
        // The placeholder's retry action re-requests notes for whatever resourceId is current when
        // it is tapped.
        setAdapterEmptyView(notesAdapter, "好的学习习惯，从做笔记开始~", R.drawable
                .ic_empty_my_note, false, v->requestNoteData(resourceId));
        tv_all_note.setVisibility(View.GONE);
    }

    private void showAnswerEmptyView() {
        if (myQuestionAdapter != null && myQuestionAdapter.getData().size() != 0) {
            // Same rule as for notes: a full page of 3 questions shows the "all questions" link.
            if (myQuestionAdapter.getData().size() >= pageSize) {
                tv_all_question.setVisibility(View.VISIBLE);
            } else {
                tv_all_question.setVisibility(View.GONE);
            }
            return;
        }
        // The retry action re-requests questions for the resourceId current at tap time.
        setAdapterEmptyView(myQuestionAdapter, "勇于发问，才会有所进步呢~", R.drawable
                .ic_empty_my_question, false,v -> requestAnswerData(resourceId));
        tv_all_question.setVisibility(View.GONE);
    }

    private void loadMorePdf() {
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        if (userId == 0) {
            toLogin();
            getAttachActivity().finish();
            return;
        }
        if (adapter != null && adapter.getData() != null) {
            // Everything is loaded when the gallery holds as many URLs as the server total; at 25
            // of 25 the user is told there is nothing more.
            if (pageCountNum == adapter.getData().size()) {
                isLoad = false;
                getAttachActivity().dismissLoadingDialog();
                ToastUtils.show("没有更多啦~~");
                return;
            }
        }
        // isLoad stops a second page request while one is running; a repeated trigger only shows a
        // wait message.
        if (isLoad) {
            ToastUtils.show("正在加载请稍等");
        } else {
            getAttachActivity().showLoadingDialog();
            isLoad = true;
            loadMorePdfUrl();
        }
    }

    //分页获取pdf图片的数据
    private void loadMorePdfUrl() {
        if (dataEntity == null) {
            return;
        }
        PdfReqEntity entity = new PdfReqEntity();
        // Pages hold 10 slides each, and pdfPageNum selects which page of the file URL to render.
        entity.setPageNum(pdfPageNum);
        entity.setPageSize(10);
        entity.setUrl(dataEntity.getResourceFileUrl());
        loadMorePdfUrl = RxHttpConfig.requestForPdf(entity, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Cleared before any branch, so every success outcome, including an empty body,
                // allows a later attempt.
                isLoad = false;
                if (TextUtils.isEmpty(response)) {
                    getAttachActivity().dismissLoadingDialog();
                    ToastUtils.show("没有更多啦~~");
                    return;
                }
                pdfEntity = GsonHelper.toBean(response, PdfResponseEntity.class);
                if (pdfEntity == null) {
                    getAttachActivity().dismissLoadingDialog();
                    ToastUtils.show("没有更多啦~~");
                    return;
                }
                switch (pdfEntity.getCode()) {
                    case 1:
                        if (pdfEntity.getData() == null || pdfEntity.getData().getData() == null) {
                            getAttachActivity().dismissLoadingDialog();
                            return;
                        }
                        if (pdfEntity.getData().getData().getList() == null || pdfEntity.getData().getData().getList().size() == 0) {
                            // An empty first page means the lesson has no lecture material; an
                            // empty later page means the end was reached.
                            if (pdfPageNum == 1) {
                                ToastUtils.show("没有讲义资料~");
                            } else {
                                ToastUtils.show("没有更多啦~");
                            }
                            getAttachActivity().dismissLoadingDialog();
                            return;
                        }
                        // The first page goes through refreshPdf, which replaces the data, sets
                        // the total and shows slide 0; later pages are appended and leave
                        // pageCountNum unchanged.
                        if (pdfPageNum == 1) {
                            refreshPdf();
                        } else {
                            if (pdfEntity.getData().getData().getList() != null) {
                                adapter.addData(adapter.getData().size(),pdfEntity.getData().getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                        getAttachActivity().dismissLoadingDialog();
                        // Incremented only after a page is applied, so a failed or empty response
                        // leaves the same page to be requested again.
                        pdfPageNum++;
                        break;
                    case 14004://未登录
                        getAttachActivity().dismissLoadingDialog();
                        goToLogin();
                        break;
                    default:
                        getAttachActivity().dismissLoadingDialog();
                        ToastUtils.show(pdfEntity.getMsg());
                        break;
                }

            }

            @Override
            public void onError(Throwable throwable) {
                // Clearing the flag on error lets the next scroll or arrow tap retry the same
                // page.
                isLoad = false;
                getAttachActivity().dismissLoadingDialog();
            }
        });
    }

}
