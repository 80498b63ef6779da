/*
 * Fills the course detail page: name, a price that depends on purchase state and sale type,
 * credits and hours, a start time or face-to-face address, an HTML description and the first
 * lecturer. initData reads the course id and type from the arguments and asks the presenter for
 * the course info, and the result is drawn by refreshUI. The same request is sent again when the
 * host activity reports free courses or a login event arrives. When the distribution switch is on
 * for a paid course, refreshUI stores the price and requests ratios. showProfitAmount then turns
 * these into the earn-money button, whose click opens a promotion dialog.
 */
package com.zalnoza.component.function.study.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ruffian.library.RTextView;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.dialog.CoursePromotionDialog;
import com.zalnoza.component.entity.response.CourseInfoResponseEntity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.function.study.adapter.CourseTeacherListAdapter;
import com.zalnoza.component.function.study.presenter.CourseInfoPresenter;
import com.zalnoza.component.helper.BroccoliUtil;
import com.zalnoza.component.helper.HtmlDisplayHelper;
import com.zalnoza.component.widget.CustomNestedScrollView;
import com.zalnoza.core.html.HtmlTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.databinding.LayoutCourseInfoAddressBinding;
import com.elvavex.zrlpa.entity.request.CourseInfoRequestEntity;
import com.elvavex.zrlpa.entity.response.ProfitRatioResponseEntity;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.function.login.LoginActivity;
import com.elvavex.zrlpa.helper.DoubleClickHelper;
import com.elvavex.zrlpa.helper.SPHelper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseInfoFragment extends MyLazyFragment<VideoCourseInfoActivity, CourseInfoPresenter> {
    private static final String COURSE_ID_CONST = "course_id";
    private static final String COURSE_ATTRIBUTE_TYPE = "course_attribute_type";
    /**
     * Both are set in initData and used later by the earn-money click and loadEarnInfo, so they
     * stay zero until initData has run.
     */
    private int courseId;
    private int courseAttributeType;
    @BindView(R.id.nestedScrollView)
    CustomNestedScrollView nestedScrollView;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_cross_price)
    TextView tvCrossPrice;
    @BindView(R.id.rtv_earn_money)
    RTextView rtvEarnMoney;
    @BindView(R.id.tv_outline)
    TextView tvOutline;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_course_info)
    TextView tvCourseInfo;
    @BindView(R.id.tv_course_description)
    HtmlTextView tvCourseDescription;
    @BindView(R.id.tv_money_unit)
    TextView tvMoneyUnit;

    @BindView(R.id.tv_teacher_hint)
    TextView tvTeacherHint;

    @BindView(R.id.tv_course_hint)
    TextView tvCourseHint;

    @BindView(R.id.group_teacher_desc)
    Group group_teacher_desc;

    @BindView(R.id.group_start_time)
    Group groupStartTime;


    @BindView(R.id.rv_teacher_info)
    RecyclerView rvTeacherInfo;


    /**
     * Created together with the fragment and bound to that thread's looper. It only delays the
     * placeholder-clearing task.
     */
    private Handler mHandler = new Handler();


    CourseTeacherListAdapter teacherListAdapter;

    @Override
    protected CourseInfoPresenter bindPresenter() {
        return new CourseInfoPresenter();
    }

    /**
     * Arguments carry the ids so initData and refreshUI can read them again, including after the
     * fragment is recreated.
     */
    public static CourseInfoFragment getInstance(int courseId, int courseAttributeType) {
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_ID_CONST, courseId);
        bundle.putInt(COURSE_ATTRIBUTE_TYPE, courseAttributeType);
        CourseInfoFragment fragment = new CourseInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        initRecycleView();
        setBackGround();
    }

    @Override
    protected void initData() {
        if (getArguments() == null) {
            return;
        }
        courseId = getArguments().getInt(COURSE_ID_CONST);
        courseAttributeType = getArguments().getInt(COURSE_ATTRIBUTE_TYPE);
        // The same request object is captured by the free-courses listener below, so later
        // refreshes ask for the same course.
        CourseInfoRequestEntity entity = new CourseInfoRequestEntity();
        entity.setCourseAttributeType(getArguments().getInt(COURSE_ATTRIBUTE_TYPE));
        entity.setCourseId(getArguments().getInt(COURSE_ID_CONST));
        mPresenter.queryCourseInfo(entity);
        // Bus registration and the refresh hook only happen inside VideoCourseInfoActivity. In any
        // other host, login events are not received.
        if (getActivity() instanceof VideoCourseInfoActivity) {
            ((VideoCourseInfoActivity) getActivity()).setGetFreeCoursesListener(() -> mPresenter.queryCourseInfo(entity));
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The lazy page makes its adapter only once it is first shown.
        if (teacherListAdapter != null) teacherListAdapter.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化响应的recycleview
     */
    private void initRecycleView() {
        // A horizontal list of lecturer cards. refreshUI fills it with at most one entry.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        teacherListAdapter = new CourseTeacherListAdapter();
        rvTeacherInfo.setLayoutManager(linearLayoutManager);
        rvTeacherInfo.setAdapter(teacherListAdapter);
    }


    /**
     * A null result leaves whatever was shown before. Otherwise every text, visibility and
     * listener is set again, so this method can safely run several times.
     */
    public void refreshUI(CourseInfoResponseEntity.DataBean infoEntity) {
        if (infoEntity == null) {
            return;
        }
        SPHelper.putInt("course_info_major_id", infoEntity.majorId);//发送答疑的时候需要用
        SPHelper.putString("course_info_major_name", infoEntity.majorName);
        tvCourseName.setText(infoEntity.courseName);
        String priceString = "";


        // 首先判断是不是购买过了
        if (infoEntity.buyFlag) {
            tvMoneyUnit.setVisibility(View.GONE);
            tvCrossPrice.setVisibility(View.GONE);
            if (infoEntity.saleType == 1) {
                priceString = "免费";
            } else if (infoEntity.saleType == 2) {
                priceString = "已购买";
            } else if (infoEntity.saleType == 3) {
                priceString = "已领取";
            }
        } else {
            // For an unbought course, only saleType 2 shows a number. The crossed original price
            // appears unless crossPrice is 0. Free and claimable types hide the unit instead.
            if (infoEntity.saleType == 1) {
                priceString = "免费";
                tvMoneyUnit.setVisibility(View.GONE);
            } else if (infoEntity.saleType == 2) {
                priceString = String.valueOf(infoEntity.coursePrice);
                if (infoEntity.buyFlag||0==infoEntity.crossPrice) {//已购买的话，不显示

                    tvCrossPrice.setVisibility(View.GONE);
                }else {
                    tvCrossPrice.setVisibility(View.VISIBLE);

                }

                // Replaces the paint flags with strike-through plus anti-aliasing, so the original
                // price is drawn crossed out.
                tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvCrossPrice.setText("¥" +infoEntity.crossPrice);

            } else if (infoEntity.saleType == 3) {
                priceString = "免费领取";
                tvMoneyUnit.setVisibility(View.GONE);
            }
        }
        tvPrice.setText(priceString);
        tvCourseInfo.setText(infoEntity.courseIntro);
        // Face-to-face courses bind the included address layout and make it visible, and show
        // offline days instead of a start time.
        if (getArguments().getInt(COURSE_ATTRIBUTE_TYPE) == CourseAttributeTypeConst.FACE) {
            LayoutCourseInfoAddressBinding bind = LayoutCourseInfoAddressBinding.bind(findViewById(R.id.address_root));
            bind.addressRoot.setVisibility(View.VISIBLE);
            bind.ivToMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            tvStartTime.setText("面授天数：" + infoEntity.offlineDay + "天");
            // Credits are fixed. Hours are 60 only when the course name equals the fixed subject
            // label, otherwise 30.
            tvOutline.setText("学分：10.0    课时：" + (infoEntity.courseName.equals("专业科目") ?  60 : 30));
        } else {
            tvOutline.setText("学分：10.0    课时：" + (infoEntity.courseName.equals("专业科目") ?  60 : 30));
            // Video courses hide the whole start-time group. Other non-face courses get a
            // start-time text.
            if (getArguments().getInt(COURSE_ATTRIBUTE_TYPE)==CourseAttributeTypeConst.VIDEO){
                groupStartTime.setVisibility(View.GONE);
            }else {
                tvStartTime.setText("开课时间：" + infoEntity.beginTime);
            }
        }
        tvStartTime.setVisibility(View.GONE);
        ivTime.setVisibility(View.GONE);

        rtvEarnMoney.setBackgroundResource(R.drawable.shape_bg_rectangle_radius2_white_fff5f2);
        // The listener is set on every refresh, but it does nothing until showProfitAmount has
        // stored ratio data in the view's tag.
        rtvEarnMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                // A stored user id of 0 or below counts as not logged in, and the login screen
                // opens instead of the dialog.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                if (v.getTag() != null) {
                    ProfitRatioResponseEntity.DataBean dataBean = (ProfitRatioResponseEntity.DataBean) v.getTag();
                    // The share link carries the course id, attribute type and current user id.
                    // The dialog receives the ratios and the rounded profitAmount.
                    String promotionUrl = "https://h5.app.example/pages-sub-course/course/course-detail?courseId=" + courseId +
                            "&courseAttributeType=" + courseAttributeType;
                    promotionUrl = promotionUrl + "&userId=" + SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0)
                            + "&userType=10";
                    CoursePromotionDialog dialog = CoursePromotionDialog.newBuilder(getAttachActivity()
                            , dataBean.directRatio,
                            dataBean.indirectRatio, courseId, profitAmount, promotionUrl);
                    // Copied into an effectively final local so the inner listener can capture it,
                    // because promotionUrl is reassigned above.
                    String finalPromotionUrl = promotionUrl;
                    dialog.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到邀请页面-分享二维码
                            getAttachActivity().showInviteDialog(finalPromotionUrl, formatProfitAmount);
                        }
                    });
                    dialog.show();
                }
            }
        });
        // Hidden on every refresh. Only showProfitAmount makes it visible again, and only when the
        // profit is above zero.
        rtvEarnMoney.setVisibility(View.GONE);
        //查询发课后分销入口开关
        boolean distribution_entrance = SPHelper.getBoolean("distribution_entrance_show", false);
        if (distribution_entrance) {
            //如果开启判断是否是购买才可以获取;推广费用只显示给：购买才可以看到
            if (infoEntity.saleType == 2) {
                coursePrice = infoEntity.coursePrice;
                mPresenter.loadEarnInfo(courseId, courseAttributeType);

            }
        }
        // Removing the pending task first means repeated refreshes leave a single run, one second
        // after the latest call.
        mHandler.removeCallbacks(task);
        mHandler.postDelayed(task, 1000);
        HtmlDisplayHelper.loadHtml(tvCourseDescription, infoEntity.description);


        // Only the first lecturer is shown. The lecturer group becomes visible only when the list
        // is non-empty, and it is never hidden here again.
        if (infoEntity.courseLecturerList != null && infoEntity.courseLecturerList.size() != 0) {
            List<CourseInfoResponseEntity.DataBean.CourseLecturerListBean> list = new ArrayList<>();
            list.add(infoEntity.courseLecturerList.get(0));
            teacherListAdapter.setList(list);
            if (teacherListAdapter.getData().size() > 0) {
                group_teacher_desc.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears the placeholders through BroccoliUtil. It runs from mHandler one second after
     * refreshUI.
     */
    private Runnable task = () -> BroccoliUtil.clearAllPlaceholders();
    private double profitAmount;
    private double coursePrice;//课程的售价
    private String formatProfitAmount;

    /**
     * The ratios are percentages of the course price. For example, price 199 with ratios 10 and 5
     * gives (1990 + 995) / 100 = 29.85. profitAmount is that value rounded half-up to 2 decimals
     * and passed to the dialog; formatProfitAmount is its display text.
     */
    public void showProfitAmount(ProfitRatioResponseEntity.DataBean dataBean) {
        //获取推广赚费用；显示推广金额，获取直推间推比例
        if (dataBean == null) {
            return;
        }
        // Rounding goes through BigDecimal on the double value. DecimalFormat "#.##" then drops
        // trailing zeros, so 29.80 displays as "29.8" and 30.00 as "30".
        double profit = (coursePrice * dataBean.directRatio + coursePrice * dataBean.indirectRatio) / 100;
        BigDecimal decimalValue = BigDecimal.valueOf(profit);//保留2位小数
        decimalValue = decimalValue.setScale(2, BigDecimal.ROUND_HALF_UP);
        profit = decimalValue.doubleValue();
        profitAmount = profit;
        formatProfitAmount = new DecimalFormat("#.##").format(profit);
        // A price or ratios of zero give a profit of 0, and the button stays hidden with no tag,
        // so clicks do nothing.
        if (profit > 0) {
            rtvEarnMoney.setText("赚¥" + formatProfitAmount);
            rtvEarnMoney.setVisibility(View.VISIBLE);
            rtvEarnMoney.setTag(dataBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        //登录成功后重新获取数据
        if (event != null && event.isLogin) {
            // Sends a fresh request built from the arguments, so purchase state and prices reflect
            // the logged-in user.
            if (getArguments() == null) {
                return;
            }
            CourseInfoRequestEntity entity = new CourseInfoRequestEntity();
            entity.setCourseAttributeType(getArguments().getInt(COURSE_ATTRIBUTE_TYPE));
            entity.setCourseId(getArguments().getInt(COURSE_ID_CONST));
            mPresenter.queryCourseInfo(entity);
        }
    }

    public void setBackGround() {
        // These views get placeholder backgrounds until the delayed task in refreshUI clears them.
        BroccoliUtil.setBackground(tvCourseName, tvMoneyUnit, tvPrice, tvCrossPrice, rtvEarnMoney, tvOutline,
                ivTime, tvStartTime, tvCourseInfo, tvTeacherHint, tvCourseHint);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_info;
    }
}
