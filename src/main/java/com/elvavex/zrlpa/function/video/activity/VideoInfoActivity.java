/*
 * Shows one course's detail page: on every resume it posts the course id, source type and source
 * id to the detail endpoint and, on success, fills in the teacher, course text, study progress,
 * video list and the buy or claim bottom bar, then asks for the first page of shared notes and of
 * questions. Tapping a video plays a downloaded local file when its recorded path still exists;
 * otherwise it asks the watch endpoint for playback data, posts that as a sticky EventBus event
 * and opens the player. The field dataEntity, set only by refreshUI, is shared by the click
 * handlers, which return early while it is still null. The three list adapters are created in
 * initData, and refreshUI and the empty-view helpers use them.
 */
package com.elvavex.zrlpa.function.video.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.ShareDialogBuilder;
import com.elvavex.zrlpa.download.db.DownloadDBHelper;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.entity.request.CourseReqEntity;
import com.elvavex.zrlpa.entity.request.LiveReqEntity;
import com.elvavex.zrlpa.entity.request.QueryAnswerReqEntity;
import com.elvavex.zrlpa.entity.request.QueryNoteReqEntity;
import com.elvavex.zrlpa.entity.response.QueryAnswerRespEntity;
import com.elvavex.zrlpa.entity.response.QueryNote4ClassInfoRespEntity;
import com.elvavex.zrlpa.entity.response.VideoInfoRespEntity;
import com.elvavex.zrlpa.entity.response.VideoResourceInfoRespEntity;
import com.elvavex.zrlpa.event.CoursePlanEvent;
import com.elvavex.zrlpa.event.VideoContentEvent;
import com.elvavex.zrlpa.function.download.activity.DownLoadCourseActivity;
import com.elvavex.zrlpa.function.home.activity.GetFreeCourseActivity;
import com.elvavex.zrlpa.function.video.adapter.VideoInfoAnswerAdapter;
import com.elvavex.zrlpa.function.video.adapter.VideoInfoNotesAdapter;
import com.elvavex.zrlpa.function.video.adapter.VideoListAdapter;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.PopWindowUtil;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.widget.X5WebView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoInfoActivity extends MyActivity {
    /**
     * Intent extra keys shared by toThis, initData and the notes and answers pages opened from
     * here.
     */
    public static final String COURSEID = "courseId";
    public static final String SOURCETYPE = "sourceType";
    public static final String SOURCEID = "sourceId";
    /**
     * Read only when playback starts; the default of -1 means no CoursePlanEvent is posted.
     */
    public static final String CHILD_SOURCE_TYPE = "CHILD_SOURCE_TYPE";
    @BindView(R.id.iv_teacher)
    ImageView iv_teacher;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_teacher_desc)
    TextView tv_teacher_info;
    @BindView(R.id.rl_teacher)
    RelativeLayout rl_teacher;
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.tv_course_intro)
    TextView tv_course_intro;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.progress_study)
    ProgressBar progress_study;
    @BindView(R.id.iv_progress_complete)
    ImageView iv_progress_complete;
    @BindView(R.id.tv_video_num)
    TextView tv_video_num;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.rv_video_content)
    RecyclerView rv_video_content;
    @BindView(R.id.rv_student_note)
    RecyclerView rv_student_note;
    @BindView(R.id.tv_total_note)
    TextView tv_total_note;
    @BindView(R.id.rv_answer)
    RecyclerView rv_answer;
    @BindView(R.id.tv_answer_num)
    TextView tv_answer_num;
    @BindView(R.id.tv_all_question)
    TextView tv_all_question;
    @BindView(R.id.tv_all_note)
    TextView tv_all_note;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.rl_bottom_for_receive)
    LinearLayout rl_bottom_for_receive;
    @BindView(R.id.rl_bottom_for_detail)
    LinearLayout rl_bottom_for_detail;
    /**
     * pageNum is never changed here, so only the first page of notes and answers is fetched.
     * pageSize is both the request size and the threshold for showing the "all" links.
     */
    private int pageNum = 1;
    private int pageSize = 3;
    VideoListAdapter videoListAdapter;
    VideoInfoNotesAdapter notesAdapter;
    VideoInfoAnswerAdapter answerAdapter;
    /**
     * Each field holds the latest request of its kind, so onStop can cancel it; a newer request
     * replaces the older handle.
     */
    Disposable requestVideoInfo;
    Disposable requestNoteData;
    Disposable requestAnswerData;
    Disposable requestVideoPlayAuth;
    PopWindowUtil popWindowUtils;
    /**
     * Whole parsed detail response, also checked by the brief popup; dataEntity below is the
     * non-null payload that was last shown.
     */
    VideoInfoRespEntity videoInfoRespEntity;
    VideoInfoRespEntity.DataEntity dataEntity;
    /**
     * Video from the most recent list tap, used to build the playback request.
     */
    VideoInfoRespEntity.DataEntity.VideoResourceAppVOListEntity currentVideo;
    /**
     * Defaults until initData reads the launching intent.
     */
    int courseId = 0;
    int sourceType = 0;
    Integer sourceId = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_info;
    }

    @Override
    protected void initView() {
        // Dismissed in either callback of requestVideoInfo, so it covers only the first load.
        showLoadingDialog();
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        popWindowUtils = new PopWindowUtil();
    }

    @Override
    protected void initData() {
        courseId = getIntent().getIntExtra(COURSEID, 0); // 课程id
        sourceType = getIntent().getIntExtra(SOURCETYPE, 0); // 来源类型
        // getIntExtra yields 0 when the extra is absent, so sourceId is never null here; 0 later
        // means "use the course id from the detail response".
        sourceId = getIntent().getIntExtra(SOURCEID, 0); // 来源id
        // 初始化列表
        initLiveRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume makes progress and purchase state reflect what changed while
        // the player, payment or claim page was on top.
        requestVideoInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the page is closing; a page merely hidden keeps its
        // pending callbacks.
        if (isFinishing()) {
            RxHttpConfig.cancel(requestVideoInfo);
            RxHttpConfig.cancel(requestNoteData);
            RxHttpConfig.cancel(requestAnswerData);
            RxHttpConfig.cancel(requestVideoPlayAuth);
        }
    }

    /**
     * Two switch statements handle the clicks: the first covers back, download, the "all" links
     * and the brief popup, the second the actions that need a logged-in user. Each id appears in
     * only one of them.
     */
    @OnClick({R.id.iv_back, R.id.iv_back_empty, R.id.iv_share, R.id.rl_bottom_for_receive, R.id.rl_bottom_for_detail, R.id.tv_all_question, R.id.tv_all_note, R.id.iv_download, R.id.tv_more_brief})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_empty:
                finish();
                break;
            case R.id.iv_download:
                // Nothing to download until the course detail has loaded.
                if (dataEntity == null) {
                    return;
                }
                // A cached user id of 0 means nobody is logged in.
                int cacheUserId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
                if (cacheUserId == 0) {
                    toLogin();
                    return;
                }
                // Sale type 2 must be bought and sale type 3 must be claimed before downloading;
                // any other sale type, such as 1, goes straight to the download page.
                if (dataEntity.getSaleType() == 2 && !dataEntity.isBuyFlag()) {
                    ToastUtils.show("请先购买课程");
                    return;
                }
                if (dataEntity.getSaleType() == 3 && !dataEntity.isBuyFlag()) {
                    ToastUtils.show("请先领取课程");
                    return;
                }
                DownLoadCourseActivity.toThis(this, courseId, sourceType, sourceId);
                break;
            case R.id.tv_all_note:
                Intent toAllNote = new Intent(this, StudentNoteActivity.class);
                toAllNote.putExtra(COURSEID, courseId);
                startActivity(toAllNote);
                break;
            case R.id.tv_all_question:
                Intent toAllAnswer = new Intent(this, TeacherAnswerActivity.class);
                toAllAnswer.putExtra(COURSEID, courseId);
                startActivity(toAllAnswer);
                break;
            case R.id.tv_more_brief:
                // Both the response and its payload are needed before the intro can be shown.
                if (videoInfoRespEntity == null || dataEntity == null) {
                    return;
                }
                // The popup spans the full display width and is 510 dp tall, converted to pixels
                // for the current screen density.
                int width = DensityHelper.getDisplayWidth(this);
                int height = DensityHelper.dip2px(this, 510);
                if (popWindowUtils == null) {
                    return;
                }
                // A second tap while the popup is open closes it instead of building another one.
                if (popWindowUtils.isShowing()) {
                    popWindowUtils.dismiss();
                    return;
                }
                View popView = popWindowUtils.initPop(getActivity(), coordinator, width, height, R.layout.layout_course_class_info);
                View ivBtnClose = popView.findViewById(R.id.iv_btn_close);
                ivBtnClose.setOnClickListener(view1 -> popWindowUtils.dismiss());
                TextView tvCourseIntro = popView.findViewById(R.id.tv_course_intro);
                // Only the plain-text intro is used; the web view in the same layout is hidden.
                X5WebView webView = popView.findViewById(R.id.webView);
                tvCourseIntro.setText(dataEntity.getCourseIntro());
                webView.setVisibility(View.GONE);
                break;
        }

        switch (view.getId()) {
            case R.id.rl_bottom_for_detail:
                // Buying requires a login; otherwise the payment page is opened for this course.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                // The payment result is not observed here; the onResume refetch picks up a
                // completed purchase.
                PaymentPlatformActivity.toThis(getActivity(), courseId, 1);
                break;
            case R.id.rl_bottom_for_receive:
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                if (dataEntity == null) {
                    return;
                }
                // Besides the refetch on resume, a result code of 10002 from the claim page
                // triggers another detail request.
                GetFreeCourseActivity.toThisForResult(this, courseId, 1, (resultCode, data) -> {
                    if (resultCode == 10002) {
                        requestVideoInfo();
                    }
                });
                break;
            case R.id.iv_share:
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                if (dataEntity == null) {
                    return;
                }
                // The share dialog takes the course id, the sale type and the course name from the
                // loaded detail.
                new ShareDialogBuilder(this,
                        courseId,
                        1,
                        dataEntity.getSaleType(),
                        dataEntity.getCourseName(),
                        true).build().show();
                break;
        }
    }

    /**
     * Applies a detail payload to the screen; a null payload only reveals the empty page and keeps
     * the previously stored dataEntity.
     */
    private void refreshUI(VideoInfoRespEntity.DataEntity dataEntity) {
        if (dataEntity == null) {
            empty.setVisibility(View.VISIBLE);
            return;
        }
        this.dataEntity = dataEntity;
        empty.setVisibility(View.GONE);
        // 设置状态
        videoListAdapter.setDate(dataEntity.isBuyFlag(), dataEntity.getSaleType());
        // 老师信息
        tv_teacher_name.setText(dataEntity.getLecturerName());
        tv_teacher_info.setText(dataEntity.getLecturerIntro());
        // The photo is loaded only for a non-empty URL; otherwise the image view keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(dataEntity.getLecturerPhotoUrl())) {
            Glide.with(this).load(dataEntity.getLecturerPhotoUrl()).into(iv_teacher);
        }
        tv_course_name.setText(dataEntity.getCourseName());
        tv_course_intro.setText(dataEntity.getCourseIntro());
        // 设置学习进度
        progress_study.setProgress(dataEntity.getLearningProgress());
        if (dataEntity.getLearningProgress() == 100) {
            tv_progress.setVisibility(View.GONE);
            iv_progress_complete.setVisibility(View.VISIBLE);
        } else {
            tv_progress.setVisibility(View.VISIBLE);
            iv_progress_complete.setVisibility(View.GONE);
            tv_progress.setText(dataEntity.getLearningProgress() + "%");
        }
        // The list and its count are replaced only when the new list has items; an empty or
        // missing list leaves the previous videos on screen.
        if (dataEntity.getVideoResourceAppVOList() != null && dataEntity.getVideoResourceAppVOList().size() > 0) {
            videoListAdapter.getData().clear();
            videoListAdapter.addData(dataEntity.getVideoResourceAppVOList());
            videoListAdapter.notifyDataSetChanged();
            tv_video_num.setText("(" + dataEntity.getVideoResourceAppVOList().size() + ")");
        }
        // Bought courses and sale type 1 hide both bars; unbought sale type 2 shows the price bar;
        // every other case shows the claim bar and leaves the price bar's visibility as it was.
        if (dataEntity.isBuyFlag() || dataEntity.getSaleType() == 1) {
            rl_bottom_for_detail.setVisibility(View.GONE);
            rl_bottom_for_receive.setVisibility(View.GONE);
        } else if (!dataEntity.isBuyFlag() && dataEntity.getSaleType() == 2) {
            rl_bottom_for_receive.setVisibility(View.GONE);
            rl_bottom_for_detail.setVisibility(View.VISIBLE);
            tv_price.setText(dataEntity.getCoursePrice1() + "");
        } else {
            rl_bottom_for_receive.setVisibility(View.VISIBLE);
        }
        // 清空笔记列表和答疑列表
        if (notesAdapter != null && notesAdapter.getData() != null && notesAdapter.getData().size() > 0) {
            notesAdapter.getData().clear();
            showNoteEmptyView();
        }
        if (answerAdapter != null && answerAdapter.getData() != null && answerAdapter.getData().size() > 0) {
            answerAdapter.getData().clear();
            showAnswerEmptyView();
        }
        // 请求相关的笔记列表及答疑列表
        requestNoteData(courseId);
        requestAnswerData(courseId);
    }

    /**
     * 初始化视频、笔记、答疑列表
     */
    private void initLiveRecyclerView() {
        rv_video_content.setLayoutManager(new LinearLayoutManager(this));
        videoListAdapter = new VideoListAdapter();
        rv_video_content.setAdapter(videoListAdapter);
        videoListAdapter.getData().clear();
        showVideoEmptyView();
        // Items only enter this list through refreshUI, so dataEntity is set whenever a tap
        // reaches this handler.
        videoListAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            currentVideo = videoListAdapter.getData().get(position);
            // An unclaimed sale-type-3 course cannot be watched; unbought sale type 2 is not
            // blocked at this point.
            if (!dataEntity.isBuyFlag() && dataEntity.getSaleType() == 3) {
                ToastUtils.show("您未领取当前课程，领取后即可观看~");
                return;
            }
            // A video whose videoFlag is false is not playable yet, and a toast says it is being
            // prepared.
            if (!currentVideo.isVideoFlag()) {
                ToastUtils.show("课程积极筹备中，敬请期待~");
                return;
            }
            // 查询该视频的下载记录
            int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
            // Looks up successfully downloaded records of this video for the current user.
            List<ResourceBean> resourceDownloadedList = DownloadDBHelper.getInstance(this).queryResByResourceIdWithSuccess(currentVideo.getVideoCourseResourceId(), userId);
            // The network path is taken when there is no record, when the record has no local
            // path, or when the file at that path is gone.
            if (resourceDownloadedList == null || resourceDownloadedList.size() <= 0) {
                // 没有下载记录，则走 观看的requestVideoPlayAuth
                requestVideoPlayAuth(currentVideo.getVideoCourseResourceId(),
                        sourceId == 0 ? dataEntity.getCourseId() : sourceId,
                        sourceType);
            } else {
                // 如果有下载记录则以下载内容为准
                // 判断是否存在本地文件
                ResourceBean resourceBean = resourceDownloadedList.get(0);
                if (TextUtils.isEmpty(resourceBean.resourceLocalPath)) {
                    requestVideoPlayAuth(currentVideo.getVideoCourseResourceId(),
                            sourceId == 0 ? dataEntity.getCourseId() : sourceId,
                            sourceType);
                } else {
                    // 判断是否已经有下载过了
                    File file = new File(resourceBean.resourceLocalPath);
                    if (!file.exists()) {
                        // 如果本地数据库标识为true，但文件没找到则走网络
                        requestVideoPlayAuth(currentVideo.getVideoCourseResourceId(),
                                sourceId == 0 ? dataEntity.getCourseId() : sourceId,
                                sourceType);
                    } else {
                        // 本地文件存在，直接播放本地视频
                        VideoPlayerActivity.toThis(this,
                                sourceId == 0 ? dataEntity.getCourseId() : sourceId,
                                resourceBean.resourceId,
                                sourceType,
                                resourceBean.resourceLocalPath,
                                resourceBean.resourceName,
                                true);
                        // 发布学习记录的计划
                        int childSourceType = getIntent().getIntExtra(CHILD_SOURCE_TYPE, -1);
                        // Sticky posting means a subscriber that registers after this post still
                        // receives the event.
                        if (childSourceType >= 0) {
                            EventBus.getDefault().postSticky(new CoursePlanEvent(childSourceType));
                        }
                    }
                }
            }
        });
        // 笔记
        rv_student_note.setLayoutManager(new LinearLayoutManager(this));
        // The notes and answers lists start empty, showing their placeholders until their first
        // responses arrive.
        notesAdapter = new VideoInfoNotesAdapter();
        rv_student_note.setAdapter(notesAdapter);
        notesAdapter.getData().clear();
        showNoteEmptyView();
        // 答疑
        rv_answer.setLayoutManager(new LinearLayoutManager(this));
        answerAdapter = new VideoInfoAnswerAdapter();
        rv_answer.setAdapter(answerAdapter);
        answerAdapter.getData().clear();
        showAnswerEmptyView();
    }

    /**
     * 请求课程详情数据
     */
    private void requestVideoInfo() {
        // The request carries the course id, source type and source id as read from the intent.
        CourseReqEntity courseReqEntity = new CourseReqEntity(courseId, sourceType, sourceId);
        requestVideoInfo = RxHttpConfig.post(courseReqEntity, "/app/study/course/detail/", new RxHttpListener() {
            @Override
            public void onSuccess(String t) {
                // The loading dialog is dismissed whatever the outcome, including parse failures
                // and error codes.
                dismissLoadingDialog();
                if (TextUtils.isEmpty(t)) {
                    empty.setVisibility(View.VISIBLE);
                    return;
                }
                // Stored on the activity so the brief popup can check that a detail response
                // exists.
                VideoInfoActivity.this.videoInfoRespEntity = GsonHelper.toBean(t, VideoInfoRespEntity.class);
                if (videoInfoRespEntity == null) {
                    empty.setVisibility(View.VISIBLE);
                    return;
                }
                // Code 1 is success; 14004 sends the user to log in; any other code shows the
                // empty page and the server message.
                int code = videoInfoRespEntity.getCode();
                if (code != 1) {
                    if (code == 14004) {
                        goToLogin();
                    } else {
                        empty.setVisibility(View.VISIBLE);
                        ToastUtils.show(videoInfoRespEntity.getMsg());
                    }
                } else {
                    refreshUI(videoInfoRespEntity.getData());
                    // After refreshUI, the video placeholder appears only if the adapter still has
                    // no items.
                    showVideoEmptyView();
                }
            }

            @Override
            public void onError(Throwable t) {
                dismissLoadingDialog();
                empty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 请求笔记数据
     */
    private void requestNoteData(int courseId) {
        // Asks for page pageNum of size pageSize, i.e. the first three notes.
        QueryNoteReqEntity queryNoteReqEntity = new QueryNoteReqEntity();
        queryNoteReqEntity.setCourseId(courseId);
        queryNoteReqEntity.setPageNum(pageNum);
        queryNoteReqEntity.setPageSize(pageSize);
        requestNoteData = RxHttpConfig.post(queryNoteReqEntity, "/app/user/notes/share/query", new RxHttpListener() {
            @Override
            public void onSuccess(String t) {
                if (TextUtils.isEmpty(t)) {
                    showNoteEmptyView();
                    return;
                }
                QueryNote4ClassInfoRespEntity queryNote4ClassInfoRespEntity = new Gson().fromJson(t, QueryNote4ClassInfoRespEntity.class);
                if (queryNote4ClassInfoRespEntity == null) {
                    showNoteEmptyView();
                    return;
                }
                int code = queryNote4ClassInfoRespEntity.getCode();
                if (code != 1) {
                    if (code == 14004) {
                        showNoteEmptyView();
                        goToLogin();
                    } else {
                        showNoteEmptyView();
                        ToastUtils.show(queryNote4ClassInfoRespEntity.getMsg());
                    }
                } else {
                    // A success code with no data, or with an empty list, is shown the same way as
                    // a failure: the placeholder.
                    if (queryNote4ClassInfoRespEntity.getData() == null) {
                        showNoteEmptyView();
                        return;
                    }
                    List<QueryNote4ClassInfoRespEntity.DataEntity.ListEntity> entityList = queryNote4ClassInfoRespEntity.getData().getList();
                    if (entityList == null || entityList.size() == 0) {
                        showNoteEmptyView();
                        return;
                    }
                    // The first page replaces whatever the adapter held.
                    notesAdapter.getData().clear();
                    notesAdapter.addData(entityList);
                    // The count shows the server's total, which can exceed the three rows shown; a
                    // total of 8 reads "(8)".
                    tv_total_note.setText("(" + queryNote4ClassInfoRespEntity.getData().getTotal() + ")");
                    // With rows present this call only toggles the "all notes" link: three rows
                    // show it, two hide it.
                    showNoteEmptyView();
                }
            }

            @Override
            public void onError(Throwable t) {
                showNoteEmptyView();
            }
        });
    }

    /**
     * 请求答疑数据
     */
    private void requestAnswerData(int courseId) {
        // Same paging as the notes request: first page, three items.
        QueryAnswerReqEntity queryAnswerReqEntity = new QueryAnswerReqEntity();
        queryAnswerReqEntity.setCourseId(courseId);
        queryAnswerReqEntity.setPageNum(pageNum);
        queryAnswerReqEntity.setPageSize(pageSize);
        requestAnswerData = RxHttpConfig.post(queryAnswerReqEntity, "/app/user/question/query", new RxHttpListener() {
            @Override
            public void onSuccess(String t) {
                if (TextUtils.isEmpty(t)) {
                    showAnswerEmptyView();
                    return;
                }
                QueryAnswerRespEntity queryAnswerRespEntity = new Gson().fromJson(t, QueryAnswerRespEntity.class);
                if (queryAnswerRespEntity == null) {
                    showAnswerEmptyView();
                    return;
                }
                int code = queryAnswerRespEntity.getCode();
                if (code != 1) {
                    if (code == 14004) {
                        showAnswerEmptyView();
                        goToLogin();
                    } else {
                        showAnswerEmptyView();
                        ToastUtils.show(queryAnswerRespEntity.getMsg());
                    }
                } else {
                    // Missing data or an empty list ends in the placeholder, just like a failed
                    // request.
                    if (queryAnswerRespEntity.getData() == null) {
                        showAnswerEmptyView();
                        return;
                    }
                    List<QueryAnswerRespEntity.DataEntity.ListEntity> entityList = queryAnswerRespEntity.getData().getList();
                    if (entityList == null || entityList.size() == 0) {
                        showAnswerEmptyView();
                        return;
                    }
                    answerAdapter.getData().clear();
                    answerAdapter.addData(entityList);
                    // Shows the server's total question count, not the number of rows loaded.
                    tv_answer_num.setText("(" + queryAnswerRespEntity.getData().getTotal() + ")");
                    // Shows the "all questions" link only when a full page of three came back.
                    showAnswerEmptyView();
                }
            }

            @Override
            public void onError(Throwable t) {
                showAnswerEmptyView();
            }
        });
    }

    /**
     * 请求视频播放地址
     */
    private void requestVideoPlayAuth(int resourceId, int courseId, int sourceType) {
        // LiveReqEntity takes sourceType, courseId and resourceId in that order, unlike this
        // method's parameters.
        LiveReqEntity liveReqEntity = new LiveReqEntity(sourceType, courseId, resourceId);
        requestVideoPlayAuth = RxHttpConfig.post(liveReqEntity, "/app/study/course/watch/", new RxHttpListener() {
            @Override
            public void onSuccess(String t) {
                // Empty, unparsable and data-less responses end silently, without a toast.
                if (TextUtils.isEmpty(t)) {
                    return;
                }
                VideoResourceInfoRespEntity videoResourceInfoRespEntity = GsonHelper.toBean(t, VideoResourceInfoRespEntity.class);
                if (videoResourceInfoRespEntity == null) {
                    return;
                }
                int code = videoResourceInfoRespEntity.getCode();
                if (code == 1) {
                    if (videoResourceInfoRespEntity.getData() == null) {
                        return;
                    }
                    // The playback data travels in a sticky event posted before the player starts,
                    // and the player is opened without extras.
                    EventBus.getDefault().postSticky(new VideoContentEvent(videoResourceInfoRespEntity.getData(), resourceId, videoResourceInfoRespEntity.getData().getCourseSaleType(), courseId, sourceType));
                    VideoPlayerActivity.toThis(VideoInfoActivity.this);
                    // 发布学习记录的计划
                    int childSourceType = getIntent().getIntExtra(CHILD_SOURCE_TYPE, -1);
                    if (childSourceType >= 0) {
                        EventBus.getDefault().postSticky(new CoursePlanEvent(childSourceType));
                    }
                } else {
                    // 14004 sends the user to log in; any other failure code shows the server
                    // message.
                    if (code == 14004) {
                        goToLogin();
                    } else {
                        ToastUtils.show(videoResourceInfoRespEntity.getMsg());
                    }
                }
            }

            // A network error leaves the page as it is, with no message.
            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * 空视图
     */
    private void showVideoEmptyView() {
        // Guards against calls made before initLiveRecyclerView has created the adapter.
        if (videoListAdapter == null) {
            return;
        }
        // The placeholder is attached only while the list is empty; a non-empty list keeps showing
        // its items.
        if (videoListAdapter.getData().size() == 0) {
            setAdapterEmptyView(videoListAdapter, "开课筹备中，敬请期待...", R.drawable.ic_empty_video_list, false, null);
        }
    }

    private void showNoteEmptyView() {
        if (notesAdapter == null && tv_all_note == null) {
            return;
        }
        // Three states: no rows gives the placeholder and hides the link; pageSize or more rows
        // shows the link; one or two rows hide it.
        if (notesAdapter.getData().size() == 0) {
            // Tapping the placeholder retries the notes request for the same course.
            setAdapterEmptyView(notesAdapter, "快来跟大家分享一下你的学习心得吧~", R.drawable.ic_empty_note, false, view -> requestNoteData(courseId));
            tv_all_note.setVisibility(View.GONE);
        } else if (notesAdapter.getData().size() >= pageSize) {
            tv_all_note.setVisibility(View.VISIBLE);
        } else {
            tv_all_note.setVisibility(View.GONE);
        }
    }

    private void showAnswerEmptyView() {
        if (answerAdapter == null && tv_all_question == null) {
            return;
        }
        // Same three states for questions: 0 rows gives the placeholder, 3 or more show the link,
        // 1 or 2 hide it.
        if (answerAdapter.getData().size() == 0) {
            // Tapping the placeholder retries the questions request for the same course.
            setAdapterEmptyView(answerAdapter, "名师在线解答，快来提问吧~", R.drawable.ic_empty_answer, false, view -> requestAnswerData(courseId));
            tv_all_question.setVisibility(View.GONE);
        } else if (answerAdapter.getData().size() >= pageSize) {
            tv_all_question.setVisibility(View.VISIBLE);
        } else {
            tv_all_question.setVisibility(View.GONE);
        }
    }

    /**
     * Starts this page for a course. A context that is not a MyActivity gets
     * FLAG_ACTIVITY_NEW_TASK, which a start from a non-activity context needs.
     */
    public static void toThis(Context context, int courseId, int sourceType, Integer sourceId) {
        Intent intent = new Intent(context, VideoInfoActivity.class);
        intent.putExtra(COURSEID, courseId);
        intent.putExtra(SOURCETYPE, sourceType);
        intent.putExtra(SOURCEID, sourceId);
        if (!(context instanceof MyActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as the other overload, plus the child source type that later decides whether a
     * CoursePlanEvent is posted when playback begins.
     */
    public static void toThis(Context context, int courseId, int sourceType, Integer sourceId, int childSourceType) {
        Intent intent = new Intent(context, VideoInfoActivity.class);
        intent.putExtra(COURSEID, courseId);
        intent.putExtra(SOURCETYPE, sourceType);
        intent.putExtra(SOURCEID, sourceId);
        intent.putExtra(CHILD_SOURCE_TYPE, childSourceType);
        if (!(context instanceof MyActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
