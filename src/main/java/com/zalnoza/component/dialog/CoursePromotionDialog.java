/*
 * Shows a bottom sheet that promotes a course. It presents the top earnings per order, a count of
 * rewarded users, the commission rules, and buttons to copy the share link or hand off to a share
 * listener. newBuilder only stores the ratios, amount, link and course id. show builds and
 * displays the sheet: buildView wires the views and showContent fills them. The count comes from
 * generateRandomPersonCount, which combines the course id with the current date, so it stays the
 * same within one day.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.ruffian.library.RTextView;
import com.zalnoza.component.function.main.HtmlActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.function.login.LoginActivity;
import com.elvavex.zrlpa.helper.ClipboardHelper;
import com.elvavex.zrlpa.helper.DateUtil;
import com.elvavex.zrlpa.helper.DoubleClickHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.TextViewHelper;

import java.text.DecimalFormat;
import java.util.Date;

public class CoursePromotionDialog extends BaseBottomSheetBuilder {
    private double directRatio;
    private double indirectRatio;
    private String mUrl;
    private double profitAmount;
    private FrameLayout flLottie;
    private TextView tvDialogTitle;
    private RTextView tvContentTitle;
    private TextView tvContentDesc;
    private TextView tvDialogContent;
    private ImageView ivClose;
    private TextView tvCopyLink;
    private TextView tvShowShare;
    /**
     * Optional. The share button runs it first and then dismisses the sheet; it can be set any
     * time before the button is tapped.
     */
    private View.OnClickListener clickListener;
    private int courseId;


    /**
     * A base value chosen by the course id, used only by generateRandomPersonCount.
     */
    final int[] BASE_COUNT_ARRAY = {1078, 1351, 1811, 2328, 2687, 2979, 3217};
    /**
     * Indexed by the day of the month to give one of the possible offsets.
     */
    final int[] RANDOM = {12, 15, 18, 22, 23, 25, 9, 7, 5, 1};

    private CoursePromotionDialog(Context context, double directRatio, double indirectRatio, int id, double profitAmount, String url) {
        super(context);
        this.directRatio = directRatio;
        this.indirectRatio = indirectRatio;
        this.profitAmount = profitAmount;
        this.mUrl = url;
        this.courseId = id;
    }

    /**
     * Returns the unbuilt builder so that setClickListener can be called before show.
     */
    public static CoursePromotionDialog newBuilder(Context context, double directRatio, double indirectRatio, int id, double profitAmount, String url) {
        return new CoursePromotionDialog(context, directRatio, indirectRatio, id, profitAmount, url);
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_course_promotion, null);
        setHeight(ScreenUtils.getScreenHeight(mContext) - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_200));
        initView(view);
        showContent();
        return view;
    }

    private void initView(View rootView) {
        ivClose = rootView.findViewById(R.id.iv_close);
        tvDialogTitle = rootView.findViewById(R.id.tv_dialog_title);
        tvContentTitle = rootView.findViewById(R.id.tv_content_title);
        tvContentDesc = rootView.findViewById(R.id.tv_content_desc);
        tvDialogContent = rootView.findViewById(R.id.tv_dialog_content);
        flLottie = rootView.findViewById(R.id.fl_lottie);
        tvCopyLink = rootView.findViewById(R.id.tv_copy_link);
        tvShowShare = rootView.findViewById(R.id.tv_show_share);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        // The copy, the toast and the dismiss all sit inside the showing check, so a tap on a
        // sheet that is not showing does nothing.
        tvCopyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null && mDialog.isShowing()) {
                    ClipboardHelper.copyText(mContext, mUrl);
                    ToastUtils.show("复制成功");
                    mDialog.dismiss();
                }
            }
        });
        tvShowShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first; the sheet then closes whether or not a listener was
                // set.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        tvDialogTitle.setText("课程推广");
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void showContent() {
        // The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 12.5 shows as
        // ¥12.5 and 20.0 as ¥20.
        String maxPrice = "¥" + new DecimalFormat("#.##").format(profitAmount);
        String personCount = String.valueOf(generateRandomPersonCount(courseId));
        String direct = new DecimalFormat("#.##").format(directRatio) + "%";
        String indirect = new DecimalFormat("#.##").format(indirectRatio) + "%";
        TextViewHelper.setTextViewContentStyle(tvContentTitle, "每单最多收益" + maxPrice, maxPrice,
                mContext.getResources().getColor(R.color.sub_color), null);
        TextViewHelper.setTextViewContentStyle(tvContentDesc, "已有" + personCount + "人获得奖励", personCount,
                mContext.getResources().getColor(R.color.main_color), null);

        String title1 = "1.实际收益金额=成交价*（直接推广比例（" + direct + "）+间接推广比例（" + indirect + "）；\n" +
                "2.直接推广成员和间接推广成员每成功邀请一位好友购买课程，可获得现金奖励；\n" +
                "3.可点击此处查看收益>> ";
        // Must be found inside title1 for the tappable styling to apply; title1 adds only a
        // trailing space after the same words.
        String title2 = "可点击此处查看收益>>";

        TextViewHelper.setTextViewContentStyle(tvDialogContent, title1, title2,
                mContext.getResources().getColor(R.color.text_color_6a6f6e), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DoubleClickHelper.isOnDoubleClick(500)) {
                            return;
                        }
                        // A stored user id of zero or less, including the default of 0 when none
                        // is saved, opens the login screen instead of the earnings page.
                        int uid = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
                        if (uid <= 0) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            HtmlActivity.toThis(mContext, "https://h5.app.example/pages-sub-center/distribution/index", "推广收益");
                        }
                    }
                });
    }

    public void show() {
        build().show();
    }

    /**
     * 生成随机的课程购买用户数（总数）
     */
    private int generateRandomPersonCount(int courseId) {
        int firstRandom = 0;
        int secondRandom = 0;
        int thirdRandom = 0;
        int hour01 = 0;
        // Math.abs keeps the index non-negative for negative ids. For course id 9 the index is 9 %
        // 7 = 2, which gives 1811.
        int baseCount = BASE_COUNT_ARRAY[Math.abs(courseId) % BASE_COUNT_ARRAY.length];

        Date nowDate = new Date();// 当前时间
        String startTimeString = "2021-01-12 00:00:00";
        Date startTime = DateUtil.stringToDate("yyyy-MM-dd HH:mm:ss", startTimeString);// 开始时间
        // Whole days since the fixed start time, found by integer division of the millisecond
        // difference.
        long days = (nowDate.getTime() - startTime.getTime()) / (1000 * 60 * 60 * 24);
        // 当月的第几天
        int hour = nowDate.getDate();
        int reminder = courseId % 31;
        hour01 = reminder + hour; // 今日随机种子
        firstRandom = courseId % 10;
        secondRandom = RANDOM[hour % RANDOM.length];
        thirdRandom = hour01;
        int randomCount = 0;
        // hour01 modulo 3 picks the formula. Example: course id 7 on day 5 gives a base of 1078
        // and hour01 = 7 + 5 = 12, so the first branch applies: 7 + 30 * days + 5, for a total of
        // 1090 + 30 * days. A negative course id can make hour01 % 3 negative, which falls to the
        // last branch.
        if (hour01 % 3 == 0) {
            randomCount = firstRandom + 30 * ((int) (days)) + hour;
        } else if (hour01 % 3 == 1) {
            randomCount = secondRandom + 31 * ((int) (days));
        } else {
            randomCount = thirdRandom + 32 * ((int) (days));
        }
        return baseCount + randomCount;
    }

}
