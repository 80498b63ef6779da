/*
 * A search bar that inflates view_grade_search and lets ButterKnife bind its views and three
 * handlers: the keyboard search action, text changes and the clear icon. A search action on blank
 * input shows a toast. Otherwise it hides the keyboard and passes the EditText to the search
 * listener. Every text change goes to the optional input listener and shows or hides the clear
 * icon. Public setters configure the back icon, the cancel text, the divider and the listeners.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.text.InputFilter;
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

public class GradeSearchView extends LinearLayout {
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
    private View.OnClickListener onSearchListener;
    private OnInputListener onInputListener;

    public GradeSearchView(Context context) {
        this(context, null);
    }

    public GradeSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradeSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All constructors chain to this one. The four-argument super constructor needs API 21 or
     * later.
     */
    public GradeSearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.view_grade_search, this);
        // Binding must follow inflation, because it looks up ids among the children just added.
        ButterKnife.bind(this);
    }

    @OnEditorAction(R.id.et_title)
    boolean onEditorAction(TextView view, int actionId, KeyEvent key) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Input is trimmed before the check, so whitespace alone counts as empty and produces
            // the toast.
            if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                ToastUtils.show("请输入您的证件号码");
                return true;
            }
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard state rather than forcing it hidden.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            if (onSearchListener != null)
                onSearchListener.onClick(etTitle);
            return true;
        }
        return false;
    }


    public OnInputListener getOnInputListener() {
        return onInputListener;
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    @OnTextChanged(R.id.et_title)
    void onTextInput(CharSequence text) {
        if (onInputListener != null)
            onInputListener.onInput(text);
        if (text.length() > 0) {
            ivClear.setVisibility(VISIBLE);
        } else {
            ivClear.setVisibility(GONE);
        }
    }

    @OnClick(R.id.iv_clear)
    void onClearText(View v) {
        // Clearing triggers onTextInput with empty text, which hides the clear icon.
        etTitle.setText("");
    }

    public void setTitleText(String title) {
        etTitle.setText(title);
        // Moves the cursor to the end of the new text.
        etTitle.setSelection(etTitle.getText().length());
    }

    public void setBackVisibility(boolean isVisib) {
        ivBack.setVisibility(isVisib ? VISIBLE : GONE);
    }

    /**
     * Setting a listener also forces the back icon to be visible.
     */
    public void setOnBackListener(OnClickListener listener) {
        ivBack.setVisibility(VISIBLE);
        ivBack.setOnClickListener(listener);
    }

    public void setOnBackListener(@DrawableRes int drawableId, OnClickListener listener) {
        ivBack.setVisibility(VISIBLE);
        ivBack.setImageResource(drawableId);
        ivBack.setOnClickListener(listener);
    }

    public void setOnCancleListener(OnClickListener listener) {
        tvCancle.setOnClickListener(listener);
    }

    public void setOnCancleListener(String title, OnClickListener listener) {
        tvCancle.setText(title);
        tvCancle.setOnClickListener(listener);
    }

    public void setOnSearchListener(OnClickListener listener) {
        //设置搜索输入最大字数
        etTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        onSearchListener = listener;
    }

    public void showDivider(boolean isShow) {
        vDivider.setVisibility(isShow ? VISIBLE : GONE);
    }

    public interface OnInputListener {
        void onInput(CharSequence text);
    }
}
