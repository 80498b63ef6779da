/*
 * Shows three recommendation lists on a home tab: upcoming live sessions, courses on sale and
 * course classes. Each list is fetched for the major id stored in preferences. initData clears the
 * adapters, sets their empty views and starts all three requests. A MajorChooseEvent from EventBus
 * rereads the id and repeats the requests without clearing the lists first. Each request cancels
 * its previous call before starting and, on success, replaces its adapter's contents. The three
 * "more" links either open another screen or post a MainHomeSwitchEvent. EventBus registration
 * lasts from initView to onDestroy.
 */
package com.elvavex.zrlpa.function.home;

import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.CourseClassRespEntity;
import com.elvavex.zrlpa.entity.response.LiveAdvanceRespEntity;
import com.elvavex.zrlpa.entity.response.SpecialCourseRespEntity;
import com.elvavex.zrlpa.event.MainHomeSwitchEvent;
import com.elvavex.zrlpa.event.MajorChooseEvent;
import com.elvavex.zrlpa.function.clazz.activity.CourseClassInfoActivity;
import com.elvavex.zrlpa.function.home.activity.PerLiveActivity;
import com.elvavex.zrlpa.function.home.adapter.CourseAdapter;
import com.elvavex.zrlpa.function.home.adapter.CourseClassAdapter;
import com.elvavex.zrlpa.function.home.adapter.LiveAdvanceAdapter;
import com.elvavex.zrlpa.function.live.LiveInfoActivity;
import com.elvavex.zrlpa.function.live.PolyvLoginUtil;
import com.elvavex.zrlpa.function.video.activity.VideoInfoActivity;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.main.MainActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeItemCommendFragment extends MyLazyFragment<MainActivity, BasePresenter> {

    @BindView(R.id.rv_live_advance)
    RecyclerView rv_live_advance;

    @BindView(R.id.rv_special_course)
    RecyclerView rv_special_course;

    @BindView(R.id.rv_course_class)
    RecyclerView rv_course_class;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    private LiveAdvanceAdapter liveAdvanceAdapter;
    private CourseAdapter courseAdapter;
    private CourseClassAdapter courseClassAdapter;
    /**
     * Each handle holds the latest call for its list, so the next request for that list, and
     * onStop, can cancel it.
     */
    Disposable requestLiveAdvance;
    Disposable requestSpecialCourse;
    Disposable requestCourseClass;
    /**
     * 0 is both the starting value and the default when no major is stored, so requests then go to
     * paths ending in "/0".
     */
    private int majorId=0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_item_commend;
    }

    @Override
    protected void initView() {
        //注册Eventbus
        EventBus.getDefault().register(this);
        initRecycleView();
    }

    @Override
    protected void initData() {
        // The id must be set before the three requests run, because each one appends it to its
        // path.
        majorId = SPHelper.getInt("pref_select_major_id", 0);//获取默认专业id
        // The data lists are cleared and then given their empty views with 1, 2 and 3. The request
        // callbacks pass the same numbers when a reply holds no items.
        liveAdvanceAdapter.getData().clear();
        EmptyAdapterHelper.setHomeEmptyAdapter(liveAdvanceAdapter, getAttachActivity(), 1);
        courseAdapter.getData().clear();
        EmptyAdapterHelper.setHomeEmptyAdapter(courseAdapter, getAttachActivity(), 2);
        courseClassAdapter.getData().clear();
        EmptyAdapterHelper.setHomeEmptyAdapter(courseClassAdapter, getAttachActivity(), 3);
        requestLiveAdvance();
        requestSpecialCourse();
        requestCourseClass();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests are cancelled only when the host activity is finishing. Leaving the tab while
        // the activity stays alive keeps them running.
        if (getAttachActivity().isFinishing()) {
            RxHttpConfig.cancel(requestLiveAdvance);
            RxHttpConfig.cancel(requestSpecialCourse);
            RxHttpConfig.cancel(requestCourseClass);
        }
    }

    public static HomeItemCommendFragment getInstance() {
        return new HomeItemCommendFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消Eventbus
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_more_live, R.id.tv_more_course, R.id.tv_more_course_class})
    void initViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_live://更多直播
                startActivity(PerLiveActivity.class);
                break;
            case R.id.tv_more_course://更多课程
                // The switch itself is left to whichever subscriber handles MainHomeSwitchEvent.
                // The course link sends 1 and the course-class link sends 2.
                EventBus.getDefault().post(new MainHomeSwitchEvent(1));
                break;
            case R.id.tv_more_course_class://更多班课
                EventBus.getDefault().post(new MainHomeSwitchEvent(2));
                break;
        }
    }

    private void initRecycleView() {
        //即将直播
        rv_live_advance.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        liveAdvanceAdapter = new LiveAdvanceAdapter();
        rv_live_advance.setAdapter(liveAdvanceAdapter);
        // A bought session, or saleType 1, requests live resources with type 2 and the course and
        // resource ids. saleType 2 or 3 opens the live detail page. Any other saleType on an
        // unbought session ignores the tap.
        liveAdvanceAdapter.setOnItemClickListener((adapter, view, position) -> {
            LiveAdvanceRespEntity.DataEntity liveAdvanceList = liveAdvanceAdapter.getItem(position);
            int saleType = liveAdvanceList.getSaleType();
            boolean buyFlag = liveAdvanceList.isBuyFlag();
            PolyvLoginUtil polyvLoginUtil = new PolyvLoginUtil(getAttachActivity());
            if (buyFlag) {
                polyvLoginUtil.requestLiveResource(2, liveAdvanceList.getCourseId(), liveAdvanceList.getLiveCourseResourceId());
            } else {
                switch (Integer.parseInt(saleType + "")) {
                    case 1:
                        polyvLoginUtil.requestLiveResource(2, liveAdvanceList.getCourseId(), liveAdvanceList.getLiveCourseResourceId());
                        break;
                    case 2:
                    case 3:
                        LiveInfoActivity.toThis(getAttachActivity(), liveAdvanceList.getCourseId(), 2, null);//到直播详情页
                        break;
                }
            }
        });
        //在售课程
        rv_special_course.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        courseAdapter = new CourseAdapter();
        rv_special_course.setAdapter(courseAdapter);
        // courseAttributeType 1 opens the video detail page and 2 opens the live detail page.
        // Other values ignore the tap.
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            SpecialCourseRespEntity.DataEntity course = courseAdapter.getItem(position);
            if (course.getCourseAttributeType() == 1) {
                VideoInfoActivity.toThis(getAttachActivity(), course.getCourseId(), 1, null);
            } else if (course.getCourseAttributeType() == 2) {
                LiveInfoActivity.toThis(getAttachActivity(), course.getCourseId(), 2, null);
            }
        });
        //在售班课
        rv_course_class.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        courseClassAdapter = new CourseClassAdapter();
        rv_course_class.setAdapter(courseClassAdapter);
        courseClassAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Every course-class item opens its detail page with type 3.
            CourseClassInfoActivity.toThis(getAttachActivity(), courseClassAdapter.getItem(position).getCourseClassId(), 3, null);
        });
    }


    /**
     * 专业页面切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseEvent majorChooseEvent) {
        if (majorChooseEvent != null) {
            majorId = SPHelper.getInt("pref_select_major_id", 0);//获取最新的专业id
            requestLiveAdvance();
            requestSpecialCourse();
            requestCourseClass();
        }
    }

    private void requestLiveAdvance() {
        // Cancelling the previous call first keeps a slow reply for an old major from overwriting
        // the list after the reply for the new major.
        RxHttpConfig.cancel(requestLiveAdvance);
        requestLiveAdvance = RxHttpConfig.get("/app/index/recommend/course/live/prepare/" + majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) return;
                LiveAdvanceRespEntity responseEntity = GsonHelper.toBean(s, LiveAdvanceRespEntity.class);
                if (responseEntity == null) return;
                // Code 1 fills the list. 14004 is ignored and leaves the list as it is. Any other
                // code shows the server's msg as a toast.
                switch (responseEntity.getCode()) {
                    case 1:
                        // A null or empty list sets the empty view with 1 and returns before the
                        // old items are cleared.
                        if (responseEntity.getData() == null || responseEntity.getData().size() == 0) {
                            EmptyAdapterHelper.setHomeEmptyAdapter(liveAdvanceAdapter, getAttachActivity(), 1);
                            return;
                        }
                        //清除之前已存在的数据
                        if (liveAdvanceAdapter.getData() != null && liveAdvanceAdapter.getData().size() > 0) {
                            liveAdvanceAdapter.getData().clear();
                            liveAdvanceAdapter.notifyDataSetChanged();
                        }
                        // Only the first two sessions are shown. A reply with 5 items adds items 0
                        // and 1, and a reply with one item adds only item 0.
                        if (responseEntity.getData().size() >= 2) {
                            liveAdvanceAdapter.addData(responseEntity.getData().get(0));
                            liveAdvanceAdapter.addData(responseEntity.getData().get(1));
                        } else {
                            liveAdvanceAdapter.addData(responseEntity.getData().get(0));
                        }
                        break;
                    case 14004:
                        break;
                    default:
                        ToastUtils.show(responseEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * Follows the same flow as requestLiveAdvance, with index 2. Unlike the live list, every
     * course in the reply is added.
     */
    private void requestSpecialCourse() {
        RxHttpConfig.cancel(requestSpecialCourse);
        requestSpecialCourse = RxHttpConfig.get("/app/index/course/" + majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) return;
                SpecialCourseRespEntity responseEntity = GsonHelper.toBean(s, SpecialCourseRespEntity.class);
                if (responseEntity == null) return;
                switch (responseEntity.getCode()) {
                    case 1:
                        if (responseEntity.getData() == null || responseEntity.getData().size() == 0) {
                            EmptyAdapterHelper.setHomeEmptyAdapter(courseAdapter, getAttachActivity(), 2);
                            return;
                        }
                        //清除之前已存在的数据
                        if (courseAdapter.getData() != null && courseAdapter.getData().size() > 0) {
                            courseAdapter.getData().clear();
                            courseAdapter.notifyDataSetChanged();
                        }
                        courseAdapter.addData(responseEntity.getData());
                        break;
                    case 14004:
                        break;
                    default:
                        ToastUtils.show(responseEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * Follows the same flow as requestSpecialCourse, with index 3 and the whole reply list added.
     */
    private void requestCourseClass() {
        RxHttpConfig.cancel(requestCourseClass);
        requestCourseClass = RxHttpConfig.get("/app/index/recommend/classes/" + majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) return;
                CourseClassRespEntity responseEntity = GsonHelper.toBean(s, CourseClassRespEntity.class);
                if (responseEntity == null) return;
                switch (responseEntity.getCode()) {
                    case 1:
                        if (responseEntity.getData() == null || responseEntity.getData().size() == 0) {
                            EmptyAdapterHelper.setHomeEmptyAdapter(courseClassAdapter, getAttachActivity(), 3);
                            return;
                        }
                        //清除之前已存在的数据
                        if (courseClassAdapter.getData() != null && courseClassAdapter.getData().size() > 0) {
                            courseClassAdapter.getData().clear();
                            courseClassAdapter.notifyDataSetChanged();
                        }
                        courseClassAdapter.addData(responseEntity.getData());
                        break;
                    case 14004:
                        break;
                    default:
                        ToastUtils.show(responseEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }
}
