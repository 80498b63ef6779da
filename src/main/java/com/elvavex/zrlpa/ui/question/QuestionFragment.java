/*
 * Shows the chapter list of the question bank for the selected major inside MainActivity.
 * Depending on login state and the returned data, it switches between the list, an empty panel and
 * a login prompt. initView registers for EventBus and builds the list. Each onResume waits 200 ms,
 * then either clears the list and shows the login prompt or asks the presenter for chapters.
 * refreshListData then fills the adapter or shows the no-questions notice. A login event re-runs
 * that onResume check, and status-bar styling goes through a SimpleImmersionProxy fed from the
 * forwarded lifecycle callbacks.
 */
package com.elvavex.zrlpa.ui.question;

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
import com.zalnoza.component.entity.response.QuestionChapterResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionChapterDetailActivity;
import com.zalnoza.component.function.question.adapter.node.QuestionChapterNewAdapter;
import com.zalnoza.component.function.question.presenter.QuestionNewFragmentPresenter;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.ui.mine.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionFragment extends MyLazyFragment<MainActivity, QuestionNewFragmentPresenter> implements SimpleImmersionOwner {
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
    /**
     * Stays null until initRecyclerView runs from initView, which is why onResume checks it before
     * clearing the list or querying.
     */
    private QuestionChapterNewAdapter mChapterAdapter;
    /**
     * Receives the visibility and lifecycle changes forwarded at the bottom of the class; it is
     * what consults immersionBarEnabled and calls initImmersionBar.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_new;
    }

    @Override
    protected QuestionNewFragmentPresenter bindPresenter() {
        return new QuestionNewFragmentPresenter();
    }

    @Override
    protected void initView() {
        // Registration lets loginSuccess receive events. It is undone in onStop only when the
        // activity is finishing, and again in onDestroy.
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // The major chosen for exercises takes priority. Only when that key is empty is the
        // course-selection key read, and its default text is what shows when neither key holds a
        // name.
        String majorName = SPHelper.getString("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_NAME", "");
        if (TextUtils.isEmpty(majorName)) {
            majorName = SPHelper.getString("pref_selectmajor_coursename", "选择专业");
        }
        tvSelectedMajor.setText(majorName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The 200 ms delay runs the check after resume has settled. The isFinishing guard keeps it
        // from touching views whose activity is closing.
        cl_empty.postDelayed(() -> {
            if (getAttachActivity().isFinishing()) {
                return;
            }
            // Logged-out users get the empty panel with the login button visible, and chapters
            // loaded earlier are removed so they do not stay on screen.
            if (!UserUtils.isLogin()) {
                cl_empty.setVisibility(View.VISIBLE);
                fl_login_notice.setVisibility(View.VISIBLE);
                tv_empty_notice.setText("登录才可以查看题库~");
                if (mChapterAdapter != null) {
                    mChapterAdapter.getData().clear();
                    mChapterAdapter.notifyDataSetChanged();
                }
                return;
            }
            if (mChapterAdapter != null) {
                mPresenter.queryQuestionChapter();
            }
        }, 200);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleanup is tied to the activity finishing, not to every stop. Switching away and back
        // therefore keeps the event subscription and does not cancel the presenter's network work.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
            EventBus.getDefault().unregister(this);
        }
    }

    private void initRecyclerView() {
        // Load-more is disabled, so only a pull-down triggers a query. The spinner is finished at
        // once rather than when the response arrives.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(layout -> {
            smartRefresh.finishRefresh();
            mPresenter.queryQuestionChapter();
        });
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mChapterAdapter = new QuestionChapterNewAdapter(R.layout.item_question_chapter);
        rvList.setAdapter(mChapterAdapter);
        mChapterAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A false result from checkLogin drops the click, so only logged-in users reach the
            // detail screen.
            if (!UserUtils.checkLogin(getAttachActivity())) {
                return;
            }
            // The cast expects every adapter item to be a ChapterListBean. Only its chapterId is
            // passed on to the detail activity.
            QuestionChapterResponseEntity.ChapterListBean entity = (QuestionChapterResponseEntity.ChapterListBean) adapter.getData().get(position);
            Intent intent = new Intent(getAttachActivity(), QuestionChapterDetailActivity.class);
            intent.putExtra("chapterId", entity.chapterId);
            startActivity(intent);
        });
    }


    public void refreshListData(QuestionChapterResponseEntity dataBean) {
        // A null response or an empty data list shows the no-questions text and hides the login
        // button. The adapter keeps whatever it already held, since only the non-empty path calls
        // setList.
        if (dataBean == null || dataBean.data.size() == 0) {
            cl_empty.setVisibility(View.VISIBLE);
            tv_empty_notice.setText("暂无试题");
            fl_login_notice.setVisibility(View.GONE);
            return;
        }
        cl_empty.setVisibility(View.GONE);
        mChapterAdapter.setList(dataBean.data);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        if (event == null) {
            return;
        }
        onResume();
    }

    @OnClick({R.id.tv_login})
    public void onClickEvent(View v) {
        // Only the login button is bound here; tapping it while already logged in does nothing.
        switch (v.getId()) {
            case R.id.tv_login:
                if (!UserUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(true);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
