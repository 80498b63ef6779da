/*
 * Runs the sign-up screen: it collects phone, SMS code, password (twice), real name, ID number,
 * student type, an optional certificate number and agreement consent, then submits them as one
 * JSON request. On load it asks the presenter for an image code, which comes back through
 * showImageCode and is kept in imageDataBean. The student-type dialog sets studentType and decides
 * whether the certificate row shows. Confirm runs checkEditText first, and register only if every
 * check passes. register then builds a RegisterBean, attaches the stored image code's id and hands
 * the Gson JSON to the presenter.
 */
package com.elvavex.zrlpa.ui.mine.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zalnoza.component.dialog.WheelViewDialog;
import com.zalnoza.component.function.main.HtmlActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.app.ZalnoZaApplication;
import com.elvavex.zrlpa.bean.request.RegisterBean;
import com.elvavex.zrlpa.bean.response.ImageCodeBean;
import com.elvavex.zrlpa.common.StudentTypeConst;
import com.elvavex.zrlpa.helper.ImageUtils;
import com.elvavex.zrlpa.helper.RegexHelper;

public class RegisterActivity extends UserView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.iv_password_visible2)
    ImageView ivPasswordVisible2;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_certificate_no)
    EditText etCertificateNo;
    @BindView(R.id.iv_img_code)
    ImageView ivImgCode;
    @BindView(R.id.ll_certificate_no)
    LinearLayout llCertificateNo;
    @BindView(R.id.tv_student_type)
    TextView tvStudentType;
    @BindView(R.id.cb_user_agreement)
    CheckBox cbUserAgreement;

    /**
     * Null until showImageCode receives a non-null bean; after that it holds the latest image
     * code, which tapping the image replaces. register() reads its codeId and will not send while
     * it is null.
     */
    ImageCodeBean.DataBean imageDataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * -1 means no type has been picked yet, and checkEditText rejects it. Only the student-type
     * dialog callback changes this value.
     */
    int studentType = -1;

    @Override
    protected void initView() {
        initStatusBarConfig();
    }

    @Override
    protected void initData() {
        // Fetches the first image code as soon as the screen loads; the answer arrives
        // asynchronously through showImageCode.
        mPresenter.getImgCode();
    }

    @OnClick({R.id.iv_back, R.id.iv_img_code, R.id.iv_password_visible, R.id.iv_password_visible2, R.id.tv_confirm,
            R.id.tv_user_agreement, R.id.tv_user_agreement2, R.id.tv_count_down, R.id.ll_student_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_img_code:
                // Tapping the picture asks for a fresh code, which replaces imageDataBean when it
                // arrives.
                mPresenter.getImgCode();
                break;
            case R.id.tv_count_down:
                // The full RegexHelper.isMobileNO check runs only here, before an SMS is
                // requested; checkEditText later checks just the length.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                if (!RegexHelper.isMobileNO(phone)) {
                    toast("手机号不合法");
                    return;
                }
                getSMSVerification();
                break;
            case R.id.tv_user_agreement:
                HtmlActivity.toThis(this, "https://portal.example/agreement/user-agreement-ZHI_YE?h5Flag=true",
                        "用户服务协议");
                break;
            case R.id.tv_user_agreement2:
                HtmlActivity.toThis(this, "https://portal.example/agreement/privacy-policy-ZHI_YE?h5Flag=true",
                        "隐私协议");
                break;
            case R.id.iv_password_visible:
                // Compares against the shared singleton to tell which mode is active. Any other
                // state, such as the masked mode the field starts in, switches to plain text. So
                // the first tap reveals the password and shows the visible icon, and the next tap
                // masks it again.
                if (etPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_hidden);
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_visible);
                }
                // Puts the cursor back at the end after the mode switch; an empty field is
                // skipped.
                if (!TextUtils.isEmpty(etPassword.getText())) {
                    etPassword.setSelection(etPassword.getText().length());
                }
                break;
            case R.id.iv_password_visible2:
                // Same toggle as above, applied to the confirmation field and its own icon.
                if (etPassword2.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    etPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPasswordVisible2.setImageResource(R.drawable.ic_password_hidden);
                } else {
                    etPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPasswordVisible2.setImageResource(R.drawable.ic_password_visible);
                }
                if (!TextUtils.isEmpty(etPassword2.getText())) {
                    etPassword2.setSelection(etPassword2.getText().length());
                }
                break;
            case R.id.ll_student_type:
                // The dialog reports the chosen row as text plus an index string, passed here as
                // selectedText and selectedIndex.
                WheelViewDialog.newBuilder(this, 11, (selectedText, selectedIndex) -> {
                    // The index is parsed and mapped through StudentTypeConst.studentType, so the
                    // stored code is the array entry, not the row number. Picking row "2" stores
                    // studentType[2].
                    studentType = StudentTypeConst.studentType[Integer.parseInt(selectedIndex)];
                    // student type 1 requires a certificate number
                    if (studentType == 1) {
                        llCertificateNo.setVisibility(View.VISIBLE);
                    } else {
                        // Hiding the field also clears it, so register() sends no stale number.
                        etCertificateNo.setText("");
                        llCertificateNo.setVisibility(View.GONE);
                    }
                    // Shows the picked row's label; studentType keeps the mapped code that checks
                    // and the request use.
                    tvStudentType.setText(selectedText);
                }).show();
                break;
            case R.id.tv_confirm:
                if (checkEditText()) {
                    register();
                }
                break;
        }
    }

    /**
     * Checks run in screen order and stop at the first failure, so only one toast shows. The
     * six-character minimum is checked on the trimmed password, as register() sends it trimmed,
     * while the match with the second field compares the text as typed.
     */
    private boolean checkEditText() {
        String phone = etPhone.getText().toString().trim();
        String sms = etSms.getText().toString().trim();
        String password = etPassword.getText().toString();
        String idNumber = etId.getText().toString().trim();
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            toast("请填写真实姓名");
            return false;
        }
        if (TextUtils.isEmpty(idNumber)) {
            toast("请填写身份证号码");
            return false;
        }
        // -1 is the initial value, so this fires until a type is chosen in the dialog.
        if (studentType == -1) {
            toast("请选择学员类型");
            return false;
        }
        // The certificate number is required only for type 1, the one type for which the dialog
        // shows the row.
        if (studentType == 1) {
            if (TextUtils.isEmpty(etCertificateNo.getText().toString().trim())) {
                toast("请输入证书编号");
                return false;
            }
        }
        if (!cbUserAgreement.isChecked()) {
            toast("请同意协议后进行注册操作");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return false;
        }
        // Only the length is tested here, so any 11 characters pass at this point.
        if (phone.length() != 11) {
            toast("手机号码格式不正确");
            return false;
        }
        if (TextUtils.isEmpty(sms)) {
            toast("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            toast("请输入密码");
            return false;
        }
        if (password.trim().length() < 6) {
            toast("密码至少六位");
            return false;
        }
        if (!password.equals(etPassword2.getText().toString())) {
            toast("两次密码输入不一致");
            return false;
        }
        return true;
    }

    @Override
    public void showImageCode(ImageCodeBean.DataBean imageBean) {
        // A null result is ignored, so the previous image and imageDataBean stay in place.
        if (imageBean == null) {
            return;
        }
        this.imageDataBean = imageBean;
        // The code arrives as base64 text; it is decoded to a Bitmap before display.
        Bitmap imageBitmap = ImageUtils.base64ToBitmap(imageBean.getCode());
        // Glide is given the application instance as context rather than this activity.
        Glide.with(ZalnoZaApplication.instance)
                .load(imageBitmap)
                .centerInside().into(ivImgCode);
    }

    private void getSMSVerification() {
        String phone = etPhone.getText().toString().trim();
        // Re-reads the phone rather than taking it from the caller; onViewClicked has just checked
        // this same trimmed text.
        mPresenter.sendMsg(phone, 5);
    }

    private void register() {
        // Covers the case where no image code has arrived yet: it tells the user and asks for one
        // again instead of sending without a codeId.
        if (imageDataBean == null) {
            toast("图形验证码获取失败，请重试");
            mPresenter.getImgCode();
            return;
        }
        RegisterBean requestBean = new RegisterBean();
        requestBean.setUserType(studentType);
        requestBean.setPhone(etPhone.getText().toString().trim());
        requestBean.setPassword(etPassword.getText().toString().trim());
        // The repeat value is taken from the first password field too; the second field's text is
        // used only in the match check in checkEditText.
        requestBean.setRepeatPassword(etPassword.getText().toString().trim());
        requestBean.setFullName(etName.getText().toString().trim());
        requestBean.setIdCardNumber(etId.getText().toString().trim());
        // Empty for types other than 1, because the dialog clears this field when it hides the
        // row.
        requestBean.setCertificateNo(etCertificateNo.getText().toString().trim());
        requestBean.setVerifyCode(etSms.getText().toString().trim());
        // Ties the request to the image code last shown, which the check above ensures is set.
        requestBean.setVerifyCodeId(imageDataBean.getCodeId());
        // The presenter receives the serialized JSON string rather than the bean.
        mPresenter.register(new Gson().toJson(requestBean));
    }
}
