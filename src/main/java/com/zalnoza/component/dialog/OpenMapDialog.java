/*
 * Builds a bottom-sheet body that offers to show one fixed coordinate and address in one of three
 * map apps. buildView checks whether each app's package is installed with checkApkExist. An
 * installed app's row gets a click listener that fills one shared ACTION_VIEW intent with that
 * app's URI and starts it. A missing app's row is hidden and counted in goneCount, and emptyMap
 * reads that count, so it only means something after buildView has run.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.databinding.DialogOpenMapBinding;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;

public class OpenMapDialog extends BaseBottomSheetBuilder {
    private final double lat;
    private final double lon;
    private final String offlineAddress;
    /**
     * Holds the number of map rows hidden by the latest buildView call. It is reset to zero there
     * and incremented once per missing app, so it ranges from 0 to 3.
     */
    int goneCount;

    public boolean emptyMap(){
        return goneCount==3;
    }
    public OpenMapDialog(Context context, double lat, double lon, String offlineAddress) {
        super(context);
        this.lat = lat;
        this.lon = lon;
        this.offlineAddress = offlineAddress;
    }

    @Override
    public BaseBottomSheetDialog build() {
        return super.build();
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_open_map, null);
        DialogOpenMapBinding binding = DialogOpenMapBinding.bind(view);

        // All three listeners share this one intent, and each click overwrites its data before
        // starting it.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        goneCount=0;
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Each of the three blocks follows the same pattern. For example, if only the second app
        // is installed, goneCount ends at 2 and emptyMap returns false.
        if (checkApkExist(mContext,"com.baidu.BaiduMap")){
            binding.baidu.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Coordinates are appended as raw doubles, while the address is URI-encoded so
                    // that spaces or reserved characters don't break the query.
                    intent.setData(Uri.parse("baidumap://map/marker?location=" + lat + "," +
                            lon + "&title=" + Uri.encode(offlineAddress) + "&content=" + "&traffic=on&src=andr.baidu.openAPIdemo"));
                    mContext.startActivity(intent);
                }
            });
        }else {
            goneCount++;
            binding.baidu.setVisibility(View.GONE);
        }

        if (checkApkExist(mContext,"com.autonavi.minimap")){
            binding.mapGod.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=appname" + "&poiname=" + Uri.encode(offlineAddress) + "&lat=" + lat +
                            "&lon=" + lon + "&dev=0");
                    intent.setData(uri);
                    mContext.startActivity(intent);
                }
            });
        }else {
            goneCount++;
            binding.mapGod.setVisibility(View.GONE);
        }

        if (checkApkExist(mContext,"com.tencent.map")){
            binding.mapTencen.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This URI asks for a driving route with an empty origin, passing the address
                    // as the destination name and lat,lon as its coordinates.
                    Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&from=" + "" + "&fromcoord=&to=" + Uri.encode(offlineAddress) + "&tocoord=" + lat + "," +
                            lon + "&policy=0&referer=appName");

                    intent.setData(uri);
                    mContext.startActivity(intent);
                }
            });
        }else {
            goneCount++;
            binding.mapTencen.setVisibility(View.GONE);
        }

        return view;
    }
    /**
     * Asks the PackageManager for the package info and treats NameNotFoundException as not
     * installed. An empty or null name returns false before any lookup.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
