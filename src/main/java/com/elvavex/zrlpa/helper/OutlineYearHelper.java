/*
 * Fetches the course year selection for the logged-in user and caches the raw JSON response in
 * SPHelper under pref_course_classes_select.
 */
package com.elvavex.zrlpa.helper;

import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.bean.response.CourseClassesSelectResponse;
import com.elvavex.zrlpa.common.Constants;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

public class OutlineYearHelper {
    /**
     * 年份数据
     */
    public static void getCourseClassesSelect(Context context) {
        RxHttpConfig.get("/app/course/classes/select",
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (TextUtils.isEmpty(result))
                            return;
                        CourseClassesSelectResponse response = GsonHelper.toBean(result, CourseClassesSelectResponse.class);
                        if (null == response) {
                            return;
                        }
                        // The empty-data check runs before the code is examined. A response with
                        // no data is therefore dropped without a toast or login prompt, even when
                        // its code is an error.
                        if (null == response.getData() || response.getData().size() == 0) {
                            return;
                        }
                        switch (response.getCode()) {
                            case Constants.REQUEST_SUCCESS:
                                //当前登录用户课程所属的年份接口
                                SPHelper.putString("pref_course_classes_select", result);
                                break;
                            case 14004:
                                // Code 14004 sends the user to login through UserUtils, and other
                                // codes show the server message.
                                UserUtils.login(context);
                                break;
                            default:
                                ToastUtils.show(response.getMsg());
                                break;
                        }

                    }
                    // Network errors are ignored, so any earlier cached value stays in place.
                    @Override
                    public void onError(Throwable throwable) {

                    }
                });

    }
}
