/*
 * A search title bar with an editable field, inflated from layout_title_search and bound by
 * ButterKnife. The generated TitleViewSearch_ViewBinding wires the editor-action, text-change and
 * clear-click handlers to the package-private methods here. On the search key, empty trimmed input
 * shows a hint toast. Otherwise the soft keyboard is toggled and onSearchListener receives the
 * EditText. Every text change goes to onInputListener and shows or hides the clear icon. Both
 * listeners are optional fields that stay null until set.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;

public class TitleViewSearch extends LinearLayout {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;
    @BindView(R.id.v_divider)
    View vDivider;
    private Context mContext;

    public TitleViewSearch(Context context) {
        this(context, null);
    }

    public TitleViewSearch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleViewSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TitleViewSearch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_title_search, this);
        ButterKnife.bind(this);
    }

    /**
     * Returning true consumes the search action. Any other action returns false so the EditText's
     * default handling still runs.
     */
    @OnEditorAction(R.id.et_title)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Input is trimmed, so "   " counts as empty: the user sees the search_hint toast and
            // the listener is not called.
            if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                ToastUtils.show(getContext().getString(R.string.search_hint));
                return true;
            }
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); //切换软键盘显示状态
            if (onSearchListener != null) {
                // The listener gets the EditText as its View, so it can read the query from it.
                onSearchListener.onClick(etTitle);
            }
            return true;
        }
        return false;
    }

    /**
     * Fires for every change, including setText from setTitleText and onClearText, so those also
     * reach onInputListener.
     */
    @OnTextChanged(R.id.et_title)
    void onTextInput(CharSequence s) {
        if (onInputListener != null) {
            onInputListener.onInput(s);
        }
        // Uses the untrimmed length, so spaces alone still show the clear icon.
        if (s.length() > 0) {
            ivClear.setVisibility(VISIBLE);
        } else {
            ivClear.setVisibility(GONE);
        }
    }

    @OnClick(R.id.iv_clear)
    void onClearText(View view) {
        // Setting empty text triggers onTextInput, which hides the clear icon and passes "" to the
        // input listener.
        etTitle.setText("");
    }


    /**
     * 设置标题文本
     *
     * @param charSequence
     */
    public void setTitleText(String charSequence) {
        etTitle.setText(charSequence);
        // Moves the cursor to the end. onTextInput has already run during setText.
        etTitle.setSelection(etTitle.getText().length());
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
     * Checked for null in onEditorAction, so searching with no listener only hides or toggles the
     * keyboard.
     */
    private OnClickListener onSearchListener;

    /**
     * 设置搜索键监听事件
     *
     * @param onClickListener
     */
    public void setOnSearchListener(OnClickListener onClickListener) {
        onSearchListener = onClickListener;
    }


    /**
     * 设置右侧按钮
     *
     * @param clickListener
     */
    public void setOnCancleListener(OnClickListener clickListener) {
        // Replaces only the listener; the button text stays as the layout defines it.
        tvCancle.setOnClickListener(clickListener);
    }

    /**
     * 设置右侧按钮
     *
     * @param text          按钮名
     * @param clickListener
     */
    public void setOnCancleListener(String text, OnClickListener clickListener) {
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

    private OnInputListener onInputListener;

    /**
     * 输入监听
     *
     * @return
     */
    public OnInputListener getOnInputListener() {
        return onInputListener;
    }

    /**
     * 设置输入监听
     *
     * @param onInputListener
     */
    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * Receives the full current text after each change, not just the inserted part.
     */
    public interface OnInputListener {
        void onInput(CharSequence text);
    }
}
