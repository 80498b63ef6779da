// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share, not served): the platforms the
// app shares to or signs in with, and the package of each platform's app.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("wechat", "com.tencent.mm"),
    WEIXIN_CIRCLE("wxcircle", "com.tencent.mm"),
    QQ("qq", "com.tencent.mobileqq");

    private final String mName;
    private final String mPackageName;

    SHARE_MEDIA(String name, String packageName) {
        mName = name;
        mPackageName = packageName;
    }

    public String getName() {
        return mName;
    }

    public String getPackageName() {
        return mPackageName;
    }
}
