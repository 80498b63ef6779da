/*
 * Lists branch schools with name, address, contact, phone and distance, and gives each row a call
 * button. A tap stores the row's number in the shared phone field. It then dials at once if the
 * call permission is held, or requests the permission and dials from the grant callback. Dialing
 * uses ACTION_DIAL, which opens the dialer with the number filled in instead of placing the call.
 */
package com.elvavex.zrlpa.function.home.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ActivityUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.BranchSchoolRespEntity;
import com.elvavex.zrlpa.helper.ApiHelper;

import java.util.List;

/**
 * 全国各地分校
 */
public class NationalBranchAdapter extends BaseQuickAdapter<BranchSchoolRespEntity.DataEntity.ListEntity, BaseViewHolder> {

    /**
     * Number of the last tapped row. It is kept as a field because the permission callback runs
     * later and has no access to the row item.
     */
    String phone = "";
    /**
     * Used by XXPermissions for both the request and the grant check.
     */
    Activity activity;

    public NationalBranchAdapter(Activity activity) {
        super(R.layout.item_branch_school);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchSchoolRespEntity.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_name, item.getSchoolName())
                .setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_teacher_name, item.getContact())
                .setText(R.id.tv_school_num, item.getPhone())
                .setText(R.id.tv_distance, item.getDistanceText());
        // The letter view is hidden on every row.
        helper.setGone(R.id.tv_letter, true);
        helper.getView(R.id.tv_call).setOnClickListener(view -> {
            phone = item.getPhone();
            if (checkMyPermission()) {
                callPhone(phone);
            }
        });
    }

    /**
     * Returns true only when dialing can go ahead now. Otherwise it starts the request, and the
     * grant callback does the dialing.
     */
    private boolean checkMyPermission() {
        if (!hasPermission()) {
            // 申请拨打电话权限
            requestPermission();
            return false;
        }
        return true;
    }

    private void requestPermission() {
        XXPermissions.with(activity)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        callPhone(phone);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });

    }

    public boolean hasPermission() {
        // When ApiHelper.preM() is true, no runtime check is made and the permission counts as
        // granted.
        if (ApiHelper.preM()) {
            return true;
        } else {
            return XXPermissions.isGranted(activity, Manifest.permission.CALL_PHONE);
        }
    }

    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is appended unchanged, so phone "12345" gives the URI "tel:12345".
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        ActivityUtils.startActivity(intent);
    }
}
