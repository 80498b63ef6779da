/*
 * Shows a course's notes as a paged list under a header that holds the note count and an "only
 * mine" toggle. Every request sends the same four values: mCourseId, mCourseAttributeType,
 * mResourceId and mOwnFlag, plus mPageNum. Those values change through the header toggle, the
 * load-more listener and a sticky CourseChooseEvent. The public methods getNoteList,
 * setTvNoteCountText, giveLike and setEmptyList apply a fetched page, the note count, a like
 * result or an empty state to the adapter. mPageNum decides whether a page replaces the list or is
 * appended to it, so it must be set before each request.
 */
package com.zalnoza.component.function.study.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.entity.response.CourseNotesResponseEntity;
import com.zalnoza.component.event.CourseChooseEvent;
import com.zalnoza.component.function.study.adapter.CourseNotesAdapter;
import com.zalnoza.component.function.study.presenter.CourseNotesPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.helper.DoubleClickHelper;
import com.elvavex.zrlpa.helper.SPHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class CourseNotesFragment extends MyLazyFragment<MyActivity, CourseNotesPresenter> {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private int mCourseId;
    private int mCourseAttributeType;
    private int mPageNum = 1;
    private CourseNotesAdapter mAdapter;
    /**
     * Chosen lesson resource; null until a CourseChooseEvent arrives, and sent as is with every
     * request.
     */
    private Integer mResourceId;
    private boolean mOwnFlag;
    /**
     * Set once a chosen resource has triggered a load, so initData does not send a second,
     * resource-less request.
     */
    private boolean initDataFlag;
    private TextView tvNoteCount;
    private TextView tvLookAtMe;
    /**
     * Data index of the last tapped like, or -1 before any tap; giveLike reads it.
     */
    private int currentClickPosition = -1;
    private boolean isRefreshing;
    /**
     * Set when the fragment stops while its activity stays alive, so onStart knows a request may
     * have been cancelled.
     */
    private boolean mStopped;

    @Override
    protected CourseNotesPresenter bindPresenter() {
        return new CourseNotesPresenter();
    }

    public static CourseNotesFragment getInstance(int courseId, int courseAttributeType) {
        CourseNotesFragment courseNotesFragment = new CourseNotesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", courseId);
        bundle.putInt("courseAttributeType", courseAttributeType);
        courseNotesFragment.setArguments(bundle);
        return courseNotesFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_notes;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        if (getArguments() == null) {
            return;
        }
        // A missing id defaults to 0, which the mCourseId <= 0 check below turns into no request.
        mCourseId = getArguments().getInt("courseId", 0);
        mCourseAttributeType = getArguments().getInt("courseAttributeType", 0);

        // Registering comes before the initDataFlag check because EventBus hands a pending sticky
        // CourseChooseEvent to catalogItemClickEvent during register on the main thread, which
        // sets initDataFlag and already loads page 1.
        EventBus.getDefault().register(this);

        // 面授课不加载笔记
        if (mCourseAttributeType == CourseAttributeTypeConst.FACE) {
            return;
        }

        if (mCourseId <= 0) {
            return;
        }

        if (!initDataFlag) {
            mPresenter.getNoteList(mCourseId, mCourseAttributeType, mResourceId, mOwnFlag, mPageNum);
        }

    }


    @Override
    public void onStop() {
        super.onStop();
        // Pending requests are dropped only when the user leaves without closing the activity;
        // mStopped lets onStart ask for the first page again.
        if (!getAttachActivity().isFinishing()) {
            mStopped = true;
            mPresenter.cancelNetwork();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A first page that a stop cancelled is asked for again on return, for the courses that
        // initData loads notes for.
        if (mStopped && mCourseId > 0 && mCourseAttributeType != CourseAttributeTypeConst.FACE && mAdapter.getData().isEmpty()) {
            mPresenter.getNoteList(mCourseId, mCourseAttributeType, mResourceId, mOwnFlag, mPageNum);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new CourseNotesAdapter(R.layout.item_course_notes);
        mAdapter.setHeaderView(getHeaderView());
        mAdapter.setHeaderWithEmptyEnable(true);
        rvList.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.setHeaderWithEmptyEnable(true);
        // Load-more starts when the list is within 5 items of its end, and not at all while the
        // first page does not fill the screen.
        mAdapter.getLoadMoreModule().setPreLoadNumber(5);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page counter moves before the request, so getNoteList sees mPageNum > 1 and
                // appends instead of replacing.
                mPageNum++;
                mPresenter.getNoteList(mCourseId, mCourseAttributeType, mResourceId, mOwnFlag, mPageNum);
            }
        });


        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CourseNotesResponseEntity.DataBean.PageResultListBean.ListBean listBean =
                        (CourseNotesResponseEntity.DataBean.PageResultListBean.ListBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_like) {
                    // 双击判断
                    if (DoubleClickHelper.isOnDoubleClick(300)) {
                        return;
                    }
                    // The position is kept because the like result comes back later through
                    // giveLike, which must find the same item.
                    currentClickPosition = position;
                    mPresenter.giveLike(listBean.notesId);

                }
            }
        });
    }


    private View getHeaderView() {
        View headerView = View.inflate(getAttachActivity(), R.layout.header_course_notes, null);
        tvNoteCount = headerView.findViewById(R.id.tv_note_count);
        tvLookAtMe = headerView.findViewById(R.id.tv_look_at_me);
        tvLookAtMe.setOnClickListener(v -> {
            if (DoubleClickHelper.isOnDoubleClick(300)) {
                return;
            }
            // With no stored user id the toggle is not flipped; mPageNum is reset so setEmptyList,
            // which ignores later pages, shows the empty view.
            if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                mPageNum = 1;
                setEmptyList(false);
                return;
            }

            mOwnFlag = !mOwnFlag;
            if (mOwnFlag) {
                mPresenter.umengEventCourseOnlyMe(mCourseId);
            }
            tvLookAtMe.setTextColor((mOwnFlag ? getResources().getColor(R.color.main_color)
                    : getResources().getColor(R.color.text_color_ccc)));
            // Switching the filter restarts paging, so the next result replaces the list.
            mPageNum = 1;
            mPresenter.getNoteList(mCourseId, mCourseAttributeType, mResourceId, mOwnFlag, mPageNum);
        });


        return headerView;
    }

    /**
     * Applies one fetched page. If both the resource notes and the page list are empty, a later
     * page only ends load-more and keeps the rows shown, while page 1 clears the list and shows
     * the empty view. Otherwise page 1 replaces the list and, when a resource is chosen, puts its
     * notes at the top; later pages are appended.
     */
    public void getNoteList(CourseNotesResponseEntity.DataBean dataBean) {
        List<CourseNotesResponseEntity.DataBean.PageResultListBean.ListBean> pageList =
                dataBean.pageResultList == null ? null : dataBean.pageResultList.list;
        if ((dataBean.resourceNotesList == null || dataBean.resourceNotesList.size() == 0)
                && (pageList == null || pageList.size() == 0)) {
            if (mPageNum > 1) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            mAdapter.setList(null);
            setEmptyList(false);
        } else {
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            if (mPageNum == 1) {
                mAdapter.setList(pageList);
                if (mResourceId != null && mResourceId > 0 && dataBean.resourceNotesList != null && dataBean.resourceNotesList.size() > 0) {
                    mAdapter.addData(0, dataBean.resourceNotesList);
                }
            } else if (pageList != null) {
                mAdapter.addData(pageList);
            }

            // A short page is taken as the last one: 7 items end load-more, while exactly 10 mark
            // it complete so another page may be asked for.
            if (pageList == null || pageList.size() < 10) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }


    public void setTvNoteCountText(int notesCount) {
        tvNoteCount.setText("笔记（" + notesCount + "）");
    }


    /**
     * Flips the like on the remembered item from its previous state: liked with 5 likes becomes
     * unliked with 4, and unliked with 5 becomes liked with 6.
     */
    public void giveLike() {
        if (currentClickPosition != -1) {
            CourseNotesResponseEntity.DataBean.PageResultListBean.ListBean listBean =
                    mAdapter.getData().get(currentClickPosition);
            if (listBean.likeFlag) {
                ToastUtils.show("取消成功！");
                listBean.likesNumber--;
            } else {
                ToastUtils.show("点赞成功！");
                listBean.likesNumber++;
            }
            listBean.likeFlag = !listBean.likeFlag;

            // The adapter position is one more than the data index because the header view sits at
            // position 0.
            mAdapter.notifyItemChanged(currentClickPosition + 1);
        }
    }

    public void setEmptyList(boolean networkErrorFlag) {
        // Only the first page shows an empty or error view; a failed later page leaves the loaded
        // rows in place.
        if (mPageNum > 1) {
            return;
        }

        if (networkErrorFlag) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "网络加载出错", null);
        } else {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "看课记笔记，跟大家一起分享你的学习心得~", null);
        }
    }

    /**
     * Because this is sticky, a choice posted before the fragment registered still arrives when it
     * registers; it restarts paging at page 1 for the chosen resource.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void catalogItemClickEvent(CourseChooseEvent courseChooseEvent) {
        if (courseChooseEvent == null) {
            return;
        }
        mResourceId = courseChooseEvent.getResourceId();
        mPageNum = 1;
        initDataFlag = true;
        mPresenter.getNoteList(mCourseId, mCourseAttributeType, mResourceId, mOwnFlag, mPageNum);
    }
}
