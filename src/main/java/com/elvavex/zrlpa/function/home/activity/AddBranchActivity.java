/*
 * Lists contact phone numbers and, on tap, offers to open the dialer with the chosen number. A tap
 * stores the number and prompt in fields, then shows a confirmation dialog if CALL_PHONE is
 * already granted, or requests it if not. After a grant the dialer opens directly, without the
 * dialog. The permission callback and the dialog both read phoneStr, so it must be set before
 * checkMyPermission runs.
 */
package com.elvavex.zrlpa.function.home.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.helper.ApiHelper;

import java.util.List;

public class AddBranchActivity extends MyActivity {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_phone1)
    TextView tv_phone1;
    @BindView(R.id.tv_phone2)
    TextView tv_phone2;
    /**
     * Shared between the click handler and the later callbacks; each tap overwrites both fields.
     */
    String phoneStr = "";
    String hint = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentBar().reset().statusBarDarkFont(true).init();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_phone, R.id.tv_phone1, R.id.tv_phone2})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_phone:
                // Here the dialed number is whatever tv_phone currently shows, while the prompt
                // text is fixed.
                phoneStr = tv_phone.getText().toString();
                hint = "是否拨电话：" + "400-000-0000";
                if (checkMyPermission()) {
                    showDialog();
                }
                break;
            case R.id.tv_phone1:
                phoneStr = "13800000001";
                hint = "是否拨打张老师电话：" + "13800000001";
                if (checkMyPermission()) {
                    showDialog();
                }
                break;
            case R.id.tv_phone2:
                phoneStr = "13800000002";
                hint = "是否拨打李老师电话：" + "13800000002";
                if (checkMyPermission()) {
                    showDialog();
                }
                break;
            default:
                break;
        }

    }


    /**
     * Returns true only when the permission is already held. Otherwise it starts the request and
     * returns false, so callers skip the dialog and onGranted dials instead.
     */
    private boolean checkMyPermission() {
        // true 有权限 false没有
        if (!hasPermission()) {
            requestPermission();
            return false;
        }
        return true;
    }

    private void requestPermission() {
        XXPermissions.with(this)
                // 申请单个权限
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        callPhone(phoneStr);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
    }

    @Override
    public boolean hasPermission() {
        // When ApiHelper.preM() holds, the check is skipped and the permission counts as held.
        if (ApiHelper.preM()) {
            return true;
        }
        return XXPermissions.isGranted(this, Manifest.permission.CALL_PHONE);
    }

    public void callPhone(String phoneNum) {
        //用intent打开拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    public void showDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(AddBranchActivity.this);
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.setTitle("提示");
        // Auto-dismiss is off, so each button handler closes the dialog itself before acting.
        builder.setAutoDismiss(false);
        builder.setCancel("取消");
        builder.setMessage(hint);
        builder.setConfirm("确定");
        builder.setListener(new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
                callPhone(phoneStr);
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
