/*
 * Loads the user's learning records for the selected major from the server into a list, and sends
 * taps on each record to a practice, video, live or class screen. getData posts the stored major
 * id. On code 1 it fills the adapter, or shows an empty view when there are no records. On 14004
 * it goes to login; any other code shows a toast, and a network error shows a view with a retry
 * action. Taps on video records first look for a downloaded local file and play it offline;
 * otherwise they request playback data, which reaches the player through a sticky EventBus event.
 * The list is fetched again on restart, on certain refresh events, when the major changes for a
 * logged-in user, and when practice returns result code 10002.
 */
package com.elvavex.zrlpa.function.study.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.download.db.DownloadDBHelper;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.entity.request.LiveReqEntity;
import com.elvavex.zrlpa.entity.request.StudyReportRequestEntity;
import com.elvavex.zrlpa.entity.response.LearningRecordResponseEntity;
import com.elvavex.zrlpa.entity.response.VideoResourceInfoRespEntity;
import com.elvavex.zrlpa.event.MajorChooseRefreshStudyEvent;
import com.elvavex.zrlpa.event.StudyRefreshEvent;
import com.elvavex.zrlpa.event.VideoContentEvent;
import com.elvavex.zrlpa.function.clazz.activity.CourseClassInfoActivity;
import com.elvavex.zrlpa.function.exam.activity.PracticeActivity;
import com.elvavex.zrlpa.function.exam.activity.PracticeResultActivity;
import com.elvavex.zrlpa.function.live.LiveInfoActivity;
import com.elvavex.zrlpa.function.live.PolyvLoginUtil;
import com.elvavex.zrlpa.function.study.adapter.LearningRecordAdapter;
import com.elvavex.zrlpa.function.video.activity.VideoInfoActivity;
import com.elvavex.zrlpa.function.video.activity.VideoPlayerActivity;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.main.MainActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学习记录
 */
@Deprecated
public class LearningRecordFragment extends MyLazyFragment<MainActivity, BasePresenter> {

    /**
     * initRecyclerView dereferences this view, so it must already be bound when initView runs.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private LearningRecordAdapter adapter;

    /**
     * Passed as belongType to the practice, class and video info screens; the live info screen
     * gets 2 instead.
     */
    private static final int BELONG_TYPE = 1;
    /**
     * Holds only the latest getData request; each new call overwrites the previous handle, so only
     * the latest request can be cancelled in onStop.
     */
    private Disposable mDisposable;
    /**
     * Like mDisposable, this keeps only the most recent playback request.
     */
    private Disposable requestVideoPlayAuthDisposable;

    public static LearningRecordFragment getInstance() {
        return new LearningRecordFragment();
    }

    @Override
    protected void initView() {
        initRecyclerView();
        // Paired with unregister in onDestroy; refreshData and getMajorName receive events only
        // while the fragment is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learning_record;
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void onRestart() {
        // Fetches again so records that changed while the fragment was away are shown.
        getData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is finishing; when the activity is only
        // stopped, requests in flight still complete and update the list.
        if (getAttachActivity().isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
            RxHttpConfig.cancel(requestVideoPlayAuthDisposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        adapter = new LearningRecordAdapter(R.layout.item_learning_record);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast holds because getData fills the adapter only with DataBean items from
                // the response.
                LearningRecordResponseEntity.DataBean dataBean =
                        (LearningRecordResponseEntity.DataBean) adapter.getData().get(position);
                // Section records are checked first, so a section record never reaches the video
                // or live branches, whatever its resourceAttributeType is.
                if (dataBean.recordType == LearningRecordAdapter.RecordTypeEnum.SECTION.getValue()) {//刷题
                    goToQuestion(dataBean);
                } else if (dataBean.resourceAttributeType == LearningRecordAdapter.ResourceTypeEnum.VIDEO.getValue()) {//跳转到视频播放页播放视频
                    // Falls back to 0 when no user id is stored, so the lookup then matches
                    // downloads saved under user 0.
                    int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
                    List<ResourceBean> qureyResource =
                            DownloadDBHelper.getInstance(getAttachActivity()).queryResByResourceIdWithSuccess(dataBean.resourceId, userId);
                    // There are three fallbacks to the network: no successful download row, a row
                    // with no local path, or a path whose file is gone. Only when all three checks
                    // pass does the file play offline.
                    if (qureyResource == null || qureyResource.size() <= 0) {//未下载
                        // This path has no course context, so both courseId and belongType are
                        // sent as 0.
                        requestVideoPlayAuth(dataBean.resourceId, 0, 0);
                    } else {
                        // When several download rows match, only the first is used.
                        ResourceBean resourceBean = qureyResource.get(0);
                        if (TextUtils.isEmpty(resourceBean.resourceLocalPath)) { //已下载,没有本地播放地址，根据id去请求网络
                            requestVideoPlayAuth(dataBean.resourceId, 0, 0);
                        } else {
                            File file = new File(resourceBean.resourceLocalPath);
                            if (!file.exists()) { //已下载，没有本地播放文件，根据id去请求网络
                                requestVideoPlayAuth(dataBean.resourceId, 0, 0);
                            } else { // 已下载，有本地播放文件，播放
                                VideoPlayerActivity.toThis(getAttachActivity(), resourceBean.courseId, resourceBean.resourceId,
                                        resourceBean.resourceType, resourceBean.resourceLocalPath, resourceBean.resourceName,
                                        true);
                            }
                        }
                    }
                } else if (dataBean.resourceAttributeType == LearningRecordAdapter.ResourceTypeEnum.LIVE.getValue()) {
                    new PolyvLoginUtil(getAttachActivity()).requestLiveResource(2, 0, dataBean.resourceId);//直播
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LearningRecordResponseEntity.DataBean dataBean =
                        (LearningRecordResponseEntity.DataBean) adapter.getData().get(position);
                // Only the entry button is handled; taps on other child views do nothing.
                if (view.getId() == R.id.tv_entry_course) {
                    if (dataBean.recordType == LearningRecordAdapter.RecordTypeEnum.SECTION.getValue()) {//刷题
                        goToQuestion(dataBean);
                    } else if (dataBean.recordType == LearningRecordAdapter.RecordTypeEnum.CLASS.getValue()) {//班课
                        CourseClassInfoActivity.toThis(getAttachActivity(), dataBean.courseId,
                                BELONG_TYPE, null);
                    } else {
                        // Records that are neither section nor class and have an attribute type
                        // other than video or live are ignored.
                        if (dataBean.resourceAttributeType == LearningRecordAdapter.ResourceTypeEnum.VIDEO.getValue()) {//视频资源
                            VideoInfoActivity.toThis(getAttachActivity(), dataBean.courseId, BELONG_TYPE, null);
                        } else if (dataBean.resourceAttributeType == LearningRecordAdapter.ResourceTypeEnum.LIVE.getValue()) {//直播
                            LiveInfoActivity.toThis(getAttachActivity(), dataBean.courseId, 2, null);
                        }
                    }
                }
            }
        });
    }

    private void getData() {
        StudyReportRequestEntity request = new StudyReportRequestEntity();
        // Falls back to -1 when no major has been chosen; the value is sent unchanged.
        request.majorId = SPHelper.getInt("pref_select_major_id", -1);
        mDisposable = RxHttpConfig.post(request, "/app/user/learn/record/query", new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                // An empty body, or one Gson cannot parse, is dropped silently and the current
                // list stays.
                if (!TextUtils.isEmpty(s)) {
                    LearningRecordResponseEntity response = GsonHelper.toBean(s,
                            LearningRecordResponseEntity.class);
                    if (response != null) {
                        switch (response.code) {
                            case 1:
                                // A null or empty list replaces the adapter content with the study
                                // empty view instead of clearing it to blank.
                                if (response.data == null || response.data.size() == 0) {
                                    EmptyAdapterHelper.setStudyEmptyAdapter(adapter,
                                            getAttachActivity(), 4, null);
                                } else {
                                    adapter.setList(response.data);
                                }
                                break;
                            // Code 14004 means the session is no longer valid, so the user is sent
                            // to login instead of seeing a toast.
                            case 14004: //token失效
                                getAttachActivity().goToLogin();
                                break;
                            default:
                                toast(response.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The retry action calls getData again, which replaces this error view on the next
                // success.
                EmptyAdapterHelper.setNetErrorAdapter(adapter, getAttachActivity(),
                        view -> getData());
            }
        });
    }

    /**
     * 请求视频播放凭证，获取视频信息
     *
     * @param resId      资源id
     * @param courseId   来源id
     * @param belongType 来源类型
     */
    private void requestVideoPlayAuth(int resId, int courseId, int belongType) {
        // The argument order differs from this method's parameters: belongType first, then
        // courseId, then resId.
        LiveReqEntity liveReqEntity = new LiveReqEntity(belongType, courseId, resId);
        requestVideoPlayAuthDisposable = RxHttpConfig.post(liveReqEntity, "/app/study/course/watch/", new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                // An empty body, a body that fails to parse, or a null data field ends the call
                // with no feedback and no navigation.
                if(TextUtils.isEmpty(s)) {
                    return;
                }
                VideoResourceInfoRespEntity responseEntity = GsonHelper.toBean(s, VideoResourceInfoRespEntity.class);
                if(responseEntity == null) {
                    return;
                }
                switch (responseEntity.getCode()) {
                    case 1:
                        if(responseEntity.getData() == null) {
                            return;
                        }
                        // The event is posted as sticky before the player starts because EventBus
                        // keeps sticky events for subscribers that register later. The player can
                        // therefore still receive the data after it opens.
                        EventBus.getDefault().postSticky(new VideoContentEvent(responseEntity.getData(), resId, responseEntity.getData().getCourseSaleType(), courseId, belongType));
                        VideoPlayerActivity.toThis(getAttachActivity());
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        toast(responseEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {}
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(StudyRefreshEvent event) {
        // Positions 2 and 4 both fetch the list again; refresh events for any other position are
        // ignored.
        if (event.position == 2) {
            getData();
        }else if(event.position == 4){
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseRefreshStudyEvent majorChooseRefreshStudyEvent){
        if (majorChooseRefreshStudyEvent==null){
            return;
        }
        // A stored user id above 0 marks a logged-in user; without one, a major change does not
        // trigger a request.
        int useId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        if(useId > 0){
            getData();
        }

    }


    /**
     * 去做题
     */
    private void goToQuestion(LearningRecordResponseEntity.DataBean dataBean) {
        Intent intent;
        // A section counts as finished when the saved position equals the question count. For
        // example, 20 of 20 opens the results screen with isResult set, while 12 of 20 resumes
        // practice.
        if (dataBean.userExamPosition == dataBean.questionNum) {
            intent = new Intent(getActivity(), PracticeResultActivity.class);
            intent.putExtra("isResult", true);
        } else {
            intent = new Intent(getActivity(), PracticeActivity.class);
        }
        // Both screens get the same section id and belong type, so results and practice refer to
        // the same unit.
        intent.putExtra("unitId", dataBean.sectionId);
        intent.putExtra("belongType", BELONG_TYPE);
        startActivityForResult(intent, (resultCode, data) -> {
            // Only result code 10002 fetches the list again; any other result leaves the shown
            // records unchanged.
            if (resultCode == 10002) {
                getData();
            }
        });
    }

}
