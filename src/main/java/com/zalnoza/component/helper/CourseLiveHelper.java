/*
 * Asks the server whether a live-course resource has been bought and reports the answer through a
 * callback once the asynchronous post completes.
 */
package com.zalnoza.component.helper;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.entity.request.LiveReqEntity;
import com.elvavex.zrlpa.entity.response.LiveResourceRespEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

public class CourseLiveHelper {
    /**
     * 查询资源课程是否已购买,通过回调返回结果
     *
     */
    public static void whichPageToJumpTo(int resourceId, int sourceCourseAttributeType, int sourceCourseId, final CourseLiveCallback callback) {
        // The callback fires with the buy flag only when code is 1 and data is present; an empty
        // or unparseable body, missing data, or a non-1 code (which shows the server message as a
        // toast) produces no callback at all, while a request error reports false.
        RxHttpConfig.post(new LiveReqEntity(sourceCourseAttributeType, sourceCourseId, resourceId), "/app/live/course/resource/query/detail/", new RxHttpListener() {
            @Override
            public void onSuccess(String value) {
                if (TextUtils.isEmpty(value)) return;
                LiveResourceRespEntity liveResourceRespEntity = GsonHelper.toBean(value, LiveResourceRespEntity.class);
                if (liveResourceRespEntity == null) return;
                LiveResourceRespEntity entity = liveResourceRespEntity;
                if (entity.getCode() == 1) {
                    if (entity.getData() == null) return;
                    if (callback != null) {
                        callback.callback(entity.getData().isBuyFlag());
                    }
                } else {
                    ToastUtils.show(entity.getMsg());
                }

            }

            @Override
            public void onError(Throwable throwable) {
                if (callback != null) {
                    callback.callback(false);
                }
            }
        });
    }

    /**
     * Receives the bought flag, or false when the request fails.
     */
    public interface CourseLiveCallback {
        void callback(boolean result);
    }
}
