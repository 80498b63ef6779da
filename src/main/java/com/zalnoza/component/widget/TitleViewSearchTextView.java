/*
 * A title bar laid out like the search bar, but with a read-only TextView where the search field
 * would be. It is inflated from layout_title_search_textview and bound by ButterKnife through the
 * same constructor chain as the other title bars. Callers set the title text and listen for taps
 * on it, for example to open a real search screen. Other setters cover the back button, the right
 * text button and the divider. No listener is stored; each setter passes straight to its view.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.zrlpa.R;

public class TitleViewSearchTextView extends LinearLayout {
    /**
     * Filled by ButterKnife.bind in init and null before that, so setters must not run before
     * construction finishes.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;
    @BindView(R.id.v_divider)
    View vDivider;
    private Context mContext;

    public TitleViewSearchTextView(Context context) {
        this(context, null);
    }

    public TitleViewSearchTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleViewSearchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TitleViewSearchTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_title_search_textview, this);
        // Must follow inflate so the ids can be found among the inflated children.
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
     * 设置标题监听事件
     *
     * @param onClickListener
     */
    public void setOnTitleClickListener(OnClickListener onClickListener) {
        // Tapping the title area is the view's main action, since the text cannot be edited here.
        tvTitle.setOnClickListener(onClickListener);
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
        // Setting a listener also makes the back button visible.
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
        ivBack.setImageResource(back);
        ivBack.setOnClickListener(onClickListener);
    }


    /**
     * 设置右侧按钮
     *
     * @param clickListener
     */
    public void setOnCancleListener(OnClickListener clickListener) {
        tvCancle.setOnClickListener(clickListener);
    }

    /**
     * 设置右侧按钮名称和监听
     *
     * @param text          按钮名
     * @param clickListener
     */
    public void setOnCancleListener(String text, OnClickListener clickListener) {
        // Changes the label and the listener together; the one-argument variant keeps the layout's
        // label.
        tvCancle.setText(text);
        tvCancle.setOnClickListener(clickListener);
    }

    /**
     * 设置分割线显示状态
     *
     * @param isShow
     */
    public void showDivider(boolean isShow) {
        vDivider.setVisibility(isShow ? VISIBLE : GONE);
    }

    public interface OnInputListener {
        void onInput(CharSequence text);
    }
}
