/*
 * A calendar content panel whose single RecyclerView shows one of two lists: the day's scheduled
 * live lessons (scheme adapter) or recommended live courses (recommend adapter, with a header that
 * holds a major name and a "more" link). Callers load each list with setSchemeData or
 * setRecommendData and pick the visible one with switchRecyclerViewAdapter. Taps lead either to
 * live playback through PolyvLoginUtil or to a purchase check through
 * CourseLiveHelper.whichPageToJumpTo. A reminder tap stores the row index and hands the request to
 * the registered listener. The caller then calls notifyCourseLiveItemChanged to flip that row's
 * remindFlag.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.haibin.calendarview.CalendarLayout;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.entity.response.StudyCalendarResponseEntity;
import com.zalnoza.component.function.home.activity.CourseLiveActivity;
import com.zalnoza.component.function.home.adapter.HomeLiveListAdapter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.function.study.adapter.StudyCalendarSchemeAdapter;
import com.zalnoza.component.helper.CourseLiveHelper;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.event.CourseClassEvent;
import com.elvavex.zrlpa.function.live.PolyvLoginUtil;
import com.elvavex.zrlpa.helper.DoubleClickHelper;
import com.elvavex.zrlpa.helper.SPHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 日历内容页面布局
 */
public class CalendarContentView extends ConstraintLayout implements CalendarLayout.CalendarScrollView {
    private Context mContext;
    private ImageView ivArrow;
    private RecyclerView rvContent;
    private StudyCalendarSchemeAdapter mSchemeAdapter;
    private HomeLiveListAdapter mRecommendAdapter;
    /**
     * Stays null until setOnItemChildClickListener is called. Reminder requests that pass the
     * purchase check are dropped while it is null.
     */
    private OnRecommendItemChildClickListener mListener;

    private TextView tvMajorName;
    private TextView tvMore;
    /**
     * Data index of the last recommended row whose reminder button passed the purchase check; -1
     * means none. The reminder handler sets it, notifyCourseLiveItemChanged reads it, and
     * setRecommendData resets it.
     */
    private int lastCourseLiveAdapterPosition = -1;

    public CalendarContentView(Context context) {
        super(context);
        initContentView(context);
    }

    public CalendarContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContentView(context);
    }

    public CalendarContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContentView(context);
    }

    /**
     * Every constructor runs this. Inflating with this as root attaches the layout, so the
     * returned view is this panel and the lookups search its children.
     */
    private void initContentView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_calendar_content_view,
                this);
        ivArrow = view.findViewById(R.id.iv_arrow);
        rvContent = view.findViewById(R.id.rv_content);
        initRecyclerView();
    }

    private void initRecyclerView() {
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        mSchemeAdapter = new StudyCalendarSchemeAdapter(R.layout.item_study_calendar_scheme);
        mRecommendAdapter = new HomeLiveListAdapter(R.layout.item_home_live_list);
        View view = new View(mContext);
        // The -1 width is MATCH_PARENT. The result is a full-width, 10dp spacer in the page
        // background colour above the scheme rows.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, getResources().getDimensionPixelOffset(R.dimen.dp_px_10)));
        view.setBackgroundColor(getResources().getColor(R.color.bg_page));
        mSchemeAdapter.setHeaderView(view);
        // The header is inflated without a parent, and its views are captured before it is
        // attached to the recommend adapter.
        View recommendHeaderView = View.inflate(mContext, R.layout.header_study_calendar_recommend, null);
        initRecommendHeaderView(recommendHeaderView);
        mRecommendAdapter.setHeaderView(recommendHeaderView);

        mRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeResponseEntity.DataBean.LiveResourceListBean bean = (HomeResponseEntity.DataBean.LiveResourceListBean) adapter.getData().get(position);
                // A powerType of 1 requests the live resource at once. Any other value first asks
                // whether the course was bought, then plays it or opens the course info page.
                if (bean.powerType == 1){
                    new PolyvLoginUtil(getContext(),2).requestLiveResource(2, bean.courseId, bean.resourceId);
                } else {
                    CourseLiveHelper.whichPageToJumpTo(bean.resourceId, 2, bean.courseId, hasBought -> {
                        if (hasBought) {
                            new PolyvLoginUtil(getContext(),2).requestLiveResource(2, bean.courseId, bean.resourceId);
                        } else {
                            VideoCourseInfoActivity.toThis(getContext(), bean.courseId, 2);
                        }
                    });
                }
            }
        });

        mRecommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_wake_up) {
                    // Taps that DoubleClickHelper.isOnDoubleClick(500) flags are ignored, so a
                    // quick repeat does not start a second purchase check.
                    if (DoubleClickHelper.isOnDoubleClick(500)) return;
                    HomeResponseEntity.DataBean.LiveResourceListBean bean = (HomeResponseEntity.DataBean.LiveResourceListBean) adapter.getData().get(position);
                    CourseLiveHelper.whichPageToJumpTo(bean.resourceId, 2, bean.courseId, hasBought -> {
                        if (hasBought) {
                            // The position is recorded before the listener runs, and it is
                            // recorded even when no listener is set. The listener receives the
                            // inverse of the current remindFlag as the requested state. The flag
                            // itself is not changed here.
                            lastCourseLiveAdapterPosition = position;
                            if (mListener != null)
                                mListener.onItemClick(bean.courseId, bean.resourceId, !bean.remindFlag);
                        } else {
                            // For a course that has not been bought, a purchase prompt appears
                            // instead of the reminder request.
                            showBuyDialog(bean.courseId);
                        }
                    });
                }
            }
        });
        mSchemeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                StudyCalendarResponseEntity.DataBean.LiveListBean bean =
                        (StudyCalendarResponseEntity.DataBean.LiveListBean) adapter.getData()
                                .get(position);
                // A scheme row always requests the live resource, using the row's own saleType.
                new PolyvLoginUtil(getContext(),bean.saleType).requestLiveResource(2, bean.courseId, bean.liveCourseResourceId);
                // For CLAZZ rows a sticky CourseClassEvent carries the class id, so an EventBus
                // subscriber that registers later still receives it.
                if (bean.courseAttributeType==CourseAttributeTypeConst.CLAZZ){
                    EventBus.getDefault().postSticky(new CourseClassEvent(bean.courseClassId));
                }

                //点击视频数据统计
                Logger.e("播放课程--");
                // Records an analytics event with the course and resource ids as strings.
                UmengEventHelper.Builder(getContext(),"Learn_LiveCalendar_ClickResources")
                        .flowPutData("courseid",String.valueOf(bean.courseId))
                        .flowPutData("resourceId",String.valueOf(bean.liveCourseResourceId))
                        .sendEvent(true,false);
            }
        });
    }

    private void initRecommendHeaderView(View view) {
        tvMajorName = view.findViewById(R.id.tv_major_name);
        tvMore = view.findViewById(R.id.tv_more);
        // "More" opens CourseLiveActivity with no extras.
        tvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), CourseLiveActivity.class));
            }
        });
    }

    /**
     * Flips remindFlag on the row stored by the last reminder tap. Example: a tap on data row 2
     * with remindFlag false sends true to the listener and stores 2. This call then sets the flag
     * true, refreshes adapter position 3, and shows the toast. Each call toggles the flag, so two
     * calls restore the old state.
     */
    public void notifyCourseLiveItemChanged() {
        if (lastCourseLiveAdapterPosition != -1) {
            if (mRecommendAdapter == null) return;
            if (mRecommendAdapter.getData().size() > 0) {
                HomeResponseEntity.DataBean.LiveResourceListBean bean = mRecommendAdapter.getData().get(lastCourseLiveAdapterPosition);
                bean.remindFlag = !bean.remindFlag;
                // The +1 skips the adapter's single header view. The "remind" payload allows a
                // partial rebind of that row.
                mRecommendAdapter.notifyItemChanged(lastCourseLiveAdapterPosition + 1, "remind");
                if (bean.remindFlag) ToastUtils.show("提醒成功");
            }
        }
    }

    /**
     * Keeps the current header text when it is non-empty and equals the stored
     * "pref_selectmajor_coursename" value. In every other case the text is replaced. Example: the
     * header shows "X" and the preference holds "X", so the new name is ignored. An empty header
     * always takes the new name.
     */
    public void setRecommendHeaderViewMajorName(String majorName) {
        if (tvMajorName == null)
            return;
        String oldName = tvMajorName.getText().toString().trim();
        if (!TextUtils.isEmpty(oldName)) {
            String major = SPHelper.getString("pref_selectmajor_coursename", "");
            if (major.equals(oldName)) {
                return;
            }
        }

        tvMajorName.setText(majorName);
    }

    public void setRecommendCheckMoreVisible(boolean isVisible) {
        if (tvMore == null)
            return;
        if (isVisible)
            tvMore.setVisibility(VISIBLE);
        else
            tvMore.setVisibility(GONE);
    }

    /**
     * The adapter is set only when the current one is of the other type, so repeated calls with
     * the same choice leave the list as it is.
     */
    public void switchRecyclerViewAdapter(boolean isScheme) {
        if (isScheme) {
            if (rvContent.getAdapter() == null || !(rvContent.getAdapter() instanceof StudyCalendarSchemeAdapter))
                rvContent.setAdapter(mSchemeAdapter);
        } else {
            if (rvContent.getAdapter() == null || !(rvContent.getAdapter() instanceof HomeLiveListAdapter))
                rvContent.setAdapter(mRecommendAdapter);
        }
    }

    /**
     * 箭头旋转
     *
     * @param isMonthView true展开激活 false 隐藏
     */
    public void rotationArrow(boolean isMonthView) {
        // A rotation of 180 marks the month (expanded) view and 0 the collapsed one. The call is
        // ignored if the arrow was not found.
        if (ivArrow == null) return;
        if (isMonthView) {
            ivArrow.setRotation(180);
        } else {
            ivArrow.setRotation(0);
        }
    }

    /**
     * 设置计划列表数据
     *
     * @param list 列表数据
     */
    public void setSchemeData(List<StudyCalendarResponseEntity.DataBean.LiveListBean> list) {
        // Replaces every scheme row with the given list.
        mSchemeAdapter.setList(list);
    }

    /**
     * 设置直播列表数据
     *
     * @param list
     */
    public void setRecommendData(List<HomeResponseEntity.DataBean.LiveResourceListBean> list) {
        // A list equal to the current data skips both the reset and the rebind.
        if (mRecommendAdapter.getData().equals(list)) return;
        // A stored remind position no longer names a row of the new list.
        lastCourseLiveAdapterPosition = -1;
        mRecommendAdapter.setList(list);
    }

    public void setSchemeEmptyList() {
        // Places the "no class today" message and placeholder image as the empty view of the
        // recommended-live adapter.
        EmptyListDataHelper.setEmptyAdapter(mRecommendAdapter, getContext(), "今日无课 去看看其他课程吧~", R.drawable.ic_empty_placeholder_no_data, null);
    }

    @Override
    public boolean isScrollToTop() {
        // Returns true only when the list's vertical scroll offset is exactly 0. This is what this
        // panel reports to the calendar layout as being scrolled to the top.
        int scrollY = rvContent.computeVerticalScrollOffset();
        return scrollY == 0;
    }

    public void setOnItemChildClickListener(OnRecommendItemChildClickListener listener) {
        mListener = listener;
    }

    /**
     * The confirm button opens the course info page for courseId with type 2. The cancel button
     * only closes the dialog.
     */
    private void showBuyDialog(int courseId) {
        new MessageDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("此课程购买后可预约并观看，是否前往购买？")
                .setConfirm("购买课程")
                .setCancel("取消预约")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        VideoCourseInfoActivity.toThis(getContext(), courseId, 2);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).create()
                .show();
    }

    /**
     * remindFlag is the requested new state, the inverse of the row's current flag at the moment
     * of the tap.
     */
    public interface OnRecommendItemChildClickListener {
        void onItemClick(int courseId, int resourceId, boolean remindFlag);
    }
}
