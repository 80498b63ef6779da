/*
 * Shows the question-bank chapter list for the major chosen for exercises, and shows it only to a
 * logged-in user. initView registers for EventBus events and builds the list, and initData puts
 * the stored major name in the header. onResume waits 200 ms, then either clears the list and
 * shows the login prompt or asks the presenter for chapters, and the presenter hands its results
 * back through refreshListData. Login and major-choice events rerun that check or update the
 * header. The SimpleImmersionProxy field receives the fragment's lifecycle calls so the status bar
 * styling follows the fragment's visibility.
 */
package com.zalnoza.component.function.question.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.component.entity.response.QuestionChapterResponseEntity;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.zalnoza.component.function.question.activity.QuestionChapterDetailActivity;
import com.zalnoza.component.function.question.adapter.node.QuestionChapterNewAdapter;
import com.zalnoza.component.function.question.presenter.QuestionNewFragmentPresenter;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.common.SelectedMajorConst;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.event.MajorChooseEvent;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.ui.mine.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: 新的题库界面
 */
public class QuestionNewFragment extends MyLazyFragment<MainActivity, QuestionNewFragmentPresenter> implements SimpleImmersionOwner {

    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.tv_selected_major)
    TextView tvSelectedMajor;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.cl_empty)
    ConstraintLayout cl_empty;
    @BindView(R.id.fl_empty)
    FrameLayout fl_empty;
    @BindView(R.id.tv_empty_notice)
    TextView tv_empty_notice;
    @BindView(R.id.fl_login_notice)
    FrameLayout fl_login_notice;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_more_course)
    TextView tv_more_course;
    private QuestionChapterNewAdapter mChapterAdapter;

    @Override
    protected QuestionNewFragmentPresenter bindPresenter() {
        return new QuestionNewFragmentPresenter();
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    @Override
    protected void initData() {

        //获取之前选中的专业
        String majorName = SPHelper.getString("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_NAME", "");
        // The exercise-specific major name is used first. If it is empty, the general course
        // choice is read instead, and if that key is absent too, the header shows the "select
        // major" prompt text.
        if (TextUtils.isEmpty(majorName)) {//默认给一个
            majorName = SPHelper.getString("pref_selectmajor_coursename", "选择专业");
        }
        tvSelectedMajor.setText(majorName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check is posted with a 200 ms delay on the empty-state view. It returns early once
        // the host activity is finishing, so no view work is done on a closing screen.
        cl_empty.postDelayed(() -> {
            if (getAttachActivity().isFinishing()) {
                return;
            }
            // When logged out, the empty container and the login notice are shown and any chapters
            // already in the adapter are dropped, so a logout leaves no old list on screen.
            if(!UserUtils.isLogin()){
                cl_empty.setVisibility(View.VISIBLE);
                fl_login_notice.setVisibility(View.VISIBLE);
                tv_empty_notice.setText("登录才可以查看题库~");
                if(mChapterAdapter!=null){
                    mChapterAdapter.getData().clear();
                    mChapterAdapter.notifyDataSetChanged();
                }
                return;
            }
            // mChapterAdapter is created in initRecyclerView, which initView calls, so this guard
            // skips the request only if the list has not been built yet.
            if(mChapterAdapter!=null) {
                mPresenter.queryQuestionChapter();
            }

        },200);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleanup happens only when the activity itself is finishing. A plain stop, such as
        // switching apps, keeps the network calls and the event subscription alive.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.tv_selected_major)
    public void onViewClicked() {
        SelectMajorDataActivity.toThis(getAttachActivity(), SelectedMajorConst.FROM_WHERE_EXERCISES);
    }

    private void initRecyclerView() {
        smartRefresh.setEnableLoadMore(false);
        // Pull-to-refresh ends the spinner at once and then asks the presenter for chapters again.
        // Load-more is turned off, so the refresh gesture is the only pull action.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smartRefresh.finishRefresh();
                mPresenter.queryQuestionChapter();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mChapterAdapter = new QuestionChapterNewAdapter(R.layout.item_question_chapter);
        rvList.setAdapter(mChapterAdapter);
        // A tap first passes through UserUtils.checkLogin. Only after that is the tapped
        // ChapterListBean's chapterId sent as the "chapterId" extra to
        // QuestionChapterDetailActivity.
        mChapterAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!UserUtils.checkLogin(getAttachActivity())) {
                return;
            }
            QuestionChapterResponseEntity.ChapterListBean bean = (QuestionChapterResponseEntity.ChapterListBean) adapter.getData().get(position);
            Intent intent = new Intent(getAttachActivity(), QuestionChapterDetailActivity.class);
            intent.putExtra("chapterId", bean.chapterId);
            startActivity(intent);
        });
    }

    /**
     * Receives the presenter's result. A null result or an empty data list shows the "no
     * questions" message and hides the login notice. Otherwise the empty container is hidden and
     * the adapter's list is replaced with the new data.
     */
    public void refreshListData(QuestionChapterResponseEntity dataBean) {
        if (dataBean == null || dataBean.data.size() == 0) {
            cl_empty.setVisibility(View.VISIBLE);
            tv_empty_notice.setText("暂无试题");
            fl_login_notice.setVisibility(View.GONE);
        } else {
            cl_empty.setVisibility(View.GONE);
            mChapterAdapter.setList(dataBean.data);
        }
    }


    /**
     * Runs on the main thread after a login and reruns onResume, so the delayed check now takes
     * the logged-in branch and loads chapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        if (event == null) {
            return;
        }
        onResume();
    }

    @OnClick(R.id.tv_login)
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // The login screen opens only when no user is logged in, so a tap after login does
                // nothing.
                if (!UserUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                }
                break;
            default:
        }

    }


    /**
     * Only events tagged FROM_WHERE_EXERCISES update the header. This matches the tag passed when
     * onViewClicked opened SelectMajorDataActivity, so majors chosen for other screens are ignored
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseEvent major) {
        if (major == null) {
            return;
        }
        if (major.fromWhere != SelectedMajorConst.FROM_WHERE_EXERCISES) {
            return;
        }
        tvSelectedMajor.setText(major.courseName);
    }

    @Override
    public void initImmersionBar() {
        // Sets a white status bar with dark icons, and fits the content below the system windows.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    /**
     * The proxy receives the visibility, hidden-state, configuration and lifecycle calls forwarded
     * by the overrides below. Together with immersionBarEnabled, it uses them to decide when to
     * apply initImmersionBar.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The superclass is always told the fragment is visible, while the proxy gets the actual
        // flag for its status bar decisions.
        super.setUserVisibleHint(true);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_new;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters on destroy as well, which covers the case where onStop ran while the
        // activity was not finishing.
        EventBus.getDefault().unregister(this);
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }
}
