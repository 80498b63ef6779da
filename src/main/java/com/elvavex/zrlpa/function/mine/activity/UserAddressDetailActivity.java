/*
 * Shows a form for adding, editing or deleting one delivery address and sends the result to the
 * server. initData parses an area tree from a bundled JSON asset on a background task, then hands
 * the outcome to ParseDataHandler, which builds the three-level province, city and district
 * picker. Choosing a district sets the displayed address text and mAreaId. Saving first validates
 * the fields, then posts them together with mAreaId. Both save and delete set result 10002 and
 * close the page when the server reports success.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.AddUserAddressRequestEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.UserAddressListResponseEntity;
import com.elvavex.zrlpa.entity.third.AreaEntity;
import com.elvavex.zrlpa.helper.AsyncHandler;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.RegexHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.http.RxLoadingDialogListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UserAddressDetailActivity extends MyActivity {

    /**
     * Sent as moduleType in every save request.
     */
    private static final int MODULE_TYPE = 1;
    /**
     * SUCCESS and ERROR are the message codes that the parse task sends to ParseDataHandler.
     */
    private static final int SUCCESS = 1001;
    private static final int ERROR = 1002;
    /**
     * Stays null until the area data parses, so the address field checks it before opening the
     * picker.
     */
    private OptionsPickerView areaPickerView;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.group_default)
    Group groupDefault;
    @BindView(R.id.switch_button)
    Switch switchButton;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Written by the background parse task and read on the UI side; it is still null while parsing
     * or after a failure.
     */
    private AreaEntity areaBean = null;

    /**
     * Area code sent on save. It comes from the edited bean or from the picked district, and it
     * stays 0 when no district was chosen.
     */
    private int mAreaId;
    //用户收货地址bean
    private UserAddressListResponseEntity.DataBean mDataBean;
    /**
     * Set to null in onDestroy, which is how the parse task knows the page has gone.
     */
    private ParseDataHandler mHandler;

    /**
     * Held so that onStop can cancel any request still running when the page finishes.
     */
    private Disposable mSaveDisposable;
    private Disposable mDeleteAddressDisposable;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.divider_light)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {
        // The handler must exist before parsing starts, because the parse task looks it up when it
        // finishes.
        mHandler = new ParseDataHandler(this);
        // Parsing starts before the intent check, so the picker gets built even when there is no
        // intent.
        parseAreaData();

        // Parsing is already under way, so an early return only skips filling the form.
        if (getIntent() == null) {
            return;
        }

        // When "default" is true the page always works in add mode, even if a bean was passed, and
        // the default switch is hidden.
        boolean defaultStatus = getIntent().getBooleanExtra("default", false);
        mDataBean = getIntent().getParcelableExtra("bean");
        if (defaultStatus) {
            tvTitle.setText("新增收货地址");
            groupDefault.setVisibility(View.GONE);
        } else if (mDataBean == null) {
            tvTitle.setText("新增收货地址");
        } else {
            tvTitle.setText("修改收货地址");
            tvDelete.setVisibility(View.VISIBLE);

            etName.setText(mDataBean.receiveName);
            etPhone.setText(mDataBean.receivePhone);
            tvAddress.setText(mDataBean.areaName);
            etAddressDetail.setText(mDataBean.addressDetail);
            switchButton.setChecked(mDataBean.defaultFlag);
            // Keeps the stored code, so saving without opening the picker resends the original
            // area.
            mAreaId = mDataBean.areaCode;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the page is really closing, not when it merely goes
        // into the background.
        if (isFinishing()) {
            RxHttpConfig.cancel(mSaveDisposable);
            RxHttpConfig.cancel(mDeleteAddressDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        areaBean = null;
        // Drops any parse result still queued, so initAreaPicker never runs on a destroyed page.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_address_detail;
    }

    @OnClick({R.id.iv_back, R.id.tv_address, R.id.tv_save, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;

            //地址选择
            case R.id.tv_address:
                // Both must be set: areaBean after parsing, and areaPickerView after
                // initAreaPicker has run on the handler.
                if (areaBean == null || areaPickerView == null) {
                    toast("正在解析地区数据, 请稍后");
                    return;
                }
                // Hides the soft keyboard so it does not cover the picker.
                hideSoftKeyboard(tvAddress);
                areaPickerView.show();
                break;

            //删除地址
            case R.id.tv_delete:
                new MessageDialog.Builder(getActivity())
                        .setMessage("是否确认删除该地址？")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // mDataBean is non-null here only when the page was opened in edit
                                // mode, where tvDelete was made visible.
                                deleteAddress(mDataBean.receiveAddressId);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .create().show();
                break;

            //保存
            case R.id.tv_save:
                // Nothing is sent when a check fails, because checkEditText has already shown the
                // reason.
                if (checkEditText()) {
                    saveAddress();
                }
                break;
        }
    }

    /**
     * 设置地区弹出框
     */
    private void initAreaPicker() {
        // Returns when the data failed to parse, so areaPickerView stays null.
        if (areaBean == null) {
            return;
        }

        List<AreaEntity.DataBean> provinceData = areaBean.data;
        List<List<AreaEntity.DataBean.ChildrenBeanX>> cityData = new ArrayList<>();
        List<List<List<AreaEntity.DataBean.ChildrenBeanX.ChildrenBean>>> areaData = new ArrayList<>();

        // The select listener captures cityData and areaData by reference, so it sees the contents
        // filled in below, after build().
        areaPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Each level falls back to "" when its list is empty, so a province with no cities
                // gives just the province name.
                String province = provinceData.size() > 0 ? provinceData.get(options1).label : "";
                String city = (cityData.size() > 0 && cityData.get(options1).size() > 0 ? cityData.get(options1).get(options2).label : "");
                // For example, if the chosen city has no districts, the district list is empty,
                // area becomes "" and mAreaId below becomes 0.
                String area = (cityData.size() > 0 && areaData.get(options1).size() > 0 && areaData.get(options1).get(options2).size() > 0 ? areaData.get(options1).get(options2).get(options3).label : "");
                // Only a district value is stored, so selecting a province or city with no
                // districts clears any earlier mAreaId to 0.
                mAreaId = (cityData.size() > 0 && areaData.get(options1).size() > 0 && areaData.get(options1).get(options2).size() > 0 ? areaData.get(options1).get(options2).get(options3).value : 0);
                // The names are joined with no separator, so province "A", city "B" and district
                // "C" show as "ABC".
                String content = province + city + area;
                tvAddress.setText(content);

            }
        }).setLayoutRes(R.layout.dialog_area_picker, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_confirm);

                ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {//监听确定按钮
                    @Override
                    public void onClick(View v) {
                        // returnData triggers onOptionsSelect with the current wheel positions, so
                        // pressing cancel leaves the address unchanged.
                        areaPickerView.returnData();
                        areaPickerView.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {//监听取消按钮
                    @Override
                    public void onClick(View v) {
                        areaPickerView.dismiss();
                    }
                });
            }
        }).setDecorView(getContentView())
                .setSelectOptions(0, 0, 0)
                .build();

        //设置地区数据
        for (int i = 0; i < provinceData.size(); i++) {
            // Each city gets a copy of its district list, keeping index [province][city][district]
            // matched to the wheel positions.
            List<AreaEntity.DataBean.ChildrenBeanX> cities = new ArrayList<>();
            List<List<AreaEntity.DataBean.ChildrenBeanX.ChildrenBean>> areas = new ArrayList<>();
            for (int c = 0; c < provinceData.get(i).children.size(); c++) {
                cities.add(provinceData.get(i).children.get(c));
                List<AreaEntity.DataBean.ChildrenBeanX.ChildrenBean> areaList = new ArrayList<>();
                areaList.addAll(provinceData.get(i).children.get(c).children);
                areas.add(areaList);
            }
            cityData.add(cities);
            areaData.add(areas);
        }

        // The lists are passed only after they are fully built, so the wheels open with complete
        // data.
        areaPickerView.setPicker(provinceData, cityData, areaData);
    }

    /**
     * Runs the checks in order and stops at the first failure, showing one toast. For example, an
     * empty name stops there, before the phone is checked.
     */
    private boolean checkEditText() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String area = tvAddress.getText().toString().trim();
        String content = etAddressDetail.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            toast("请填写收货人");
            return false;
        }

        if (!RegexHelper.checkUsername(name)) {
            toast("收货人姓名格式不正确，请重新填写");
            return false;
        }

        if (TextUtils.isEmpty(phone)) {
            toast("请填写手机号");
            return false;
        }

        if (!RegexHelper.isMobileNO(phone)) {
            toast("请输入11位有效数字");
            return false;
        }

        if (TextUtils.isEmpty(area)) {
            toast("请选择地区");
            return false;
        }

        if (TextUtils.isEmpty(content)) {
            toast("请输入详细地址");
            return false;
        }

        if (!RegexHelper.checkText(content)) {
            toast("详细地址格式错误，请重新填写");
            return false;
        }

        return true;
    }

    /**
     * 删除收货地址
     */
    private void deleteAddress(int receiveAddressId) {
        // An id of zero or less is never sent to the server.
        if (receiveAddressId <= 0) {
            return;
        }

        // The id is appended to the path and sent as a GET request, with no loading dialog, unlike
        // save.
        mDeleteAddressDisposable = RxHttpConfig.get("/app/receive/address/delete/" + receiveAddressId,
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        CommonResponseEntity entity = GsonHelper.toBean(result, CommonResponseEntity.class);
                        if (entity == null) {
                            return;
                        }

                        switch (entity.code) {
                            // 成功
                            case 1:
                                // Code 1 with success false does nothing: no toast and the page
                                // stays open. Network errors show a toast.
                                if (entity.success) {
                                    // Result code 10002 tells the calling screen that its address
                                    // list changed. Save uses the same code.
                                    setResult(10002);
                                    toast("删除地址成功");
                                    finish();
                                }
                                break;

                            // 登录失效
                            case 14004:
                                // Code 14004 means the login has expired and sends the user to the
                                // login screen instead of showing a toast.
                                goToLogin();
                                break;

                            default:
                                // Any other code shows the server's message.
                                toast(entity.msg);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * 保存/编辑收货地址!
     */
    private void saveAddress() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String content = etAddressDetail.getText().toString().trim();

        // The request is built from the current form; the area comes from mAreaId, not from the
        // displayed text.
        AddUserAddressRequestEntity entity = new AddUserAddressRequestEntity();
        entity.addressDetail = content;
        entity.defaultFlag = switchButton.isChecked();
        entity.moduleType = MODULE_TYPE;
        // A null id marks a new address. An id is sent only when editing a bean and the "default"
        // extra is not set.
        entity.receiveAddressId = mDataBean != null && !getIntent().getBooleanExtra("default", false) ? mDataBean.receiveAddressId : null;
        entity.receiveName = name;
        entity.receivePhone = phone;
        entity.areaCode = mAreaId;

        // Uses the same success, expired-login and message handling as delete, but shows a loading
        // dialog while the request runs.
        mSaveDisposable = RxHttpConfig.post(entity, "/app/receive/address/addOrUpdate",
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }

                        CommonResponseEntity entity = GsonHelper.toBean(result, CommonResponseEntity.class);
                        if (entity == null) {
                            return;
                        }

                        switch (entity.code) {
                            // 成功
                            case 1:
                                if (entity.success) {
                                    setResult(10002);
                                    toast("保存地址成功");
                                    finish();
                                }
                                break;

                            // 登录失效
                            case 14004:
                                goToLogin();
                                break;

                            default:
                                toast(entity.msg);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                }, new RxLoadingDialogListener(this));
    }

    private void parseAreaData() {
        // Reads and converts the asset on AsyncHandler, so the reading work stays off the calling
        // thread.
        AsyncHandler.post(() -> {
            // A missing asset gives an empty string. areaBean is checked against null to pick the
            // message type.
            areaBean = GsonHelper.toBean(getJson(), AreaEntity.class);
            Message message = Message.obtain();
            if (areaBean == null) {
                message.what = ERROR;
            } else {
                message.what = SUCCESS;
            }

            // 页面可能已销毁, handler 已被置空
            ParseDataHandler handler = mHandler;
            if (handler != null) {
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 获取地区的json串
     */
    public String getJson() {
        // Lines are joined without their line breaks, which is harmless for JSON whose tokens do
        // not span lines.
        StringBuilder buf = new StringBuilder();
        BufferedReader reader = null;

        try {
            AssetManager assets = getAssets();
            reader = new BufferedReader(new InputStreamReader(
                    assets.open("area.json")));

            String str = null;

            while ((str = reader.readLine()) != null) {
                buf.append(str);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return buf.toString();
    }

    /**
     * Being static and holding the activity through a WeakReference, a pending message keeps no
     * strong reference to the page.
     */
    static private class ParseDataHandler extends Handler {

        private WeakReference<UserAddressDetailActivity> weakReference;

        public ParseDataHandler(UserAddressDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        /**
         * Runs on the looper of the thread that created the handler in initData, which is where
         * the picker is built.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns when the activity has already been collected.
            UserAddressDetailActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }

            // Any message other than SUCCESS is treated as a parse failure and shows a toast.
            if (msg.what == SUCCESS) {
                activity.initAreaPicker();
            } else {
                activity.toast("解析地区数据出错!");
            }
        }
    }
}
