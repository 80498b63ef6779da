/*
 * Floats a live-stream card over the home screen that folds away on scroll and opens the live when
 * tapped. init picks a new-year or normal layout once and binds its views. After the first layout
 * it measures the card and builds a close/open animator pair: the normal pair slides the card down
 * by its height plus a margin, and the new-year pair slides it sideways, leaving a foldWidth stub.
 * controlAnimator feeds scroll events into that pair, and isClose records which end it is at.
 * setFloatAvatar fills the card and wires taps to reopen it or to route the user by access, login
 * and sale type.
 */
package com.zalnoza.component.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalnoza.component.function.new_year.utils.NewYearUtils;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.entity.response.QueryLiveRespEntity;
import com.elvavex.zrlpa.event.MainScrollViewEvent;
import com.elvavex.zrlpa.function.live.PolyvLoginUtil;
import com.elvavex.zrlpa.function.login.LoginActivity;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.helper.SPHelper;

/**
 * 主页悬浮控件（直播动画）
 */
public class MainFloatLayout extends FrameLayout {

    //floatLayout 高度
    int floatLayoutHeight = 0;
    /**
     * Full usable width, the screen width minus 15 dp on each side; set together with the height
     * after the first layout.
     */
    int floatLayoutWidth = 0;
    /**
     * True while folded away. It keeps scroll events from restarting an animator in the same
     * direction, and makes a tap reopen the card instead of navigating.
     */
    boolean isClose = false;
    int foldWidth; //折叠时候宽度
    /**
     * Current animated offset, written by whichever animator is running.
     */
    protected int distance = 0;
    /**
     * Built only after the first layout, so it is null until then; controlAnimator checks for
     * that.
     */
    ValueAnimator floatBtnAnimatorClose;
    ValueAnimator floatBtnAnimatorOpen;
    ObjectAnimator rotation;
    protected Context mContext;
    @BindView(R.id.floatLayout)
    ConstraintLayout floatLayout;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.im_closeBtn)
    ImageView imCloseBtn;
    @BindView(R.id.iv_playState)
    ImageView ivPlayState;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;


    /**
     * Read once at construction. It chooses the layout and which animator pair, vertical or
     * horizontal, gets built.
     */
    private boolean showNewYear;

    public MainFloatLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MainFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MainFloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured a second time with the parent's specs, after FrameLayout's own
        // pass.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The rotation cancelled at detach turns again; before the first layout it does not exist
        // yet, and initFloatLayout starts it.
        if (rotation != null) {
            rotation.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The endless rotation would otherwise keep running after the view has left the screen.
        if (rotation != null) {
            rotation.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void init() {
        showNewYear = NewYearUtils.showNewYearFragment();
        if (showNewYear) {
            LayoutInflater.from(mContext).inflate(R.layout.layout_main_float_new_year, this);
        } else {
            LayoutInflater.from(mContext).inflate(R.layout.layout_main_float_normal, this);
        }
        // Binding has to follow inflation so the @BindView fields point at the views of the chosen
        // layout.
        ButterKnife.bind(this);
        initFloatLayout();
    }


    /**
     * 初始化（设置属性动画、开启旋转动画）
     **/
    public void initFloatLayout() {
        foldWidth = DensityHelper.dip2px(mContext, 85);
        Glide.with(this)
                .asGif()
                .load(R.drawable.ic_playing_gif_white)
                .into(ivPlayState);
        floatLayout.setVisibility(View.VISIBLE);
        // Sizes are read only after layout, when floatLayout has a real height. Both the animators
        // and the rotation are created here and depend on those sizes.
        floatLayout.post(() -> {
            if (floatLayout == null) return;
            // Example: a card 200 px tall with dp_px_15 at 30 px gives 230, so the vertical close
            // slides it 230 px down.
            floatLayoutHeight = (int) (floatLayout.getHeight() + getResources().getDimension(R.dimen.dp_px_15));
            // Example: a 1080 px screen at density 3 gives 1080 − 2 × 45 = 990.
            floatLayoutWidth = DensityHelper.getScreenWidth(mContext) - DensityHelper.dip2px(mContext, 15) * 2;
            if (showNewYear) {
                setFloatAnimationClose();
                setFloatAnimationOpen();
            } else {
                setAnimationClose();
                setAnimationOpen();
            }
            startRotationAnimator(ivAvatar);
            rotation.start();
        });
    }


    /**
     * 填充直播数据
     **/
    public void setFloatAvatar(QueryLiveRespEntity.DataEntity dataEntity) {
        floatLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load(dataEntity.getLecturerHeadPic()).circleCrop().into(ivAvatar);
        tvTitle.setText(dataEntity.getLiveTitle());
        // The close icon hides this whole float, not just the card.
        ivClose.setOnClickListener(view -> setVisibility(View.GONE));

        floatLayout.setOnClickListener(view -> {
            // When folded, a tap only reopens the card. Clickable stays off until the open
            // animation's updates turn it back on, so taps during the slide are ignored.
            if (isClose) {
                floatLayout.setClickable(false);
                floatBtnAnimatorOpen.start();
                isClose = false;
                return;
            }
            // Routing: class access or a purchase plays the live through requestLiveResource. A
            // user id of 0 means not logged in and opens the login screen. Otherwise saleType 1
            // plays the live, 2 and 3 open the course page, and any other value does nothing.
            int saleType = dataEntity.getSaleType();
            boolean buyFlag = dataEntity.isBuyFlag();
            boolean powerType = dataEntity.isPowerType();
            PolyvLoginUtil util = new PolyvLoginUtil(mContext);
            //已有班权限
            if (powerType) {
                util.requestLiveResource(2, dataEntity.getCourseId(), dataEntity.getLiveCourseResourceId());
            } else {
                //未登录跳转至登录页面
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    //暂无权限
                    if (buyFlag) {
                        util.requestLiveResource(2, dataEntity.getCourseId(), dataEntity.getLiveCourseResourceId());
                    } else {
                        //saleType : 免费直接跳播放页 ，其它跳转直播详情页
                        switch (saleType) {
                            case 1:  //免费
                                util.requestLiveResource(2, dataEntity.getCourseId(), dataEntity.getLiveCourseResourceId());
                                break;
                            case 2: //收费
                                VideoCourseInfoActivity.toThis(mContext, dataEntity.getCourseId(), 2);
                                break;
                            case 3: //vip
                                VideoCourseInfoActivity.toThis(mContext, dataEntity.getCourseId(), 2);
                                break;
                        }
                    }
                }
            }

        });
    }

    public void controlAnimator(MainScrollViewEvent event) {
        if (floatBtnAnimatorClose != null) {
            // Scroll up folds the card and scroll down unfolds it; the isClose checks let each
            // animator run once per change of direction.
            if (event.scrollDirection == event.SCROLL_UP && !isClose) {
                floatBtnAnimatorClose.start();
                isClose = true;
            }
        }
        if (floatBtnAnimatorOpen != null) {
            if (event.scrollDirection == event.SCROLL_DOWN && isClose) {
                floatBtnAnimatorOpen.start();
                isClose = false;
            }
        }
    }

    /**
     * 旋转动画
     */
    private void startRotationAnimator(View mView) {
        // One full turn every 3.5 s, at even speed, with no end while the view is attached.
        rotation = ObjectAnimator.ofFloat(mView, "Rotation", 0, 360);
        rotation.setDuration(3500);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setRepeatMode(ValueAnimator.RESTART);
    }

    /**
     * 头像控件关闭动画
     **/
    private void setAnimationClose() {
        // Runs 0 → floatLayoutHeight over 300 ms, and each frame sets translationY to the value,
        // moving the card fully below where it started.
        floatBtnAnimatorClose = ValueAnimator.ofInt(0, floatLayoutHeight);
        floatBtnAnimatorClose.setInterpolator(new AccelerateInterpolator());
        floatBtnAnimatorClose.setDuration(300);
        floatBtnAnimatorClose.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            distance = value;
            // Skips frames before the card is sized or after its views are unbound.
            if (floatLayoutHeight != 0 && floatLayout != null) {
                int currentRatio = distance / floatLayoutHeight;
                floatLayout.setMinimumWidth(value);
                floatLayout.layout(floatLayout.getLeft(), distance, floatLayout.getRight(), floatLayout.getBottom());
                floatLayout.setTranslationY(distance);
            }
        });
    }

    /**
     * 头像控件打开动画
     **/
    private void setAnimationOpen() {
        // Reverse of close, floatLayoutHeight → 0. Each frame also makes the card clickable again,
        // undoing the setClickable(false) in the tap handler.
        floatBtnAnimatorOpen = ValueAnimator.ofInt(floatLayoutHeight, 0);
        floatBtnAnimatorOpen.setInterpolator(new AccelerateInterpolator());
        floatBtnAnimatorOpen.setDuration(300);
        floatBtnAnimatorOpen.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            distance = value;
            if (floatLayoutHeight != 0 && floatLayout != null) {
                int currentRatio = value / floatLayoutHeight;
                floatLayout.layout(floatLayout.getLeft(), floatLayout.getTop(), floatLayout.getRight(), floatLayout.getBottom());
                floatLayout.setTranslationY(distance);
                floatLayout.setClickable(true);
            }
        });
    }

    /**
     * 新年版控件关闭动画
     **/
    private void setFloatAnimationClose() {
        // Slides the card right from 15 dp to full width minus foldWidth. Example: width 990, 15
        // dp = 45 and foldWidth 255 give 45 → 735, and the max width ends at 990 − 735 = 255, the
        // folded width.
        floatBtnAnimatorClose = ValueAnimator.ofInt(DensityHelper.dip2px(mContext, 15), floatLayoutWidth - foldWidth);
        floatBtnAnimatorClose.setInterpolator(new AccelerateInterpolator());
        floatBtnAnimatorClose.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The close buttons are hidden only once the card is fully folded; the end
                // listener of the open animation shows them again.
                imCloseBtn.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        floatBtnAnimatorClose.setDuration(300);
        floatBtnAnimatorClose.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            distance = value;
            Log.d("MainFloatLayout", "setFloatAnimationClose: distance  =  " + distance);
            if (floatLayoutWidth != 0 && floatLayout != null) {
                floatLayout.layout(distance, floatLayout.getTop(), floatLayout.getRight(), floatLayout.getBottom());
                floatLayout.setMaxWidth(floatLayoutWidth - distance);
                floatLayout.setTranslationX(distance);
                floatLayout.setClickable(true);
            }
        });
    }

    /**
     * 新年版控件打开动画
     **/
    private void setFloatAnimationOpen() {
        // In the same example it runs 735 → 45. translationX = distance − 45 goes 690 → 0, and the
        // max width 990 − distance + 45 goes 300 → 990.
        floatBtnAnimatorOpen = ValueAnimator.ofInt(floatLayoutWidth - foldWidth, DensityHelper.dip2px(mContext, 15));
        floatBtnAnimatorOpen.setInterpolator(new AccelerateInterpolator());
        floatBtnAnimatorOpen.setDuration(300);
        floatBtnAnimatorOpen.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                imCloseBtn.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        floatBtnAnimatorOpen.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            distance = value;
            Log.d("MainFloatLayout", "setFloatAnimationOpen:------------------- distance  =  " + distance);
            Log.d("MainFloatLayout", "setFloatAnimationOpen:------------------- floatLayoutWidth  =  " + floatLayoutWidth);
            if (floatLayoutWidth != 0 && floatLayout != null) {
                floatLayout.layout(distance - floatLayoutWidth, floatLayout.getTop(), floatLayout.getRight(), floatLayout.getBottom());
                floatLayout.setMaxWidth(floatLayoutWidth - distance + DensityHelper.dip2px(mContext, 15));
                floatLayout.setTranslationX(distance - DensityHelper.dip2px(mContext, 15));
                floatLayout.setClickable(true);
            }
        });
    }


}
