/*
 * Holds the app's network addresses as string fields of one class, plus a nested holder of integer
 * upload codes. The addresses are a changeable base address, complete web page and outside-service
 * addresses, and many relative endpoint paths. Nothing here builds or sends requests; other code
 * only reads these values. Most relative paths begin with a slash and carry no scheme or host, so
 * they form a full address only once joined to a base. Many paths end in a slash or an open query
 * parameter, so a value can be added by plain string concatenation. The final fields with literal
 * values are compile-time constants that Java copies into calling classes when those are compiled,
 * while the two non-final fields are read at run time and can be reassigned.
 */
package com.elvavex.zrlpa.common;

/**
 * Works only as a namespace of static fields and one static nested class; it holds no instance
 * state, so every member is reached through the class name.
 */
public class Urls {

    /**
     * Not final, so each use reads its current value and any code may point the app at another
     * server at run time. The final String fields below are instead copied into callers when they
     * are compiled, so changing one needs those callers rebuilt. This value holds a full scheme
     * and host and ends in a slash.
     */
    public static String BASE_URL = "https://gateway.example/api/";

    //用户协议、隐私政策
    public static final String APP_USER_AGREEMENT = "https://portal" +
            ".example/agreement/user-agreement-ZHI_YE?h5Flag=true";
    /**
     * Adjacent string literals joined with + are merged when compiled, so splitting this value
     * over two lines does not change it; the same holds for every field below written as literal
     * plus literal.
     */
    public static final String APP_PRIVACY_CLAUSE = "https://portal" +
            ".example/agreement/privacy-policy-ZHI_YE?h5Flag=true";

    //校区列表
    public static final String HTML_SCHOOL_LIST =
            "https://mobile.example/pages-sub-other/school-list/index";
    //客服中心
    public static final String APP_USER_SERVICE =
            "https://mobile.example/pages-sub-center/center/service/index";
    //入学测试
    public static final String APP_USER_ENTRANCE_TEST =
            "https://mobile.example/pages/activity/entrance-test/index";
    //我的分销
    public static final String APP_USER_DISTRIBUTION =
            "https://mobile.example/pages-sub-center/distribution/index";

    //分享直播课
    public static final String APP_SHARE_LIVE =
            "https://mobile.example/pages-sub-other/receive/receive-free";

    //app在线客服
    public static final String APP_CONTACT_SERVICE =
            "https://webchat.7moor" +
                    ".com/wapchat.html?accessId=YOUR_7MOOR_ACCESS_ID" +
                    "&fromUrl=https://www.site.example&urlTitle=%E7%A4%BA%E4%BE%8B%E7%BD%91-%E5%AE%89%E5%8D%93";

    //直播面授
    public static final String APP_FACE_TO_FACE =
            "https://mobile.example/pages-sub-course/course/offline-detail";
    //课程专业详情
    public static final String APP_PLAN_DETAIL =
            "https://mobile.example/pages-sub-course/course/plan-detail";
    //课程详情
    public static final String APP_COURSE_DETAIL =
            "https://mobile.example/pages-sub-course/course/course-detail";
    //医圈跳转
    public static String APP_MEDICAL_CIRCLE = "https://circle.example/mix/";
    //分销
    public static final String HTML_DISTRIBUTION =
            "https://mobile.example/pages/activity/share-make/index";

    //    app下载
    public static final String APP_DOWNLOAD =
            "https://mobile.example/pages-sub-other/phone/app-download";

    //活动
    public static final String APP_ACTIVITY_PAGE =
            "https://mobile.example/pages/activity/national-day/index";

    /**
     * From here on most values are bare paths with no scheme or host; they name an endpoint only
     * after being joined to a base such as BASE_URL. The few fields that begin with a scheme are
     * complete addresses and are used as they stand.
     */
    public static final String GET_HOME_LIST_DATA = "/app/index/new/course";

    public static final String QUERY_AUDITION_LIST = "/app/course/resource/audition/query";

    /**
     * Ends in a slash, so a term concatenated onto it becomes the final path segment: appending
     * abc gives /app/index/new/search/abc. The result path on the next line has no trailing slash,
     * so text joined straight onto it would run into its last word.
     */
    public static final String SEARCH_SUGGEST = "/app/index/new/search/";
    public static final String SEARCH_RESULT = "/app/index/new/search/result";

    public static final String BANNER = "/common/pic";
    /**
     * Shares the /common/pic prefix with BANNER, but the two are separate strings, so editing one
     * path leaves the other unchanged.
     */
    public static final String QUERY_BANNER = "/common/pic/query";

    //课程商品详情
    public static final String BALANCE_GOODS_DETAIL = "/app/course/goods/detail";

    //    系统配置
    public static final String SYSTEM_CONFIG = "/app/systemConfig/getCacheByKey/";
    public static final String SYSTEM_CONFIG_LESSON_NUM = "/app/systemConfig/getLessonNum/";
    /**
     * Differs from the preceding constant only by the inserted v2 segment, so the two versions are
     * separate endpoints that can both be called. Both end in a slash and take one more appended
     * segment.
     */
    public static final String SYSTEM_CONFIG_LESSON_NUM_V2 = "/app/systemConfig/v2/getLessonNum/";


    //    点赞弹幕
    public static final String GET_LIVE_LIKES = "http://api.polyv.net/live/v2/channels/live-likes";

    /**
     * A complete address on an outside live-video service, not a path under BASE_URL; the likes
     * field above and the send field below are complete addresses on the same service.
     */
    public static final String GET_LIVE_DONATE = "http://api.polyv.net/live/v3/channel/donate/update-good";

    //    赠送弹幕
    public static final String SEND_LIVE_DONATE = "http://api.polyv.net/live/v3/channel/chat/send-reward-msg";

    //    登录注册
    public static final String LOGIN = "/app/user/login";
    public static final String LOGIN_PHONE = "/app/user/login/phone";
    public static final String LOGIN_THIRD = "/app/user/third/login";
    public static final String REGISTER = "/app/user/register";
    public static final String REGISTER_THIRD = "/app/user/third/register";
    public static final String FORGET_PASSWORD = "/app/user/reset/password/info";
    public static final String UPDATE_PASSWORD = "/app/user/update/pwd";

    public static final String GET_IMG_VERIFICATION = "/common/captcha";
    /**
     * Ends in a slash, so concatenating a value adds one path segment: appending 123 gives
     * /common/sms/send/verify/123. The captcha path above has no trailing slash.
     */
    public static final String GET_SMS_VERIFICATION = "/common/sms/send/verify/";


    //    更新试卷记录
    public static final String SUBMIT_EXAM_RESULT = "/app/question/add/result";


    //    我的
    public static final String QUESTION_RECORD = "/app/user/learn/question/record/query";
    public static final String QUESTION_RECORD_NEW = "/app/user/learn/question/record/new/query";
    /**
     * Its trailing slash lets a value be added as the last segment, while the two record query
     * paths just above end without one and take none.
     */
    public static final String QUESTION_RECORD_CLEAR = "/app/user/learn/question/record/clear/";
    public static final String GET_USER_INFO = "/app/user/detail";
    public static final String GET_USER_INFO_NEW = "/app/user/info";
    public static final String UPDATE_PHONE = "/app/user/update/phone";
    public static final String UPDATE_USER_AVATAR = "/app/user/update/avatar";
    public static final String URL_SUBMIT_CERTIFICATE_APPLY = "/app/user/study/certificate/apply";
    public static final String LOGOUT = "/app/user/logout";

    //    试题
    public static final String COLLECT_ADD = "/app/question/new/collect/add";
    public static final String COLLECT_DELETE = "/app/question/new/collect/delete";
    /**
     * The two favourite paths lie outside the new segment used by COLLECT_ADD and COLLECT_DELETE
     * and end in slashes, so they reach different endpoints from those two and take an appended
     * value.
     */
    public static final String FAVORITE = "/app/question/collect/add/";
    public static final String FAVORITE_CANCEL = "/app/question/collect/delete/";


    //    视频、直播
    public static final String COURSE_LIST_V2 = "/app/course/classes/v2/course/list";
    public static final String COURSE_LIST_BY_YEAR = "/app/course/classes/course/list/";
    public static final String COURSE_CLASS_LIST = "/app/course/classes/list";
    public static final String HOME_MORE_COURSE_LIST = "/app/course/common/query";
    public static final String COURSE_LIST = "/app/user/course/class/course/list";
    public static final String QUERY_LESSON_PROCESS = "/app/user/course/class/lesson/process/";
    public static final String USER_BUY_COURSE_LIST = "/app/user/course/class/select";
    public static final String QUERY_BOUGHT = "/app/course/queryBought";
    /**
     * With the trailing slash, concatenating a video value such as 42 yields
     * /app/user/course/video/42.
     */
    public static final String GET_PLAYAUTH = "/app/user/course/video/";
    public static final String SUBMIT_USER_INFO = "/app/user/info/submit";
    public static final String SET_USER_INFO = "/app/user/update/profile";
    public static final String QUERY_SPECIAL_COURSE = "/app/index/course/more/";
    public static final String QUERY_COURSE_CLASS_LIST = "/app/index/classes/";
    public static final String QUERY_COURSE_CLASS = "/app/index/recommend/classes/";
    public static final String QUERY_RECOMMEND_SPECIAL_COURSE = "/app/index/course/";
    public static final String QUERY_COMMEND_LIVE = "/app/index/recommend/course/live/prepare/";
    /**
     * Extends QUERY_COMMEND_LIVE with a more segment; both end in a slash, so the same appended
     * value can be sent to either.
     */
    public static final String QUERY_MORE_COMMEND_LIVE =
            "/app/index/recommend/course/live/prepare/more/";
    public static final String QUERY_NEWS_TYPE_LIST = "/app/news/type/first/list";
    public static final String QUERY_NEWS_LIST_BY_TYPE = "/app/news/list";
    /**
     * A full address rather than a path, ending in an open parent query parameter; the appended
     * text becomes that parameter's value, so it should be percent-encoded if it holds reserved
     * characters such as & or =.
     */
    public static final String QUERY_NEWS_LIST = "https://portal.example/h5-news/?parent=";
    /**
     * Also a full address on its own host, so it is not joined to BASE_URL; the two literals merge
     * into one string when compiled.
     */
    public static final String QUERY_NEWS = "https://news" +
            ".example/api/app/news/index/page/query";
    public static final String QUERY_LIVE = "/app/index/living/query/";
    public static final String LIVE_RECOMMEND_COURSE = "/app/index/live/recommend/";
    public static final String LIVE_RECOMMEND_SEARCH = "/common/liveMsg/";

    /**
     * Ends at courseId=, so the id is added as a query value: appending 7 gives
     * /app/course/user/fetch/free?courseId=7. Because the path already holds a question mark, any
     * further parameter must follow an & rather than a second ?.
     */
    public static final String GET_FREE_COURSES = "/app/course/user/fetch/free?courseId=";

    public static final String QUERY_QUESTION_URL = "/app/question/query";

    public static final String QUERY_QUESTION_CHAPTER_URL = "/app/question/chapter/query";
    /**
     * Wrapped over two lines only for width; the value ends in a slash and takes one more segment.
     */
    public static final String QUERY_QUESTION_CHAPTER_SECTION_URL =
            "/app/question/chapter/section/";
    public static final String EXERCISES_INFORMATION_LIBRARY_LIST = "/app/examination/library/query";
    public static final String EXERCISES_LIBRARY_DETAIL = "/app/question/library/detail/";
    public static final String EXERCISES_INFORMATION_CHAPTER_LIST =
            "/app/question/query/chapter/notBuy";
    public static final String EXERCISES_INFORMATION_EXAMINATION_LIST = "/app/examination/query";
    public static final String GET_TEST_PAPER_LIST = "/app/examination/query/type/notBuy";
    //    练习题接口
    public static final String DO_EXERCISES_LIBRARY_LIST = "/app/question/study/library/query";
    public static final String DO_EXERCISES_EXAMINATION_LIST =
            "/app/question/study/examination/query";
    public static final String DO_EXERCISES_CHAPTER_LIST = "/app/question/study/chapter/query";

    //    题库
    public static final String DO_EXERCISES_LIBRARY_LIST_CHILDREN = "/app/question/study/library/unit/query";
    //    章节练习接口
    public static final String DO_EXERCISES_LIBRARY_LIST_CHILDREN1 =
            "/app/question/study/chapter/section/query";

    public static final String QUERY_NEW_VERSION = "/app/version/new";
    public static final String SELECT_MAJOR = "/app/resource/major/list";
    public static final String SELECT_MAJOR_LPA = "/app/resource/major/lpa/list";
    public static final String SELECT_MAJOR_USABLE = "/app/coupon/course/major/";
    public static final String COURSE_CLASSES_SELECT = "/app/course/classes/select";
    public static final String COURSE_CLASS_INFO = "/app/course/classes/course/detail/";
    public static final String COURSE_SYSTEM = "/app/course/plan/subject/";
    public static final String COURSE_SYSTEM_NEW = "/app/course/plan/new/subject/";
    public static final String COURSE_PLAN_DETAIL = "/app/course/plan/new/details/";
    public static final String COURSE_INFO = "/app/course/class/course/directory/";
    public static final String COURSE_LIVE_MORE_PREVIEW = "/app/course/live/resource/prepare/";
    public static final String COURSE_LIVE_REMIND = "/app/course/live/resource/remind/";
    public static final String LIVE_INFO = "/app/live/course/detail/";

    //    app获取更新版本
    public static final String QUERY_APP_UPDATE = "/app/app/version/newest/1";

    //分支机构
    public static final String QUERY_BRANCH_SCHOOL = "/app/resource/school/query";
    public static final String QUERY_SELECTABLE_BRANCH_SCHOOL =
            "/app/resource/school/drainage";
    public static final String QUERY_BRANCH_SCHOOL_BIND =
            "app/user/profile/perfect/new/";
    public static final String UPDATE_SELECTABLE_BRANCH_SCHOOL =
            "/app/user/update/school/";
    public static final String GET_WRONG_COURSE = "/app/question/study/course/wrong/exercise";

    /**
     * 购买时可用的优惠券列表；
     */
    public static final String QUERY_BUY_USE_COUPON_LIST =   "/app/coupon/user/goods/query";
    public static final String QUERY_BUY_ACTION =   "/app/activity/singleDay/v202011111";
    /**
     * 学习课程列表；
     */
    public static final String QUERY_STUDY_COURSE_LIST =   "/app/study/course/new/query";

    /**
     * 获取课程笔记列表；
     */
    public static final String QUERY_STUDY_NOTE =  "/app/user/notes/query";

    public static final String  SUBMIT_QUESTION_ERR="/app/question/error/add";
    public static final String  ADD_QUESTION="/app/user/question/add";

    public static final String GET_EXAM_RECORD_LIST = "/app/examination/query/record";

    /**
     * 查询课程目录接口
     */
    public static final String GET_COURSE_CATALOG = "/app/study/course/new/directory/query";
    /**
     * Differs from GET_COURSE_CATALOG only by the download segment, so the two catalog queries
     * reach separate endpoints.
     */
    public static final String GET_COURSE_CATALOG_WITH_DOWNLOAD = "/app/study/course/new/download/directory/query";


    //考试
    public static final String SETTING = "/app/appSetting/setting";
    public static final String SETTING_SEARCH = "/app/appSetting/query/";
    public static final String QUERY_EXAM_INFO  ="/app/user/paper/exam/info/";
    public static final String QUERY_EXAM_INFO_V2  ="/app/user/paper/v2/exam/info/";
    /**
     * Holds exactly the same string as QUERY_EXAM_INFO, while QUERY_EXAM_INFO_V2 inserts a v2
     * segment; the three are independent constants, so editing one does not change the others.
     */
    public static final String QUERY_EXAM_INFO_V3  ="/app/user/paper/exam/info/";

    public static final String SUBMIT_PRACTICE_RESULT = "/app/question/record/add";
    public static final String COURSE_PRACTICE        = "/app/question/study/course/exercise";
    public static final String ERROR_PRONE_LIST_DETAIL = "/app/question/query/detail/";
    public static final String ERROR_PRONE_LIST         = "/app/question/difficult/query/";
    public static final String EXAM = "/app/question/study/query/question";
    /**
     * Trailing slash: appending a value such as 5 gives /app/daily/test/fetch/question/5.
     */
    public static final String EXAM_DAILY = "/app/daily/test/fetch/question/";
    public static final String EXAM_RANDOM = "/app/examination/query/question";
    public static final String EXAM_SIMULATION_GET_MAJOR_LIST = "/app/exam/simulation/getMajorList";
    public static final String SUBMIT_RANDOM_EXAM_RESULT = "/app/examination/add/record";
    public static final String MACHINE_MOCK_EXAM_RANDOM = "/app/examination/query/examination/random";
    /**
     * Same string as SETTING, so both names reach one endpoint; the matching reader below differs
     * in that it takes a value appended after its getByType slash.
     */
    public static final String SET_EXERCISES_NEXT_SETTING = "/app/appSetting/setting";
    public static final String GET_EXERCISES_NEXT_SETTING = "/app/appSetting/getByType/";
    public static final String CLEAR_PRACTICE_RECORD = "/app/question/record/clear/";
    public static final String GET_COURSE_QUESTION_LIST = "/app/study/course/new/question/query";
    public static final String QUERY_CLASS_NOTE = "/app/user/notes/share/query";
    public static final String INFO_RANDOM = "/app/examination/user/record/rank";

    public static final String RANKING = "/app/examination/query/rank";
    public static final String RANKING_RANDOM = "/app/examination/random/query/rank";
    public static final String CLEAR_COURSE_MORE_RECORD = "/app/course/record/clear";
    public static final String QUERY_COURSE_MORE_RECORD = "/app/course/record/all/query";
    public static final String QUERY_COURSE_RECORD = "/app/course/record/query/";
    public static final String QUERY_TEACHER_WX = "/app/exchange/product/query";
    public static final String QUERY_USER_QUESTION_LIST = "/app/user/question/new/query";
    public static final String QUERY_ANSWER = "/app/user/question/query";
    public static final String DELETE_USER_QUESTION = "/app/user/question/new/delete/";
    public static final String ADD_USER_ADDRESS = "/app/receive/address/addOrUpdate";
    public static final String DELETE_USER_ADDRESS = "/app/receive/address/delete/";
    public static final String GET_USER_ADDRESS = "/app/receive/address/list";

    public static final String SHARE_NOTE = "/app/user/notes/share/";
    public static final String DELETE_NOTE = "/app/user/notes/delete/";
    public static final String GET_NOTE_LIST = "/app/user/notes/course/new/query";
    /**
     * Equal to GET_NOTE_LIST; both names resolve to the same endpoint, but as separate constants
     * they can drift apart if only one is edited.
     */
    public static final String QUERY_COURSE_NOTE_LIST = "/app/user/notes/course/new/query";
    public static final String UPDATE_COURSE_NOTE_SHARE_FLAG = "/app/user/notes/update/shareFlag/";
    public static final String UPDATE_NOTE = "/app/user/notes/update";
    public static final String GREAT_NOTE_OR_ANSWER = "/app/user/notes/likes";
    public static final String QUERY_USER_BALANCE = "/app/user/balance";
    public static final String RECHARGE_RECORD = "/app/user/balance/query";
    public static final String EXCHANGE_COURSE = "/app/exchange/fetch/";
    public static final String ADD_NOTE = "/app/user/notes/add";
    public static final String QUERY_COURSE_INFO = "/app/study/course/new/detail/query";
    public static final String THIRD_WX_GET_TOKEN = "/app/user/third/weChat/userInfo/";
    public static final String EXCHANGE_RECORD_LIST = "/app/exchange/record/query";
    public static final String EXCHANGE_RECORD_LIST_NEW = "/app/exchange/record/new/query";
    public static final String UPDATE_USER_MAJORS = "/app/user/major/update";
    public static final String QUERY_COURSE_FREE = "/app/course/free/list";



    public static final String LIBRARY_WRONG_QUESTIONS = "/app/question/study/wrong/library/query/";
    public static final String CHAPTER_WRONG_QUESTIONS = "/app/question/study/wrong/chapter/new/query/";
    /**
     * The three wrong-question paths share one pattern and each ends in a slash, so one appended
     * value selects the library, chapter or examination entry.
     */
    public static final String EXAM_WRONG_QUESTIONS = "/app/question/study/wrong/examination/query/";

    public static final String GET_QUESTION_LIST = "/app/question/center/query/";

    public static final String FILE_UPLOAD = "/common/file/upload";
    public static final String FEEDBACK = "/app/operate/feedback/add";
    public static final String GET_RANDOM_EXAM_LIST = "/app/question/examination/subject/query/";
    //错题本
    public static final String WRONG_QUESTIONS="/app/question/user/wrong/catalog/";
    public static final String GET_WRONG="/app/question/user/wrong/query";
    public static final String DELETE_WRONG="/app/question/user/wrong/del/";
    /**
     * Each incomplete path has a completed twin a line below that adds a removed or perish
     * segment; all six end in a slash and take one appended value.
     */
    public static final String WRONG_INCOMPLETE_QUESTION="/app/question/study/wrong/question/";
    public static final String WRONG_COMPLETED_QUESTION="/app/question/study/wrong/question/removed/";
    public static final String WRONG_INCOMPLETE_SECTION="/app/question/study/wrong/chapter/section/query/";
    public static final String WRONG_COMPLETED_SECTION="/app/question/study/wrong/chapter/section/perish/query/";
    public static final String WRONG_INCOMPLETE_CHAPTER="/app/question/study/wrong/chapter/query/";
    public static final String WRONG_COMPLETED_CHAPTER="/app/question/study/wrong/chapter/perish/query/";

    public static final String GET_HIGH_EXAM_LIST="/app/question/point/queryChapter/";
    public static final String GET_HIGH_EXAM_LIST_DETAIL="/app/question/point/query/";

    /**
     * Of the collected-question paths, the chapter, library and examination forms end in a slash
     * and take an appended value, while the list and homework forms end in a fixed word.
     */
    public static final String QUESTIONS_COLLECTED_LIST = "/app/question/new/collect/question";
    public static final String QUESTIONS_COLLECTED_CHAPTER = "/app/question/new/collect/chapter/";
    public static final String QUESTIONS_COLLECTED_LIBRARY = "/app/question/new/collect/library/";
    public static final String QUESTIONS_COLLECTED_HOMEWORK = "/app/question/new/collect/homework";
    public static final String QUESTIONS_COLLECTED_EXAMINATION = "/app/question/new/collect/examination/";

    public static final String QUERY_STUDY_COLLECTED = "/app/question/study/collect/chapter/query";
    public static final String QUERY_STUDY_COLLECTED_DETAIL = "/app/question/study/collect/chapter/section/query";
    public static final String QUERY_STUDY_COLLECTED_PRACTICE = "/app/question/study/collect/question/";
    public static final String THIRD_BIND = "/app/user/third/bind";
    public static final String QUERY_THIRD_BIND = "/app/user/third/bind/status";
    /**
     * Bind and status paths end in a fixed word, whereas unbind ends in a slash and takes the
     * value to unbind as its final segment.
     */
    public static final String THIRD_UNBIND = "/app/user/third/unbind/";
    public static final String LOGIN_SMS = "/app/user/login/sms";
    public static final String LIVE_RESOURCE = "/app/live/course/resource/query/detail/";
    public static final String GET_COURSE_PLAN_DETAIL = "/app/course/plan/detail/";

    //    播放权限验证
    public static final String ALi_PLAYER_AUTH = "/app/question/file/query/";
    /**
     * Both play-check paths end in a slash, so each is completed by concatenating the item value,
     * for example file/query/9.
     */
    public static final String VIDEO_PLAY_VALID = "/app/user/course/video/play/valid/";

    //    日历
    public static final String GET_CALENDAR_DATA = "/app/course/live/calendar/query";
    public static final String GET_H5_PLAYBACK_URL = "/app/course/live/play/url";

    //    面授课程
    public static final String FACE_COURSE_LIST = "/app/course/offline/teach/";
    public static final String FACE_INFO = "/app/course/offline/detail/";
    public static final String GET_OFFLINE_AREA = "/app/course/offline/query/area";
    public static final String HOME_MORE_FACE_TO_FACE_LIST = "/app/course/offline/new/query";
    public static final String HOME_MORE_COURSE_CLASS_LIST = "/app/course/class/more/query";

    //    播放凭证
    public static final String GET_PLAY_AUTH = "/app/course/playAuth/";
    /**
     * Adds a live segment to GET_PLAY_AUTH; both end in a slash and take the same kind of appended
     * value.
     */
    public static final String GET_PLAY_AUTH_PLAYBACK = "/app/course/live/playAuth/";

    public static final String GET_ALI_ACTION_FLAG = "/common/monitoring/getSetting";
    /**
     * Together with the monitoring getSetting path above and the video path below, these three
     * fields are relative paths under BASE_URL, not outside-service addresses.
     */
    public static final String GET_ALI_STS_TOKEN = "/app/course/query/vod/sts";
    public static final String SEND_ALI_ACTION = "/common/monitoring/video";
    public static final String VIDEO_INFO = "/app/study/course/detail/";
    public static final String VIDEO_GET_PLAYAUTH = "/app/study/course/watch/";
    public static final String GET_COURSE_LIVE_QUESTION = "/app/study/course/resource/new/question/";
    public static final String LIVE_GET_PLAYAUTH = "/app/study/course/live/watch/";

    public static final String NOTIFY_QUERY = "/app/notify/query";
    public static final String NOTIFY_QUERY_UNREAD_COUNT = "/app/notify/queryUnreadCount";
    public static final String NOTIFY_READ_ALL = "/app/notify/readAll";
    public static final String CREATE_PAY_ORDER = "/app/order/create";
    public static final String GET_COURSE_ORDER_LIST = "/app/order/query";
    /**
     * Works as a prefix: concatenating an order id such as 88 gives /app/order/88, which sits
     * under the same /app/order/ parent as the create, query and cancel paths.
     */
    public static final String GET_COURSE_ORDER_LIST_DETAIL = "/app/order/";
    public static final String CANCEL_ORDER = "/app/order/cancel";

    public static final String GET_FACE_VALID = "/app/face/code/valid";

    public static final String  COURSE_USER_STATISTICS = "/app/course/user/statistics";
    public static final String GET_USED_COUPON = "/app/coupon/user/used/query";
    public static final String GET_ENABLED_COUPON_LIST = "/app/coupon/user/enabled/query";
    public static final String GET_EXPIRED_COUPON = "/app/coupon/user/expired/query";
    /**
     * The four coupon queries share the /app/coupon/user/ prefix and end in fixed words, so none
     * of them takes an appended segment.
     */
    public static final String QUERY_ENABLED_COUPON_NUM = "/app/coupon/user/number/query";
    public static final String ALI_PAY = "/app/order/pay/ali";
    public static final String WX_PAY = "/app/order/pay/wx";
    /**
     * BALANCE_PAY and CHECK_ALI_PAY_RESULT end in a slash and take an appended value, while the
     * ali and wx pay paths above end in fixed words.
     */
    public static final String BALANCE_PAY = "/app/order/pay/balance/";
    public static final String CHECK_ALI_PAY_RESULT = "/common/pay/ali/result/";
    public static final String QUERY_USER_PROFIT_AMOUNT = "/app/distribution/user/total/info";
    public static final String QUERY_USER_INFO_IS_COMPLETE = "/app/user/profile/perfect";
//      分销入口配置
    public static final String QUERY_SYSTEMCONFIG_DISTRIBUTION = "/app/systemConfig/distribution/entrance";
//      查询课程各专业分销金额设置
     public static final String QUERY_GET_PROFIT_RATIO = "/app/distribution/query/goodsProfitRatio";
    public static final String REFUND_ORDER = "/app/order/refund/apply";

    public static final String  CANCEL_REFUND_ORDER = "/app/order/refund/cancel";

    public static final String LEARNING_RECORD = "/app/user/learn/record/query";

    //学习报告
    public static final String STUDY_REPORT = "/app/user/learn/report";
 //课程接口

    public static final String STUDY_TAKE_CLASS_LIST = "/app/user/learn/";
    public static final String VERIFY_PASSWORD = "/app/user/checkPassword";
    /**
     * Ends in a slash; concatenating a value adds it as one more segment after judge.
     */
    public static final String COURSE_IS_OFF = "/app/user/course/resource/off/shelf/judge/";
    public static final String STUDY_RECORD = "/app/course/record/add";

    /**
     * 获取面授课程列表
     */
    public static final String QUERY_FACE_LIST = "/app/course/offline/query";

    //获取更新补丁
    public static final String GET_PATH = "/app/version/patch/query";
    //获取当前试用数据
    public static final String GET_AUDITION_RECOMMEND_LIST="/app/course/resource/audition/recommend/";

    //埋点上报
    public static final String QUERY_USER_ACTION_REPROT = "/app/bury/point/report";

    /**
     * Identical in value to COURSE_USER_STATISTICS, so either name reaches the same endpoint.
     */
    public static final String QUERY_COURSE_USER_STATISTICS = "/app/course/user/statistics";

    /**
     * Static nested class, so its codes are read as Urls.FileUpload fields without any Urls
     * instance.
     */
    public static class FileUpload {

        /**
         * The five codes are distinct and not consecutive (1, 4, 16, 18, 99), so they work as
         * exact values rather than a range; a loop from 1 to 99 would visit many numbers none of
         * them hold. As compile-time int constants they can also serve as switch case labels.
         */
        public static final int UPLOAD_COMMON = 1;
        public static final int UPLOAD_USER_AVATAR = 4;
        public static final int USER_QUESTION = 16;
        public static final int REDRESS_QUESTIONS = 18;
        public static final int UPLOAD_FEEDBACK = 99;
    }
}
