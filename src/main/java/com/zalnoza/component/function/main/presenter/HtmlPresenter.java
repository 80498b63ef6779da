/*
 * Fetches a user's profile from QQ or WeChat through the Umeng share SDK and passes the outcome to
 * the attached HtmlActivity. getThirdInfo starts the request and uses the view's activity both as
 * the SDK context and as the host. The anonymous UMAuthListener then gets exactly one of complete,
 * error or cancel. A completed QQ or WEIXIN result goes to the view's thirdUserInfo, while
 * failures and cancels become toasts.
 */
package com.zalnoza.component.function.main.presenter;

import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnoza.component.function.main.HtmlActivity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;

import java.util.Map;

public class HtmlPresenter extends BasePresenter<HtmlActivity> {

    /**
     * mView must be attached before this is called, because the activity is read from it both to
     * get the API instance and to host the request.
     */
    public void getThirdInfo(SHARE_MEDIA share_media) {
        UMShareAPI.get(mView.getActivity()).getPlatformInfo(mView.getActivity(), share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Logger.i(share_media.getName());
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // only the keys are logged, the values hold tokens and user ids
                Logger.i(map.keySet().toString());
                Log.d("auth---map----",map.keySet().toString());
                // QQ and WEIXIN both forward the whole map unchanged. Any other platform completes
                // without calling the view, so the screen gets no feedback.
                switch (share_media) {
                    case QQ:
                        mView.thirdUserInfo(map);
                        break;
                    case WEIXIN:
                        mView.thirdUserInfo(map);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Logger.e(throwable, throwable.toString());
                // An error whose message contains code 2008 gets a platform-specific toast saying
                // the app is not installed. On a platform other than WeChat or QQ, that code shows
                // nothing at all. Any other error, including one with a null message, shows the
                // refused-authorization toast.
                if (throwable.getMessage() != null && throwable.getMessage().contains("错误码：2008")) {
                    if (share_media == SHARE_MEDIA.WEIXIN) {
                        ToastUtils.show("当前未安装微信, 请使用手机号登录");
                    } else if (share_media == SHARE_MEDIA.QQ) {
                        ToastUtils.show("当前未安装QQ, 请使用手机号登录");
                    }
                } else {
                    ToastUtils.show("拒绝授权登录");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtils.show("取消授权");
            }
        });
    }
}
