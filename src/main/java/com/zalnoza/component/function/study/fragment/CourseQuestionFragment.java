/*
 * Shows a course's questions as a paged list with a count and an "only mine" toggle, using
 * SmartRefreshLayout for load-more while pull-to-refresh is off. createQueryQuestionEntity builds
 * each request from the shared fields courseId, sourceId, pageNum, pageSize, isOnlyShowMine and
 * courseType. The toggle, chooseResource, chooseCourse and the sticky CourseChooseEvent all change
 * those fields and then call refreshQuery, which clears the list and asks for page 1. Load-more
 * raises pageNum, and setEmptyList lowers it again when a later page fails. getQuestionAdapter and
 * getSmartRefreshLayout hand the adapter and refresh layout out to callers.
 */
package com.zalnoza.component.function.study.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.entity.request.CourseQuestionRequestEntity;
import com.zalnoza.component.event.CourseChooseEvent;
import com.zalnoza.component.function.study.adapter.CourseQuestionAdapter;
import com.zalnoza.component.function.study.presenter.CourseQuestionPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.helper.SPHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseQuestionFragment extends MyLazyFragment<MyActivity, CourseQuestionPresenter> {

    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.tv_only_view_mine)
    TextView tvOnlyViewMine;
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    CourseQuestionAdapter questionAdapter;

    private final static String COURSE_ID_CONST = "course_id";
    private final static String COURSE_ATTRIBUTE_TYPE = "course_attribute_type";
    /**
     * Page size sent with every request.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private int courseType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_question;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    private boolean isOnlyShowMine = false;

    @Override
    protected CourseQuestionPresenter bindPresenter() {
        return new CourseQuestionPresenter();
    }

    public static CourseQuestionFragment getInstance(int courseId, int courseAttributeType) {
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_ID_CONST, courseId);
        bundle.putInt(COURSE_ATTRIBUTE_TYPE, courseAttributeType);
        CourseQuestionFragment courseContentFragment = new CourseQuestionFragment();
        courseContentFragment.setArguments(bundle);
        return courseContentFragment;
    }

    /**
     * Lesson resource to filter by; null means the whole course.
     */
    private Integer sourceId = null;
    private Integer courseId = null;

    @Override
    protected void initData() {
        if (getArguments() != null) {
            courseId = getArguments().getInt(COURSE_ID_CONST);
            courseType = getArguments().getInt(COURSE_ATTRIBUTE_TYPE);
        }

        // Face-to-face courses return before registering or loading, so they get no questions and
        // no events.
        if (courseType == CourseAttributeTypeConst.FACE) {
            return;
        }

        EventBus.getDefault().register(this);

        // When a sticky choice exists, register has already delivered it to chooseResourceEvent,
        // which sent its own request, so the course-wide request is skipped to avoid a second
        // load.
        if (EventBus.getDefault().getStickyEvent(CourseChooseEvent.class) == null) {
            mPresenter.queryQuestionList(createQueryQuestionEntity());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is closing, not when the user merely
        // leaves it.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelDisposable();
        }

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.tv_only_view_mine)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_only_view_mine) {
            // With no stored user id the filter stays as it is; pageNum is reset so setEmptyList
            // shows the empty view instead of returning early.
            if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                pageNum = 1;
                setEmptyList(false);
                return;
            }
            isOnlyShowMine = !isOnlyShowMine;
            refreshQuery();
        }

    }


    private void initRecyclerView() {
        rvQuestion.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        questionAdapter = new CourseQuestionAdapter();
        rvQuestion.setAdapter(questionAdapter);
        smartRefresh.setEnableRefresh(false);

        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The counter moves before the request so the new pageNum goes into the built request.
            pageNum++;
            mPresenter.queryQuestionList(createQueryQuestionEntity());
        });

        questionAdapter.setOperateListener((position, id) -> {
            // The adapter reports an answer id and its row position, and both go on to the
            // presenter.
            mPresenter.greatAnswer(id, position);
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void chooseResourceEvent(CourseChooseEvent chooseEvent) {
        chooseResource(chooseEvent.getResourceId());
    }

    /**
     * 选择一节课进入问答
     */
    public void chooseResource(Integer resourceId) {
        // Choosing a lesson also drops the "only mine" filter and restarts paging.
        sourceId = resourceId;
        isOnlyShowMine = false;
        refreshQuery();
    }

    public void chooseCourse(Integer courseId) {
        // Choosing a whole course clears the lesson filter, so the request covers every lesson.
        sourceId = null;
        this.courseId = courseId;
        isOnlyShowMine = false;
        refreshQuery();
    }

    /**
     * Updates the toggle color to match isOnlyShowMine, then empties the shown list and asks for
     * page 1 with the current filters.
     */
    public void refreshQuery() {
        if (isOnlyShowMine) {
            mPresenter.umengEventCourseOnlyMy(courseId);
            tvOnlyViewMine.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            tvOnlyViewMine.setTextColor(getResources().getColor(R.color.text_color_ccc));
        }
        // Before initView runs there is no adapter, so no request is sent yet.
        if (questionAdapter == null) {
            return;
        }
        questionAdapter.getData().clear();
        questionAdapter.notifyDataSetChanged();
        pageNum = 1;
        mPresenter.queryQuestionList(createQueryQuestionEntity());
    }


    /**
     * Builds a new request from the current fields each time, so it reflects whatever page and
     * filters are set at the moment of the call.
     */
    private CourseQuestionRequestEntity createQueryQuestionEntity() {
        CourseQuestionRequestEntity requestEntity = new CourseQuestionRequestEntity();
        requestEntity.setCourseId(courseId);
        requestEntity.setPageNum(pageNum);
        requestEntity.setPageSize(pageSize);
        requestEntity.setShowFlag(true);
        requestEntity.setMyOwn(isOnlyShowMine);
        requestEntity.setSourceId(sourceId);
        requestEntity.setCourseAttributeType(courseType);
        return requestEntity;
    }


    public void setTvQuestionNum(int count) {
        tvQuestionNum.setText(count + "");
    }

    public CourseQuestionAdapter getQuestionAdapter() {
        return questionAdapter;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefresh;
    }

    public void setEmptyList(boolean networkErrorFlag) {
        if (pageNum > 1) {
            // A later page that failed is asked for again by the next load-more.
            if (networkErrorFlag) {
                pageNum--;
            }
            return;
        }
        // On page 1 load-more is switched off so an empty or failed list does not ask for more
        // pages.
        smartRefresh.setEnableLoadMore(false);
        if (networkErrorFlag) {
            EmptyListDataHelper.setEmptyAdapter(questionAdapter, getAttachActivity(), "网络加载出错", null);
        } else {
            EmptyListDataHelper.setEmptyAdapter(questionAdapter, getAttachActivity(), "名师在线答疑，快来提问吧~", null);
        }
    }
}
