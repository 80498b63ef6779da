/*
 * Sends video-monitoring requests and passes the parsed result to an optional listener.
 * `getActionFlag` asks for a setting with platform 1 and type 1 and reports a boolean.
 * `putVideoAction` adds the device description and platform to the caller's request, posts it, and
 * reports a string. In both, an empty or unparsable body, or a null listener, means no callback; a
 * non-success code shows the server message; network errors are dropped, so the listener is never
 * called on failure.
 */
package com.elvavex.zrlpa.helper;

import android.os.Build;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.common.Constants;
import com.elvavex.zrlpa.entity.request.AliActionFlagRequestEntity;
import com.elvavex.zrlpa.entity.request.AliActionRequestEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

/**
 * @Desc 功能: 阿里视频相关的动作辅助类
 */

public class AliVideoActionHelper {

    public interface OnActionFlagListener {
        void onFlag(boolean isFlag);
    }

    public interface OnActionResultListener {
        void onResult(String result);
    }

    /*阿里视频相关动作的开关*/
    public static void getActionFlag(final OnActionFlagListener listener) {
        // The request always carries platform 1 and type 1.
        AliActionFlagRequestEntity flagEntity = new AliActionFlagRequestEntity();
        flagEntity.platform = 1;
        flagEntity.type = 1;
        RxHttpConfig.post(flagEntity, "/common/monitoring/getSetting", new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                CommonResponseEntity responseEntity = GsonHelper.toBean(json, CommonResponseEntity.class);
                if (responseEntity == null) return;
                if (responseEntity.code == Constants.REQUEST_SUCCESS) {/*成功*/
                    if (listener == null) return;
                    // Any data that is not a `Boolean`, such as null or the string "true", is
                    // reported as false.
                    listener.onFlag(responseEntity.data instanceof Boolean ? (boolean) responseEntity.data : false);
                } else {
                    ToastUtils.show(responseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /*记录视频播放动作*/
    public static void putVideoAction(final AliActionRequestEntity actionRequest, final OnActionResultListener listener) {
        // Writes into the caller's entity. The brand and model are joined without a separator,
        // followed by the Android release string.
        actionRequest.os = "手机: " + Build.BRAND + Build.MODEL + "  Android版本: " + Build.VERSION.RELEASE;/*操作系统*/
        actionRequest.platform = 1;/*投放平台：1：Android*/
        RxHttpConfig.post(actionRequest, "/common/monitoring/video", new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                CommonResponseEntity responseEntity = GsonHelper.toBean(json, CommonResponseEntity.class);
                if (responseEntity == null) return;
                if (responseEntity.code == Constants.REQUEST_SUCCESS) {/*成功*/
                    if (listener == null) return;
                    // Data that is not a `String`, including null, is reported as an empty string.
                    listener.onResult(responseEntity.data instanceof String ? String.valueOf(responseEntity.data) : "");
                } else {
                    ToastUtils.show(responseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
