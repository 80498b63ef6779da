/*
 * Shows the detail page of one offline course, identified by an int extra that initData reads from
 * the launching Intent. Every onResume sends two GET requests: the detail response fills a web
 * view with the description and the main list with courses followed by course classes, and the
 * schedule response is kept in listRepEntity until the bottom bar opens it in a popup. All popups
 * share one PopWindowUtil anchored on rootView, so opening one replaces or toggles the one already
 * shown. The call button opens the dialer at once when CALL_PHONE is granted, or only after the
 * permission callback grants it.
 */
package com.elvavex.zrlpa.function.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.ShareDialogBuilder;
import com.elvavex.zrlpa.entity.response.FaceCourseListRespEntity;
import com.elvavex.zrlpa.entity.response.FaceInfoRespEntity;
import com.elvavex.zrlpa.function.clazz.activity.CourseClassInfoActivity;
import com.elvavex.zrlpa.function.home.adapter.FaceAdapter;
import com.elvavex.zrlpa.function.home.adapter.FaceCourseListAdapter;
import com.elvavex.zrlpa.function.live.LiveInfoActivity;
import com.elvavex.zrlpa.function.video.activity.VideoInfoActivity;
import com.elvavex.zrlpa.helper.ApiHelper;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.PopWindowUtil;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.widget.X5WebView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Des：线下面授-详情
 */
public class HighFaceInfoActivity extends MyActivity {


    /**
     * Anchor view for every popup built through popWindowUtil.
     */
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.webView)
    X5WebView webView;
    /**
     * Made visible whenever the detail cannot be shown; iv_back_empty on this layer still lets the
     * user leave.
     */
    @BindView(R.id.empty)
    RelativeLayout empty;

    /**
     * Held so onStop can cancel them; each onResume stores the newly started requests here.
     */
    Disposable requestInfo, requestCourseList;
    private FaceAdapter planAdapter;

    /**
     * Extra key shared by both toThis overloads and initData.
     */
    public static final String COURSEOFFLINEID = "courseOfflineId";
    /**
     * Stays 0 when the extra is missing, so the request paths then end in "/0".
     */
    int courseOfflineId = 0;
    /**
     * Set each time the sign-up chooser is built; switchLayout reads them, so it only works after
     * showSignUpPopWin has run.
     */
    RelativeLayout rl_relearn, rl_relearn_two, rl_refund_class;
    PopWindowUtil popWindowUtil;
    /**
     * Null until the detail request parses; sharing does nothing while it is null.
     */
    private FaceInfoRespEntity responseEntity;
    /**
     * Set by the schedule request; showPop reads it to build its list.
     */
    private FaceCourseListRespEntity listRepEntity;

    /**
     * Number handed to the dialer by both the direct path and the permission callback.
     */
    String phone = "400-000-0000";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_high_face_info;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentBar().reset().statusBarDarkFont(true).init();

        popWindowUtil = new PopWindowUtil();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        planAdapter = new FaceAdapter();
        recyclerView.setAdapter(planAdapter);


        // Dismissed in both callbacks of requestInfo; the schedule request never touches it.
        showLoadingDialog();
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.ll_bottom, R.id.iv_call, R.id.iv_back_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_empty:
                finish();
                break;
            case R.id.iv_share:
                // A stored user id of 0 means nobody is logged in, so the tap goes to login
                // instead of sharing.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                // Before the detail has loaded, the share tap is ignored.
                if (responseEntity != null && responseEntity.getData() != null) {
                    new ShareDialogBuilder(this, 4, responseEntity.getData().getCourseOfflineId()).build().show();
                }
                break;
            case R.id.ll_bottom:
                showPop();

                break;
            case R.id.iv_call:
                // When the permission is missing, checkMyPermission starts the request and returns
                // false; the grant callback then dials, so the number is dialled once either way.
                if (checkMyPermission()) {
                    callPhone(phone);
                }
                break;
        }

    }

    @Override
    protected void initData() {

        courseOfflineId = getIntent().getIntExtra(COURSEOFFLINEID, 0);
    }

    @Override
    protected void onResume() {
        // Both requests run on every resume, so returning to this screen reloads the detail and
        // schedule.
        super.onResume();

        //详情
        requestInfo();
        //课表
        requestCourseList();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is going away; a stop caused by leaving
        // for another screen lets them finish.
        if (isFinishing()) {
            RxHttpConfig.cancel(requestInfo);
            RxHttpConfig.cancel(requestCourseList);
        }
    }

    //报名-判断重学/退费/重学类型
    private void showSignUpPopWin() {
        // Acts as a toggle: if any popup is showing, this tap only closes it.
        if (popWindowUtil.isShowing()) {
            popWindowUtil.dismiss();
        } else {
            //全屏
            int widthPx = DensityHelper.getDisplayWidth(this);
            // Full display width by 475dp, converted to pixels.
            int heightPx = DensityHelper.dip2px(this, 475);
            View contentView = popWindowUtil.initPop(this, rootView, widthPx, heightPx, R.layout.layout_high_face_choose_clazz);


            rl_relearn = contentView.findViewById(R.id.rl_relearn);
            rl_relearn_two = contentView.findViewById(R.id.rl_relearn_two);
            rl_refund_class = contentView.findViewById(R.id.rl_refund_class);
            TextView tv_relearn_sign = contentView.findViewById(R.id.tv_relearn_sign);
            TextView tv_original_price_sign = contentView.findViewById(R.id.tv_original_price_sign);
            TextView tv_group_sign = contentView.findViewById(R.id.tv_group_sign);
            TextView tv_refund_class_sign = contentView.findViewById(R.id.tv_refund_class_sign);

            ImageView iv_btn_close = contentView.findViewById(R.id.iv_btn_close);

            iv_btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindowUtil.dismiss();

                }
            });
            // Closes the chooser before opening the personal-info popup through the same helper.
            tv_relearn_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindowUtil.dismiss();


                    submitPersonalInfo();

                }
            });

            // Each option highlights itself; only one can be highlighted at a time.
            rl_relearn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchLayout(1);
                }
            });
            rl_relearn_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchLayout(2);
                }
            });
            rl_refund_class.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchLayout(3);
                }
            });

        }

    }

    /**
     * Resets all three options to the grey background, then gives the chosen one the orange
     * border; for example type 2 leaves rows 1 and 3 grey and borders rl_relearn_two, while any
     * type outside 1 to 3 leaves all three grey.
     */
    private void switchLayout(int type) {
        //背景shape
        Drawable rectangle_radius12_grey_f3f3f3 = ContextCompat.getDrawable(this, R.drawable.shape_bg_rectangle_radius12_grey_f3f3f3);
        Drawable border_rectangle_orange = ContextCompat.getDrawable(this, R.drawable.shape_border_rectangle_radius12_orange);

        rl_relearn.setBackground(rectangle_radius12_grey_f3f3f3);
        rl_relearn_two.setBackground(rectangle_radius12_grey_f3f3f3);
        rl_refund_class.setBackground(rectangle_radius12_grey_f3f3f3);


        switch (type) {
            case 1:
                rl_relearn.setBackground(border_rectangle_orange);
                break;
            case 2:
                rl_relearn_two.setBackground(border_rectangle_orange);
                break;
            case 3:
                rl_refund_class.setBackground(border_rectangle_orange);
                break;
        }
    }

    //提交个人信息
    private void submitPersonalInfo() {
        //全屏
        int widthPx = DensityHelper.getDisplayWidth(this);
        // Full display width by 300dp.
        int heightPx = DensityHelper.dip2px(this, 300);
        View contentView = popWindowUtil.initPop(this, rootView, widthPx, heightPx, R.layout.layout_sign_up);

        ImageView iv_cancel = contentView.findViewById(R.id.iv_cancel);

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindowUtil.dismiss();
            }
        });

    }

    /**
     * Returns true only when dialling can happen right away; a false result means the dial is left
     * to the permission callback.
     */
    private boolean checkMyPermission() {
        if (!hasPermission()) {
            requestPermission();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Denial is ignored, so no dial happens and no message is shown.
     */
    private void requestPermission() {
        XXPermissions.with(this).permission(Manifest.permission.CALL_PHONE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                callPhone(phone);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {

            }
        });
    }

    @Override
    public boolean hasPermission() {
        // When ApiHelper.preM() is true, the check returns true without asking XXPermissions.
        if (ApiHelper.preM()) {
            return true;
        }
        return XXPermissions.isGranted(this, Manifest.permission.CALL_PHONE);
    }

    // 使用隐式Intent跳转到拨号界面
    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to press
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    private void requestInfo() {

        // The path ends in the course id, for example id 12 gives "/app/course/offline/detail/12".
        requestInfo = RxHttpConfig.get("/app/course/offline/detail/" + courseOfflineId, new RxHttpListener() {

            @Override
            public void onSuccess(String response) {
                dismissLoadingDialog();
                // The bound views are nulled on unbind, so a reply that arrives after that stops
                // here.
                if (empty == null) {
                    return;
                }
                if (TextUtils.isEmpty(response)) {
                    empty.setVisibility(View.VISIBLE);
                    return;
                }
                responseEntity = GsonHelper.toBean(response, FaceInfoRespEntity.class);
                if (responseEntity == null) {
                    empty.setVisibility(View.VISIBLE);
                    return;
                }

                // Code 1 shows the data, 14004 sends the user to login, and any other code shows
                // the empty layer together with the server message.
                switch (responseEntity.getCode()) {
                    case 1:
                        refreshUI(responseEntity.getData());
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        empty.setVisibility(View.VISIBLE);
                        ToastUtils.show(responseEntity.getMsg());
                        break;
                }

            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoadingDialog();
                if (empty != null) {
                    empty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void requestCourseList() {

        requestCourseList = RxHttpConfig.get("/app/course/offline/teach/" + courseOfflineId, new RxHttpListener() {

            @Override
            public void onSuccess(String response) {
                // Failures here stay silent; showPop then reports that there are no courses if
                // nothing was stored.
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                // Assigned before the code check, so a reply with any code replaces the previous
                // list.
                listRepEntity = GsonHelper.toBean(response, FaceCourseListRespEntity.class);
                if (listRepEntity == null) {
                    return;
                }

                switch (listRepEntity.getCode()) {
                    // Nothing more to do: the parsed list is already stored for showPop.
                    case 1:

                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(listRepEntity.getMsg());
                        break;
                }

            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }


    /**
     * Fills the page from the detail data, or shows the empty layer if there is no data or no
     * adapter.
     */
    private void refreshUI(FaceInfoRespEntity.DataEntity dataEntity) {
        if (dataEntity == null || planAdapter == null) {
            empty.setVisibility(View.VISIBLE);
            return;
        }
        empty.setVisibility(View.GONE);

        // getHtmlData wraps the description, which is then loaded with no base URL.
        String data = getHtmlData(dataEntity.getDescription());
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);


        // The list holds every course first, then every course class; the click handler relies on
        // item type 0 meaning a CourseItem.
        List<MultiItemEntity> tiems = new ArrayList<>();
        List<FaceInfoRespEntity.DataEntity.CourseAppIndexVOListEntity> courseAppIndexVOList = dataEntity.getCourseAppIndexVOList();

        for (int i = 0; i < courseAppIndexVOList.size(); i++) {
            FaceAdapter.CourseItem item = new FaceAdapter.CourseItem();
            item.entity = courseAppIndexVOList.get(i);
            tiems.add(item);
        }

        List<FaceInfoRespEntity.DataEntity.CourseClassAppIndexVOListEntity> courseClassAppIndexVOList = dataEntity.getCourseClassAppIndexVOList();
        for (int i = 0; i < courseClassAppIndexVOList.size(); i++) {
            FaceAdapter.CourseClassItem item = new FaceAdapter.CourseClassItem();
            item.entity = courseClassAppIndexVOList.get(i);
            tiems.add(item);
        }

        // Clearing first makes each resume replace the items instead of appending duplicates.
        if (planAdapter.getData() != null) {
            planAdapter.getData().clear();
            planAdapter.notifyDataSetChanged();
        }
        planAdapter.addData(tiems);

        // Set again on every refresh; the lambda uses this refresh's dataEntity for the offline
        // course id passed on.
        planAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (planAdapter.getData().get(position).getItemType() == 0) {
                FaceInfoRespEntity.DataEntity.CourseAppIndexVOListEntity entity = ((FaceAdapter.CourseItem) planAdapter.getData().get(position)).entity;
                if (!entity.isShelvesFlag()) {
                    //未上架
                    return;
                }
                // Attribute type 1 opens the video page and 2 the live page; any other type does
                // nothing.
                if (entity.getCourseAttributeType() == 1) {
                    VideoInfoActivity.toThis(this, entity.getCourseId(), 4, dataEntity.getCourseOfflineId());
                } else if (entity.getCourseAttributeType() == 2) {
                    LiveInfoActivity.toThis(getActivity(), entity.getCourseId(), 4, dataEntity.getCourseOfflineId());
                }
            } else {
                FaceInfoRespEntity.DataEntity.CourseClassAppIndexVOListEntity entity = ((FaceAdapter.CourseClassItem) planAdapter.getData().get(position)).entity;
                if (!entity.isShelvesFlag()) {
                    //未上架
                    return;
                }
                CourseClassInfoActivity.toThis(this, entity.getCourseClassId(), 4, dataEntity.getCourseOfflineId());
            }

        });

    }


    //显示课程列表
    public void showPop() {
        // Unlike the sign-up chooser, an open popup is closed and this one opens in its place.
        if (popWindowUtil.isShowing()) {
            popWindowUtil.dismiss();
        }
        // Covers both a schedule that never loaded and one that came back empty.
        if (listRepEntity == null || listRepEntity.getData() == null || listRepEntity.getData().size() == 0) {
            ToastUtils.show("暂无课程~");
            return;
        }

        //全屏
        int widthPx = ViewGroup.LayoutParams.MATCH_PARENT;
        int heightPx = DensityHelper.dip2px(this, 400);
        // Full width, 400dp high, shown from the bottom of rootView.
        View contentView = popWindowUtil.initPop(this, rootView, widthPx, heightPx, R.layout.layout_face_course_list, Gravity.BOTTOM);
        RecyclerView popRecyclerView = contentView.findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // A new adapter is built on each open from the cached schedule, so it always shows the
        // latest response.
        FaceCourseListAdapter faceCourseListAdapter = new FaceCourseListAdapter();
        popRecyclerView.setLayoutManager(linearLayoutManager);
        popRecyclerView.setAdapter(faceCourseListAdapter);
        faceCourseListAdapter.addData(listRepEntity.getData());

        View iv_cancel = contentView.findViewById(R.id.iv_cancel);

        iv_cancel.setOnClickListener(view -> {
            popWindowUtil.dismiss();

        });
    }


    public static void toThis(Activity context, int courseOfflineId) {
        Intent intent = new Intent(context, HighFaceInfoActivity.class);
        intent.putExtra(COURSEOFFLINEID, courseOfflineId);
        context.startActivity(intent);

    }

    /**
     * Chosen when the caller's static type is not Activity; any context that is not a MyActivity
     * gets FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from outside
     * an activity.
     */
    public static void toThis(Context context, int courseOfflineId) {
        Intent intent = new Intent(context, HighFaceInfoActivity.class);
        intent.putExtra(COURSEOFFLINEID, courseOfflineId);
        if (!(context instanceof MyActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
