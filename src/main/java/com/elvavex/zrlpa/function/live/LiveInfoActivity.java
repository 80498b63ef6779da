/*
 * Shows the detail page of a live course: teacher, course name and intro, learning progress, the
 * list of live sessions, and up to three shared notes and three answered questions. initData reads
 * the course id, source type and source id from the launching Intent, and every onResume posts the
 * detail request. A successful reply is stored in liveInfoRepEntity; refreshUI fills the views
 * from it and then fires the note and answer queries. Each request keeps its Disposable so onStop
 * can cancel all three when the activity is finishing. The share, buy and receive actions first
 * require a stored nonzero user id, otherwise they send the user to login.
 */
package com.elvavex.zrlpa.function.live;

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
import com.elvavex.zrlpa.entity.request.CourseReqEntity;
import com.elvavex.zrlpa.entity.request.QueryAnswerReqEntity;
import com.elvavex.zrlpa.entity.request.QueryNoteReqEntity;
import com.elvavex.zrlpa.entity.response.LiveInfoRespEntity;
import com.elvavex.zrlpa.entity.response.QueryAnswerRespEntity;
import com.elvavex.zrlpa.entity.response.QueryNote4ClassInfoRespEntity;
import com.elvavex.zrlpa.event.CoursePlanEvent;
import com.elvavex.zrlpa.function.home.activity.GetFreeCourseActivity;
import com.elvavex.zrlpa.function.live.adapter.LiveCourseAdapter;
import com.elvavex.zrlpa.function.video.activity.StudentNoteActivity;
import com.elvavex.zrlpa.function.video.activity.TeacherAnswerActivity;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveInfoActivity extends MyActivity {
    @BindView(R.id.iv_live_teacher)
    ImageView iv_teacherLive;
    @BindView(R.id.tv_live_teacher_name)
    TextView tvTeacherNameLive;
    @BindView(R.id.tv_live_teacher_desc)
    TextView tvTeacherDescLive;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_desc)
    TextView tvCourseDesc;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.rv_live_content)
    RecyclerView rvLiveContent;
    @BindView(R.id.tv_course_num)
    TextView tvCourseNum;
    @BindView(R.id.rv_student_note)
    RecyclerView rv_student_note;
    @BindView(R.id.tv_total_note)
    TextView tv_total_note;
    @BindView(R.id.rv_answer)
    RecyclerView rv_answer;
    /**
     * Buy bar; refreshUI shows it when the course is neither bought nor saleType 1, and its click
     * opens the payment screen.
     */
    @BindView(R.id.rl_bottom_for_detail)
    LinearLayout rl_bottom_for_detail;
    @BindView(R.id.iv_progress_complete)
    ImageView iv_progress_complete;
    /**
     * Free-receive bar; refreshUI shows it only when the course is not bought and saleType is
     * neither 1 nor 2.
     */
    @BindView(R.id.rl_bottom_for_receive)
    LinearLayout rl_bottom_for_receive;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Whole-page empty state. It becomes visible when the detail reply is empty, cannot be parsed,
     * has no data or returns an unhandled code, and refreshUI hides it again.
     */
    @BindView(R.id.empty)
    RelativeLayout empty;

    /**
     * Link to the full note list; showNoteEmptyView shows it only when a full page of pageSize
     * notes came back.
     */
    @BindView(R.id.tv_all_note)
    TextView tvAllNote;
    @BindView(R.id.tv_all_question)
    TextView tvAllQuestion;
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;
    /**
     * Anchor view that the course intro popup is shown over.
     */
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    /**
     * Both the note and answer queries always ask for page 1 with pageSize rows; pageSize is also
     * the threshold for showing the all-notes and all-questions links.
     */
    private int pageNum = 1;
    private int pageSize = 3;//页面只取3条数据

    LiveCourseAdapter liveCourseAdapter;
    Disposable requestLiveInfoDate;
    Disposable requestNoteData;
    Disposable requestAnswerData;
    /**
     * Last successful course detail. It stays null until the first code-1 reply, and the share and
     * intro branches check it before use.
     */
    LiveInfoRespEntity.DataEntity liveInfoRepEntity;
    VideoInfoNotesAdapter notesAdapter;
    VideoInfoAnswerAdapter answerAdapter;
    PopWindowUtil popWindowUtils;


    /**
     * Intent extra keys; COURSEID is also reused when opening the note and question list screens.
     */
    public final static String COURSEID = "courseId";
    public final static String SOURCETYPE = "sourceType";
    public final static String SOURCEID = "sourceId";
    public final static String CHILD_SOURCE_TYPE = "CHILD_SOURCE_TYPE";

    /**
     * The defaults of 0 match the fallbacks used in initData; a sourceId of 0 makes session taps
     * fall back to courseId.
     */
    int courseId = 0;
    int sourceType = 0;
    Integer sourceId = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_info;
    }

    @Override
    protected void initView() {
        // Sets a white status bar with dark icons and makes the window fit the system windows,
        // before the lists are built.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        popWindowUtils = new PopWindowUtil();
        initLiveRecyclerView();
        // The loading dialog stays up until the first detail reply or error calls
        // dismissLoadingDialog.
        showLoadingDialog();
    }

    @Override
    protected void initData() {
        // Missing extras read as 0 for all three values.
        courseId = getIntent().getIntExtra(COURSEID, 0);
        sourceType = getIntent().getIntExtra(SOURCETYPE, 0);
        sourceId = getIntent().getIntExtra(SOURCEID, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched again on every resume, so coming back from payment, receive or the
        // note screens reloads the buy state and progress; refreshUI then refetches notes and
        // answers as well.
        requestLiveInfoDate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is really closing, so a stop caused by
        // opening another screen leaves pending requests running.
        if (isFinishing()) {
            RxHttpConfig.cancel(requestLiveInfoDate);
            RxHttpConfig.cancel(requestNoteData);
            RxHttpConfig.cancel(requestAnswerData);
        }
    }

    @OnClick({R.id.iv_live_back, R.id.iv_live_share,
            R.id.tv_more_brief, R.id.rl_bottom_for_detail,
            R.id.rl_bottom_for_receive, R.id.tv_all_note,
            R.id.tv_all_question, R.id.iv_back_empty})
    public void onViewClicked(View view) {
        // Two switches run in turn. The first handles navigation and the intro popup, the second
        // handles actions that need a logged-in user, and each view id matches a case in only one
        // of them.
        switch (view.getId()) {
            case R.id.iv_live_back://返回
            case R.id.iv_back_empty:
                finish();
                break;
            case R.id.tv_all_note://所有笔记
                Intent intent = new Intent(this, StudentNoteActivity.class);
                intent.putExtra(COURSEID, courseId);
                startActivity(intent);
                break;
            case R.id.tv_all_question://所有提问
                Intent intent1 = new Intent(this, TeacherAnswerActivity.class);
                intent1.putExtra(COURSEID, courseId);
                startActivity(intent1);
                break;
            case R.id.tv_more_brief://更多简介
                if (liveInfoRepEntity == null) return;
                int width_pop = DensityHelper.getDisplayWidth(this);
                // The popup spans the full display width and 510 dp converted to pixels.
                int height_pop = DensityHelper.dip2px(this, 510);
                if (popWindowUtils == null) return;

                // A second tap on the brief link closes an open popup instead of stacking another
                // one.
                if (popWindowUtils.isShowing()) popWindowUtils.dismiss();
                else {
                    //弹出视图
                    View viewPopwindow = popWindowUtils.initPop(getActivity(), coordinator, width_pop, height_pop, R.layout.layout_course_class_info);
                    viewPopwindow.findViewById(R.id.iv_btn_close).setOnClickListener(v -> {
                        popWindowUtils.dismiss();
                    });
                    TextView tvCourseIntroduction = viewPopwindow.findViewById(R.id.tv_course_intro);
                    X5WebView mWebView = viewPopwindow.findViewById(R.id.webView);
                    tvCourseIntroduction.setText(liveInfoRepEntity.getCourseIntro());
                    // Only the plain-text intro is shown; the web view in the popup layout is
                    // hidden.
                    mWebView.setVisibility(View.GONE);
                }
                break;
        }
        switch (view.getId()) {
            case R.id.iv_live_share: //分享

                // A stored user id of 0, or no stored id, means not logged in; the action stops
                // after toLogin.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }

                if (liveInfoRepEntity == null) return;
                // The share dialog gets the course id, the constant 2, and the sale type and name
                // from the loaded detail.
                new ShareDialogBuilder(LiveInfoActivity.this, courseId, 2, liveInfoRepEntity.getSaleType(), liveInfoRepEntity.getCourseName(), true).build().show();
                break;
            case R.id.rl_bottom_for_detail: //立即购买
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                // Opens the payment screen with the course id and the same constant 2 used by the
                // share and receive calls.
                PaymentPlatformActivity.toThis(getActivity(), courseId, 2);

                break;
            case R.id.rl_bottom_for_receive: //领取课程
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                // When the receive screen answers with result code 10002, the detail is requested
                // again so the bottom bars and session list reflect the new state.
                GetFreeCourseActivity.toThisForResult(LiveInfoActivity.this, courseId, 2, (resultCode, data) -> {
                    if (resultCode == 10002) {
                        requestLiveInfoDate();//重新请求数据
                    }
                });
                break;
            default:
                break;
        }
    }

    // 列表
    private void initLiveRecyclerView() {
        // Sets up the three lists with vertical layouts. The note and answer lists start cleared
        // and show their empty views at once, so the page has placeholders before any reply
        // arrives.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvLiveContent.setLayoutManager(layoutManager);
        liveCourseAdapter = new LiveCourseAdapter();
        rvLiveContent.setAdapter(liveCourseAdapter);
        liveCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped session's resource id, together with the sale type of the loaded detail,
            // goes to PolyvLoginUtil to request the live resource.
            int liveCourseResourceId = liveCourseAdapter.getItem(position).getLiveCourseResourceId();//直播课程资源ID

            // The id passed is sourceId when it is nonzero, else courseId. For example, courseId
            // 57 with sourceId 0 sends 57, while sourceId 12 sends 12.
            new PolyvLoginUtil(LiveInfoActivity.this, liveInfoRepEntity.getSaleType()).requestLiveResource(2, sourceId == 0 ? courseId : sourceId, liveCourseResourceId);

            // Only launches through the five-argument toThis carry CHILD_SOURCE_TYPE. The default
            // -1 skips the event; any value of 0 or more is posted as a sticky CoursePlanEvent, so
            // subscribers that register later still receive it.
            int childSourceType = getIntent().getIntExtra(CHILD_SOURCE_TYPE, -1);
            if (childSourceType >= 0) EventBus.getDefault().postSticky(new CoursePlanEvent(childSourceType));

        });

        RecyclerView.LayoutManager layoutManager_note = new LinearLayoutManager(this);
        rv_student_note.setLayoutManager(layoutManager_note);
        notesAdapter = new VideoInfoNotesAdapter();
        rv_student_note.setAdapter(notesAdapter);
        notesAdapter.getData().clear();
        showNoteEmptyView();

        RecyclerView.LayoutManager layoutManager_answer = new LinearLayoutManager(this);
        rv_answer.setLayoutManager(layoutManager_answer);
        answerAdapter = new VideoInfoAnswerAdapter();
        rv_answer.setAdapter(answerAdapter);
        answerAdapter.getData().clear();
        showAnswerEmptyView();
    }

    private void requestLiveInfoDate() {
        // Posts courseId, sourceType and sourceId to the live course detail endpoint and keeps the
        // Disposable for onStop.
        requestLiveInfoDate = RxHttpConfig.post(new CourseReqEntity(courseId, sourceType, sourceId),
                "/app/live/course/detail/", new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The dialog and the session placeholder are handled first, so every
                        // success path, including the early returns, clears the loading dialog.
                        dismissLoadingDialog();
                        showVideoEmptyView();
                        if (TextUtils.isEmpty(result)) {
                            empty.setVisibility(View.VISIBLE);
                            return;
                        }
                        LiveInfoRespEntity liveInfoRespEntity = GsonHelper.toBean(result, LiveInfoRespEntity.class);
                        if (liveInfoRespEntity == null) {
                            empty.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Code 1 is success. 14004 routes to login without touching the empty
                        // view, and any other code shows the whole-page empty state plus a toast
                        // with the server message.
                        switch (liveInfoRespEntity.getCode()) {
                            case 1:
                                liveInfoRepEntity = liveInfoRespEntity.getData();
                                if (liveInfoRepEntity == null) {
                                    empty.setVisibility(View.VISIBLE);
                                    return;
                                }
                                refreshUI();
                                // refreshUI refills the session list, so the placeholder check is
                                // repeated after it.
                                showVideoEmptyView();
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                empty.setVisibility(View.VISIBLE);
                                ToastUtils.show(liveInfoRespEntity.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is dropped but the whole-page empty state is left
                        // as it was.
                        dismissLoadingDialog();
                        showVideoEmptyView();
                    }
                });
    }


    private void refreshUI() {
        // Guard for calls without a loaded detail: it shows the page empty state instead of
        // reading null data.
        if (liveInfoRepEntity == null) {
            empty.setVisibility(View.VISIBLE);
            return;
        }
        empty.setVisibility(View.GONE);

        //讲师介绍
        tvTeacherNameLive.setText(liveInfoRepEntity.getLecturerName());
        tvTeacherDescLive.setText(liveInfoRepEntity.getLecturerIntro());
        //讲师照片
        if (!TextUtils.isEmpty(liveInfoRepEntity.getLecturerPhotoUrl())) {
            Glide.with(this).load(liveInfoRepEntity.getLecturerPhotoUrl()).into(iv_teacherLive);
        }
        //是否购买布局：已购买或 saleType 为 1 时隐藏领取和付费的按钮
        if (liveInfoRepEntity.isBuyFlag() || liveInfoRepEntity.getSaleType() == 1) {
            rl_bottom_for_detail.setVisibility(View.GONE);
            rl_bottom_for_receive.setVisibility(View.GONE);
        } else if (!liveInfoRepEntity.isBuyFlag() && liveInfoRepEntity.getSaleType() == 2) {
            rl_bottom_for_receive.setVisibility(View.GONE);
            rl_bottom_for_detail.setVisibility(View.VISIBLE);
            tvPrice.setText("¥ " + liveInfoRepEntity.getCoursePrice1());
        } else {
            rl_bottom_for_receive.setVisibility(View.VISIBLE);
        }
        // This second check sets the buy bar's final visibility from the same condition: hidden
        // when bought or saleType 1, visible otherwise, including the receive case.
        if (liveInfoRepEntity.isBuyFlag() || liveInfoRepEntity.getSaleType() == 1) {
            rl_bottom_for_detail.setVisibility(View.GONE);
        } else {
            rl_bottom_for_detail.setVisibility(View.VISIBLE);
        }

        //课程名称
        tvCourseName.setText(liveInfoRepEntity.getCourseName());

        // 课程描述
        tvCourseDesc.setText(liveInfoRepEntity.getCourseIntro());
        // learningProgress goes to the bar as is; the same value decides between the percent text
        // and the complete icon below.
        progress.setProgress(liveInfoRepEntity.getLearningProgress());

        //更新并显示课节列表
        if (liveCourseAdapter.getData() != null) {
            liveCourseAdapter.getData().clear();
        }
        liveCourseAdapter.addData(liveInfoRepEntity.getLiveResourceList());
        tvCourseNum.setText("(" + liveInfoRepEntity.getLiveResourceList().size() + ")");

        //进度条是否完成
        if (liveInfoRepEntity.getLearningProgress() == 100) {//当learningProgress=100时显示已完成的图标
            tv_progress.setVisibility(View.GONE);
            iv_progress_complete.setVisibility(View.VISIBLE);
        } else {
            tv_progress.setVisibility(View.VISIBLE);
            iv_progress_complete.setVisibility(View.GONE);
            tv_progress.setText(liveInfoRepEntity.getLearningProgress() + "%");
        }


        //加载优质笔记，优质问答
        //1.清空笔记和回答的adapter
        if (notesAdapter != null && notesAdapter.getData() != null && notesAdapter.getData().size() > 0) {
            notesAdapter.getData().clear();
            notesAdapter.notifyDataSetChanged();
            showNoteEmptyView();
        }
        if (answerAdapter != null && answerAdapter.getData() != null && answerAdapter.getData().size() > 0) {
            answerAdapter.getData().clear();
            answerAdapter.notifyDataSetChanged();
            showAnswerEmptyView();
        }

        //2.重新请求笔记和回答的数据
        requestNoteData(courseId);
        requestAnswerData(courseId);

    }

    //查询学生笔记
    private void requestNoteData(int cid) {

        // Always requests page pageNum (1) with pageSize (3) rows, so at most three notes appear
        // here; the full list opens in StudentNoteActivity.
        QueryNoteReqEntity queryNoteReqEntity = new QueryNoteReqEntity();
        queryNoteReqEntity.setCourseId(cid);
        queryNoteReqEntity.setPageNum(pageNum);
        queryNoteReqEntity.setPageSize(pageSize);
        requestNoteData = RxHttpConfig.post(queryNoteReqEntity, "/app/user/notes/share/query", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // The list is emptied at the start of every reply, so an empty or failed reply
                // leaves the placeholder rather than stale notes.
                notesAdapter.getData().clear();
                notesAdapter.notifyDataSetChanged();
                showNoteEmptyView();
                if (TextUtils.isEmpty(result)) {
                    showNoteEmptyView();
                    return;
                }
                QueryNote4ClassInfoRespEntity queryNote4ClassInfoRespEntity = new Gson().fromJson(result, QueryNote4ClassInfoRespEntity.class);
                if (queryNote4ClassInfoRespEntity == null) {
                    showAnswerEmptyView();
                    return;
                }
                switch (queryNote4ClassInfoRespEntity.getCode()) {
                    case 1:
                        if (queryNote4ClassInfoRespEntity.getData() == null) {
                            showNoteEmptyView();
                            return;
                        }
                        List<QueryNote4ClassInfoRespEntity.DataEntity.ListEntity> list = queryNote4ClassInfoRespEntity.getData().getList();
                        if (list == null || list.size() == 0) {//没有笔记时显示空视图
                            showNoteEmptyView();
                            return;
                        }

                        notesAdapter.getData().clear();
                        notesAdapter.addData(list);
                        // The bracketed count is the server total, which can exceed the rows
                        // shown. For example, total 12 with 3 rows shows (12), and since 3 reaches
                        // pageSize the all-notes link appears.
                        tv_total_note.setText("(" + queryNote4ClassInfoRespEntity.getData().getTotal() + ")");
                        // Called on a filled list to switch the all-notes link on or off by row
                        // count.
                        showNoteEmptyView();
                        break;
                    case 14004:
                        showNoteEmptyView();
                        goToLogin();
                        break;
                    default:
                        showNoteEmptyView();
                        ToastUtils.show(queryNote4ClassInfoRespEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                showNoteEmptyView();
            }
        });
    }

    //查询学生问答
    private void requestAnswerData(int cid) {
        // Same paging as the note query: page 1, three rows.
        QueryAnswerReqEntity queryAnswerReqEntity = new QueryAnswerReqEntity();
        queryAnswerReqEntity.setCourseId(cid);
        queryAnswerReqEntity.setPageNum(pageNum);
        queryAnswerReqEntity.setPageSize(pageSize);
        requestAnswerData = RxHttpConfig.post(queryAnswerReqEntity, "/app/user/question/query", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Old answers are not cleared in this callback; refreshUI clears them before the
                // request is sent.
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
                        if (list == null || list.size() == 0) {//没有问答时显示空视图
                            showAnswerEmptyView();
                            return;
                        }
                        answerAdapter.getData().clear();
                        answerAdapter.addData(list);
                        // tvAnswerNum shows the server total, not the number of rows kept.
                        tvAnswerNum.setText("(" + queryAnswerRespEntity.getData().getTotal() + ")");
                        showAnswerEmptyView();

                        break;
                    case 14004:
                        showAnswerEmptyView();
                        goToLogin();
                        break;
                    default:
                        showAnswerEmptyView();
                        ToastUtils.show(queryAnswerRespEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                showAnswerEmptyView();
            }
        });
    }

    /**
     * 视频列表空视图
     */
    private void showVideoEmptyView() {
        // Sets a placeholder only when the session list is empty; a filled list is left alone.
        if (liveCourseAdapter == null) return;
        if (liveCourseAdapter.getData().size() == 0) {//当没有数据时
            // No retry action is attached, unlike the note and answer placeholders.
            setAdapterEmptyView(liveCourseAdapter, "开课筹备中，敬请期待...", R.drawable.ic_empty_video_list, false, null);
        }
    }

    /**
     * 所有笔记空视图
     */
    private void showNoteEmptyView() {
        // The null checks let this run before the adapter and bound views exist.
        if (notesAdapter == null || tvAllNote == null) return;
        //当没有数据时或请求失败时
        if (notesAdapter.getData().size() == 0) {
            // Tapping the placeholder retries the note query for the current course.
            setAdapterEmptyView(notesAdapter, "快来跟大家分享一下你的学习心得吧~", R.drawable.ic_empty_note, false, view -> requestNoteData(courseId));
            tvAllNote.setVisibility(View.GONE);
        } else if (notesAdapter.getData().size() >= pageSize)
            tvAllNote.setVisibility(View.VISIBLE);//当有更多数据时
        else
            tvAllNote.setVisibility(View.GONE);//当没有更多数据时
    }

    /**
     * 所有问答空视图
     */
    private void showAnswerEmptyView() {
        // Same rules as showNoteEmptyView, applied to the answer list and the all-questions link.
        if (answerAdapter == null || tvAllQuestion == null) return;

        //当没有数据时或请求失败时
        if (answerAdapter.getData().size() == 0) {
            // Tapping the placeholder re-runs the answer query.
            setAdapterEmptyView(answerAdapter, "名师在线解答，快来提问吧~", R.drawable.ic_empty_answer, false, view -> requestAnswerData(courseId));
            tvAllQuestion.setVisibility(View.GONE);
        } else if (answerAdapter.getData().size() >= pageSize)
            tvAllQuestion.setVisibility(View.VISIBLE);//当有更多数据时
        else
            tvAllQuestion.setVisibility(View.GONE);//当没有更多数据时
    }


    /**
     * Starts the screen without a child source type, so session taps post no CoursePlanEvent.
     */
    public static void toThis(Context context, int courseId, int sourceType, Integer sourceId) {
        Intent intent = new Intent(context, LiveInfoActivity.class);
        intent.putExtra(LiveInfoActivity.COURSEID, courseId);
        intent.putExtra(LiveInfoActivity.SOURCETYPE, sourceType);
        intent.putExtra(LiveInfoActivity.SOURCEID, sourceId);
        // A context that is not a MyActivity, such as an application context, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof MyActivity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as the four-argument form, but also passes the child source type that session taps
     * forward as a sticky CoursePlanEvent.
     */
    public static void toThis(Context context, int courseId, int sourceType, Integer sourceId, int childSourceType) {
        Intent intent = new Intent(context, LiveInfoActivity.class);
        intent.putExtra(LiveInfoActivity.COURSEID, courseId);
        intent.putExtra(LiveInfoActivity.SOURCETYPE, sourceType);
        intent.putExtra(LiveInfoActivity.SOURCEID, sourceId);
        intent.putExtra(LiveInfoActivity.CHILD_SOURCE_TYPE, childSourceType);
        if (!(context instanceof MyActivity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
