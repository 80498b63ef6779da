/*
 * Lists the selected major's special courses on the home screen, filtered by two tab rows. tbType
 * picks live, video or all by course attribute type, and tbClassify picks a course type by tab
 * position. initData reads the stored major id and fetches the list; a successful, non-empty
 * response is cached in dataEntities and run through chooseCourse, which rebuilds the adapter from
 * both selections. Every tab selection shows the loading dialog, and chooseCourse dismisses it on
 * each path. A MajorChooseEvent rereads the major id, drops the cache and fetches again, and
 * tapping a row opens a video or live screen depending on the item's attribute type.
 */
package com.elvavex.zrlpa.function.home;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.SpecialCourseRespEntity;
import com.elvavex.zrlpa.event.MajorChooseEvent;
import com.elvavex.zrlpa.function.home.adapter.CourseAdapter;
import com.elvavex.zrlpa.function.live.LiveInfoActivity;
import com.elvavex.zrlpa.function.video.activity.VideoInfoActivity;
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

public class HomeItemSpecialCourseFragment extends MyLazyFragment<MainActivity, BasePresenter> {
    @BindView(R.id.tb_type)
    TabLayout tbType;
    @BindView(R.id.tb_classify)
    TabLayout tbClassify;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    public static final String cancelTag = "HomeItemSpecialCourseFragment";
    CourseAdapter courseAdapter;
    /**
     * Major id from the preference pref_select_major_id, defaulting to 0, and appended to the
     * request path.
     */
    int majorId = 0;
    /**
     * Full cached response, refiltered on every tab change without a new request; it is null
     * before the first non-empty response and after a major change.
     */
    List<SpecialCourseRespEntity.DataEntity> dataEntities;
    /**
     * Position in tbClassify, 0 to 5, compared directly with each item's course type; 0 means any
     * type.
     */
    private int chooseCourseType = 0;
    /**
     * Position in tbType: 0 means any attribute, 1 requires attribute type 2, and 2 requires
     * attribute type 1.
     */
    private int chooseCourse = 0;
    /**
     * Request handle, cancelled before each new request and when the activity finishes.
     */
    Disposable requestSpecialCourse;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_item_special;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        initTabData();
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        courseAdapter = new CourseAdapter();
        rvList.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            SpecialCourseRespEntity.DataEntity dataEntity = courseAdapter.getItem(position);
            // Attribute type 1 opens the video screen and 2 opens the live screen; any other value
            // ignores the tap.
            if(dataEntity.getCourseAttributeType() == 1){
                //视频
                VideoInfoActivity.toThis(getAttachActivity(),dataEntity.getCourseId(),1,null);
            }else if(dataEntity.getCourseAttributeType() == 2){
                //直播
                LiveInfoActivity.toThis(getAttachActivity(),dataEntity.getCourseId(),2,null);
            }
        });
    }

    @Override
    protected void initData() {
        majorId = SPHelper.getInt("pref_select_major_id", 0);
        requestSpecialCourse();
    }

    public static HomeItemSpecialCourseFragment getInstance() {
        return new HomeItemSpecialCourseFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getAttachActivity().isFinishing()) {
            // Cancelled only when the activity is finishing, so backgrounding keeps the request
            // alive.
            RxHttpConfig.cancel(requestSpecialCourse);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化tab
     */
    private void initTabData() {
        tbType.addTab(tbType.newTab().setText("全部"));
        tbType.addTab(tbType.newTab().setText("直播"));
        tbType.addTab(tbType.newTab().setText("视频"));
        tbType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Shown here and dismissed by chooseCourse, which dismisses on every path,
                // including its early return, so the dialog doesn't stay up when no data is cached
                // yet.
                getAttachActivity().showLoadingDialog();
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

        // Tab positions double as course type values in chooseCourse, so reordering these tabs
        // changes which course type each one selects.
        tbClassify.addTab(tbClassify.newTab().setText("全部"));
        tbClassify.addTab(tbClassify.newTab().setText("基础"));
        tbClassify.addTab(tbClassify.newTab().setText("冲刺"));
        tbClassify.addTab(tbClassify.newTab().setText("技能"));
        tbClassify.addTab(tbClassify.newTab().setText("应试"));
        tbClassify.addTab(tbClassify.newTab().setText("解题"));
        tbClassify.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getAttachActivity().showLoadingDialog();
                chooseCourseType = tab.getPosition();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseEvent major) {

        if (major != null) {
            //获取专业ID
            majorId = SPHelper.getInt("pref_select_major_id", 0);
            //重新请求
            dataEntities = null;
            requestSpecialCourse();
        }
    }

    /**
     * 专项课程
     */
    private void requestSpecialCourse() {
        RxHttpConfig.cancel(requestSpecialCourse);
        requestSpecialCourse = RxHttpConfig.get("/app/index/course/more/" + majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                // An empty body or unparsable JSON leaves both the list and the cache unchanged.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                SpecialCourseRespEntity respEntity = GsonHelper.toBean(data, SpecialCourseRespEntity.class);
                if (respEntity == null) {
                    return;
                }

                switch (respEntity.getCode()) {
                    case 1:
                        // Code 1 with items caches and filters them, and with no items shows the
                        // common empty view. Code 14004 is silently ignored, and any other code
                        // toasts the server message.
                        if (respEntity.getData() != null && respEntity.getData().size() > 0) {
                            dataEntities = respEntity.getData();
                            chooseCourse();
                        } else {
                            EmptyAdapterHelper.setCommonEmptyAdapter(courseAdapter, getAttachActivity(), 8);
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
                // A network failure shows the common empty view.
                EmptyAdapterHelper.setCommonEmptyAdapter(courseAdapter, getAttachActivity(), 8);
            }
        });
    }

    /**
     * Rebuilds the adapter from both tab filters. An item passes when its attribute matches tbType
     * (0 any, 1 needs 2, 2 needs 1) and its course type equals chooseCourseType, or
     * chooseCourseType is 0. For example, with tbType on 1 and tbClassify on 2, an item with
     * attribute 2 and type 2 is kept, while attribute 1 with type 2 and attribute 2 with type 3
     * are dropped.
     */
    private void chooseCourse() {
        if (courseAdapter == null || dataEntities == null) {
            getAttachActivity().dismissLoadingDialog();
            return;
        }
        // Clears first so the filtered result replaces the shown list instead of appending to it.
        if (courseAdapter.getData() != null) {
            courseAdapter.getData().clear();
            courseAdapter.notifyDataSetChanged();
        }
        List<SpecialCourseRespEntity.DataEntity> dataTemp = new ArrayList<>();
        for (int i = 0; i < dataEntities.size(); i++) {
            SpecialCourseRespEntity.DataEntity dataEntity = dataEntities.get(i);
            // The first three branches need an exact type match and the last three cover the
            // classify tab at 0. Because they form an else-if chain, an item that fits both groups
            // is still added only once.
            if (chooseCourse == 1 && dataEntity.getCourseAttributeType() == 2 && dataEntity.getCourseType() == chooseCourseType) {
                //等级：直播
                dataTemp.add(dataEntity);
            } else if (chooseCourse == 2 && dataEntity.getCourseAttributeType() == 1 && dataEntity.getCourseType() == chooseCourseType) {
                //等级：视频
                dataTemp.add(dataEntity);
            } else if (chooseCourse == 0 && dataEntity.getCourseType() == chooseCourseType) {
                //等级：全部     分类
                dataTemp.add(dataEntity);
            } else if ((chooseCourseType == 0 && chooseCourse == 0)) {
                //等级：全部   分类：全部
                dataTemp.add(dataEntity);
            } else if (chooseCourseType == 0 && chooseCourse == 1 && dataEntity.getCourseAttributeType() == 2) {
                //等级：直播   分类：全部
                dataTemp.add(dataEntity);
            } else if (chooseCourseType == 0 && chooseCourse == 2 && dataEntity.getCourseAttributeType() == 1) {
                //等级：视频   分类：全部
                dataTemp.add(dataEntity);
            }
        }
        courseAdapter.addData(dataTemp);
        // When nothing matches both filters, the common empty view is shown.
        if (courseAdapter.getData() == null || courseAdapter.getData().size() == 0) {
            EmptyAdapterHelper.setCommonEmptyAdapter(courseAdapter, getAttachActivity(), 8);
        }
        getAttachActivity().dismissLoadingDialog();
    }
}
