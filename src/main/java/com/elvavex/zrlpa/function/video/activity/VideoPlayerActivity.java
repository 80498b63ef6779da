/*
 * Plays one course lesson video with the Aliyun player, either from a downloaded file or from a
 * server-issued play auth or URL, and shows the lesson's PPT pages, the user's own notes and
 * questions, and in-class exercise progress around it. Lesson data reaches dataEntity either from
 * a sticky VideoContentEvent or from the watch request in requestVideoPlayAuth, and in both cases
 * a HANDLER_REFRESH message makes refreshUI run later on the main thread to set the play source
 * and reload PPT, notes and questions. When a video completes or the next button is pressed,
 * playerNextResource moves resourceId to the next lesson, plays a local copy if one exists, and
 * requests fresh data with isNext set so the response takes the refresh path. Player events are
 * queued by putVideoEventAction and sent in batches of ten or on exit. Study time is reported by
 * studyRecord from comeInTime, which onResume and the next-lesson path reset.
 */
package com.elvavex.zrlpa.function.video.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.AliVideoActionConst;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.NoteBottomDialogBuilder;
import com.elvavex.zrlpa.dialog.QuestionBottomDialogBuilder;
import com.elvavex.zrlpa.dialog.ShareDialogBuilder;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.download.db.DownloadDBHelper;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.entity.request.AddNoteReqEntity;
import com.elvavex.zrlpa.entity.request.AddQuestionReqEntity;
import com.elvavex.zrlpa.entity.request.AliActionRequestEntity;
import com.elvavex.zrlpa.entity.request.LiveReqEntity;
import com.elvavex.zrlpa.entity.request.PdfReqEntity;
import com.elvavex.zrlpa.entity.request.QueryAnswerReqEntity;
import com.elvavex.zrlpa.entity.request.QueryNoteReqEntity;
import com.elvavex.zrlpa.entity.request.StudySecondsReqEntity;
import com.elvavex.zrlpa.entity.response.PdfResponseEntity;
import com.elvavex.zrlpa.entity.response.QueryAnswerRespEntity;
import com.elvavex.zrlpa.entity.response.QueryNoteRespEntity;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.entity.response.VideoPlayerInfoEntity;
import com.elvavex.zrlpa.entity.response.VideoResourceInfoRespEntity;
import com.elvavex.zrlpa.event.CourseClassEvent;
import com.elvavex.zrlpa.event.CoursePlanEvent;
import com.elvavex.zrlpa.event.CoursePracticePositionEvent;
import com.elvavex.zrlpa.event.RefreshEvent;
import com.elvavex.zrlpa.event.VideoContentEvent;
import com.elvavex.zrlpa.function.exam.activity.CoursePracticeActivity;
import com.elvavex.zrlpa.function.exam.activity.CoursePracticeResultActivity;
import com.elvavex.zrlpa.function.live.adapter.GalleryAdapter;
import com.elvavex.zrlpa.function.mine.activity.SettingVideoActivity;
import com.elvavex.zrlpa.function.video.adapter.MyQuestionAdapter;
import com.elvavex.zrlpa.function.video.adapter.VideoMineNoteAdapter;
import com.elvavex.zrlpa.helper.AliVideoActionHelper;
import com.elvavex.zrlpa.helper.ApiHelper;
import com.elvavex.zrlpa.helper.DateUtil;
import com.elvavex.zrlpa.helper.FullScreenHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.NetSpeedHelper;
import com.elvavex.zrlpa.helper.NetUtil;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.Storage;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.widget.aliyun.AliyunVodPlayerView;
import com.elvavex.zrlpa.widget.aliyun.ControlView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能: 视频播放详情
 */
public class VideoPlayerActivity extends MyActivity {

    @BindView(R.id.vodPlayerView)
    AliyunVodPlayerView mAliyunVodPlayerView;//播放控件
    @BindView(R.id.iv_video_back)
    ImageView iv_video_back;//播放完成的重新播放按钮
    @BindView(R.id.flPlayerContainer)
    FrameLayout flPlayerContainer;//竖屏时的播放器容器
    @BindView(R.id.rv_student_note)
    RecyclerView rv_student_note;//我的笔记
    @BindView(R.id.rv_mine_question)
    RecyclerView rvMineQuestion;//我的问答
    @BindView(R.id.iv_playState2)
    ImageView iv_playState2;//播放声音图标
    @BindView(R.id.tv_course_title)
    TextView tv_course_title;//视频标题
    @BindView(R.id.iv_current_show)
    ImageView iv_current_show;//ppt显示
    @BindView(R.id.ll_gallery)
    RecyclerView ll_gallery;//PPT列表
    /**
     * Handed to the notes adapter at creation, so the note list is built with a reference to the
     * page's scroll container.
     */
    @BindView(R.id.nestedScrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.fullScreen)
    RelativeLayout fullScreen;//全屏后的根布局
    @BindView(R.id.ll_bottom_video)
    LinearLayout ll_bottom_video;//视频底部的操作背景，全屏时隐藏
    @BindView(R.id.ll_port)
    LinearLayout ll_port;//竖屏时的一些操作，全屏时隐藏

    @BindView(R.id.ll_video_title)
    LinearLayout ll_video_title;//视屏标题
    @BindView(R.id.iv_ppt_left)
    ImageView iv_ppt_left;//这个背景方向是左的那个箭头
    @BindView(R.id.iv_ppt_right)
    ImageView iv_ppt_right;

    /**
     * Shown only when the lesson has a resource file URL, together with the gallery; hidden with
     * both PPT arrows otherwise.
     */
    @BindView(R.id.iv_load)
    ImageView iv_load;
    @BindView(R.id.tv_all_note)
    TextView tv_all_note;//查看更多笔记的

    @BindView(R.id.tv_total_note)
    TextView tv_total_note;//笔记总数

    @BindView(R.id.tv_all_question)
    TextView tv_all_question;//查看全部提问、
    /**
     * Filled with the total count from the question query, in the same "(n)" format as the note
     * total.
     */
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.tv_exercises_num)
    TextView tv_exercises_num;//随堂练的显示
    @BindView(R.id.tv_pdf_page_num)
    TextView tv_pdf_page_num;//PPT总页数
    GalleryAdapter adapter;//PPT适配器，加载pdf文件图片的

    VideoMineNoteAdapter notesAdapter;//笔记适配器
    MyQuestionAdapter myQuestionAdapter;//问题适配器

    /**
     * Forced to true for downloaded lessons and for a next lesson played from disk; refreshUI
     * recomputes it from the server data. Questions, notes, exercises, PPT paging and trial-end
     * handling all check it.
     */
    private boolean isBuyFlag;//是否有权限观看
    /**
     * Selects the live watch endpoint, hides the next-video button, sends resource attribute type
     * 2 in study records and stops auto-advance on completion.
     */
    private boolean isOldVideo;//是否是直播回看资源
    /**
     * Local file path used only by the HANDLER_SET_VIDEO branch.
     */
    String videoUrl;
    /**
     * Current lesson data shared by the refresh, exercise, share, payment and PPT paths; replaced
     * by every successful watch response and every VideoContentEvent.
     */
    VideoPlayerInfoEntity dataEntity;
    /**
     * Never changed in this class, so note and question queries always fetch the first page and
     * replace the list.
     */
    private int pageNum = 1;//笔记、问题列表页码
    /**
     * Also the threshold for the "view all" links: a list with at least this many items shows its
     * link.
     */
    private int pageSize = 3;
    /**
     * Zero-based index into the gallery adapter's loaded page URLs, kept in step with the
     * adapter's chosen position.
     */
    private int currentPageNum = 0;//PPT当前页
    PdfResponseEntity pdfEntity;
    private int totalPageNum;//PPT总页数
    /**
     * Next PPT page to request; the value 1 makes the response replace the gallery instead of
     * appending to it.
     */
    private int pdfPageNum = 1;//PPT加载下一页
    Integer sourceId = null;//课程id
    boolean isDownLoad = false;//如果传过来的是true的话，就是播放本地的
    /**
     * Message codes for mHandler, so both UI updates run on the next loop pass instead of inside
     * the caller.
     */
    private final int HANDLER_REFRESH = 1;
    private final int HANDLER_SET_VIDEO = 2;
    /**
     * Resume point in seconds taken from the server, -1 when none; the prepared listener
     * multiplies it by 1000 and then clears it.
     */
    private int watchPosition = -1;
    /**
     * Resume point already in milliseconds, used when watchPosition is -1; 0 means replay from the
     * start.
     */
    private int videoCurrentPosition = -1;
    private String resName;
    /**
     * Values of 0 or less mean there is no next lesson.
     */
    private int nextResId;//下一节课程id

    int courseId = 0;//课程id
    int majorId = 0;//专业id
    int resourceId = 0;//资源id,从这个id陆续获得的视频url和PPT
    int sourceType = 0;//课程类型
    private int resourceType = 0;//课程资源类型:1课节，2线下直播
    /**
     * Only changed by getChildSourceType, and only by a positive value.
     */
    private int childSourceType = -1;//班型
    /**
     * Only changed by getCourseClassId, and only by a positive value.
     */
    private int courseClassId = -1;//班级id
    /**
     * Returned by the event upload callback and sent with every later batch so the server can link
     * them.
     */
    private String mSeriesCode;//日志追踪code
    private RequestOptions options;//PPT显示图片的配置
    /**
     * Set by playerNextResource so the next watch response goes through refreshUI, then cleared
     * there.
     */
    private boolean isNext;//是否播放的下一个视频
    private int saleType;//销售类型：1免费 2收费

    /**
     * Whether player events are collected, set asynchronously from AliVideoActionHelper in
     * initData; until it arrives, events guarded by it are skipped.
     */
    private boolean mActionFlag;
    private List<AliActionRequestEntity.EventListBean> mEventList;
    /**
     * Start of the current loading period in milliseconds, set by onLoadingBegin.
     */
    private long mActionCurrentTime = 0;
    /**
     * Loading time in milliseconds, attached to the next queued event and then reset to 0.
     */
    private long mActionDuration = 0;
    /**
     * Player error serialised to JSON, attached to the next queued event and then emptied.
     */
    private String mVideoErrorMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_video;
    }

    /**
     * Sets up the status bar, list adapters, PPT gallery and player configuration; the sticky
     * lesson event can be delivered while this is still running.
     */
    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
        FullScreenHelper.hideBottomUIMenu(this);
        // Must exist before any event is queued; putVideoEventAction does nothing while it is
        // null.
        mEventList = new ArrayList<>();
        // Registering delivers sticky events at once on this thread, but getVideoInfo only posts a
        // message, so refreshUI still runs after the player is configured below.
        EventBus.getDefault().register(this);

        // Center-crops PPT images and rounds their corners by 25 pixels; reused for every page
        // shown in iv_current_show.
        options = RequestOptions.bitmapTransform(
                new MultiTransformation(new CenterCrop(), new RoundedCorners(25)));
        Glide.with(this)
                .asGif()
                .load(R.drawable.ic_video_playing2)
                .into(iv_playState2);

        rv_student_note.setLayoutManager(new LinearLayoutManager(this));
        notesAdapter = new VideoMineNoteAdapter(this, nestedScrollview);
        rv_student_note.setAdapter(notesAdapter);

        rvMineQuestion.setLayoutManager(new LinearLayoutManager(this));
        myQuestionAdapter = new MyQuestionAdapter();
        rvMineQuestion.setAdapter(myQuestionAdapter);
        // Clearing before showing the empty views makes both lists start with their placeholders
        // instead of a blank area.
        notesAdapter.getData().clear();
        showNoteEmptyView();
        myQuestionAdapter.getData().clear();
        showAnswerEmptyView();

        adapter = new GalleryAdapter(this);
        // The load-more listener is empty; paging is driven by the scroll listener below and by
        // the right arrow.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
        });
        ll_gallery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ll_gallery.setAdapter(adapter);
        ll_gallery.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers whether the last scroll moved right, so only a rightward fling that
            // reaches the end asks for more pages.
            boolean isSlidingToLast = false;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的ItemPosition
                    if (manager == null) return;
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();

                    // 判断是否滚动到底部，并且是向右滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        //加载更多功能的代码
                        adapter.getLoadMoreModule().setEnableLoadMore(false);
                        loadMorePdf();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx > 0) {
                    //大于0表示正在向右滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0表示停止或向左滚动
                    isSlidingToLast = false;
                }
            }
        });

        // Runs before the loading dialog appears and before initData, so switchToLandscape and
        // HANDLER_SET_VIDEO find a configured player.
        initAliyunPlayerView();
        showLoadingDialog();
    }

    /**
     * Reads the intent and starts playback for downloaded lessons; online lessons wait for the
     * sticky VideoContentEvent instead.
     */
    @Override
    protected void initData() {
        majorId = SPHelper.getInt("pref_select_major_id", 0);

        //是本地文件的话，直接播放本地视频
        isDownLoad = getIntent().getBooleanExtra(VideoPlayerActivity.IS_DOWNLOAD, false);
        // A downloaded lesson plays straight from disk and is always treated as purchased; the
        // watch request that follows only fetches lesson data for the page.
        if (isDownLoad) {
            videoUrl = getIntent().getStringExtra(VideoPlayerActivity.RESOURCE_URL);
            String resName = getIntent().getStringExtra(VideoPlayerActivity.RESOURCE_TITLE);
            sourceType = getIntent().getIntExtra(VideoPlayerActivity.SOURCE_TYPE, 0);
            resourceId = getIntent().getIntExtra(VideoPlayerActivity.RESOURCE_ID, 0);
            sourceId = getIntent().getIntExtra(VideoPlayerActivity.SOURCE_ID, 0);
            resourceType = getIntent().getIntExtra(VideoPlayerActivity.RESOURCE_TYPE, 1); //1课节，2线下直播
            isOldVideo = (resourceType == 2);
            courseId = sourceId;
            this.resName = resName;
            this.isBuyFlag = true;
            // Queued before the network request, so the local source is set without waiting for
            // the server.
            mHandler.sendEmptyMessage(HANDLER_SET_VIDEO);
            dismissLoadingDialog();
            // isDownLoad is true here, so a successful response goes to the refresh path instead
            // of setting a play auth.
            requestVideoPlayAuth();
        }
        // The flag arrives in a callback, so the page-entered event is recorded only once the flag
        // is known to be on.
        AliVideoActionHelper.getActionFlag(flag -> {
            mActionFlag = flag;
            if (flag) {
                putVideoEventAction(AliVideoActionConst.IN_PLAY_PAGE);
            }
        });
        // Downloaded lessons open directly in full-screen landscape mode.
        if (isDownLoad) {
            switchToLandscape();
        }
    }

    /**
     * Restores immersive mode, resumes and retries the player with auto-play on, and restarts the
     * stay timer used by studyRecord.
     */
    @Override
    public void onResume() {
        super.onResume();
        FullScreenHelper.hideBottomUIMenu(this);
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setAutoPlay(true);
            mAliyunVodPlayerView.onResume();
            mAliyunVodPlayerView.reTry();
        }
        comeInTime = new Date().getTime();
    }

    /**
     * Pauses playback; only when the page is closing does it report the current position, so going
     * to the background sends no record.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setAutoPlay(false);
            mAliyunVodPlayerView.pause();
            if (isFinishing()) {
                studyRecord(mAliyunVodPlayerView.getCurrentPosition());
            }
        }
    }

    /**
     * Stops the player and drops pending refresh messages so a queued refreshUI does not run on a
     * stopped page.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setAutoPlay(false);
            mAliyunVodPlayerView.onStop();
            mAliyunVodPlayerView.stop();
        }
        // When closing, cancels outstanding requests and flushes the queued events, because the
        // EXIT event always forces an upload.
        if (isFinishing()) {
            RxHttpConfig.cancel(loadMorePdfUrl);//记得释放
            RxHttpConfig.cancel(requestNoteData);//记得释放
            RxHttpConfig.cancel(requestAnswerData);//记得释放
            RxHttpConfig.cancel(addNote);//记得释放
            RxHttpConfig.cancel(addQuestion);//记得释放
            if (mActionFlag) {
                putVideoEventAction(AliVideoActionConst.EXIT);
            }
        }
        if (null != mHandler) {
            mHandler.removeMessages(HANDLER_REFRESH);
            mHandler.removeMessages(HANDLER_SET_VIDEO);
        }
    }

    /**
     * The player reference is set to null after destruction, so every later callback that checks
     * it for null does nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
    }

    /**
     * Dispatches page button clicks; the back button is handled first so it works without login or
     * purchase.
     */
    @OnClick({R.id.iv_video_back, R.id.tv_do_w, R.id.tv_do_exercises, R.id.tv_all_note,
            R.id.tv_post_q, R.id.tv_all_question, R.id.iv_ppt_left, R.id.iv_ppt_right})
    public void initViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_video_back://返回
                // In landscape the first back press only returns the player to the small screen.
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    if (mAliyunVodPlayerView != null) {
                        mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Small, false);
                        return;
                    }
                }
                finish();
                return;
        }

        //是否已经登录
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
            ToastUtils.show("请先登录~");
            toLogin();
            return;
        }
        if (!isBuyFlag) {
            ToastUtils.show("请先购买~");
            return;
        }

        switch (view.getId()) {
            case R.id.tv_post_q://提问
                QuestionBottomDialogBuilder builder = new QuestionBottomDialogBuilder(this);
                builder.setOnQuestionClickListener(questionContent -> {
                    FullScreenHelper.hideBottomUIMenu(VideoPlayerActivity.this);
                    AddQuestionReqEntity entity = new AddQuestionReqEntity();
                    entity.setContent(questionContent);
                    entity.setCourseId(courseId);
                    entity.setSourceId(resourceId);
                    // Lessons of resource type 2 submit question type 2; every other resource type
                    // submits 1.
                    if (resourceType == 2) {
                        entity.setUserQuestionType(2);//是线下直播课
                    } else {
                        entity.setUserQuestionType(1);
                    }
                    addQuestion(entity);
                }).setOnBottomDialogDismissListener(dialog -> {
                    FullScreenHelper.hideBottomUIMenu(VideoPlayerActivity.this);
                }).build().show();
                break;
            case R.id.tv_do_w://写笔记
                NoteBottomDialogBuilder noteDialogBuilder = new NoteBottomDialogBuilder(this);
                // The dialog's second value becomes the note's share flag; note type follows the
                // same 2-or-1 rule as questions.
                noteDialogBuilder.setOnSubmitClick((s, isLive) -> {
                    AddNoteReqEntity addNoteEntity = new AddNoteReqEntity();
                    addNoteEntity.setContent(s);
                    addNoteEntity.setCourseId(courseId);
                    addNoteEntity.setMajorId(majorId);
                    addNoteEntity.setSourceId(resourceId);
                    addNoteEntity.setSourceName(resName);
                    if (resourceType == 2) {
                        addNoteEntity.setNotesType(2);
                    } else {
                        addNoteEntity.setNotesType(1);
                    }
                    addNoteEntity.setShareFlag(isLive);
                    addNote(addNoteEntity);
                }).setOnBottomDialogDismissListener(dialog -> {
                    FullScreenHelper.hideBottomUIMenu(VideoPlayerActivity.this);
                }).build().show();
                break;
            case R.id.tv_do_exercises://随堂练
                // With no lesson data or zero exercises there is nothing to open.
                if (dataEntity == null || dataEntity.getExerciseQuestionNum() == 0) {
                    ToastUtils.show("暂无随堂考~");
                    return;
                }
                // For example, with 5 exercises and 5 finished the results page opens; with 3
                // finished the practice page opens to continue.
                if (dataEntity.getFinishedExerciseQuestionNum() >= dataEntity.getExerciseQuestionNum()) {
                    CoursePracticeResultActivity.toThis(this, 1, dataEntity.getCourseId(), resourceId,true);
                } else {
                    CoursePracticeActivity.toThis(this, 1, dataEntity.getCourseId(), resourceId);
                }
                // 底部出现，底部消失
                overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
                break;
            case R.id.iv_ppt_left: //前一个ppt图片
                // Nothing happens while no PPT total has been received.
                if (totalPageNum == 0) {
                    return;
                }
                if (currentPageNum == 0) {
                    ToastUtils.show("已经是第一张！");
                    return;
                }
                // Guards the list lookup, then moves one page back; for example, from index 3 it
                // shows the page at index 2 and marks it in the gallery.
                if (adapter == null || adapter.getData() == null || currentPageNum - 1 > adapter.getData().size() - 1) {
                    return;
                }
                currentPageNum--;
                String pageUrl = adapter.getData().get(currentPageNum);
                adapter.setChoosePosition(currentPageNum);
                adapter.notifyDataSetChanged();
                if (TextUtils.isEmpty(pageUrl)) return;
                Glide.with(this)
                        .load(pageUrl)
                        .apply(options)
                        .into(iv_current_show);
                break;
            case R.id.iv_ppt_right: //后一个ppt图片
                if (totalPageNum == 0) {
                    return;
                }
                // Stops at the server's last page; for example, with 25 pages index 24 is the end.
                if (currentPageNum == totalPageNum - 1) {
                    ToastUtils.show("已经是最后一张！");
                    return;
                }
                // At the last loaded page but before the server's end, asks for the next page of
                // URLs instead of moving; for example, 10 loaded of 25 at index 9.
                if (currentPageNum == adapter.getData().size() - 1) {
                    loadMorePdf();//最后一项的时候，继续加载，
                    return;
                }
                if (adapter == null || adapter.getData() == null || currentPageNum + 1 > adapter.getData().size() - 1) {
                    return;
                }
                currentPageNum++;
                String nextPageUrl = adapter.getData().get(currentPageNum);
                adapter.setChoosePosition(currentPageNum);
                adapter.notifyDataSetChanged();
                if (TextUtils.isEmpty(nextPageUrl)) return;
                Glide.with(this)
                        .load(nextPageUrl)
                        .apply(options)
                        .into(iv_current_show);
                break;
            case R.id.tv_all_note://查看全部笔记
                AllNoteForThisActivity.toThis(this, resourceId);
                break;
            case R.id.tv_all_question://查看全部提问
                AllQuestionForThisActivity.toThis(this, resourceId);
                break;
        }
    }

    /**
     * Takes lesson data posted as a sticky event and records the play source details, then defers
     * the UI rebuild to the handler.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getVideoInfo(VideoContentEvent contentEvent) {
        if (contentEvent == null || contentEvent.getDataEntity() == null) {
            return;
        }

        dataEntity = contentEvent.getDataEntity();
        saleType = contentEvent.saleType;
        // A GET_PLAY_AUTH event is queued when the lesson has either a play auth or a direct URL.
        if (!TextUtils.isEmpty(dataEntity.getPlayAuth()) || !TextUtils.isEmpty(dataEntity.getPlayUrl())) {
            putVideoEventAction(AliVideoActionConst.GET_PLAY_AUTH);
        }
        sourceId = contentEvent.sourceId;
        sourceType = contentEvent.sourceType;//是播放的什么课
        resourceId = contentEvent.resId;
        isOldVideo = contentEvent.isOldVideo;
        mHandler.sendEmptyMessage(HANDLER_REFRESH);
    }


    /**
     * Created during construction, so messages run on the main thread after the current work
     * returns; both message codes are removed in onStop.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case HANDLER_REFRESH: //刷新界面
                    // A refresh with no lesson data only closes the loading dialog.
                    if (dataEntity == null) {
                        dismissLoadingDialog();
                        return false;
                    }
                    refreshUI();
                    break;
                case HANDLER_SET_VIDEO: //播放本地视频
                    // Ignored unless the page is in download mode; sets the local file as the
                    // player source with its title.
                    if (isDownLoad) {
                        tv_course_title.setText(resName);
                        UrlSource urlSource = new UrlSource();
                        urlSource.setUri(videoUrl);
                        urlSource.setTitle(resName);
                        mAliyunVodPlayerView.setDownLoadVideo(true);
                        mAliyunVodPlayerView.setResourceTitle(resName);
                        mAliyunVodPlayerView.setLocalSource(urlSource);
                    }
                    break;
            }
            return false;
        }
    });


    /**
     * Any RefreshEvent reloads the first page of notes and questions for the current lesson.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrentData(RefreshEvent event) {
        requestNoteData(resourceId);//发表了笔记要重新加载
        requestAnswerData(resourceId);
    }

    /**
     * The event position is zero-based, so position 2 means 3 exercises finished; the progress
     * text is rebuilt from the updated count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrentDoExercisesPosition(CoursePracticePositionEvent event) {
        if (dataEntity == null) {
            return;
        }
        dataEntity.setFinishedExerciseQuestionNum(event.position + 1);
        //setHtmlTextView 这个就是当前进度
        String text1 = "<font color='#FF4E00'size='18'>"
                + dataEntity.getExerciseQuestionNum()
                + "</font><font color='#000000' size='13'> 道练习题,已完成 </font>"
                + "<font color='#FF4E00' size='18'>"
                + dataEntity.getFinishedExerciseQuestionNum() + "</font>";
        if (tv_exercises_num != null) {
            tv_exercises_num.setText(Html.fromHtml(text1));
        }//随堂练目前完成进度
    }

    /**
     * Rebuilds the page for the lesson in dataEntity: access flag, title, resume point, play
     * source, exercise progress, PPT and the user's lists.
     */
    private void refreshUI() {
        if (mAliyunVodPlayerView == null || dataEntity == null) {
            dismissLoadingDialog();
            return;
        }
        // 购买标志   或者免费课程（sale_type 1 免费，2 付费）  或者 试听标志
        isBuyFlag = dataEntity.isBoughtFlag() || saleType == 1 || dataEntity.isAuditionFlag();
        resName = dataEntity.getResourceTitle();//那个给的名字才是接口的
        this.courseId = dataEntity.getCourseId();//课程id
        this.nextResId = dataEntity.getNextResourceId();//下一节课id
        // A stored position at or past the duration restarts the video; for example, 600 of 600
        // seconds gives -1, while 120 of 600 resumes at 120 seconds.
        this.watchPosition = (dataEntity.getUserWatchPosition() >= dataEntity.getResourceDuration()) ? -1 : dataEntity.getUserWatchPosition();
        // Runs before the rest of the UI so the new source starts preparing as early as possible.
        setPlaySource();
        tv_course_title.setText(resName);//视频标题名称
        iv_current_show.setVisibility(View.GONE);
        String text1 = "<font color='#FF4E00'size='18'>"
                + dataEntity.getExerciseQuestionNum()
                + "</font><font color='#000000' size='13'> 道练习题,已完成 </font>"
                + "<font color='#FF4E00' size='18'>"
                + dataEntity.getFinishedExerciseQuestionNum() + "</font>";
        if (tv_exercises_num != null) {
            tv_exercises_num.setText(Html.fromHtml(text1));
        }//随堂练目前完成进度
        dismissLoadingDialog();
        //用新课程的id请求一次数据，即清楚上次的数据，在请求
        if (notesAdapter != null && notesAdapter.getData() != null && notesAdapter.getData().size() > 0) {
            notesAdapter.getData().clear();
            showNoteEmptyView();
        }
        if (myQuestionAdapter != null && myQuestionAdapter.getData() != null && myQuestionAdapter.getData().size() > 0) {
            myQuestionAdapter.getData().clear();
            showAnswerEmptyView();
        }

        //PPT的，重新加载PPT
        if (!TextUtils.isEmpty(dataEntity.getResourceFileUrl())) {
            iv_load.setVisibility(View.VISIBLE);
            ll_gallery.setVisibility(View.VISIBLE);
            loadMorePdfUrl();//为了获取pdf，把它放在这里了
        } else {
            iv_load.setVisibility(View.GONE);//PPT不显示，结束
            iv_ppt_left.setVisibility(View.GONE);
            iv_ppt_right.setVisibility(View.GONE);
            ll_gallery.setVisibility(View.GONE);
        }
        // Notes and questions are per user, so a logged-out user gets only the placeholders.
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
            return;
        }
        requestNoteData(resourceId);//请求笔记数据
        requestAnswerData(resourceId);//请求提问数据
    }

    /**
     * Fills the gallery from the first PPT response: shows the total, displays page one and
     * replaces the adapter data.
     */
    private void refreshPdf() {
        //用于PPT的刷新，第一次的图片，拖动列表等
        if (pdfEntity == null || pdfEntity.getData() == null || pdfEntity.getData().getData() == null) {
            return;
        }
        totalPageNum = pdfEntity.getData().getData().getTotal();//总页数
        List<String> lists = pdfEntity.getData().getData().getList();
        if (tv_pdf_page_num != null) {
            tv_pdf_page_num.setText("(" + totalPageNum + ")");
        }//PPT总页数统计
        if (lists == null || lists.size() <= 0) {
            return;
        }
        // The first URL is shown in the large view while currentPageNum keeps its value;
        // playerNextResource sets that value to 0 before a new lesson loads.
        String currentUrl = lists.get(0);
        if (currentUrl != null) {
            iv_current_show.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(currentUrl)
                    .apply(options)
                    .into(iv_current_show);
        }//默认显示第一章图片

        // Clicking a thumbnail shows that page and makes it the current index, so the arrows move
        // relative to it; logged-out users are sent to login.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                ToastUtils.show("请先登录~");
                toLogin();
                return;
            }
            adapter.setChoosePosition(position);
            adapter.notifyDataSetChanged();
            String url = adapter.getItem(position);
            if (url != null) {
                Glide.with(this)
                        .load(url)
                        .apply(options)
                        .into(iv_current_show);
                currentPageNum = position;
            }
        });
        adapter.getData().clear();
        adapter.addData(lists);
        // When one response holds every page, for example total 8 and 8 URLs, load-more is ended
        // so no further page is requested.
        if (adapter.getData().size() == totalPageNum) {
            adapter.getLoadMoreModule().loadMoreComplete();//加载完成显示结束
            adapter.getLoadMoreModule().loadMoreEnd(true);//加载完成显示结束
        }
    }

    Disposable requestNoteData;

    /**
     * 获取笔记的数据
     */
    private void requestNoteData(int resId) {
        int majorId = SPHelper.getInt("pref_select_major_id", 0);
        QueryNoteReqEntity entity = new QueryNoteReqEntity();
        entity.setMajorId(majorId);
        entity.setPageNum(pageNum);
        entity.setPageSize(pageSize);
        entity.setSourceId(resId);
         requestNoteData = RxHttpConfig.post(entity, "/app/user/notes/query", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    showNoteEmptyView();
                    return;
                }
                QueryNoteRespEntity jsonEntity = new Gson().fromJson(result, QueryNoteRespEntity.class);
                if (jsonEntity == null) {
                    showNoteEmptyView();
                    return;
                }
                // Code 1 shows the data, code 14004 clears the cache, and any other code shows the
                // server message; every path updates the empty view.
                switch (jsonEntity.getCode()) {
                    case 1:
                        if (jsonEntity.getData() == null) {
                            showNoteEmptyView();
                            return;
                        }
                        List<QueryNoteRespEntity.DataEntity.ListEntity> list = jsonEntity.getData().getList();
                        if (list != null) {
                            //先清除掉之前的所有数据
                            notesAdapter.getData().clear();
                            // Clearing first makes the insert position 0, so the list holds only
                            // this response.
                            notesAdapter.addData(notesAdapter.getData().size(), list);
                            if (tv_total_note != null) {
                                tv_total_note.setText("(" + jsonEntity.getData().getTotal() + ")");
                            }
                        }
                        showNoteEmptyView();//无新数据，结束
                        break;
                    case 14004:
                        showNoteEmptyView();
                        clearCache();
                        break;
                    default:
                        showNoteEmptyView();
                        ToastUtils.show(jsonEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                showNoteEmptyView();
            }
        });
    }


    Disposable requestAnswerData;

    /**
     * //获取问答的数据（我的）
     */
    private void requestAnswerData(int resId) {
        QueryAnswerReqEntity entity = new QueryAnswerReqEntity();
        entity.setSourceId(resId);
        // Limits the query to questions asked by the current user.
        entity.setMyOwn(true);
        entity.setPageNum(pageNum);
        entity.setPageSize(pageSize);
        requestAnswerData = RxHttpConfig.post(entity, "/app/user/question/query", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    showAnswerEmptyView();
                    return;
                }
                QueryAnswerRespEntity queryAnswerRespEntity = new Gson().fromJson(result, QueryAnswerRespEntity.class);
                if (queryAnswerRespEntity == null) {
                    showAnswerEmptyView();
                    return;
                }
                switch (queryAnswerRespEntity.getCode()) {
                    case 1:
                        if (queryAnswerRespEntity.getData() == null) {
                            showAnswerEmptyView();
                            return;
                        }
                        List<QueryAnswerRespEntity.DataEntity.ListEntity> list = queryAnswerRespEntity.getData().getList();
                        if (list != null) {
                            if (myQuestionAdapter != null) {
                                myQuestionAdapter.getData().clear();
                                myQuestionAdapter.addData(myQuestionAdapter.getData().size(), list);
                            }
                            if (tvQuestionNum != null) {
                                tvQuestionNum.setText("(" + queryAnswerRespEntity.getData().getTotal() + ")");
                            }
                        }
                        showAnswerEmptyView();//无新数据，结束
                        break;
                    case 14004:
                        showAnswerEmptyView();
                        clearCache();
                        break;
                    default:
                        showAnswerEmptyView();
                        ToastUtils.show(queryAnswerRespEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                showAnswerEmptyView();
            }
        });
    }


    Disposable addNote;

    //添加一个笔记
    private void addNote(AddNoteReqEntity addNoteEntity) {
        addNote = RxHttpConfig.post(addNoteEntity, "/app/user/notes/add", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) return;
                ResponseEntity entity = GsonHelper.toBean(result, ResponseEntity.class);
                if (entity == null) return;
                switch (entity.getCode()) {
                    case 1:
                        ToastUtils.show("添加成功");
                        requestNoteData(resourceId);
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    Disposable addQuestion;

    //添加一个问题
    private void addQuestion(AddQuestionReqEntity addQuestionReqEntity) {
         addQuestion = RxHttpConfig.post(addQuestionReqEntity, "/app/user/question/add", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) return;
                ResponseEntity entity = GsonHelper.toBean(result, ResponseEntity.class);
                if (entity == null) return;
                switch (entity.getCode()) {
                    case 1:
                        ToastUtils.show("添加成功");
                        requestAnswerData(resourceId);
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Sticky event is consumed once by removal; only a positive class type replaces the current
     * value.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getChildSourceType(CoursePlanEvent event) {
        if (event == null) {
            return;
        }
        if (event.childCourseType > 0) {
            childSourceType = event.childCourseType;
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Same consume-once handling as getChildSourceType, for the class id.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getCourseClassId(CourseClassEvent event) {
        if (event == null) {
            return;
        }
        if (event.courseClassId > 0) {
            courseClassId = event.courseClassId;
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    //数据上报
    long comeInTime;

    /**
     * Reports one study record: course, resource, the given position and the seconds spent since
     * comeInTime; the request has no listener, so its result is not handled.
     */
    public void studyRecord(int watchPosition) {
        StudySecondsReqEntity entity = new StudySecondsReqEntity();
        entity.setCourseAttributeType(sourceType);
        entity.setCourseId(courseId);
        entity.setPlayedPosition(watchPosition);
        entity.setResourceId(resourceId);
        //当前子页面停留多久
        long outTime = new Date().getTime();
        // Time on this screen since the last onResume or the start of this lesson, truncated to
        // whole seconds. For example, 90500 ms gives 90.
        int videoLastTime = (int) TimeUnit.MILLISECONDS.toSeconds(outTime - comeInTime);
        entity.setStudySeconds(videoLastTime);
        // Live replays are sent as type 2 and recorded lessons as type 1.
        entity.setResourceAttributeType(isOldVideo ? 2 : 1);

        RxHttpConfig.post(entity, "/app/course/record/add", null);
    }


    Disposable requestVideoPlayAuth;

    //获取资源地址
    private void requestVideoPlayAuth() {
        showLoadingDialog();
        String urlSuffix = "/app/study/course/watch/";
        // Live replays use a separate watch endpoint with the same request body.
        if (isOldVideo) {
            urlSuffix = "/app/study/course/live/watch/";
        }
        requestVideoPlayAuth = RxHttpConfig.post(new LiveReqEntity(sourceType, sourceId, resourceId), urlSuffix, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                if (TextUtils.isEmpty(result)) return;
                VideoResourceInfoRespEntity entity = GsonHelper.toBean(result, VideoResourceInfoRespEntity.class);
                if (entity == null) return;
                switch (entity.getCode()) {
                    case 1:
                        dataEntity = entity.getData();
                        // Downloads and next-lesson loads rebuild the whole page through
                        // HANDLER_REFRESH; isNext is cleared so later auth refreshes take the
                        // short path.
                        if (isDownLoad || isNext) {//是下载，或者是下一课，都需要这游更新数据
                            mHandler.sendEmptyMessage(HANDLER_REFRESH);
                            isNext = false;
                            return;
                        }
                        if (dataEntity == null || mAliyunVodPlayerView == null)
                            break;
                        dismissLoadingDialog();
                        // Auth refresh path: only the video id and new play auth are handed to the
                        // player, keeping the rest of the page.
                        VidAuth vidAuth = new VidAuth();
                        vidAuth.setVid(dataEntity.getVideoId());// 设置视频id
                        vidAuth.setPlayAuth(dataEntity.getPlayAuth());// 设置播放凭证
                        mAliyunVodPlayerView.setAuthInfo(vidAuth);
                        if (mActionFlag) {
                            putVideoEventAction(AliVideoActionConst.GET_PLAY_AUTH);
                        }
                        break;
                    case 14004:
                        dismissLoadingDialog();
                        clearCache();
                        break;
                    // On other codes and on network errors the player is prepared again with the
                    // auth info it already holds.
                    default:
                        dismissLoadingDialog();
                        if (mAliyunVodPlayerView != null) {
                            mAliyunVodPlayerView.prepareAuth();
                        }
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoadingDialog();
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.prepareAuth();
                }
            }
        });
    }

    /**
     * 我的笔记没有数据时显示新样式
     */
    private void showNoteEmptyView() {
        if (notesAdapter == null || tv_all_note == null) {
            return;
        }
        if (notesAdapter.getItemCount() == 0) {
            // The placeholder's click reloads the notes for the current resource.
            setAdapterEmptyView(notesAdapter, "好的学习习惯，从做笔记开始~", R.drawable.ic_empty_my_note, false, v -> {
                requestNoteData(resourceId);
            });
            tv_all_note.setVisibility(View.GONE);

        } else if (notesAdapter.getItemCount() >= pageSize) {
            tv_all_note.setVisibility(View.VISIBLE);
        } else {
            tv_all_note.setVisibility(View.GONE);
        }
    }

    /**
     * 我的问答没有数据时显示新样式
     */

    private void showAnswerEmptyView() {
        if (myQuestionAdapter == null || tv_all_question == null) {
            return;
        }
        if (myQuestionAdapter.getData().size() == 0) {
            setAdapterEmptyView(myQuestionAdapter, "勇于发问，才会有所进步呢~", R.drawable.ic_empty_my_question, false, v -> {
                requestAnswerData(resourceId);
            });
            tv_all_question.setVisibility(View.GONE);
        } else if (myQuestionAdapter.getData().size() >= pageSize) {
            tv_all_question.setVisibility(View.VISIBLE);
        } else {
            tv_all_question.setVisibility(View.GONE);
        }
    }

    /**
     * A dialog still showing is dismissed before a new one is built.
     */
    MessageDialog.Builder messageDialog; //全局，防止点击了不同位置，显示多个弹出框

    /**
     * 试看结束后提示购买
     */
    private void showTryViewDialog() {
        try {
            if (null == messageDialog) {
                messageDialog = new MessageDialog.Builder(VideoPlayerActivity.this);
            } else {
                if (messageDialog.isShowing()) {
                    messageDialog.dismiss();
                    messageDialog = null;
                }
                messageDialog = new MessageDialog.Builder(VideoPlayerActivity.this);
            }
            messageDialog.setTitle("提示");
            messageDialog.setMessage("试看结束，购买后可观看全部视频");
            messageDialog.setAutoDismiss(false);
            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.setCancelable(false);
            messageDialog.setCancel("取消");
            messageDialog.setConfirm("购买");
            messageDialog.setListener(new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    // A logged-out user is sent to login instead of payment.
                    if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                        toLogin();
                        dialog.dismiss();
                        VideoPlayerActivity.this.finish();
                        return;
                    }
                    messageDialog = null;
                    dialog.dismiss();
                    PaymentPlatformActivity.toThis(VideoPlayerActivity.this.getActivity(), dataEntity.getCourseId(), 1);
                    VideoPlayerActivity.this.finish();
                }

                @Override
                public void onCancel(BaseDialog dialog) {
                    messageDialog = null;
                    dialog.dismiss();
                    finish();
                }
            });

            // Not shown when the page is already closing.
            if (!messageDialog.isShowing() && !VideoPlayerActivity.this.isFinishing()) {
                messageDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the page in online mode; lesson data then has to come from a sticky VideoContentEvent,
     * since initData only requests data for downloads.
     */
    public static void toThis(Context activity) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra(IS_DOWNLOAD, false);
        activity.startActivity(intent);
    }

    /**
     * Intent extra keys read by initData.
     */
    public static final String IS_DOWNLOAD = "is_DownLoad";
    public static final String RESOURCE_URL = "resourceURL";
    public static final String RESOURCE_TITLE = "resourceTitle";
    public static final String SOURCE_TYPE = "sourceType";
    public static final String RESOURCE_ID = "resourceId";
    public static final String SOURCE_ID = "sourceId";//课程id
    public static final String RESOURCE_TYPE = "resourceType";

    /**
     * Passes a resource type, so the download path can tell live replays (2) from lessons (1).
     */
    public static void toThis(Context activity, int sourceId, int resourceId, int sourceType, int resType, String resourceUrl, String resourceName, boolean isDownload) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra(IS_DOWNLOAD, isDownload);
        intent.putExtra(SOURCE_ID, sourceId);
        intent.putExtra(RESOURCE_ID, resourceId);
        intent.putExtra(SOURCE_TYPE, sourceType);
        intent.putExtra(RESOURCE_TYPE, resType);
        intent.putExtra(RESOURCE_URL, resourceUrl);
        intent.putExtra(RESOURCE_TITLE, resourceName);
        activity.startActivity(intent);
    }
    //下载使用这个的

    public static void toThis(Context activity, int sourceId, int resourceId, int sourceType, String resourceUrl, String resourceName, boolean isDownload) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra(IS_DOWNLOAD, isDownload);
        intent.putExtra(SOURCE_ID, sourceId);
        intent.putExtra(RESOURCE_ID, resourceId);
        intent.putExtra(SOURCE_TYPE, sourceType);
        intent.putExtra(RESOURCE_URL, resourceUrl);
        intent.putExtra(RESOURCE_TITLE, resourceName);
        activity.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (isDownLoad) {
                //就是播放本地视频的话，就一起关闭
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                finish();
            } else {
                mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Small, false);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        updatePlayerViewMode();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Moves the player view between the portrait container and the full-screen root, and shows or
     * hides the portrait-only controls.
     */
    private void updatePlayerViewMode() {
        try {
            if (mAliyunVodPlayerView == null)
                return;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                //转竖屏
                ImmersionBar.with(this)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.black)
                        .statusBarDarkFont(true)
                        .init();
                ViewGroup parent = (ViewGroup) mAliyunVodPlayerView.getParent();
                if (parent == null) return;
                parent.removeView(mAliyunVodPlayerView);
                // The view is added back on a posted runnable, after removal from its old parent
                // has been processed, and only if the target view still exists.
                parent.post(() -> {
                    if (flPlayerContainer == null) {
                        return;
                    }
                    flPlayerContainer.addView(mAliyunVodPlayerView);
                    fullScreen.setSystemUiVisibility(2563);
                    FullScreenHelper.hideBottomUIMenu(VideoPlayerActivity.this);
                    ll_bottom_video.setVisibility(View.VISIBLE);
                    ll_port.setVisibility(View.VISIBLE);//一些竖屏的操作
                });
            } else {
                ImmersionBar.with(this).reset().init();//清除状态栏的修改，并重新初始化
                FullScreenHelper.hideBottomUIMenu(this);
                ViewGroup parent = (ViewGroup) mAliyunVodPlayerView.getParent();
                if (parent == null) return;
                parent.removeView(mAliyunVodPlayerView);
                parent.post(() -> {
                    if (fullScreen == null) {
                        return;
                    }
                    fullScreen.addView(mAliyunVodPlayerView, 1);//0位置是全屏时显示的图片
                    fullScreen.setSystemUiVisibility(3591);
                    ll_bottom_video.setVisibility(View.GONE);
                    ll_port.setVisibility(View.GONE);//一些竖屏的操作
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Puts a downloaded lesson into full-screen mode and hides share, screen-switch and next
     * controls; the player's back button closes the page.
     */
    public void switchToLandscape() {
        ImmersionBar.with(this).reset().init();
        FullScreenHelper.hideBottomUIMenu(this);

        mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Full, false);
        mAliyunVodPlayerView.getmControlView().setShareBtnVisibility(false);
        mAliyunVodPlayerView.getmControlView().setSwitchScreenBtnVisibility(false);
        mAliyunVodPlayerView.getmControlView().updatePlayerNextShowOrGone(false);
        //阿里云播放控件的点击事件,只有全屏模式才触发
        mAliyunVodPlayerView.getmControlView().setOnBackClickListener(new ControlView.OnBackClickListener() {
            @Override
            public void onShareClick() {
            }

            @Override
            public void onClick() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置为竖屏
                finish();
            }
        });
    }

    /**
     * 阿里云播放配置
     */
    private void initAliyunPlayerView() {
        PlayerConfig mPlayerConfig = mAliyunVodPlayerView.getPlayerConfig();
        mPlayerConfig.mNetworkRetryCount = 5;  //网络重试次数
        mAliyunVodPlayerView.setPlayerConfig(mPlayerConfig);
        mAliyunVodPlayerView.setKeepScreenOn(true);
        // 播放缓存配置（未开启）
        String parentDir = Storage.getCacheDir(this).getPath() + File.separator + "save_video_cache";
        // The cache stays disabled; the 3600 seconds and 300 MB limits are passed with the
        // disabled flag.
        mAliyunVodPlayerView.setPlayingCache(false, parentDir, 60 * 60 /*时长, s */, 300 /*大小，MB*/);
        // Auto-play is switched on again in onResume.
        mAliyunVodPlayerView.setAutoPlay(false);
        mAliyunVodPlayerView.setShowNextVideo(false);
    }

    /**
     * 阿里云播放传递数据
     */
    private void setPlaySource() {
        if (mAliyunVodPlayerView == null || dataEntity == null) {
            dismissLoadingDialog();
            return;
        }
        //背景
        mAliyunVodPlayerView.setCoverUri(dataEntity.getResourceVideoPicUrl());

        //如果是旧视频就不显示下一集
        if (isOldVideo) {
            mAliyunVodPlayerView.setShowNextVideo(false);
        } else {
            mAliyunVodPlayerView.setShowNextVideo(true);
        }
        // Downloads already have their local source from HANDLER_SET_VIDEO.
        if (!isDownLoad) {//是下载的话，就不在这里获取数据了
            if (TextUtils.isEmpty(dataEntity.getPlayAuth())) { //没有播放凭证时用地址播放
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(dataEntity.getPlayUrl()); //返回的视频地址正常播放
                urlSource.setTitle(resName);
                mAliyunVodPlayerView.setResourceTitle(resName);
                mAliyunVodPlayerView.setLocalSource(urlSource);
            } else {
                VidAuth vidAuth = new VidAuth();
                vidAuth.setVid(dataEntity.getVideoId());// 设置视频id
                vidAuth.setPlayAuth(dataEntity.getPlayAuth());// 设置播放凭证
                vidAuth.setTitle(resName);
                mAliyunVodPlayerView.setResourceTitle(resName);
                mAliyunVodPlayerView.setAuthInfo(vidAuth);
            }
        }
        mAliyunVodPlayerView.setOnPreparedListener(() -> {
            //对播放器的准备监听
            if (iv_video_back != null) {
                iv_video_back.setVisibility(View.GONE);//隐藏重新播放
            }
            if (mAliyunVodPlayerView == null) {
                return;
            }
            // Server resume point first, then a saved millisecond position, else the player's own
            // position; for example, watchPosition 120 seeks to 120000 ms.
            if (watchPosition != -1) {
                mAliyunVodPlayerView.setVideoPosition(watchPosition * 1000);
                watchPosition = -1;//每次只设置一次就好了，如果不清的话,每次
            } else if (videoCurrentPosition != -1) {
                mAliyunVodPlayerView.setVideoPosition(videoCurrentPosition);
                videoCurrentPosition = -1;
            } else {
                mAliyunVodPlayerView.setVideoPosition((int) mAliyunVodPlayerView.getmCurrentPosition());
            }

            if(mActionFlag){
                putVideoEventAction(AliVideoActionConst.PREPARE_DONE);
            }

        });

        mAliyunVodPlayerView.setOnCompletionListener(() -> {
            if (iv_video_back != null) {
                iv_video_back.setVisibility(View.VISIBLE);//显示重新播放
            }
            if (mAliyunVodPlayerView != null) {
                // Completion records the full resource duration as the watched position.
                studyRecord(dataEntity.getResourceDuration());
            }
            //播放下一条资源要放在播放完成后且是录播资源
            if (!isOldVideo) {
                playerNextResource();
            }
            if (mActionFlag) {
                putVideoEventAction(AliVideoActionConst.COMPLETION);
            }
        });
        mAliyunVodPlayerView.setOnErrorListener(errorInfo -> {
            if (iv_video_back != null) {
                iv_video_back.setVisibility(View.VISIBLE);//显示重新播放
            }
            if (mActionFlag) {
                // The error JSON is attached to the ERROR event queued next.
                mVideoErrorMessage = GsonHelper.toJson(errorInfo);
                putVideoEventAction(AliVideoActionConst.ERROR);
            }
        });
        mAliyunVodPlayerView.setOnLoadingListener(new AliyunVodPlayerView.LoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                mActionCurrentTime = System.currentTimeMillis();
                if (mActionFlag) {
                    putVideoEventAction(AliVideoActionConst.LOADING_START);
                }
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
            }

            @Override
            public void onLoadingEnd() {
                // Loading time for the period, for example begin at 1000 ms and end at 3500 ms
                // gives 2500, sent with the LOADING_END event.
                mActionDuration = System.currentTimeMillis() - mActionCurrentTime;
                if (mActionFlag) {
                    putVideoEventAction(AliVideoActionConst.LOADING_END);
                }
            }
        });
        mAliyunVodPlayerView.setOnFirstFrameStartListener(() -> {
            if (mActionFlag) {
                putVideoEventAction(AliVideoActionConst.FIRST_RENDERED_START);
            }
        });
        mAliyunVodPlayerView.setOnStateChangedListener(newState -> {
            if (mActionFlag) {
                // 播放器状态：3 开始播放，4 暂停
                switch (newState) {
                    case 4:
                        putVideoEventAction(AliVideoActionConst.PAUSE);
                        break;
                    case 3:
                        putVideoEventAction(AliVideoActionConst.PLAYING);
                        break;
                }
            }
        });
        mAliyunVodPlayerView.setOnSeekStartListener(position -> {
            if (mActionFlag) {
                putVideoEventAction(AliVideoActionConst.SEEK_START);
            }
        });
        mAliyunVodPlayerView.setOnSeekCompleteListener(() -> {
            if (mActionFlag) {
                putVideoEventAction(AliVideoActionConst.SEEK_COMPLETE);
            }
        });
        mAliyunVodPlayerView.setReTryOnListener(new AliyunVodPlayerView.ReTryOnListener() {
            @Override
            public void onReTry() {
                if (iv_video_back != null) {//点击重新播放了
                    iv_video_back.setVisibility(View.GONE);//隐藏按钮
                }
                // Replay always starts from the beginning at the next prepare.
                videoCurrentPosition = 0;
            } //播放器重新播放的点击

            @Override
            public void onRefreshSts() {
                if (iv_video_back != null) {
                    iv_video_back.setVisibility(View.GONE);//隐藏按钮
                }
                if (mAliyunVodPlayerView != null) {
                    // Keeps the current position so playback resumes there after the source is
                    // refreshed.
                    videoCurrentPosition = (int) mAliyunVodPlayerView.getmCurrentPosition();
                    Log.d("VideoPlayerActivity", "---videoCurrentPosition==" + videoCurrentPosition);
                }

                // Auth-based lessons fetch a new play auth from the server; URL-based lessons just
                // prepare the same source again.
                if (dataEntity != null && !TextUtils.isEmpty(dataEntity.getPlayAuth())) {
                    //用播放凭证播放的，刷新播放凭证
                    requestVideoPlayAuth();
                } else if (mAliyunVodPlayerView != null) {
                    //直接重新刷新
                    mAliyunVodPlayerView.prepareLocalSource();
                }
            } //播放器更换播放地址

            @Override
            public void onTryView() {
                // Lessons the user can watch ignore the trial-end signal.
                if (!isBuyFlag) {
                    if (mAliyunVodPlayerView != null) {
                        mAliyunVodPlayerView.pause();
                    }
                    showTryViewDialog();
                }
                //试看结束，弹窗就可以了
            }

            @Override
            public void onShareClick() {
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    ToastUtils.show("请先登录~");
                    toLogin();
                    return;
                }
                // Sharing uses the current course id, sale type and name; immersive mode is
                // restored both now and when the dialog closes.
                if (dataEntity != null) {
                    ShareDialogBuilder dialog = new ShareDialogBuilder(VideoPlayerActivity.this, courseId, 1, dataEntity.getCourseSaleType(), dataEntity.getCourseName(), true);
                    dialog.build().show();
                    dialog.setDisMissListener(() -> {
                        FullScreenHelper.hideBottomUIMenu(VideoPlayerActivity.this);
                    });
                }
                FullScreenHelper.hideBottomUIMenu(VideoPlayerActivity.this);
            } //这个是分享点击

            @Override
            public void onBack() {
            }

            @Override
            public void turnToSetting() {
                startActivity(SettingVideoActivity.class);
            } //跳转到视频设置界面

            @Override
            public void onPlayNextBtnClick() {
                // The current position is recorded before moving to the next lesson.
                if (mAliyunVodPlayerView != null) {
                    studyRecord(mAliyunVodPlayerView.getCurrentPosition());
                }
                playerNextResource();
            } //下一集按钮点击，调用下一节课资源去播放
        });
    }

    /**
     * Moves to the next lesson if there is one, playing a downloaded copy from disk when it exists
     * and fetching its data through requestVideoPlayAuth.
     */
    public void playerNextResource() {
        if (nextResId > 0) {
            int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
            // Looks up a successful download of the next lesson for the current user; the copy
            // counts only if its local path is set and the file exists.
            List<ResourceBean> list = DownloadDBHelper.getInstance(VideoPlayerActivity.this).queryResByResourceIdWithSuccess(nextResId, userId);
            if (list != null && list.size() > 0) {
                isDownLoad = true;
                ResourceBean resourceBean = list.get(0);
                if (TextUtils.isEmpty(resourceBean.resourceLocalPath)) {
                    isDownLoad = false;
                } else {
                    File file = new File(resourceBean.resourceLocalPath);
                    if (!file.exists()) {
                        isDownLoad = false;
                    }
                }
                if (isDownLoad) {
                    videoUrl = resourceBean.resourceLocalPath;
                    String resourceName = resourceBean.resourceName;
                    resourceId = resourceBean.resourceId;
                    resName = resourceName;
                    isBuyFlag = true;
                    mHandler.sendEmptyMessage(HANDLER_SET_VIDEO);
                }
            } else {
                isDownLoad = false;
            }
            // Without a network the next lesson can only be played from disk.
            if (!NetUtil.isNetworkConnected(VideoPlayerActivity.this) && !isDownLoad) {
                ToastUtils.show("网络不可用");
                return;
            }
            resourceId = nextResId;//播下一节
            // The stay timer restarts, so the next lesson's records count only its own time.
            comeInTime = new Date().getTime();
            // Resets resume points and PPT paging so nothing from the previous lesson carries
            // over.
            isNext = true;//对于直播回放来讲  下一节不为空而且播放完成，走下面的逻辑
            watchPosition = -1;
            videoCurrentPosition = -1;
            pdfPageNum = 1;//这个也要清零
            currentPageNum = 0;
            requestVideoPlayAuth();
        } else {
            ToastUtils.show("课程所包含的视频已经播放完成，请选择下个课程");
        }
    }


    /**
     * True while a PPT page request is pending.
     */
    boolean isLoad = false;
    Disposable loadMorePdfUrl;

    /**
     * 滑动滚动
     */
    private void loadMorePdf() {
        if (!isBuyFlag) {
            //是否已经购买
            dismissLoadingDialog();
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            ToastUtils.show("请先购买~");
            return;
        }
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
            dismissLoadingDialog();
            toLogin();
            finish();
            return;
        }
        // Stops with a message when totalPageNum equals the loaded count minus one.
        if (adapter != null && adapter.getData() != null && totalPageNum == adapter.getData().size() - 1) {
            isLoad = false;
            dismissLoadingDialog();
            ToastUtils.show("没有更多啦~~");
            return;
        }
        // isLoad prevents a second PPT request while one is pending. It is cleared when the
        // request succeeds or fails.
        if (!isLoad) {
            showLoadingDialog();
            isLoad = true;
            loadMorePdfUrl();
        } else ToastUtils.show("正在加载请稍等");
    }

    //获取PPT
    private void loadMorePdfUrl() {
        if (dataEntity == null) {
            return;
        }
        PdfReqEntity reqEntity = new PdfReqEntity();
        reqEntity.setPageNum(pdfPageNum);
        reqEntity.setPageSize(10);
        reqEntity.setUrl(dataEntity.getResourceFileUrl());
        loadMorePdfUrl = RxHttpConfig.requestForPdf(reqEntity, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Cleared on every response, so a later scroll or arrow click can ask again.
                isLoad = false;
                if (TextUtils.isEmpty(result)) {
                    dismissLoadingDialog();
                    ToastUtils.show("没有更多啦~~");
                    return;
                }
                pdfEntity = GsonHelper.toBean(result, PdfResponseEntity.class);
                if (pdfEntity == null) {
                    dismissLoadingDialog();
                    ToastUtils.show("没有更多啦~~");
                    return;
                }
                switch (pdfEntity.getCode()) {
                    case 1:
                        if (pdfEntity.getData() == null || pdfEntity.getData().getData() == null) {
                            dismissLoadingDialog();
                            break;
                        }
                        if (pdfEntity.getData().getData().getList() == null ||
                                pdfEntity.getData().getData().getList().size() == 0) {
                            // An empty first page means the lesson has no handout; an empty later
                            // page means all pages are loaded.
                            if (pdfPageNum == 1) {
                                ToastUtils.show("没有讲义资料~");
                            } else {
                                ToastUtils.show("没有更多啦~");
                            }
                            dismissLoadingDialog();//已经没有更多数据了
                            break;
                        }
                        // Page 1 replaces the gallery and later pages append; for example, 25
                        // pages load as 10, then 20, then 25 URLs.
                        if (pdfPageNum == 1) {
                            refreshPdf();
                        } else {
                            if (pdfEntity.getData().getData().getList() != null) {
                                adapter.addData(adapter.getData().size(), pdfEntity.getData().getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                        pdfPageNum++;
                        dismissLoadingDialog();
                        break;
                    case 14004:
                        dismissLoadingDialog();
                        goToLogin();
                        break;
                    default:
                        dismissLoadingDialog();
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                isLoad = false;
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Queues one player event with the time, downlink speed, network type and any pending loading
     * time or error message, then uploads the batch once it holds 10 events or on EXIT.
     */
    private void putVideoEventAction(int eventType) {
        if (null == mEventList) {
            return;
        }
        AliActionRequestEntity.EventListBean eventBean = new AliActionRequestEntity.EventListBean();
        eventBean.eventType = eventType;
        eventBean.currentTime = DateUtil.getCurrentTime();
        eventBean.downlink = NetSpeedHelper.getNetSpeed(getApplicationInfo().uid);
        // Pending loading time and error message are attached once, then reset so they are not
        // sent again.
        if (mActionDuration > 0) {
            eventBean.duration = mActionDuration;
            mActionDuration = 0;
        }
        eventBean.networkType = NetUtil.getCurrentNetworkStatus(this);
        if (!TextUtils.isEmpty(mVideoErrorMessage)) {
            eventBean.msg = mVideoErrorMessage;
            mVideoErrorMessage = "";
        }
        mEventList.add(eventBean);
        if (mEventList.size() >= 10 || eventType == AliVideoActionConst.EXIT) {
            AliActionRequestEntity requestEntity = new AliActionRequestEntity();
            requestEntity.version = ApiHelper.getVersionName(this);
            requestEntity.eventList = mEventList;
            if (!TextUtils.isEmpty(mSeriesCode)) {
                requestEntity.seriesCode = mSeriesCode;
            }
            AliVideoActionHelper.putVideoAction(requestEntity, seriesCode -> {
                // The returned series code is kept only while the page is still open.
                if (!isFinishing()) {
                    mSeriesCode = seriesCode;
                }
            });
            // The queue is cleared after the batch is handed off, so the next event starts a new
            // batch.
            mEventList.clear();
        }
    }
}
