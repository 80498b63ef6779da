/*
 * Shows the selected major's course classes on the home screen, in a list that four tabs filter by
 * class type. initData reads the stored major id and fetches the classes. A successful, non-empty
 * response is kept in dataEntities and passed through chooseCourse, which rebuilds the adapter for
 * the selected tab. A MajorChooseEvent delivered on the main thread rereads the major id, drops
 * the cached list and fetches again. Each fetch first cancels the request still held in
 * requestCourseClass.
 */
package com.elvavex.zrlpa.function.home;

import android.text.TextUtils;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.CourseClassRespEntity;
import com.elvavex.zrlpa.event.MajorChooseEvent;
import com.elvavex.zrlpa.function.clazz.activity.CourseClassInfoActivity;
import com.elvavex.zrlpa.function.home.adapter.CourseClassAdapter;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.widget.tablayout.TabLayout;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeItemCourseClassFragment extends MyLazyFragment<MainActivity, BasePresenter> {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    CourseClassAdapter courseClassAdapter;
    /**
     * Last successful, non-empty response, kept whole so that tab changes can refilter it without
     * a new request; it is null before the first such response and after a major change.
     */
    List<CourseClassRespEntity.DataEntity> dataEntities;
    /**
     * Major id read from the preference pref_select_major_id, defaulting to 0, and appended to the
     * request path.
     */
    int majorId = 0;
    /**
     * Selected tab position, 0 to 3, which chooseCourse reads.
     */
    private int chooseCourse = 0;
    /**
     * Handle of the latest request, cancelled before each new request and when the activity
     * finishes.
     */
    Disposable requestCourseClass;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_item_course;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; without that matching unregister the bus
        // would keep a reference to a destroyed fragment.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        courseClassAdapter = new CourseClassAdapter();
        recyclerView.setAdapter(courseClassAdapter);
        courseClassAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseClassInfoActivity.toThis(getAttachActivity(), courseClassAdapter.getItem(position).getCourseClassId(), 3, null);
        });
        // Tab positions map to class types in chooseCourse: position 0 shows all, 1 shows type 3,
        // 2 shows type 2, and 3 shows type 1.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("直播"));
        tabLayout.addTab(tabLayout.newTab().setText("视频"));
        tabLayout.addTab(tabLayout.newTab().setText("混合"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a new selection refilters, because reselecting the current tab is a no-op.
                chooseCourse = tab.getPosition();
                chooseCourse();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {
        // The major id is read before the request so that the path uses the current selection.
        majorId = SPHelper.getInt("pref_select_major_id", 0);
        requestCourseClass();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels only when the activity is finishing, so a request survives the fragment merely
        // going to the background.
        if (getAttachActivity().isFinishing()) {
            RxHttpConfig.cancel(requestCourseClass);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static HomeItemCourseClassFragment getInstance() {
        return new HomeItemCourseClassFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseEvent major) {

        // Nulling dataEntities before the refetch stops a tab switch during the request from
        // refiltering the old major's classes; the adapter keeps showing them until the response
        // arrives.
        if (major != null) {
            //获取专业ID
            majorId = SPHelper.getInt("pref_select_major_id", 0);
            //重新请求
            dataEntities = null;
            requestCourseClass();
        }
    }

    /**
     * 获取我的专业课种
     */
    private void requestCourseClass() {

        RxHttpConfig.cancel(requestCourseClass);
        requestCourseClass = RxHttpConfig.get("/app/index/classes/" + majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                // An empty body or unparsable JSON is ignored, leaving the list as it was.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                CourseClassRespEntity respEntity = GsonHelper.toBean(data, CourseClassRespEntity.class);
                if (respEntity == null) {
                    return;
                }

                switch (respEntity.getCode()) {
                    case 1:
                        // Code 1 with items caches and filters them, while an empty list shows the
                        // common empty view. Code 14004 shows nothing, and any other code toasts
                        // the server message.
                        if (respEntity.getData() != null && respEntity.getData().size() > 0) {
                            dataEntities = respEntity.getData();
                            chooseCourse();
                        } else {
                            EmptyAdapterHelper.setCommonEmptyAdapter(courseClassAdapter, getAttachActivity(), 9);
                        }
                        break;
                    case 14004:
                        //不提示
                        break;
                    default:
                        ToastUtils.show(respEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    /**
     * Rebuilds the adapter from dataEntities for the selected tab, and returns without change when
     * the adapter isn't built or no data is cached. For example, cached types [3, 2, 3] give two
     * items on tab 1 and none on tab 3, which then shows the common empty view; tab 0 adds the
     * whole list.
     */
    private void chooseCourse() {
        if (courseClassAdapter == null)
            return;
        if (dataEntities != null && dataEntities.size() != 0) {
            // Clears the adapter's own list before adding, so repeated tab switches don't append
            // duplicates.
            if (courseClassAdapter.getData() != null) {
                courseClassAdapter.getData().clear();
                courseClassAdapter.notifyDataSetChanged();
            }
            List<CourseClassRespEntity.DataEntity> dataTemp = new ArrayList<>();
            if (chooseCourse == 0) {
                courseClassAdapter.addData(dataEntities);
            } else {
                for (int i = 0; i < dataEntities.size(); i++) {
                    CourseClassRespEntity.DataEntity dataEntity = dataEntities.get(i);
                    if (chooseCourse == 1 && dataEntity.getCourseClassType() == 3) {
                        dataTemp.add(dataEntity);
                    }
                    if (chooseCourse == 2 && dataEntity.getCourseClassType() == 2) {
                        dataTemp.add(dataEntity);
                    }
                    if (chooseCourse == 3 && dataEntity.getCourseClassType() == 1) {
                        dataTemp.add(dataEntity);
                    }
                }
                courseClassAdapter.addData(dataTemp);
                if (courseClassAdapter.getData() == null || courseClassAdapter.getData().size() == 0) {
                    EmptyAdapterHelper.setCommonEmptyAdapter(courseClassAdapter, getAttachActivity(), 9);
                }
            }
        }
    }


}
