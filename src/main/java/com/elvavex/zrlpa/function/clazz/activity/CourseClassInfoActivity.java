/*
 * Shows the detail screen of a course class and lets the user browse, buy, claim, download, share
 * and play its lessons. The detail is re-requested on every resume; a successful response is
 * cached in dataEntity and rendered by refreshCourseClassUI, which calls refreshCourseUI.
 * refreshCourseUI picks one group by groupPosition and one live or recorded item by classPosition.
 * It rebuilds the lesson list for that item, stores its courseId, and then fetches the first page
 * of shared notes and questions for that courseId. A ChooseCourseEvent changes the two positions
 * and re-renders from the cached data without a new detail request. Clicking a recorded lesson
 * plays a downloaded file when one exists, otherwise it requests play authorisation and opens the
 * player through sticky EventBus events.
 */
package com.elvavex.zrlpa.function.clazz.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.common.CourseAttributeTypeConst;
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
import com.elvavex.zrlpa.entity.response.CourseClassInfoRespEntity;
import com.elvavex.zrlpa.entity.response.QueryAnswerRespEntity;
import com.elvavex.zrlpa.entity.response.QueryNote4ClassInfoRespEntity;
import com.elvavex.zrlpa.entity.response.VideoResourceInfoRespEntity;
import com.elvavex.zrlpa.event.ChooseCourseEvent;
import com.elvavex.zrlpa.event.CourseClassEvent;
import com.elvavex.zrlpa.event.CoursePlanEvent;
import com.elvavex.zrlpa.event.VideoContentEvent;
import com.elvavex.zrlpa.function.clazz.adapter.CourseLiveCourseAdapter;
import com.elvavex.zrlpa.function.clazz.adapter.CourseVideoListAdapter;
import com.elvavex.zrlpa.function.download.activity.DownLoadCourseClassActivity;
import com.elvavex.zrlpa.function.home.activity.GetFreeCourseActivity;
import com.elvavex.zrlpa.function.live.PolyvLoginUtil;
import com.elvavex.zrlpa.function.video.activity.StudentNoteActivity;
import com.elvavex.zrlpa.function.video.activity.TeacherAnswerActivity;
import com.elvavex.zrlpa.function.video.activity.VideoPlayerActivity;
import com.elvavex.zrlpa.function.video.adapter.VideoInfoAnswerAdapter;
import com.elvavex.zrlpa.function.video.adapter.VideoInfoNotesAdapter;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Depends on the intent extras written by the two toThis overloads, and on EventBus registration
 * that lasts from initView until onDestroy.
 */
@Deprecated
public class CourseClassInfoActivity extends MyActivity {

    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.tv_course_intro)
    TextView tv_course_intro;
    @BindView(R.id.rv_student_note)
    RecyclerView rv_student_note;
    @BindView(R.id.rv_answer)
    RecyclerView rv_answer;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.iv_floatBtn)
    ImageView iv_floatBtn;

    @BindView(R.id.rv_video_content)
    RecyclerView rv_video_content;
    @BindView(R.id.tv_video_num)
    TextView tv_video_num;
    @BindView(R.id.tv_teacher_info)
    TextView tv_teacher_info;
    @BindView(R.id.tv_answer_num)
    TextView tv_answer_num;
    @BindView(R.id.tv_total_note)
    TextView tv_total_note;
    @BindView(R.id.tv_more_brief)
    TextView tv_more_brief;
    @BindView(R.id.empty_course)
    ConstraintLayout empty_course;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.fullScreen)
    RelativeLayout fullScreen;
    @BindView(R.id.tv_all_question)
    TextView tvAllQuestion;
    @BindView(R.id.iv_progress_complete)
    ImageView iv_progress_complete;

    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.progress_study)
    ProgressBar progress_study;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    /**
     * Purchase bar, shown only for an unbought course with saleType 2 and filled with the class
     * price.
     */
    @BindView(R.id.rl_bottom_for_detail)
    public LinearLayout rl_bottom_for_detail;
    /**
     * Claim bar, shown by refreshCourseClassUI for an unbought course whose saleType is neither 1
     * nor 2.
     */
    @BindView(R.id.rl_bottom_for_receive)
    LinearLayout rl_bottom_for_receive;
    @BindView(R.id.tv_all_note)
    TextView tvAllNote;
    @BindView(R.id.iv_course_cover)
    public ImageView iv_course_cover;
    @BindView(R.id.tv_price)
    public TextView tvPrice;

    /**
     * Notes and questions are always requested as page 1 with 3 items. pageSize is also the count
     * at which the "all notes" and "all questions" links appear.
     */
    private int pageNum = 1;
    private int pageSize = 3;

    /**
     * Read from the intent. It is sent in the detail request, passed to payment and download, and
     * carried in every CourseClassEvent.
     */
    public int courseClassId = 0;
    /**
     * Set by refreshCourseUI from the selected live or video item and used for notes, questions,
     * share and claim. It stays 0 until a response with a non-empty item list has been rendered.
     */
    public int courseId = 0;
    int sourceType = 0;
    /**
     * Read from the intent only when a recorded lesson starts playing; -1 means the extra is
     * absent, and then no CoursePlanEvent is posted.
     */
    private int childSourceType = -1;
    /**
     * When this is 0, every play call substitutes dataEntity.getCourseClassId().
     */
    Integer sourceId = null;
    public String courseName = "";
    public int resourceId = 0;
    PopWindowUtil popWindowUtils;//弹窗工具类

    CourseVideoListAdapter videoListAdapter;
    CourseLiveCourseAdapter liveCourseAdapter;
    VideoInfoAnswerAdapter answerAdapter;
    VideoInfoNotesAdapter notesAdapter;

    /**
     * Whole parsed detail response; dataEntity holds its data and is replaced only by a non-null
     * result. Most click branches return early while dataEntity is still null.
     */
    CourseClassInfoRespEntity classInfoRepEntity;
    CourseClassInfoRespEntity.DataEntity dataEntity;

    /**
     * Recorded lesson last clicked in the lesson list.
     */
    CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity.VideoResourceListEntity currentVideo;
    /**
     * Indexes into the group list and into the chosen group's live or video list. Both start at 0,
     * are changed by ChooseCourseEvent, and are handed to ClazzListActivity from the floating
     * button. Each must be within its list's size or get() throws.
     */
    int groupPosition = 0;
    int classPosition = 0;

    /**
     * Reset to 1 on each render, then overwritten with the chosen group's attribute type.
     * Comparing it with CourseAttributeTypeConst.LIVE decides which lesson adapter is built.
     */
    public int courseSourceType = 1;
    public int majorId = 0;

    /**
     * Handles of the four request kinds, kept so onStop can cancel them.
     */
    Disposable requestCourseClassInfoDate;
    Disposable requestVideoPlayAuth;
    Disposable requestNoteData;
    Disposable requestAnswerData;

    /**
     * Intent extra keys shared by toThis and initData.
     */
    public static final String COURSECLASSID = "courseClassId";
    public static final String SOURCETYPE = "sourceType";
    public static final String SOURCEID = "sourceId";
    public static final String CHILD_SOURCE_TYPE = "CHILD_SOURCE_TYPE";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_class_info;
    }

    @Override
    protected void initView() {
        // Needed for getChooseCourse to receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .transparentBar()
                .reset()
                .statusBarDarkFont(true)
                .init();
        // Note and question adapters are created once, here, so their empty-view helpers can run
        // before any response. The lesson adapter is instead rebuilt on every render.
        initRecyclerView();
        majorId = SPHelper.getInt("pref_select_major_id", 0);
        popWindowUtils = new PopWindowUtil();
        // Dismissed in both the success and error callbacks of requestCourseClassInfoDate.
        showLoadingDialog();
    }

    @Override
    protected void initData() {
        // Missing extras read as 0.
        courseClassId = getIntent().getIntExtra(COURSECLASSID, 0);
        sourceType = getIntent().getIntExtra(SOURCETYPE, 0);
        sourceId = getIntent().getIntExtra(SOURCEID, 0);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from payment, claim or login shows the new buy
        // state and a rebuilt lesson list.
        requestCourseClassInfoDate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is finishing. Stopping because another
        // screen covers it leaves them running, so their callbacks still update this screen.
        if (isFinishing()) {
            RxHttpConfig.cancel(requestCourseClassInfoDate);
            RxHttpConfig.cancel(requestVideoPlayAuth);
            RxHttpConfig.cancel(requestNoteData);
            RxHttpConfig.cancel(requestAnswerData);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_class_back, R.id.tv_all_note, R.id.tv_all_question, R.id.tv_more_brief,
            R.id.rl_bottom_for_receive, R.id.rl_bottom_for_detail, R.id.iv_download, R.id.iv_back_empty,
            R.id.iv_floatBtn, R.id.iv_class_share})
    public void onViewClick(View view) {
        // Single click handler for all bound buttons; several branches require a logged-in user
        // and a loaded dataEntity before acting.
        switch (view.getId()) {
            case R.id.iv_class_back:
            case R.id.iv_back_empty:
                finish();
                break;
            case R.id.iv_floatBtn:
                // Only possible after a detail response has been parsed.
                if (classInfoRepEntity != null) {
                    ClazzListActivity.toThis(this, classInfoRepEntity.getData(), groupPosition, classPosition);
                }
                break;
            case R.id.tv_all_note:
                // Sends the courseId of the currently selected item, which may still be 0 before
                // the first render.
                Intent intent = new Intent(this, StudentNoteActivity.class);
                intent.putExtra("courseId", courseId);
                startActivity(intent);
                break;
            case R.id.tv_all_question:
                Intent intent1 = new Intent(this, TeacherAnswerActivity.class);
                intent1.putExtra("courseId", courseId);
                startActivity(intent1);
                break;
            case R.id.tv_more_brief:
                // The intro popup needs the class intro and description from dataEntity.
                if (dataEntity == null) {
                    return;
                }
                int displayWidth = DensityHelper.getDisplayWidth(this);
                // The popup spans the full display width and is 510 dp high, converted to pixels.
                int height = DensityHelper.dip2px(this, 510.0F);
                if (popWindowUtils == null) {
                    return;
                }
                // Tapping the link again while the popup is open closes it instead of opening a
                // second one.
                if (popWindowUtils.isShowing()) {
                    popWindowUtils.dismiss();
                } else {
                    View popView = popWindowUtils.initPop(getActivity(), fullScreen, displayWidth,
                            height, R.layout.layout_course_class_info);
                    popView.findViewById(R.id.iv_btn_close)
                            .setOnClickListener(v -> popWindowUtils.dismiss());

                    TextView tv_course_intro = popView.findViewById(R.id.tv_course_intro);
                    X5WebView webView = popView.findViewById(R.id.webView);
                    tv_course_intro.setText(dataEntity.getClassIntro());
                    String html = getHtmlData(dataEntity.getDescription());
                    // The description is wrapped by getHtmlData and loaded with a null base URL
                    // and no history URL.
                    webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                }
                break;
            case R.id.rl_bottom_for_detail:
                // A stored user id of 0 means nobody is logged in; each guarded action then goes
                // to login instead.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                PaymentPlatformActivity.toThis(getActivity(), courseClassId, 3);
                break;
            case R.id.rl_bottom_for_receive:
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                if (dataEntity == null) {
                    return;
                }
                // Only result code 10002 from the claim screen triggers a reload of the detail;
                // other results are ignored.
                GetFreeCourseActivity.toThisForResult(this, courseId, 1,
                        (resultCode, data) -> {
                            if (resultCode == 10002) {
                                requestCourseClassInfoDate();
                            }
                        });
                break;
            case R.id.iv_download:
                if (dataEntity == null) {
                    return;
                }
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                // Download is refused for an unbought course when saleType is 2 (must be bought)
                // or 3 (must be claimed). Other sale types, such as 1, pass through.
                if (dataEntity.getSaleType() == 2 && !dataEntity.isBuyFlag()) {
                    ToastUtils.show("请先购买课程");
                    return;
                }
                if (dataEntity.getSaleType() == 3 && !dataEntity.isBuyFlag()) {
                    ToastUtils.show("请先领取课程");
                    return;
                }
                DownLoadCourseClassActivity.toThis(this, courseClassId, sourceType, sourceId);
                break;
            case R.id.iv_class_share:
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                if (dataEntity == null) {
                    return;
                }
                // Shares the currently selected item's courseId and courseName together with the
                // class sale type.
                new ShareDialogBuilder(this, courseId, 3,
                        dataEntity.getSaleType(), courseName, true).build().show();
                break;
        }
    }

    /**
     * Delivered on the main thread. It re-renders from the cached dataEntity and refetches notes
     * and questions, but does not reload the detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChooseCourse(ChooseCourseEvent chooseCourseEvent) {
        groupPosition = chooseCourseEvent.groupPosition;
        classPosition = chooseCourseEvent.classPosition;
        refreshCourseUI();
    }

    /**
     * 请求课程包课程内容
     */
    public void requestCourseClassInfoDate() {
        // Posts class id, source type and source id. The callback has four outcomes: an empty or
        // unparsable body shows the empty view; code 1 renders; code 14004 goes to login; any
        // other code shows the empty view and the server message.
        requestCourseClassInfoDate = RxHttpConfig.post(
                new CourseReqEntity(courseClassId, sourceType, sourceId.intValue()),
                "/app/course/classes/course/detail/", new RxHttpListener() {
                    @Override
                    public void onSuccess(String data) {
                        dismissLoadingDialog();
                        if (TextUtils.isEmpty(data)) {
                            empty.setVisibility(View.VISIBLE);
                            return;
                        }

                        classInfoRepEntity = GsonHelper.toBean(data,
                                CourseClassInfoRespEntity.class);

                        if (classInfoRepEntity == null) {
                            empty.setVisibility(View.VISIBLE);
                            return;
                        }
                        switch (classInfoRepEntity.getCode()) {
                            case 1:
                                refreshCourseClassUI(classInfoRepEntity.getData());
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                empty.setVisibility(View.VISIBLE);
                                ToastUtils.show(classInfoRepEntity.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (empty != null) {
                            empty.setVisibility(View.VISIBLE);
                        }
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Null data shows the empty view and keeps any previously cached dataEntity.
     */
    protected void refreshCourseClassUI(CourseClassInfoRespEntity.DataEntity data) {
        if (data == null) {
            empty.setVisibility(View.VISIBLE);
            return;
        }
        dataEntity = data;
        empty.setVisibility(View.GONE);
        Glide.with(this).load(dataEntity.getPosterKey()).into(iv_course_cover);

        refreshCourseUI();

        // A bought course or saleType 1 hides both bars. Unbought with saleType 2 shows only the
        // purchase bar with its price. Anything else, for example unbought with saleType 3, shows
        // the claim bar and leaves the purchase bar's visibility unchanged.
        if (data.isBuyFlag() || data.getSaleType() == 1) {
            rl_bottom_for_detail.setVisibility(View.GONE);
            rl_bottom_for_receive.setVisibility(View.GONE);
        } else if (!data.isBuyFlag() && data.getSaleType() == 2) {
            rl_bottom_for_receive.setVisibility(View.GONE);
            rl_bottom_for_detail.setVisibility(View.VISIBLE);
            tvPrice.setText("¥ " + data.getClassPrice1());
        } else {
            rl_bottom_for_receive.setVisibility(View.VISIBLE);
        }
    }

    private void refreshCourseUI() {
        if (dataEntity == null) {
            return;
        }
        // Resets the type so that, with no groups, a previous group's type does not carry over.
        courseSourceType = 1;
        tv_course_name.setText(dataEntity.getClassName());//标题
        tv_course_intro.setText(dataEntity.getClassIntro());//简介
        progress_study.setProgress(dataEntity.getStudyProgress());
        // At 100 or more the percentage text is swapped for the completion icon; for example, 42
        // shows "42%" and 100 shows only the icon.
        if (dataEntity.getStudyProgress() >= 100) {//学习进度
            tv_progress.setVisibility(View.GONE);
            iv_progress_complete.setVisibility(View.VISIBLE);
        } else {
            tv_progress.setVisibility(View.VISIBLE);
            iv_progress_complete.setVisibility(View.GONE);
            tv_progress.setText(dataEntity.getStudyProgress() + "%");
        }


        // With no groups the class name, lesson count and floating button are hidden and the
        // course-empty view is shown. courseId keeps its previous value, and notes and questions
        // are still requested for it.
        if (dataEntity.getGroupAppVOList() == null ||
                dataEntity.getGroupAppVOList().size() <= 0) {
            tv_class_name.setVisibility(View.GONE);
            tv_video_num.setVisibility(View.GONE);
            iv_floatBtn.setVisibility(View.GONE);
            empty_course.setVisibility(View.VISIBLE);
        } else {
            CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity groupAppVOList =
                    dataEntity.getGroupAppVOList().get(groupPosition);
            courseSourceType = groupAppVOList.getCourseAttributeType();
            // A fresh adapter is built on each render, so the addData calls below start from an
            // empty list instead of appending to the previous item's lessons.
            initPlayRecyclerView();
            tv_class_name.setVisibility(View.VISIBLE);
            tv_video_num.setVisibility(View.VISIBLE);
            iv_floatBtn.setVisibility(View.VISIBLE);
            empty_course.setVisibility(View.GONE);
            if (courseSourceType == CourseAttributeTypeConst.LIVE) {
                List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.LiveListEntity> liveList = groupAppVOList.getLiveList();
                if (liveList != null && liveList.size() > 0) {
                    // When the live list is empty this block is skipped, the adapter stays empty,
                    // and showVideoEmptyView shows the placeholder.
                    CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.LiveListEntity liveListEntity = liveList.get(classPosition);
                    courseId = liveListEntity.getCourseId();
                    courseName = liveListEntity.getCourseName();
                    tv_class_name.setText(liveListEntity.getCourseName());
                    tv_name.setText(liveListEntity.getLecturerName());
                    tv_teacher_info.setText(liveListEntity.getLecturerIntro());
                    Glide.with(this).load(liveListEntity.getLecturerHeadKey()).circleCrop().into(iv_header);

                    if (liveListEntity.getLiveResourceList() != null && liveListEntity.getLiveResourceList().size() > 0) {
                        liveCourseAdapter.addData(liveListEntity.getLiveResourceList());
                        // The count shows the number of resources in the item, e.g. four live
                        // resources give "(4)".
                        tv_video_num.setText("(" + liveListEntity.getLiveResourceList().size() + ")");
                    } else {
                        tv_video_num.setText("(0)");
                    }
                }
                showVideoEmptyView(liveCourseAdapter);
            } else {
                List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity> videoList = groupAppVOList.getVideoList();
                if (videoList != null && videoList.size() > 0) {
                    // classPosition indexes the video list of the chosen group, just as it indexes
                    // the live list in the branch above.
                    CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity videoListEntity = videoList.get(classPosition);
                    courseName = videoListEntity.getCourseName();
                    tv_class_name.setText(videoListEntity.getCourseName());
                    tv_name.setText(videoListEntity.getLecturerName());
                    tv_teacher_info.setText(videoListEntity.getLecturerIntro());
                    Glide.with(this).load(videoListEntity.getLecturerHeadKey()).circleCrop().into(iv_header);
                    courseId = videoListEntity.getCourseId();
                    if (videoListEntity.getVideoResourceList() != null && videoListEntity.getVideoResourceList().size() > 0) {
                        videoListAdapter.addData(videoListEntity.getVideoResourceList());
                        tv_video_num.setText("(" + videoListEntity.getVideoResourceList().size() + ")");
                    } else {
                        tv_video_num.setText("(0)");
                    }
                }
                showVideoEmptyView(videoListAdapter);
            }

        }
        // Both lists are fetched for whatever courseId now holds, including an older value or 0
        // when no item was selected.
        requestNoteData(courseId);
        requestAnswerData(courseId);
    }

    private void initRecyclerView() {
        rv_answer.setLayoutManager(new LinearLayoutManager(this));
        answerAdapter = new VideoInfoAnswerAdapter();
        rv_answer.setAdapter(answerAdapter);
        showAnswerEmptyView();

        rv_student_note.setLayoutManager(new LinearLayoutManager(this));
        notesAdapter = new VideoInfoNotesAdapter();
        rv_student_note.setAdapter(notesAdapter);
        showNoteEmptyView();
    }

    /**
     * Builds either the recorded or the live adapter according to courseSourceType. Only the one
     * built is attached to rv_video_content; the other field keeps whatever instance it held
     * before.
     */
    private void initPlayRecyclerView() {
        rv_video_content.setLayoutManager(new LinearLayoutManager(this));
        if (courseSourceType != CourseAttributeTypeConst.LIVE) {
            //录播课程
            videoListAdapter = new CourseVideoListAdapter(dataEntity.isBuyFlag(), dataEntity.getSaleType());
            rv_video_content.setAdapter(videoListAdapter);
            videoListAdapter.setOnItemClickListener((adapter, view, position) -> {

                // Only an unclaimed saleType 3 class is blocked here; an unbought saleType 2 class
                // reaches the checks below.
                if (!dataEntity.isBuyFlag() && dataEntity.getSaleType() == 3) {
                    ToastUtils.show("您未领取当前课程,领取后即可观看~");
                    return;
                }
                currentVideo = videoListAdapter.getData()
                        .get(position);
                // A lesson whose video flag is false is not playable yet and only shows a notice.
                if (!currentVideo.isVideoFlag()) {
                    ToastUtils.show("开课筹备中,敬请期待~");
                    return;
                }
                // Looks for a successfully downloaded copy of this video for the current user.
                int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
                List<ResourceBean> resourceBeans = DownloadDBHelper.getInstance(this)
                        .queryResByVidWithSuccess(currentVideo.getVideoId(), userId);
                // Plays offline only when a record exists, its path is non-empty and the file is
                // on disk. Each of the other three cases falls back to online play authorisation.
                if (resourceBeans != null && resourceBeans.size() > 0) {
                    ResourceBean resourceBean = resourceBeans.get(0);
                    if (TextUtils.isEmpty(resourceBean.resourceLocalPath)) {
                        requestVideoPlayAuth(currentVideo.getVideoCourseResourceId(),
                                sourceId == 0 ? dataEntity.getCourseClassId() : sourceId,
                                sourceType);
                        return;
                    }
                    File file = new File(resourceBean.resourceLocalPath);
                    if (!file.exists()) {
                        requestVideoPlayAuth(currentVideo.getVideoCourseResourceId(),
                                sourceId == 0 ? dataEntity.getCourseClassId() : sourceId,
                                sourceType);
                        return;
                    }
                    VideoPlayerActivity.toThis(this,
                            sourceId == 0 ? dataEntity.getCourseClassId() : sourceId,
                            currentVideo.getVideoCourseResourceId(), sourceType,
                            resourceBean.resourceLocalPath, resourceBean.resourceName, true);
                    // Sticky, so a subscriber that registers after this post still receives the
                    // current class id.
                    EventBus.getDefault().postSticky(new CourseClassEvent(courseClassId));
                    // Only the second toThis overload writes this extra. On this offline path the
                    // CoursePlanEvent is posted non-sticky, while the online path in
                    // requestVideoPlayAuth posts it sticky.
                    childSourceType = getIntent().getIntExtra(CHILD_SOURCE_TYPE, -1);
                    if (childSourceType >= 0) {
                        EventBus.getDefault().post(new CoursePlanEvent(childSourceType));
                    }
                } else {
                    requestVideoPlayAuth(currentVideo.getVideoCourseResourceId(),
                            sourceId == 0 ? dataEntity.getCourseClassId() : sourceId,
                            sourceType);
                }
            });
        } else {
            //直播课程
            liveCourseAdapter = new CourseLiveCourseAdapter();
            rv_video_content.setAdapter(liveCourseAdapter);
            liveCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
                // A live lesson is opened by passing its resource id, with source type, source or
                // class id, and sale type, to PolyvLoginUtil.
                int liveResId = liveCourseAdapter.getItem(position).getLiveCourseResourceId();
                PolyvLoginUtil polyvLoginUtil = new PolyvLoginUtil(this, dataEntity.getSaleType());
                polyvLoginUtil.requestLiveResource(sourceType, sourceId == 0 ? dataEntity.getCourseClassId() : sourceId,
                        liveResId);
                EventBus.getDefault().postSticky(new CourseClassEvent(courseClassId));
            });
        }
    }

    /**
     * 录播课程播放授权
     *
     * @param resId      资源id
     */
    private void requestVideoPlayAuth(int resId, int courseClassId, int sourceType) {
        // The parameters courseClassId and sourceType shadow the fields of the same names.
        // VideoContentEvent therefore carries the passed id, which may be the fallback class id,
        // while CourseClassEvent reads the field through CourseClassInfoActivity.this.
        requestVideoPlayAuth = RxHttpConfig.post(new LiveReqEntity(sourceType, courseClassId, resId),
                "/app/study/course/watch/", new RxHttpListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        VideoResourceInfoRespEntity infoRespEntity =
                                GsonHelper.toBean(data, VideoResourceInfoRespEntity.class);

                        if (infoRespEntity == null) {
                            return;
                        }
                        switch (infoRespEntity.getCode()) {
                            case 1:
                                if (infoRespEntity.getData() != null) {
                                    // The play data is posted sticky before the player is started,
                                    // so it is already held by EventBus when the player starts.
                                    // Nothing is opened if code 1 comes with null data.
                                    EventBus.getDefault().postSticky(new VideoContentEvent(infoRespEntity.getData(),
                                            resId, dataEntity.getSaleType(), courseClassId,
                                            sourceType));
                                    VideoPlayerActivity.toThis(CourseClassInfoActivity.this);
                                    EventBus.getDefault().postSticky(new CourseClassEvent(CourseClassInfoActivity.this.courseClassId));
                                    childSourceType = getIntent().getIntExtra(CHILD_SOURCE_TYPE, -1);
                                    if (childSourceType >= 0) {
                                        EventBus.getDefault().postSticky(new CoursePlanEvent(childSourceType));
                                    }
                                }
                                break;
                            // As in the detail request, code 14004 sends the user to login.
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                ToastUtils.show(infoRespEntity.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * 请求笔记数据
     */
    private void requestNoteData(int courseId) {
        // Requests the first three shared notes of the given course.
        QueryNoteReqEntity reqEntity = new QueryNoteReqEntity();
        reqEntity.setCourseId(courseId);
        reqEntity.setPageNum(pageNum);
        reqEntity.setPageSize(pageSize);
        requestNoteData = RxHttpConfig.post(reqEntity, "/app/user/notes/share/query",
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (TextUtils.isEmpty(data)) {
                            showNoteEmptyView();
                            return;
                        }

                        QueryNote4ClassInfoRespEntity infoRespEntity
                                = new Gson().fromJson(data, QueryNote4ClassInfoRespEntity.class);
                        if (infoRespEntity == null) {
                            showNoteEmptyView();
                            return;
                        }
                        switch (infoRespEntity.getCode()) {
                            case 1:
                                //成功
                                if (infoRespEntity.getData() == null) {
                                    showNoteEmptyView();
                                    return;
                                }
                                List<QueryNote4ClassInfoRespEntity
                                        .DataEntity.ListEntity> list = infoRespEntity.getData().getList();
                                if (list == null || list.size() == 0) {
                                    // An empty page clears the old notes, so items from a
                                    // previously selected course do not stay visible.
                                    notesAdapter.getData().clear();
                                    notesAdapter.notifyDataSetChanged();
                                    showNoteEmptyView();
                                    return;
                                }

                                // Clearing and then adding replaces the list instead of appending
                                // to it.
                                notesAdapter.getData().clear();
                                notesAdapter.addData(list);
                                // The count shows the server's total rather than the number of
                                // items shown, e.g. "(12)" while only 3 notes are listed.
                                tv_total_note.setText("(" + infoRespEntity.getData().getTotal() + ")");
                                // Called after filling the list too, because this helper also
                                // decides whether the "all notes" link is visible.
                                showNoteEmptyView();
                                break;
                            case 14004:
                                showNoteEmptyView();
                                goToLogin();
                                break;
                            default:
                                showNoteEmptyView();
                                ToastUtils.show(infoRespEntity.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }


    /**
     * 请求问答数据
     */
    private void requestAnswerData(int courseId) {
        // Same flow as requestNoteData, applied to teacher questions and the answer list.
        QueryAnswerReqEntity queryAnswerReqEntity = new QueryAnswerReqEntity();
        queryAnswerReqEntity.setCourseId(courseId);
        queryAnswerReqEntity.setPageNum(pageNum);
        queryAnswerReqEntity.setPageSize(pageSize);
        requestAnswerData = RxHttpConfig.post(queryAnswerReqEntity, "/app/user/question/query",
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (TextUtils.isEmpty(data)) {
                            showAnswerEmptyView();
                            return;
                        }
                        QueryAnswerRespEntity infoRespEntity
                                = new Gson().fromJson(data, QueryAnswerRespEntity.class);
                        if (infoRespEntity == null) {
                            showAnswerEmptyView();
                            return;
                        }
                        switch (infoRespEntity.getCode()) {
                            case 1:
                                if (infoRespEntity.getData() == null) {
                                    showAnswerEmptyView();
                                    return;
                                }
                                List<QueryAnswerRespEntity.DataEntity
                                        .ListEntity> list = infoRespEntity.getData().getList();
                                if (list == null || list.size() == 0) {
                                    // An empty page clears earlier questions before showing the
                                    // placeholder.
                                    answerAdapter.getData().clear();
                                    answerAdapter.notifyDataSetChanged();
                                    showAnswerEmptyView();
                                    return;
                                }
                                //成功
                                answerAdapter.getData().clear();
                                answerAdapter.addData(list);
                                // Shows the server's total question count, not the page size.
                                tv_answer_num.setText("(" + infoRespEntity.getData().getTotal() + ")");
                                showAnswerEmptyView();
                                break;
                            case 14004:
                                showAnswerEmptyView();
                                goToLogin();
                                break;
                            default:
                                showAnswerEmptyView();
                                ToastUtils.show(infoRespEntity.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike the notes request, a failed questions request still refreshes the
                        // placeholder and link state.
                        showAnswerEmptyView();
                    }
                });
    }

    /**
     * Takes the raw adapter type so either the live or the recorded adapter can be passed. The
     * placeholder is set only when the list is empty.
     */
    private void showVideoEmptyView(BaseQuickAdapter adapter) {
        if (adapter.getData().size() == 0) {
            setAdapterEmptyView(adapter, "开课筹备中，敬请期待...",
                    R.drawable.ic_empty_video_list, false,
                    null);
        }
    }

    private void showNoteEmptyView() {
        // Guards against being called before initRecyclerView has created the adapter or before
        // the link view is bound.
        if (notesAdapter == null || tvAllNote == null) {
            return;
        }
        if (notesAdapter.getData().size() == 0) {
            // Tapping the empty placeholder retries the request with the current courseId.
            setAdapterEmptyView(notesAdapter, "快来跟大家分享一下你的学习心得吧~",
                    R.drawable.ic_empty_note, false,
                    view -> requestNoteData(courseId));
            tvAllNote.setVisibility(View.GONE);
        } else {
            // The link appears only when a full page came back, e.g. 3 notes show it and 2 hide
            // it.
            if (notesAdapter.getData().size() >= pageSize) {
                tvAllNote.setVisibility(View.VISIBLE);
            } else {
                tvAllNote.setVisibility(View.GONE);
            }
        }
    }

    private void showAnswerEmptyView() {
        if (answerAdapter == null || tvAllQuestion == null) {
            return;
        }
        if (answerAdapter.getData().size() == 0) {
            // Tapping this placeholder re-requests questions for the current courseId.
            setAdapterEmptyView(answerAdapter, "名师在线解答，快来提问吧~", R.drawable.ic_empty_answer,
                    false, view -> requestAnswerData(courseId));
            tvAllQuestion.setVisibility(View.GONE);
        } else {
            // Same rule as for notes: the link shows only when at least pageSize (3) questions are
            // listed.
            if (answerAdapter.getData().size() >= pageSize) {
                tvAllQuestion.setVisibility(View.VISIBLE);
            } else {
                tvAllQuestion.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts the screen without a child source type. A context that is not a MyActivity, such as
     * an application or service context, needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void toThis(Context context, int courseClassId, int sourceType,
                              Integer sourceId) {
        Intent intent = new Intent(context, CourseClassInfoActivity.class);
        intent.putExtra(COURSECLASSID, courseClassId);
        intent.putExtra(SOURCETYPE, sourceType);
        intent.putExtra(SOURCEID, sourceId);
        if (!(context instanceof MyActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as the other overload, but also stores CHILD_SOURCE_TYPE. A value of 0 or more makes
     * lesson playback post a CoursePlanEvent.
     */
    public static void toThis(Context context, int courseClassId, int sourceType,
                              Integer sourceId, int childSourceType) {
        Intent intent = new Intent(context, CourseClassInfoActivity.class);
        intent.putExtra(COURSECLASSID, courseClassId);
        intent.putExtra(SOURCETYPE, sourceType);
        intent.putExtra(SOURCEID, sourceId);
        intent.putExtra(CHILD_SOURCE_TYPE, childSourceType);
        if (!(context instanceof MyActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
