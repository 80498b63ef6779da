/*
 * Keeps the logged-in user in SPHelper preferences and answers login checks from it. The user is
 * stored twice: as one JSON string under USER_INFO and as separate UserInfoEnum keys. getUserBean
 * reads the JSON when it is present and otherwise rebuilds a bean from the separate keys;
 * getUserId, getUserToken, isLogin and checkLogin all go through it. cacheUserInfo writes both
 * forms and posts a login event, while clearCache empties the id and token and posts a logout plus
 * the current major choice.
 */
package com.zalnoza.component.helper;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.bean.response.UserResponseBean;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.event.MajorChooseEvent;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.ui.mine.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户帮助类
 */
public class UserUtils {

    // 用户信息
    public static final String USER_INFO = "userInfo";
    // 用户头像
    public static final String USER_HEADER = "UserHeader";
    // 用户选择的备考考试类型
    public static final String USER_CHOOSE_COURSE_TYPE = "UserChooseCourseType";
    // 用户选择的备考考试年份
    public static final String USER_CHOOSE_COURSE_YEAR = "UserChooseCourseYear";
    // 用户选择的备考考试
    public static final String USER_CHOOSE_COURSE = "UserChooseCourse";
    // 是否显示课程选择
    public static final String IS_SHOW_CHOOSE_COURSE = "isShowChooseCourse";

    /**
     * 检查是否登录
     */
    public static boolean checkLogin(Context context) {
        // Not being logged in also opens the login screen, so callers only need to stop when this
        // returns false.
        if (!UserUtils.isLogin()) {
            UserUtils.login(context);
            return false;
        }
        return true;
    }

    // 检查是否登录
    public static boolean isLogin() {
        // -1 is what getUserId returns when getUserBean finds no user, meaning the JSON is empty
        // and the stored id is 0 or below.
        return UserUtils.getUserId() != -1;
    }

    // 清除缓存并跳转登录页
    public static void login(Context context) {
        ToastUtils.show("请先登录~");
        // Wiping the stored user first means isLogin stays false until a user is stored again.
        clearCache();
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    //获取用户信息
    public static String getUserInfo() {
        return SPHelper.getString(USER_INFO, "");
    }

    //获取用户信息
    public static UserResponseBean.DataBean getUserBean() {
        if ("".equals(UserUtils.getUserInfo())) {
            // The login screens of function.login keep the user under the UserInfoEnum keys only.
            if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) return null;
            // Only userId, token and phone are restored here; other fields are absent from this
            // JSON and keep whatever value Gson leaves for them.
            JsonObject user = new JsonObject();
            user.addProperty("userId", SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
            user.addProperty("token", SPHelper.getString(UserInfoEnum.TOKEN.name(), ""));
            user.addProperty("phone", SPHelper.getString(UserInfoEnum.PHONE.name(), ""));
            return new Gson().fromJson(user, UserResponseBean.DataBean.class);
        } else {
            return new Gson().fromJson(UserUtils.getUserInfo(), UserResponseBean.DataBean.class);
        }
    }

    //获取用户id
    public static int getUserId() {
        // Each getUserBean call re-reads and re-parses the preferences, and a missing user yields
        // -1.
        return UserUtils.getUserBean() != null ? UserUtils.getUserBean().getUserId() : -1;
    }

    //获取token
    public static String getUserToken() {
        return UserUtils.getUserBean() != null ? UserUtils.getUserBean().getToken() : "";
    }

    /**
     * 修改用户手机号
     *
     * @param phone 手机号
     */
    public static void setUserPhone(String phone) {
        UserResponseBean.DataBean bean = getUserBean();
        if (bean != null) {
            bean.setPhone(phone);
            // Writing the JSON also moves a bean rebuilt from the separate keys into USER_INFO, so
            // later reads take the JSON branch.
            SPHelper.putString(USER_INFO, new Gson().toJson(bean));
            SPHelper.putString(UserInfoEnum.PHONE.name(), phone);
        }
    }


    /**
     * 修改用户信息
     *
     * @param userType 用户类型
     */
    public static void setUserType(int userType) {
        UserResponseBean.DataBean bean = getUserBean();
        if (bean != null) {
            // Only the JSON form carries the user type; no separate key is written for it.
            bean.setUserType(userType);
            SPHelper.putString(USER_INFO, new Gson().toJson(bean));
        }
    }

    /**
     * 修改用户考试类型
     *
     */
    public static void setUserChooseCourseType(int userType) {
        SPHelper.putInt(USER_CHOOSE_COURSE_TYPE, userType);
    }

    /**
     * 获取用户选择考试类别
     */
    public static int getUserChooseCourseType() {
        return SPHelper.getInt(USER_CHOOSE_COURSE_TYPE, 0);
    }

    /**
     * 修改用户选择考试年份
     *
     */
    public static void setUserChooseCourseYear(int userYear) {
        SPHelper.putInt(USER_CHOOSE_COURSE_YEAR, userYear);
    }

    /**
     * 获取用户选择考试年份
     *
     */
    public static int getUserChooseCourseYear() {
        return SPHelper.getInt(USER_CHOOSE_COURSE_YEAR, 0);
    }

    /**
     * 修改用户选择课程
     *
     * @param userCourse 课程Id
     */
    public static void setUserChooseCourse(int userCourse) {
        SPHelper.putInt(USER_CHOOSE_COURSE, userCourse);
    }

    /**
     * 获取用户选择课程
     */
    public static int getUserChooseCourse() {
        return SPHelper.getInt(USER_CHOOSE_COURSE, 0);
    }

    /**
     * 缓存用户信息
     *
     * @param dataBean 用户信息实体bean
     */
    public static void cacheUserInfo(UserResponseBean.DataBean dataBean) {
        SPHelper.putString(USER_INFO, new Gson().toJson(dataBean));
        // The mine tab and the other function.login readers look the user up under these keys.
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), dataBean.getUserId());
        SPHelper.putString(UserInfoEnum.TOKEN.name(), dataBean.getToken());
        SPHelper.putString(UserInfoEnum.PHONE.name(), dataBean.getPhone());
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), dataBean.getNickName());
        //清理缓存头像
        SPHelper.putString(USER_HEADER, "");
        // A new login starts with no exam type, year or course chosen, and 0 is the same default
        // the getters return.
        SPHelper.putInt(USER_CHOOSE_COURSE_YEAR,0);
        SPHelper.putInt(USER_CHOOSE_COURSE_TYPE,0);
        SPHelper.putInt(USER_CHOOSE_COURSE,0);

        EventBus.getDefault().post(new LoginSuccessEvent(true));
    }

    /**
     * 清除用户缓存
     */
    public static void clearCache() {
        //只清除用户信息和备考信息，其他信息暂时保留
        SPHelper.putString(USER_INFO, "");
        // Setting the id to 0 while the JSON is empty makes getUserBean return null, so getUserId
        // gives -1 and isLogin gives false.
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), 0);
        // The PHONE and NICK_NAME keys keep their values; getUserBean's fallback only needs the id
        // to be 0 to report no user.
        SPHelper.putString(UserInfoEnum.TOKEN.name(), "");
        SPHelper.putInt(USER_CHOOSE_COURSE_YEAR,0);
        SPHelper.putInt(USER_CHOOSE_COURSE_TYPE,0);
        SPHelper.putInt(USER_CHOOSE_COURSE,0);

        // Subscribers get false for a logout, matching the true posted by cacheUserInfo.
        EventBus.getDefault().post(new LoginSuccessEvent(false));

        //更新课程选择
        MajorChooseEvent majorChooseEvent = new MajorChooseEvent();
        // The major selection is not cleared, so this event re-announces the stored choice, or the
        // default label with id 0 when no choice was made.
        majorChooseEvent.courseName = SPHelper
                .getString("pref_selectmajor_coursename", "选择专业");
        majorChooseEvent.majorId = SPHelper
                .getInt("pref_select_major_id", 0);
        EventBus.getDefault().post(majorChooseEvent);
    }

}
