/*
 * Shows and edits the signed-in user's profile. initData fetches it with a GET to /app/user/info,
 * fills the views, and keeps the coded choices in fields (educationType, certificateType,
 * companyType, studentType, areaCode, selectMajors) next to their display text. Wheel dialogs,
 * pickers and child screens change those fields and labels. The save button runs checkText and
 * then posts a form that is built partly from view text and partly from those fields. Two other
 * flows post their own requests at once, apart from save: an avatar change is an upload followed
 * by updateUserAvatar, and the major list is sent by updateUserMajors. A response code of 14004
 * sends the user to login in every request handler.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalnoza.component.dialog.WheelViewDialog;
import com.zalnoza.component.entity.response.MajorItemEntity;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.zalnoza.component.helper.RvSpaceItemDecoration;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zalnoza.component.helper.UserUtils;
import com.zalnoza.component.listener.OnRecyclerClickListener;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.CompanyTypeConst;
import com.elvavex.zrlpa.common.EducationConst;
import com.elvavex.zrlpa.common.GenderConst;
import com.elvavex.zrlpa.common.StudentTypeConst;
import com.elvavex.zrlpa.common.UserCertificateTypeConst;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.GenderSelectorDialog;
import com.elvavex.zrlpa.dialog.LoadingDialogBuilder;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.UpdateUserMajorsRequestEntity;
import com.elvavex.zrlpa.entity.request.UserCenterRequestEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.entity.response.UploadFileRespEntity;
import com.elvavex.zrlpa.entity.response.UserCenterResponseEntity;
import com.elvavex.zrlpa.function.mine.adapter.MajorAdapter;
import com.elvavex.zrlpa.helper.GlideEngine;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;
import com.elvavex.zrlpa.common.SelectedMajorConst;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UserCenterActivity extends MyActivity {

    /**
     * The prefixes do not match the widget types. Some tv* fields are EditTexts (phone, email,
     * certificate numbers, work unit, nickname) and etIdCard is a TextView. Check the declared
     * type, not the name, to see which fields the user can type into.
     */
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;//姓名
    @BindView(R.id.et_id_card)
    TextView etIdCard;//证件号码
    @BindView(R.id.tv_phone)
    EditText tvPhone;//用户电话
    @BindView(R.id.tv_education)
    TextView tvEducation;//学历
    @BindView(R.id.tv_email)
    EditText tvEmail;//email
    @BindView(R.id.tv_business_type)
    TextView tvBusinessType;//执业资格类型
    @BindView(R.id.tv_student_type)
    TextView tvStudentType;//学员类型
    @BindView(R.id.tv_code_1)
    EditText tvCode1;//资格证号-1
    @BindView(R.id.tv_code_2)
    EditText tvCode2;//资格证号-2
    @BindView(R.id.tv_work_org)
    EditText tvWorkOrg;//工作单位
    @BindView(R.id.tv_work_address)
    TextView tvWorkAddress;//单位地址
    @BindView(R.id.tv_org_type)
    TextView tvOrgType;//单位性质
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;//工作性质
    @BindView(R.id.tv_mark)
    TextView tvMark;//备注
    @BindView(R.id.tv_nickname)
    EditText tvNickname;//昵称
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;//出生年月
    @BindView(R.id.tv_gender)
    TextView tvGender;//性别
    @BindView(R.id.tv_address)
    TextView tvAddress;//联系地址
    @BindView(R.id.tv_change_pwd)
    TextView tvChangePwd;
    /**
     * Shows the chosen majors in a horizontal row. Its touches are passed on to llMajor (see
     * inivRvMajor), so tapping the list opens the major selection screen.
     */
    @BindView(R.id.rv_major)
    RecyclerView rvMajor;
    @BindView(R.id.fl_tv_code_1)
    FrameLayout flTvCode1;//资格证号-1
    @BindView(R.id.fl_tv_code_2)
    FrameLayout flTvCode2;//资格证号-2
    /**
     * Always gets the same text as tvWorkType, both here and in getUserInfoNew. updateUserInfoNew
     * reads the job only from this view, so the two must be set together.
     */
    @BindView(R.id.et_work_type)
    TextView etWorkType;//工作性质
    @BindView(R.id.ll_major)
    LinearLayout llMajor;

    /**
     * Rebuilt by initCustomTimePicker on every birthday tap. The confirm and cancel buttons inside
     * the custom layout call it through this field, so it must be assigned before those buttons
     * can be pressed.
     */
    private TimePickerView timePickerDialog;
    //学历
    private int educationType = EducationConst.OTHER;
    //执业证类型
    private int certificateType = 0;
    //执业单位性质
    private Integer companyType = null;
    //专业的适配器
    private MajorAdapter majorAdapter;
    //用户选择的专业存集合
    private ArrayList<MajorItemEntity> selectMajors = new ArrayList<>();
    //学员类型
    int studentType = -1;
    //单位地址编码
    private String areaCode;

    //省、市、区
    private int provinceId;
    private int cityId;
    private int areaId;
    private String province;
    private String city;
    private String area;
    //详细地址
    private String detailAddress;
    //审核状态
    private int auditStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        //初始化回显专业的rv
        inivRvMajor();
    }

    @Override
    protected void initData() {
        // Starts the fetch and returns at once. The fields keep their defaults (for example
        // studentType -1) until the response arrives.
        getUserInfoNew();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Checking isFinishing means that stopping only because another screen opened, such as
        // EducationActivity or the image picker, leaves the profile request running. Only the
        // profile fetch disposable is cancelled here.
        if (isFinishing()) {
            //在页面关闭时取消网络请求
            RxHttpConfig.cancel(mGetUserInfoDisposable);
        }
    }

    //初始化回显用户专业的rv
    private void inivRvMajor() {
        //横向滚动
        rvMajor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        // Converts the 10dp dimension to pixels. It goes in the first of the four spacing
        // arguments, and the other three are 0.
        int dp10 = getResources().getDimensionPixelOffset(R.dimen.dp_px_10);
        RvSpaceItemDecoration rvSpaceItemDecoration = new RvSpaceItemDecoration(dp10, 0, 0, 0);
        // Adds the spacing only once. If inivRvMajor ran again on the same RecyclerView, each call
        // would otherwise stack one more decoration and widen the gaps.
        if (rvMajor.getItemDecorationCount() == 0) {
            rvMajor.addItemDecoration(rvSpaceItemDecoration);
        }
        // A fresh adapter is created here. getUserInfoNew and updateUserMajors later clear and
        // refill its data list in place instead of replacing it.
        majorAdapter = new MajorAdapter();
        rvMajor.setAdapter(majorAdapter);
        //这里如果也处理点击事件会和父控件的点击事件冲突，所以把子控件的点击事件传递给父控件
        rvMajor.setOnTouchListener(new OnRecyclerClickListener(rvMajor) {
            @Override
            public void onClick(RecyclerView vh) {
                // Runs the ll_major click, so onViewClicked takes its major-selection branch
                // exactly as if the row itself were tapped.
                llMajor.performClick();
            }

            // Long presses on the list are ignored on purpose. They neither open the selector nor
            // reach the parent.
            @Override
            public void onLongClick(RecyclerView vh) {

            }
        });
    }

    //点击事件
    @OnClick({
            // Only the view ids listed here reach onViewClicked. A new case in the switch below
            // does nothing until its id is added to this list as well.
            R.id.fl_address,
            R.id.fl_birthday,
            R.id.fl_education,
            R.id.fl_gender,
            R.id.fl_header,
            R.id.tv_student_type,
            R.id.tv_save,
            R.id.iv_back,
            R.id.tv_work_type,
            R.id.tv_work_address,
            R.id.tv_org_type,
            R.id.tv_business_type,
            R.id.ll_major,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回按钮
                finish();
                break;
            case R.id.tv_save://保存
                // Nothing is sent if validation fails. The analytics event fires right after the
                // request starts, whether or not the server later accepts the update.
                if (checkText()) {
                    updateUserInfoNew();
                    //这里调用友盟统计个人信息事件
                    UmengEventHelper.Builder(getActivity(), "Mine_PersonInfo_Save", true, false).sendEvent();
                }
                break;
            case R.id.tv_student_type://选择学员类型
                // For this dialog type the callback's second argument is a String index. It is
                // parsed and used to look up StudentTypeConst.studentType; for example, "2"
                // selects studentType[2]. The label shown is the wheel's own text.
                WheelViewDialog.newBuilder(this, 11,
                        (data, position) -> {
                            studentType = StudentTypeConst.studentType[Integer.parseInt(position)];
                            // Type 1 is the only type that shows the two certificate-number rows.
                            // checkText also demands certificate number 1 only for this type.
                            // Hiding the rows keeps their text, and updateUserInfoNew still sends
                            // it.
                            if (studentType == 1) {
                                flTvCode1.setVisibility(View.VISIBLE);
                                flTvCode2.setVisibility(View.VISIBLE);
                            } else {
                                flTvCode1.setVisibility(View.GONE);
                                flTvCode2.setVisibility(View.GONE);
                            }
                            tvStudentType.setText(data);
                        }).show();
                break;
            case R.id.fl_education://学历
                //跳转选择学历界面
                startActivityForResult(EducationActivity.class, new BaseActivity.ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // The result code from EducationActivity is taken as the education type
                        // value itself. The label is then looked up from that code, not taken from
                        // the returned Intent.
                        educationType = resultCode;
                        tvEducation.setText(EducationConst.getEduDesc(educationType));
                    }
                });
                break;
            case R.id.tv_business_type://执业资格类型
                WheelViewDialog.newBuilder(this, 3,
                        (data, position) -> {
                            tvBusinessType.setText(data);
                            // The type code is found again from the chosen label. If a wheel label
                            // matches no UserCertificateTypeConst description, the result is
                            // whatever getTypeByDesc returns. Values of 0 or less are later sent
                            // as null.
                            certificateType = UserCertificateTypeConst.getTypeByDesc(data);
                        }).show();
                break;
            case R.id.fl_birthday:
                // The picker is rebuilt each time and starts at today's date, not at the date
                // already shown in tvBirthday.
                initCustomTimePicker();
                timePickerDialog.show();
                break;
            case R.id.fl_gender://性别选择
                // Only the label changes. updateUserInfoNew turns this text back into a value with
                // getGenderValue, so the displayed text is the only stored form of the gender.
                new GenderSelectorDialog(this).setOnItemClickListener(position -> tvGender.setText(GenderConst.getGenderDesc(position)))
                        .build().show();
                break;
            case R.id.fl_address://跳转收获地址界面
                // Opened without a result callback. The address is handled on that screen, and
                // nothing here is refreshed when it returns.
                startActivity(UserAddressActivity.class);
                break;
            case R.id.fl_header://设置头像
                // hasPermission checks only the camera. requestPermission asks for camera plus
                // storage read and write, and opens the picker once the grant callback arrives.
                if (hasPermission()) {
                    //拥有相机权限
                    selectHeader();
                }  else {
                    //请求相机权限
                    requestPermission();
                }
                break;
            case R.id.tv_org_type:
                //单位性质
                WheelViewDialog.newBuilder(this, 2, (data, position) -> {
                    tvOrgType.setText(data);
                    // companyType is an Integer and stays null until the server or this wheel
                    // gives it a value. updateUserInfoNew sends it as it is, so null is possible.
                    companyType = CompanyTypeConst.getTypeByDesc(data);
                }).show();
                break;
            case R.id.tv_work_type:
                //工作性质
                WheelViewDialog.newBuilder(this, 4, (data, position) -> {
                    tvWorkType.setText(data);
                    etWorkType.setText(data);
                }).show();
                break;
            case R.id.tv_work_address:
                //单位地址
                WheelViewDialog.newBuilder(this, 1, (data, areaCode1) -> {
                    tvWorkAddress.setText(data);
                    areaCode = areaCode1;
                }).show();
                break;
            case R.id.ll_major:
                //专业选择
                SelectMajorDataActivity.toThis(this, SelectedMajorConst.FROM_WHERE_MAXSELECT, selectMajors,
                        (resultCode, data) -> {
                            if (resultCode == RESULT_OK) {
                                if (data == null) return;
                                ArrayList<MajorItemEntity> tmpSelectMajor = data.getParcelableArrayListExtra("select_majors");
                                if (tmpSelectMajor == null || tmpSelectMajor.size() <= 0) return;
                                updateUserMajors(tmpSelectMajor);
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Tracks the profile fetch only, and it is cancelled in onStop when the screen is finishing.
     */
    private Disposable mGetUserInfoDisposable;

    /*
     * 获取用户信息
     * */
    private void getUserInfoNew() {
        // No dialog listener is passed, so no loading dialog appears while the profile loads.
        mGetUserInfoDisposable = RxHttpConfig.get("/app/user/info", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // An empty body or one that GsonHelper cannot turn into an entity ends the handler
                // with no message and leaves the form at its defaults.
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                UserCenterResponseEntity entity = GsonHelper.toBean(response, UserCenterResponseEntity.class);
                if (entity == null) {
                    return;
                }
                if (entity.code == Constants.REQUEST_SUCCESS) {
                    //头像数据
                    mHeaderUrl = "";
                    try {
                        mHeaderUrl = entity.data.avatar.get(0).get("fileUrl");
                        mHeaderKey = entity.data.avatar.get(0).get("fileKey");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The same options are used here and for the local preview in
                    // onActivityResult. The default header drawable serves as both placeholder and
                    // error image, and the result is cropped to a circle.
                    RequestOptions options = new RequestOptions()
                            .error(R.drawable.ic_default_header)
                            .placeholder(R.drawable.ic_default_header)
                            .centerCrop()
                            .circleCrop();
                    Glide.with(getActivity()).load(mHeaderUrl).apply(options).into(ivHeader);
                    tvName.setText(entity.data.fullName);
                    etIdCard.setText(!TextUtils.isEmpty(entity.data.idCardNumber) ? entity.data.idCardNumber : "");
                    tvPhone.setText(entity.data.phone);
                    // Education, certificate, student and company types are kept as codes in
                    // fields because save reads these fields, not the label text.
                    educationType = entity.data.educationType;
                    tvEducation.setText(EducationConst.getEduDesc(educationType));
                    tvEmail.setText(entity.data.email);
                    certificateType = entity.data.certificateType;
                    tvBusinessType.setText(UserCertificateTypeConst.getTypeDesc(entity.data.certificateType));
                    studentType = entity.data.userType;
                    tvStudentType.setText(StudentTypeConst.getTypeName(entity.data.userType));
                    // The same visibility rule as the student-type wheel, so the rows match the
                    // type the server loaded.
                    if (studentType == 1) {
                        flTvCode1.setVisibility(View.VISIBLE);
                        flTvCode2.setVisibility(View.VISIBLE);
                    } else {
                        flTvCode1.setVisibility(View.GONE);
                        flTvCode2.setVisibility(View.GONE);
                    }
                    tvCode1.setText(entity.data.certificateNo);
                    tvCode2.setText(entity.data.certificateNoTwo);
                    tvWorkOrg.setText(entity.data.companyName);
                    tvWorkAddress.setText(entity.data.companyAddress);
                    UserCenterActivity.this.areaCode = entity.data.companyAddressCode;
                    companyType = entity.data.companyType;
                    // No company type from the server leaves the label as it was set in the
                    // layout.
                    if (companyType != null) {
                        tvOrgType.setText(CompanyTypeConst.getTypeDesc(companyType));
                    }
                    tvWorkType.setText(entity.data.job);
                    etWorkType.setText(entity.data.job);
                    tvMark.setText(entity.data.remark);
                    tvNickname.setText(entity.data.nickName);
                    tvBirthday.setText(entity.data.birthday);
                    tvGender.setText(GenderConst.getGenderDesc(entity.data.gender));
                    detailAddress = entity.data.address;
                    auditStatus = entity.data.auditStatus;
                    // selectMajors is the list of record for the current majors and is passed back
                    // to the selection screen as its preselection.
                    selectMajors.clear();
                    if(entity.data!=null && entity.data.userMajor!=null) {
                        selectMajors.addAll(entity.data.userMajor);
                    }
                    // Each item is inserted at index 0, so the adapter holds selectMajors in
                    // reverse. For [A, B, C] the adapter holds [C, B, A]. With the layout
                    // manager's reverseLayout set to true, a left-to-right layout shows A, B, C
                    // from left to right.
                    majorAdapter.getData().clear();
                    for (MajorItemEntity item : selectMajors) {
                        majorAdapter.addData(0, item);
                    }
                    majorAdapter.notifyDataSetChanged();
                    // The last adapter position holds the first item of selectMajors. In the
                    // reversed layout, scrolling to it brings the start of the row into view.
                    if (majorAdapter.getData().size() > 0)
                        rvMajor.scrollToPosition(majorAdapter.getData().size() - 1);
                } else if (entity.code == 14004) {
                    // This handler uses UserUtils.login; the other handlers call goToLogin.
                    UserUtils.login(getActivity());
                } else {
                    toast(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                toast(throwable.getMessage());
            }
        });
    }

    /**
     * Set by the profile fetch and replaced by each successful upload. The key is what
     * updateUserAvatar posts. The URL is cached under USER_HEADER after a successful avatar update
     * or profile save.
     */
    private String mHeaderUrl;
    private String mHeaderKey;

    /**
     * One reference is shared by the info submit, the avatar update and the major update. Each new
     * request replaces the reference, so it holds only the most recent of the three.
     */
    private Disposable mUpdateUserInfoDisposable;
    //更新用户信息
    private void updateUserInfoNew() {
        // Only these fields are sent. Birthday and the work-address text shown on screen are not
        // read here.
        UserCenterRequestEntity entity = new UserCenterRequestEntity();
        entity.nickName = tvNickname.getText().toString().trim();
        // Gender is rebuilt from the label text, because no separate gender field is kept.
        entity.gender = GenderConst.getGenderValue(tvGender.getText().toString());
        entity.fullName = tvName.getText().toString().trim();
        entity.idCardNumber = etIdCard.getText().toString().trim();
        entity.phone = tvPhone.getText().toString().trim();
        // The code comes from the profile response or from the last work-address wheel choice, not
        // from the address text.
        entity.companyAddressCode = areaCode;
        entity.remark = tvMark.getText().toString().trim();
        // The job is taken from etWorkType; tvWorkType is only for display.
        entity.job = etWorkType.getText().toString().trim();
        entity.email = tvEmail.getText().toString().trim();
        entity.certificateNo = tvCode1.getText().toString().trim();
        entity.certificateNoTwo = tvCode2.getText().toString().trim();
        entity.companyType = companyType;
        entity.companyName = tvWorkOrg.getText().toString().trim();
        // checkText has already made sure this is above 0.
        entity.userType = studentType;
        // Sent as a string. For example, 3 becomes "3", while the default 0 becomes null so that
        // no type is submitted.
        entity.certificateType = certificateType > 0 ? String.valueOf(certificateType) : null;
        entity.educationType = educationType;

        // The dialog listener shows mLoadingDialog in onStart and hides it in onEnd, around the
        // request.
        mUpdateUserInfoDisposable = RxHttpConfig.post(entity, "/app/user/info/submit", new RxHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        CommonResponseEntity responseEntity = GsonHelper.toBean(response, CommonResponseEntity.class);
                        if (responseEntity != null) {
                            if (responseEntity.code == Constants.REQUEST_SUCCESS) {
                                toast("修改成功");
                                // On success the phone and user type are also stored locally and
                                // the cached header URL is refreshed. Result code 10002 then tells
                                // the caller the profile changed, before the screen closes.
                                UserUtils.setUserPhone(entity.phone);
                                UserUtils.setUserType(studentType);
                                SPHelper.putString(UserInfoEnum.USER_HEADER.name(), mHeaderUrl);
                                setResult(10002);
                                finish();
                            } else if (responseEntity.code == 14004) {
                                goToLogin();
                            } else {
                                toast(responseEntity.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }, new RxHttpDialogListener() {
                    @Override
                    public void onStart() {
                        // Created once and then reused. The submit, avatar and major requests all
                        // share this one dialog instance.
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                        }
                        // Showing a dialog on a finishing activity is skipped, because its window
                        // is going away.
                        if (!isFinishing()) {
                            mLoadingDialog.show();
                        }
                    }

                    @Override
                    public void onEnd() {
                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                    }
                });
    }

    //更新用户头像
    private void updateUserAvatar() {
        // The avatar is sent as the file key that the upload in onActivityResult returned, not as
        // the URL.
        HashMap<String, String> map = new HashMap<>();
        map.put("avatar", mHeaderKey);
        // The base class's own loading dialog is shown here in addition to mLoadingDialog from the
        // dialog listener. Both onSuccess and onError dismiss this one.
        showLoadingDialog(false);
        mUpdateUserInfoDisposable = RxHttpConfig.post(map, "/app/user/update/avatar", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                dismissLoadingDialog();
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                CommonResponseEntity entity = GsonHelper.toBean(response, CommonResponseEntity.class);
                if (entity != null) {
                    if (entity.code == Constants.REQUEST_SUCCESS) {
                        // The URL is cached locally only after the server accepts the new key.
                        SPHelper.putString(UserInfoEnum.USER_HEADER.name(), mHeaderUrl);
                        toast("头像修改成功");
                    } else if (entity.code == 14004) {
                        goToLogin();
                    } else {
                        toast(entity.msg);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoadingDialog();
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }
                if (!isFinishing()) {
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    //更新用户专业
    private void updateUserMajors(ArrayList<MajorItemEntity> tmpSelectMajor) {
        // Only the ids are sent, in the order the selection screen returned them.
        List<Integer> list = new ArrayList<>();
        for (MajorItemEntity item : tmpSelectMajor) {
            list.add(item.getMajorId());
        }
        UpdateUserMajorsRequestEntity entity = new UpdateUserMajorsRequestEntity();
        entity.majorIdList = list;
        // The local list and the row are replaced only in the success branch. A failure or error
        // leaves the old majors on screen.
        mUpdateUserInfoDisposable = RxHttpConfig.post(entity, "/app/user/major/update", new RxHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        CommonResponseEntity entity = GsonHelper.toBean(response, CommonResponseEntity.class);
                        if (entity != null) {
                            if (entity.code == Constants.REQUEST_SUCCESS) {
                                toast("保存成功");
                                // The list is replaced and the adapter refilled in reverse, the
                                // same way as after the profile fetch.
                                selectMajors.clear();
                                selectMajors.addAll(tmpSelectMajor);
                                majorAdapter.getData().clear();

                                //刷新专业数据，同时给友盟埋点专业id，使用逗号分隔
                                StringBuilder majorIds = new StringBuilder();
                                for (MajorItemEntity item : selectMajors) {
                                    majorAdapter.addData(0, item);
                                    // Each major adds "id-name," to the string. For example, ids 5
                                    // "Math" and 7 "Art" give "5-Math,7-Art,", and the cut below
                                    // removes the trailing comma to give "5-Math,7-Art".
                                    majorIds.append(item.getMajorId()).append("-").append(item.getMajorName()).append(",");
                                }
                                majorAdapter.notifyDataSetChanged();
                                String value = "";
                                // For an empty builder, lastIndexOf returns -1, which substring
                                // would reject. This check keeps value empty in that case.
                                if (!TextUtils.isEmpty(majorIds.toString())) {
                                    value = majorIds.toString()
                                            .substring(0, majorIds.toString().lastIndexOf(","));
                                }
                                UmengEventHelper.Builder(getActivity(), "Mine_PersonInfo_Major", true, false)
                                        .flowPutData("majorId", value).sendEvent();
                            } else if (entity.code == 14004) {
                                goToLogin();
                            } else {
                                toast(entity.msg);

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }, new RxHttpDialogListener() {
                    @Override
                    public void onStart() {
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                        }
                        if (!isFinishing()) {
                            mLoadingDialog.show();
                        }
                    }

                    @Override
                    public void onEnd() {
                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                    }
                });
    }

    //判断用户输入的数据是否有效，有效返回true
    private boolean checkText() {
        // Name and ID card are read from the views, while the type checks use fields. The order of
        // the checks decides which single message the user sees first.
        String name = tvName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(idCard)) {
            toast("请输入身份证号");
            return false;
        }
        // studentType starts at -1 and stays there until the server or the wheel sets it, so an
        // untouched type blocks saving.
        if (studentType <= 0) {
            toast("请选择学员类型");
            return false;
        }
        // Certificate number 1 is required only for student type 1. Certificate number 2 is never
        // checked.
        if (TextUtils.isEmpty(tvCode1.getText().toString().trim()) && studentType == 1) {
            toast("请输入资格证号");
            return false;
        }
        return true;
    }

    private BaseDialog mLoadingDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code that selectHeader passes to forResult, so only image-picker
        // results reach this branch.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // 同时开启裁剪和压缩，取压缩路径
            if (selectList.size() == 0) {
                return;
            }

            // The compressed local file is shown right away. The preview stays even if the upload
            // or the avatar update fails.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.ic_default_header)
                    .placeholder(R.drawable.ic_default_header)
                    .centerCrop()
                    .circleCrop();
            // Only the first selected item is used, through its compressed path, since
            // selectHeader turns compression on.
            Glide.with(this).load(selectList.get(0).getCompressPath()).apply(options).into(ivHeader);
            //上传本地头像到服务器
            showLoadingDialog(false);
            // This is the first step of two. The upload returns a file key and URL, and only then
            // does updateUserAvatar send the key to the profile.
            mUploadHeaderDisposable = RxHttpConfig.upload("/common/file/upload", new File(selectList.get(0).getCompressPath()), new RxHttpListener() {
                @Override
                public void onSuccess(String response) {
                    dismissLoadingDialog();
                    if (TextUtils.isEmpty(response)) {
                        return;
                    }
                    // A TypeToken keeps the generic ResponseEntity<UploadFileRespEntity> type for
                    // Gson, and the cast restores it for the compiler.
                    ResponseEntity<UploadFileRespEntity> entity = (ResponseEntity<UploadFileRespEntity>) GsonHelper.toBean(response, new TypeToken<ResponseEntity<UploadFileRespEntity>>() {
                    }.getType());
                    if (entity != null) {
                        // The login code is checked before the success code, and the handler
                        // returns once it has sent the user to login.
                        if (entity.getCode() == 14004) {
                            goToLogin();
                            return;
                        }
                        if (entity.getCode() == Constants.REQUEST_SUCCESS) {
                            // The new key and URL replace the old values before updateUserAvatar
                            // runs. If that update fails, the fields still hold the uploaded file.
                            mHeaderKey = entity.getData().getFileKey();
                            mHeaderUrl = entity.getData().getFileUrl();
                            updateUserAvatar();
                        } else {
                            ToastUtils.show(entity.getMsg());
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    dismissLoadingDialog();
                }
            });
        }
    }
    @Override
    public boolean hasPermission() {
        // Before API 23 (M), permissions are granted at install time, so no runtime check is
        // needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Only the camera permission is checked. The storage permissions requested below are not
        // part of this check.
        return XXPermissions.isGranted(this, "android.permission.CAMERA");
    }
    //请求相机权限
    private void requestPermission() {

        // onGranted opens the picker without looking at the all flag. onDenied separates a
        // permanent denial from an ordinary one.
        XXPermissions.with(this)
                .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        selectHeader();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial cannot be asked for again, so the user is sent toward
                        // the settings page. Any other denial only shows a toast.
                        if (never) {
                            //权限被永久拒绝，引导去设置页
                            showWaningDialog();
                        } else {
                            ToastUtils.show("获取权限失败");
                        }
                    }
                });
    }
    /**
     * Confirming opens the app's permission settings through goSetting. Cancel only closes the
     * dialog.
     */
    protected void showWaningDialog() {
        new MessageDialog.Builder(this)
                .setTitle("权限拒绝")
                .setMessage("拍照权限被永久拒绝授权，请手动授予权限")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        goSetting();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
    private void goSetting() {
        // XXPermissions opens the system settings page where the user can grant the denied
        // permissions by hand.
        XXPermissions.startPermissionActivity(this);
    }
    private Disposable mUploadHeaderDisposable;

    private void selectHeader() {
        // Images only, with cropping and compression on, and a circular dim layer with no crop
        // frame or grid. forResult(188) must match the code checked in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .imageSpanCount(4)
                .selectionMode(1)
                .isPreviewImage(false)
                .isPreviewEggs(true)
                .isEnableCrop(true)
                .isCompress(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    //初始化生日选择器
    private void initCustomTimePicker() {
        // 通过Calendar.getInstance()获得了表示当前时刻的Calendar对象
        Calendar selectedDate = Calendar.getInstance();
        //开始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so (1950, 0, 1) is 1 January 1950 and (2030, 11, 31) below
        // is 31 December 2030. Only the year, month and day change; the time of day stays at the
        // current time.
        startDate.set(1950, 0, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 31);

        // The picker shows only the year, month and day wheels, as set by the type flags; the
        // hour, minute and second labels are not shown. The chosen date is written as yyyy-MM-dd,
        // so 5 March 1990 becomes "1990-03-05".
        timePickerDialog = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                tvBirthday.setText(sdf.format(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_time_picker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel value to onTimeSelect, which
                                // updates tvBirthday, before the picker closes. Cancel closes it
                                // without calling the listener.
                                timePickerDialog.returnData();
                                timePickerDialog.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePickerDialog.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false).setDividerColor(0xff24ad9d)

                .setDecorView(getContentView())
                .build();
    }
}
