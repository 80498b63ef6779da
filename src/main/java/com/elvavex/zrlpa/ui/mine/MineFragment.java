/*
 * Shows the user's profile tab. On each resume or restart, refreshUI reads the login state from
 * SPHelper and either fills the header from the saved nickname, phone and avatar and asks
 * MinePresenter for the course records, unread count, balance, coupon count and profit, or resets
 * the views to a logged-out look. The public setters and the lazily created recorder adapter are
 * the entry points for updating those counts and the horizontal course list. One click handler
 * routes every menu entry to its screen, sending logged-out users to login first for every entry
 * except settings. Status-bar styling goes through a SimpleImmersionProxy, which gets each
 * fragment lifecycle callback forwarded to it.
 */
package com.elvavex.zrlpa.ui.mine;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.zalnoza.component.entity.response.MineCourseRecordResponseEntity;
import com.zalnoza.component.function.download.MyDownloadActivity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.mine.activity.CourseExchangeActivity;
import com.zalnoza.component.function.mine.activity.CourseRecordActivity;
import com.zalnoza.component.function.mine.activity.GradePointActivity;
import com.zalnoza.component.function.mine.activity.InStationMessageActivity;
import com.zalnoza.component.function.mine.activity.MineQuestionActivity;
import com.zalnoza.component.function.mine.adapter.MineCourseRecorderAdapter;
import com.zalnoza.component.function.mine.presenter.MinePresenter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.function.mine.activity.CourseOrderActivity;
import com.elvavex.zrlpa.function.mine.activity.MyAccountActivity;
import com.elvavex.zrlpa.function.mine.activity.MyAttorneyActivity;
import com.elvavex.zrlpa.function.mine.activity.SettingActivity;
import com.elvavex.zrlpa.function.mine.activity.UserCenterActivity;
import com.elvavex.zrlpa.function.mine.activity.WxStudyNotifyActivity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.glide.GlideHelper;
import com.elvavex.zrlpa.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends MyLazyFragment<MainActivity, MinePresenter> implements SimpleImmersionOwner {

    @BindView(R.id.tv_earn)
    TextView tvEarn;
    /**
     * Bound to tv_earn_amount, but this class only toggles its visibility: shown when logged in,
     * hidden otherwise; the profit figure itself goes into tvEarn.
     */
    @BindView(R.id.tv_earn_amount)
    TextView tvEarnSymbol;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.view_login_btn)
    View viewLoginBtn;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.tv_notice_num)
    TextView tvNoticeNum;
    /**
     * Public, like recorderAdapter, so code outside this class can reach the course record list.
     */
    @BindView(R.id.rv_view_recorder)
    public RecyclerView rvViewRecorder;
    @BindView(R.id.top_menu_note)
    FrameLayout topMenuNote;
    @BindView(R.id.top_menu_answer)
    FrameLayout topMenuAnswer;
    @BindView(R.id.top_menu_order)
    FrameLayout topMenuOrder;
    @BindView(R.id.top_menu_download)
    FrameLayout topMenuDownload;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Created lazily by getRecorderAdapter; initRecyclerView calls that getter before adding the
     * item click listener, so the field is non-null when the listener is set.
     */
    public MineCourseRecorderAdapter recorderAdapter;

    /**
     * Built with this fragment as its owner; the proxy receives the lifecycle calls forwarded at
     * the end of the class and uses them to decide when to run initImmersionBar.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    protected MinePresenter bindPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView() {
        // The list is set up first, then the scroll view is handed to the base class's float view
        // animation setup.
        initRecyclerView();

        setupMainActivityFloatViewAnim(nestedScrollView);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume lets login or logout done on another screen show up when the
        // user returns to this tab.
        refreshUI();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes again when the base class reports a restart, with the same effect as onResume.
        refreshUI();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending presenter requests are cancelled only when the host activity is finishing; a
        // plain stop, such as another screen opening on top, leaves them running.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelDisposable();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("dev", "MineFragment------onDestroyView");
    }

    @OnClick({R.id.view_notice, R.id.rl_setting, R.id.view_login_btn,
            R.id.rl_account, R.id.rl_coupon, R.id.rl_exchange_course, R.id.rl_course_notify,R.id.rl_serve,
            R.id.rl_feed_back, R.id.rl_entrance_exam, R.id.rl_earn, R.id.rl_view_recorder, R.id.top_menu_note, R.id.top_menu_answer, R.id.top_menu_order, R.id.top_menu_download})
    public void onViewClicked(View view) {
        // Every case except rl_setting first checks the stored user id (default 0); an id of 0 or
        // less calls toLogin and returns before any screen is opened or event is sent. The
        // rl_feed_back, rl_entrance_exam and rl_earn entries open their screens without sending an
        // analytics event.
        switch (view.getId()) {
            case R.id.view_notice://icon点击
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    toLogin();
                    return;
                }
                startActivity(InStationMessageActivity.class);
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_Message", true, false).sendEvent();
                break;
            case R.id.view_login_btn://用户信息点击
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    toLogin();
                    return;
                }

                startActivity(UserCenterActivity.class);
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_PersonInfo", true, false).sendEvent();
                break;
            case R.id.rl_account:
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    toLogin();
                    return;
                }

                startActivity(MyAccountActivity.class);
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_AccountBalance", true, false).sendEvent();
                break;
            // Both the top order entry and the coupon row open the same order screen and send the
            // same event.
            case R.id.top_menu_order:
            case R.id.rl_coupon:
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    toLogin();
                    return;
                }

                startActivity(CourseOrderActivity.class);
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_Order", true, false).sendEvent();
                break;
            case R.id.rl_exchange_course:
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    toLogin();
                    return;
                }

                startActivity(CourseExchangeActivity.class);
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_ExchangeCourse", true, false).sendEvent();
                break;
            case R.id.rl_course_notify:
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    toLogin();
                    return;
                }
                startActivity(WxStudyNotifyActivity.class);
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_LearningReminder", true, false).sendEvent();
                break;
            case R.id.rl_serve:
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    toLogin();
                    return;
                }
                // Opens a web page inside HtmlActivity with the given title instead of a native
                // screen.
                HtmlActivity.toThis(getAttachActivity(), "https://h5.learning.example/pages-sub-center/center/service/index", "学员服务");
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_StudentServices", true, false).sendEvent();
                break;
            case R.id.rl_feed_back://法律顾问
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    toLogin();
                    return;
                }
                MyAttorneyActivity.Companion.toThis(getContext());
                break;
            case R.id.rl_entrance_exam: // 成绩单
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    toLogin();
                    return;
                }
                GradePointActivity.toThis(getAttachActivity());
                break;
            case R.id.rl_earn:
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    toLogin();
                    return;
                }
                HtmlActivity.toThis(getAttachActivity(), "https://h5.learning.example/pages-sub-center/distribution/index", "推广收益");
                break;
            case R.id.rl_view_recorder:
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    toLogin();
                    return;
                }
                startActivity(CourseRecordActivity.class);
                // Uses the same event name as a click on a course item in the list; the
                // "watchType" value tells the two apart.
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_WatchRecord", true, false)
                        .flowPutData("watchType", "观看列表").sendEvent();
                break;
            case R.id.top_menu_note:
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    toLogin();
                    return;
                }
                // The same activity backs both top entries: it gets 1 here and 2 for the answer
                // entry.
                MineQuestionActivity.toThis(getAttachActivity(), 1);
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_Note", true, false).sendEvent();
                break;
            case R.id.top_menu_answer://我的问答
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    toLogin();
                    return;
                }
                MineQuestionActivity.toThis(getAttachActivity(), 2);
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_QuestionAnswer", true, false).sendEvent();
                break;
            case R.id.top_menu_download:
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    toLogin();
                    return;
                }
                startActivity(MyDownloadActivity.class);
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_DownLoad", true, false).sendEvent();
                break;
            case R.id.rl_setting://设置
                // The only entry that needs no login check.
                startActivity(SettingActivity.class);
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_Set", true, false).sendEvent();
                break;
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        // Horizontal layout, so recent courses scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvViewRecorder.setLayoutManager(layoutManager);
        rvViewRecorder.setAdapter(getRecorderAdapter());

        recorderAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, so the clicked item matches the row
            // on screen.
            MineCourseRecordResponseEntity.DataEntity courseEntity = recorderAdapter.getData().get(position);
            VideoCourseInfoActivity.toThis(getContext(), courseEntity.getCourseId(), courseEntity.getCourseAttributeType());
            UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_WatchRecord", true, false)
                    .flowPutData("watchType", "观看课程")
                    .flowPutData("courseid", String.valueOf(courseEntity.getCourseId())).sendEvent();
        });
    }

    private void refreshUI() {
        // Logged in means a positive stored user id; a missing key falls back to 0 and counts as
        // logged out.
        boolean isLogin = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) > 0;
        if (isLogin) {
            tvUsername.setText(SPHelper.getString(UserInfoEnum.NICK_NAME.name(), ""));
            tvPhone.setText(SPHelper.getString(UserInfoEnum.PHONE.name(), ""));
            GlideHelper.loadCircleImage(getAttachActivity(), ivAvatar, SPHelper.getString(UserInfoEnum.USER_HEADER.name(), ""));
            tvEarnSymbol.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvBalance.setVisibility(View.VISIBLE);
            rvViewRecorder.setVisibility(View.VISIBLE);
            // All five queries are sent on every refresh while logged in, so each resume requests
            // the data again.
            mPresenter.queryCourseRecord();
            mPresenter.queryUnreadCount();
            mPresenter.queryUserBalance();
            mPresenter.queryCouponNumber();
            mPresenter.queryUserProfitAmount();
        } else {
            // The unread badge and coupon count are hidden here and become visible again only
            // through their setters; the other views are set back to VISIBLE by the logged-in
            // branch.
            tvEarnSymbol.setVisibility(View.GONE);
            tvNoticeNum.setVisibility(View.GONE);
            tvUsername.setText("立即登录");
            tvPhone.setText("登录体验更多学习功能");
            ivAvatar.setImageResource(R.drawable.ic_default_avatar);
            tvPrice.setVisibility(View.GONE);
            tvBalance.setVisibility(View.GONE);
            rvViewRecorder.setVisibility(View.GONE);
            // Passing 0 goes through the setter's zero case, which hides the coupon count.
            setCouponNumber(0);
        }
    }

    public void setCouponNumber(int num) {
        // Only exactly zero hides the count; any other value, negative included, is shown as plain
        // text.
        if (num == 0) {
            tvCouponNum.setVisibility(View.GONE);
        } else {
            tvCouponNum.setVisibility(View.VISIBLE);
            tvCouponNum.setText(num + "");
        }
    }

    public void setUnReadMessageNum(int unReadMessageNum) {
        if (unReadMessageNum == 0) {
            tvNoticeNum.setVisibility(View.GONE);
        } else {
            tvNoticeNum.setVisibility(View.VISIBLE);
        }
        // The text is set even when the badge is hidden. Counts above 99 are capped: 150 shows
        // "99+" and 99 shows "99".
        tvNoticeNum.setText(unReadMessageNum > 99 ? "99+" : String.valueOf(unReadMessageNum));
    }

    public void setBalance(double balance) {
        // Uses Java's double-to-string conversion, so 12.5 shows "12.5" and 10 shows "10.0";
        // setProfitAmount formats the same way.
        tvBalance.setText(balance + "");
    }

    public void setProfitAmount(double profitAmount) {
        tvEarn.setText(profitAmount + "");
    }

    public MineCourseRecorderAdapter getRecorderAdapter() {
        // Created on first call and returned unchanged afterwards, so the list and any caller
        // share one adapter.
        if (recorderAdapter == null) {
            recorderAdapter = new MineCourseRecorderAdapter();
        }
        return recorderAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // reset drops any bar settings left by an earlier screen before applying transparent bars
        // with dark status-bar icons.
        ImmersionBar.with(this).reset().transparentBar().statusBarDarkFont(true).init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This and the overrides below forward each lifecycle event to the proxy after the normal
        // fragment handling.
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
        mSimpleImmersionProxy.onDestroy();
        EventBus.getDefault().unregister(this);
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
