/*
 * Builds the special-course section as rows of nested, non-scrolling vertical lists. Each row's
 * Integer type picks whether its inner list shows the videos or the live courses. The lists must
 * be supplied through setChildListData before rows bind. Tapping an inner item opens
 * VideoCourseInfoActivity for that course; video taps also send an analytics event first.
 */
package com.zalnoza.component.function.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;

import java.util.List;

/**
 * Rows are Integer type codes: 1 fills its inner list with the videos, 2 with the live courses
 * given to setChildListData.
 */
public class HomeSpecialCourseListAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * May be null until setChildListData runs. Rows of a type whose list is null are left
     * unfilled.
     */
    private List<HomeResponseEntity.DataBean.VideoListBean> videoList;
    private List<HomeResponseEntity.DataBean.LiveListBean> liveList;

    public HomeSpecialCourseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Integer type) {

        RecyclerView childRecyclerView = viewHolder.getView(R.id.rv_course);
        // A new vertical layout manager with scrolling disabled is set on each bind, so the inner
        // list lays out all its items and never scrolls.
        childRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        TextView tvText = viewHolder.getView(R.id.tv_text);
        // The row width is set to dp_px_345 whenever the video list is non-empty, whatever this
        // row's type is. Otherwise the current params are put back unchanged.
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();

        HomeSpecialCourseVideoListAdapter adapter;
        if (videoList != null && videoList.size() != 0) {
            layoutParams.width = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_345);
        }
        viewHolder.itemView.setLayoutParams(layoutParams);

        // Type 1 needs a non-null video list, type 2 a non-null live list.
        if (type == 1 && videoList != null) {
            tvText.setText("视频课");
            // A new inner adapter over the shared video list is made on each bind. Any other type
            // value, or a null list, leaves the title and inner adapter as the recycled holder had
            // them.
            adapter = new HomeSpecialCourseVideoListAdapter(R.layout.item_home_special_course_list_item, videoList);
            childRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The position indexes videoList directly; it is the same list the inner
                    // adapter was given.
                    HomeResponseEntity.DataBean.VideoListBean itemBean = videoList.get(position);
                    UmengEventHelper.Builder(getContext(), "HomePage_Home_CardClick")
                            .flowPutData("courseid", String.valueOf(itemBean.courseId))
                            .sendEvent(true, false);
                    // The analytics event goes out first, then the course info screen opens with
                    // the course id, attribute type and true.
                    VideoCourseInfoActivity.toThis(getContext(), itemBean.courseId, itemBean.courseAttributeType, true);
                }
            });
        } else if (type == 2 && liveList != null) {
            tvText.setText("直播课");
            // Live rows reuse the video rows' item layout. Their clicks open course info without
            // an analytics event.
            HomeSpecialCourseLiveListAdapter liveAdapter = new HomeSpecialCourseLiveListAdapter(R.layout.item_home_special_course_list_item, liveList);
            childRecyclerView.setAdapter(liveAdapter);
            liveAdapter.setOnItemClickListener((a, view, position) ->
                    VideoCourseInfoActivity.toThis(getContext(), liveList.get(position).courseId, liveList.get(position).courseAttributeType, true));
        }
    }

    /**
     * Rows bound after this call read the lists; rows already bound keep their inner adapter until
     * rebound.
     */
    public void setChildListData(List<HomeResponseEntity.DataBean.LiveListBean> liveList, List<HomeResponseEntity.DataBean.VideoListBean> videoList) {
        // Both references are stored as given, without copying. Either may be null, which makes
        // rows of that type skip filling.
        this.liveList = liveList;
        this.videoList = videoList;
    }
}
