/*
 * Decides whether a seasonal screen and a fireworks animation may appear, using the device clock
 * and three values kept through SPHelper. showNewYearFragment checks a fixed date window.
 * showFireworks limits how often the animation plays and calls setShowTime to record each showing.
 */
package com.zalnoza.component.function.new_year.utils;

import com.elvavex.zrlpa.helper.SPHelper;

import java.util.Calendar;

public class NewYearUtils {

    /***
     * 显示新年界面  2021年2月4日 - 2021年2月24日
     */
    public static boolean showNewYearFragment() {
        Calendar calendar = Calendar.getInstance();
        //当前时间
        long now = calendar.getTime().getTime();
        //活动开始时间
        calendar.set(2021, 1, 4);
        // calendar.set changes only the year, month and day, so both bounds keep the current time
        // of day; Calendar months are zero-based, so 1 is the second month.
        long twentyFourTime = calendar.getTime().getTime();
        //活动结束时间
        calendar.set(2021, 1, 24);
        long springTime = calendar.getTime().getTime();
        return now >= twentyFourTime && now <= springTime;
    }

    /***
     * 显示烟花动画  每天最多播放5次，两次播放间隔超过1小时
     */
    public static boolean showFireworks() {
        Calendar calendar = Calendar.getInstance();
        //记录显示日期
        int day = SPHelper.getInt("showFireworksDay", 0);
        //记录显示次数
        int times = SPHelper.getInt("showFireworksCount", 0);
        //记录显示时间戳
        long time = SPHelper.getLong("showFireworksTime", 0L);
        // Only the day of month is stored and compared. A different value counts as a new day,
        // which resets the count to 1 and shows the animation at once, skipping the one-hour
        // check.
        if (day != calendar.get(Calendar.DAY_OF_MONTH)) {
            //今天第一次展示 所以将times设置为1
            setShowTime(1);
            //展示动画
            return true;
        }

        //1小时内展示过则不能再次展示
        if (System.currentTimeMillis() - time <= 1000 * 60 * 60) {
            return false;
        }

        // Example: with times at 4 and the last showing over 3,600,000 ms ago, the count becomes 5
        // and the call returns true; every later call that day returns false.
        if (times >= 5) {
            return false;
        }

        //自增1
        setShowTime(times + 1);

        return true;

    }

    public static void setShowTime(int time) {
        Calendar calendar = Calendar.getInstance();

        SPHelper.putLong("showFireworksTime", System.currentTimeMillis());
        //记录展示日期
        SPHelper.putInt("showFireworksDay", calendar.get(Calendar.DAY_OF_MONTH));
        //今天展示的次数
        SPHelper.putInt("showFireworksCount", time);
    }
}
