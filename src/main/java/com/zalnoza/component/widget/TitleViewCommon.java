/*
 * A reusable title bar that inflates layout_title_common into itself and binds its back button,
 * title, right-side container and divider with ButterKnife. Every constructor funnels into the
 * four-argument one, which calls init, so the bound fields are set before any public setter can
 * run. The setters change text, visibility and click listeners on those views. Right-side buttons
 * are created in code, added to flContainer aligned to the end, and returned so callers can adjust
 * them later.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.zrlpa.R;

/**
 * 标题栏封装
 */
public class TitleViewCommon extends LinearLayout {
    /**
     * Bound fields are filled by ButterKnife.bind in init and are null until then.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.v_divider)
    View vDivider;
    /**
     * Kept for inflating the layout and for building right-side buttons.
     */
    private Context mContext;

    public TitleViewCommon(Context context) {
        this(context, null);
    }

    public TitleViewCommon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleViewCommon(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TitleViewCommon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument LinearLayout constructor needs API 21 or later.
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    public void init() {
        // Inflating with this as root attaches the layout's children directly under this
        // LinearLayout.
        LayoutInflater.from(mContext).inflate(R.layout.layout_title_common, this);
        // Must follow inflate, since binding looks up the ids among the newly added children.
        ButterKnife.bind(this);
    }

    /**
     * 设置标题文本
     *
     * @param charSequence
     */
    public void setTitleText(String charSequence) {
        tvTitle.setText(charSequence);
    }

    /**
     * 设置返回键是否显示
     *
     * @param isVisib true显示
     */
    public void setBackVisibility(boolean isVisib) {
        ivBack.setVisibility(isVisib ? VISIBLE : GONE);
    }

    /**
     * 设置返回键监听事件
     *
     * @param onClickListener
     */
    public void setOnBackListener(OnClickListener onClickListener) {
        // Setting a listener also shows the back button, even if it was hidden before.
        ivBack.setVisibility(VISIBLE);
        ivBack.setOnClickListener(onClickListener);
    }

    /**
     * 设置返回键监听事件
     *
     * @param onClickListener
     */
    public void setOnBackListener(@DrawableRes int back, OnClickListener onClickListener) {
        ivBack.setVisibility(VISIBLE);
        // Replaces the back icon with the given drawable before attaching the listener.
        ivBack.setImageResource(back);
        ivBack.setOnClickListener(onClickListener);
    }

    /**
     * 设置右侧按钮
     *
     * @param resId
     * @param clickListener
     */
    public ImageView setRightIvBtn(@DrawableRes int resId, OnClickListener clickListener) {

        ImageView imageView = new ImageView(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(params);
        // Each call adds another view and earlier ones stay. Because all use END|CENTER_VERTICAL,
        // several buttons share the same spot.
        flContainer.addView(imageView);

        // Right padding (px_15) is larger than left (px_10), which keeps the icon off the bar's
        // edge.
        imageView.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_px_5),
                getResources().getDimensionPixelOffset(R.dimen.dp_px_15),
                getResources().getDimensionPixelOffset(R.dimen.dp_px_5));
        imageView.setImageResource(resId);
        imageView.setOnClickListener(clickListener);
        return imageView;
    }

    /**
     * 设置右侧按钮
     *
     * @param text
     * @param clickListener
     */
    public TextView setRightTvBtn(String text, OnClickListener clickListener) {

        TextView textView = new TextView(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(params);
        flContainer.addView(textView);

        textView.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_px_5),
                getResources().getDimensionPixelOffset(R.dimen.dp_px_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_px_5));
        // Selector background gives the text button a pressed state, unlike the icon variant.
        textView.setBackgroundResource(R.drawable.selector_btn_radius4_transparent);
        textView.setText(text);
        textView.setOnClickListener(clickListener);
        return textView;
    }

    /**
     * 设置分割线显示状态
     *
     * @param isShow
     */
    public void showDivider(boolean isShow) {
        vDivider.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 返回键是否可用
     */
    public boolean enabledBack() {
        // Reports visibility only: GONE and INVISIBLE both count as disabled, whatever listener is
        // set.
        return ivBack.getVisibility() == VISIBLE;
    }

}
