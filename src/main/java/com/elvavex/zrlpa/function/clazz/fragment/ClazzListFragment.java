/*
 * Shows one group's video or live course list in a lazily loaded fragment and reports the user's
 * choice over EventBus. getInstance stores the group index, the row to highlight, the source type
 * and the list as a JSON string in the arguments. initView builds the adapter from these
 * arguments, and initData parses the JSON into the matching entity list and fills the adapter.
 * Tapping a row posts a ChooseCourseEvent with the group index and the tapped position, then
 * closes the host activity.
 */
package com.elvavex.zrlpa.function.clazz.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.entity.response.CourseClassInfoRespEntity;
import com.elvavex.zrlpa.event.ChooseCourseEvent;
import com.elvavex.zrlpa.function.clazz.adapter.ClazzListAdapter;
import com.elvavex.zrlpa.helper.GsonHelper;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClazzListFragment extends MyLazyFragment {

    /**
     * Argument keys shared by getInstance and the reads in initView and initData.
     */
    public static String INDEX = "index";
    public static String CLASSPOSITION = "classPosition";
    public static String SOURCETYPE = "sourceType";
    public static String DATALIST = "dataList";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    int sourceType = 1; //1点播 其他直播
    ClazzListAdapter clazzListAdapter;

    /**
     * dataList has to be a JSON list of VideoListEntity when sorceType is 1, and of LiveListEntity
     * otherwise, because initData chooses the parse type from sourceType alone.
     */
    public static ClazzListFragment getInstance(int index, int classPosition, int sorceType, String dataList) {
        ClazzListFragment videoListFragment = new ClazzListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INDEX, index);
        bundle.putInt(CLASSPOSITION, classPosition);
        bundle.putInt(SOURCETYPE, sorceType);
        bundle.putString(DATALIST, dataList);
        videoListFragment.setArguments(bundle);
        return videoListFragment;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        if (getArguments() != null) {
            clazzListAdapter = new ClazzListAdapter(getAttachActivity(), getArguments().getInt(CLASSPOSITION));
            recyclerView.setAdapter(clazzListAdapter);
            clazzListAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The event is posted before the activity is finished. It carries the group index
                // from the arguments and the tapped row's position.
                ChooseCourseEvent chooseCourseEvent = new ChooseCourseEvent(getArguments().getInt(INDEX), position);
                EventBus.getDefault().post(chooseCourseEvent);
                getAttachActivity().finish();
            });
        }
    }

    @Override
    protected void initData() {

        List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity> videoListEntities;
        List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.LiveListEntity> liveListEntities;
        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, which takes the live branch rather than
            // the default of 1.
            sourceType = getArguments().getInt(SOURCETYPE);
            if (sourceType == 1) {
                // The anonymous TypeToken subclass keeps the generic element type at runtime,
                // which Gson needs to build the entity list.
                Type type = new TypeToken<List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity>>() {
                }.getType();
                videoListEntities = GsonHelper.toBean(getArguments().getString(DATALIST), type);
                refreshVideoList(videoListEntities);
            } else {
                Type type = new TypeToken<List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.LiveListEntity>>() {
                }.getType();
                liveListEntities = GsonHelper.toBean(getArguments().getString(DATALIST), type);
                refreshLiveList(liveListEntities);
            }
        }
        // Relies on clazzListAdapter having been created in initView, which happens only when
        // arguments are present.
        showVideoEmptyView(clazzListAdapter);
    }

    public void refreshVideoList(List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity> videoListEntities) {
        // Clearing the adapter's own list before adding makes this a replace, so repeated calls do
        // not duplicate rows.
        clazzListAdapter.getData().clear();
        clazzListAdapter.addData(videoListEntities);
        clazzListAdapter.notifyDataSetChanged();
    }

    public void refreshLiveList(List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.LiveListEntity> liveListEntities) {
        clazzListAdapter.getData().clear();
        clazzListAdapter.addData(liveListEntities);
        clazzListAdapter.notifyDataSetChanged();
    }

    private void showVideoEmptyView(BaseQuickAdapter baseQuickAdapter) {
        // The placeholder is added only when loading left the adapter with no rows.
        if (baseQuickAdapter.getData().size() == 0) {
            setAdapterEmptyView(baseQuickAdapter, "开课筹备中，敬请期待...", R.drawable.ic_empty_video_list, false, null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_clazz;
    }
}
