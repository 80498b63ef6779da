/*
 * Static holder for app-wide constants: string keys for preferences, intent extras and caches,
 * relative directory and file names, third-party SDK identifiers, and int codes for server
 * results, activity requests and results, and handler messages. Four fields are not final:
 * isDebug, LOCATION_LATITUDE, LOCATION_LONGITUDE and LOCATION_ADDRESS. Any code may assign and
 * read them, so they act as process-wide shared state with no synchronization. There are no
 * methods; callers compare ints against these codes and pass the strings on unchanged.
 */
package com.elvavex.zrlpa.common;

/**
 * Every member is static, so the class is used without an instance. The latitude and longitude
 * start from the long literal 0L, which Java widens to the double 0.0.
 */
public class Constants {
    /**
     * 当前包名
     */
    public static final String APP_ROOT = "com.rmyx.lpa";
    /**
     * 当前运行环境
     */
    public static boolean isDebug;
    /**
     * 包版本标识 debug: 测试   release：正式发布
     */
    public static final String APP_CHANNEL = "debug";

    /**
     * 当前位置纬度
     */
    public static double LOCATION_LATITUDE = 0L;
    /**
     * 当前位置经度
     */
    public static double LOCATION_LONGITUDE = 0L;
    /**
     * 当前选择的专业大类id
     */
    public static final String PREF_SELECT_MAJOR_ID = "pref_select_major_id";
    /**
     * 其它所需广播常量
     */
    public static final String EXTRA_NOTIFICATION_BUNDLE = "EXTRA_NOTIFICATION_BUNDLE";

    /**
     * 点击更新弹窗后再次出现的时间
     */
    public static final String PREF_UPDATE_DIALOG = "pref_update_dialog";
    /**
     * QQ登陆信息保存的key
     */
    public static final String PREF_SAVE_QQ_INFO = "";
    /**
     * 微信登陆信息保存的key
     */
    public static final String PREF_SAVE_WX_INFO = "";
    /**
     * 绑定类型：QQ / 微信
     */
    public static final int BIND_QQ = 1;
    /**
     * BIND_QQ is 1 and BIND_WEIXIN is 2, so zero or any other value matches neither bind type.
     */
    public static final int BIND_WEIXIN = 2;
    /**
     * 缓存文件
     */
    public static final String DOWNLOAD_PATH = "download";
    /**
     * Like DOWNLOAD_PATH, these are bare names with no separator, so each names a location only
     * once it is joined to some base directory.
     */
    public static final String CACHE_PATH = "cache";
    public static final String IMAGE_PATH = "image";

    /**
     * 安装包下载目录
     */
    public final static String APK_DOWNLOAD_DIR = "apk";
    /**
     * 当前位置地址
     * 格式：广东省广州市海珠区
     */
    public static String LOCATION_ADDRESS = "";

    /**
     * 加密回放列表
     */
    public static final String ALI_ENCRYPT_NAME = "encryptedApp.dat";

    /**
     * 视频下载
     */
    public static final String ALI_VIDEO_DOWNLOAD_DIR = "video";

    /**
     * 缓存阿里云的视频
     */
    public static final String ALI_VIDEO_CACHE = "save_video_cache";
    /**
     * Kept apart from ALI_VIDEO_CACHE, so video and voice entries never share a key.
     */
    public static final String ALI_VOICE_CACHE = "save_voice_cache";


    /**
     * 科大讯飞AppId
     */
    public static final String IFLYTEK_APPID = "YOUR_IFLYTEK_APPID";
    /**
     * Unlike the bare directory names above, this carries a subdirectory and a .wav file name in
     * one relative path.
     */
    public static final String IFLYTEK = "iflytek/iat.wav";

    /**
     * 小米appId,appKey
     */
    public static final String XIAOMI_ID = "YOUR_XIAOMI_ID";
    public static final String XIAOMI_KEY = "YOUR_XIAOMI_KEY";

    /**
     * oppo appId,appKey
     */
    public static final String oppoAppKey = "YOUR_OPPO_APP_KEY";
    public static final String oppoAppSecret = "YOUR_OPPO_APP_SECRET";

    /**
     * 魅族 appId,appKey
     */
    public static final String meizuAppId = "YOUR_MEIZU_APP_ID";
    public static final String meizuAppKey = "YOUR_MEIZU_APP_KEY";

    /**
     * 友盟 AppKey   消息推送 message_secret
     */
    public static final String uMengAppkey = "YOUR_UMENG_APPKEY";
    public static final String uMengMessageSecret = "YOUR_UMENG_MESSAGE_SECRET";
    /**
     * 微信AppId和AppSecret
     */
    public static final String WXAPPID = "YOUR_WX_APP_ID";
    public static final String WXAPPSECRET = "YOUR_WX_APP_SECRET";
    /**
     * 微信公众号原始id
     */
    public static final String WX_PUBLIC_ID = "YOUR_WX_PUBLIC_ID";
    /**
     * QQAppId和 AppKy
     */
    public static final String QQAPPID = "YOUR_QQ_APP_ID";
    public static final String QQAPPKEy = "YOUR_QQ_APP_KEY";
    /**
     * Bugly AppId
     */
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";


    /**
     * 选择跳转至指定页面控制类型的标识常量
     * see JumpToSomePagesConst
     */
    public static final String INTENT_FROM_TYPE1 = "INTENT_FROM_TYPE1";
    /**
     * Sibling intent keys of INTENT_FROM_TYPE1; each string equals its own constant name, so the
     * three never collide.
     */
    public static final String INTENT_FROM_TYPE2 = "INTENT_FROM_TYPE2";
    public static final String INTENT_FROM_TYPE3 = "INTENT_FROM_TYPE3";

    public static final String CURRENT_TEXT_SIZE_PERCENT = "CURRENT_TEXT_SIZE_PERCENT";

    /**
     * 同意视频播放中网络变化弹窗
     */
    public static final String PREF_VIDEO_USE_ISP_VIEW = "video_use_isp_view";
    /**
     * These two keys, like PREF_VIDEO_USE_ISP_VIEW, leave out the pref_ prefix that most other
     * PREF_ keys carry in their values.
     */
    public static final String PREF_VIDEO_USE_ISP_DOWNLOAD = "video_use_isp_download";
    public static final String PREF_VIDEO_AUTO_PLAY_NEXT = "video_auto_play_next";

    public static final String PREF_COURSE_CLASSES_SELECT = "pref_course_classes_select";
    public static final String PREF_BUY_COURSE_CLASSES_SELECT = "pref_buy_course_classes_select";


    /**
     * 成功
     */
    public static final int REQUEST_SUCCESS = 1;

    /**
     * 视频播放失败
     */
    public static final int REQUEST_VIDEO_PLAY_FALL = 201;
    /**
     * 不是合法用户
     */
    public static final int REGISTER_FAIL = 14029;
    /**
     * 14041 and 14042 sit in the same 14xxx failure range as TOKEN_FAILURE 14004 and REGISTER_FAIL
     * 14029, and each of these codes differs from the others.
     */
    public static final int FAILURE_UN_BIND_WX = 14041;
    //用户未关注公众号
    public static final int FAILURE_UN_FOLLOW_WX_PUBLIC = 14042;
    /**
     * 兑换码错误
     */
    public static final int EXCHANGE_CODE_ERROR = 15049;
    /**
     * token失效
     */
    public static final int TOKEN_FAILURE = 14004;


    /**
     * 标识VideoToAlbumActivity保存状态
     */
    public static final int EXTRA_COMMON_REQUEST_CODE = 10001;
    /**
     * The 1000x codes here and below are all distinct, running 10001 to 10006 with 10003 in
     * REFRESH_ORDER_LIST_RESULT_CODE, so a code compared against one of them matches no other.
     */
    public static final int EXTRA_COMMON_RESULT_CODE = 10002;
    public static final int EXTRA_COMMON_RESULT_EXAM_DOWMN = 10004;
    public static final int EXTRA_COMMON_RESULT_PRACTICE_RESULT_CODE = 10005;

    /**
     * 刷新订单列表结果
     */
    public static final int REFRESH_ORDER_LIST_RESULT_CODE = 10003;
    /**
     * Takes 10006, the number after the request and result codes 10001 to 10005.
     */
    public static final int COMMON_HANDLER_MESSAGE_WHAT = 10006;

    /**
     * 题库
     */
    public static final String COURSE_INFO_MAJOR_NAME = "course_info_major_name";
    /**
     * Paired with COURSE_INFO_MAJOR_NAME, so a major's name and id travel under separate keys.
     */
    public static final String COURSE_INFO_MAJOR_ID = "course_info_major_id";


    /**
     * 检测用户处于退出登录的对应逻辑
     */
    public static final int EXAM_JSON = -100;
    /**
     * EXAM_JSON and EXAM_NETWORK are negative, so they can never equal a positive code in this
     * class. EXAM_LIST_EMPTY is 16030, in the five-digit range the server codes use.
     */
    public static final int EXAM_NETWORK = -101;
    public static final int EXAM_LIST_EMPTY = 16030;

    /**
     * Name, id and parent id of the selected major each have their own key, and each key's value
     * equals its constant name.
     */
    public static final String SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_NAME = "SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_NAME";
    public static final String SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID = "SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID";
    public static final String SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_PARENT_ID = "SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_PARENT_ID";


    /*题库模块*/
    public static final int INTENT_ACTION_LOGOUT_RESULT_CODE = 15001;
    /**
     * 15001 to 15003 share the 15xxx range with EXCHANGE_CODE_ERROR 15049, but none of them equals
     * it.
     */
    public static final int INTENT_ACTION_EXERCISES_REQUEST_CODE = 15002;
    public static final int INTENT_ACTION_EXERCISES_RESULT_CODE = 15003;
    /**
     * These lower-case keys differ from the SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ keys
     * above, so the two sets never collide.
     */
    public static final String PREF_SELECTMAJOR_COURSENAME = "pref_selectmajor_coursename";
    public static final String PREF_SELECTMAJOR_PARENTID = "pref_selectmajor_parentid";

    /**
     * 通知首页更新日期显示以及积分赛历的选中状态
     */
    public static final String PREF_PUSH_COURSE = "pref_push_course";
    /**
     * 消息学习小秘书
     */
    public static final String PREF_MSG_LEARN_SECRETARY = "msg_learn_secretary";
    /**
     * 分销入口标识存储
     */
    public static final String PREF_DISTRIBUTION_ENTRANCE_SHOW = "distribution_entrance_show";


    /**
     * 题库系统大纲年版本
     */
    public static final String PREF_SYSTEM_OUTLINE_YEAR = "pref_system_outline_year";

    /**
     *显示协议同意弹窗
     */
    public static final String SHOW_PROTOCOL_DIALOG = "show_protocol_dialog";

}
