/*
 * Static helpers that turn second or millisecond counts into clock-style or Chinese duration text.
 * They also parse and reformat date strings through SimpleDateFormat, read the current time, test
 * whether two instants share a local day, and give the first or last day of a month. Each call
 * builds its own SimpleDateFormat or Calendar, so no formatter state is shared between calls.
 * getYear combines the calendar year with a course year read from UserUtils.
 */
package com.elvavex.zrlpa.helper;

import android.text.TextUtils;

import com.zalnoza.component.helper.UserUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {
    /**
     * Default pattern that dataFormat, stringToDate and getCurrentTime(String) fall back to when
     * given an empty format.
     */
    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT2 = "yyyy-MM-dd HH:mm";
    public static final String FORMAT3 = "yyyy年MM月dd日 HH:mm";
    public static final String FORMAT4 = "HH:mm";
    public static final String FORMAT5 = "MM-dd";
    public static final String FORMAT6 = "yyyy";
    public static final String FORMAT7 = "yyyy-MM-dd";

    /**
     * 秒转分钟
     *
     * @param duration 未处理的秒数
     * @return 返回的分钟
     */
    public static int getSecondToMin(int duration) {
        // Rounds up, so 61 seconds gives 2 and 0 gives 0.
        return (int) Math.ceil((float) duration / (float) 60);
    }

    /**
     * 将未处理的秒数 转成 分秒(00:00) 格式, 满一小时转成 时分秒(00:00:00) 格式
     *
     * @param duration 未处理的秒数
     * @return 返回的分秒或时分秒格式
     */
    public static String getTime(int duration) {
        // Under one hour the result is mm:ss; from one hour on it is HH:mm:ss, each field
        // zero-padded to two digits. 75 gives "01:15", and 3725 gives 1 hour, 125 / 60 = 2 minutes
        // and 5 seconds, "01:02:05". Hours of 100 or more print with more digits.
        int second, minute, hour;
        String time;
        String strMin, strHour, strSec;
        // Single-digit input needs the extra leading zero, e.g. 7 gives "00:07"; 10..59 already
        // have two digits.
        if (duration < 10) {
            strMin = "00";
            strSec = "0" + duration;
            time = strMin + ":" + strSec;
        } else if (duration < 60) {
            second = duration;
            strSec = second + "";
            strMin = "00";
            time = strMin + ":" + strSec;
        } else if (duration < 3600) {
            minute = duration / 60;
            second = duration - minute * 60;
            strSec = second + "";
            strMin = minute + "";
            if (minute < 10) {
                strMin = "0" + strMin;
            }
            if (second < 10) {
                strSec = "0" + strSec;
            }
            time = strMin + ":" + strSec;
        } else {
            hour = duration / 3600;
            minute = (duration - hour * 3600) / 60;
            second = duration - hour * 3600 - minute * 60;
            strHour = hour + "";
            strMin = minute + "";
            strSec = second + "";

            if (hour < 10) {
                strHour = "0" + strHour;
            }
            if (minute < 10) {
                strMin = "0" + strMin;
            }
            if (second < 10) {
                strSec = "0" + strSec;
            }
            time = strHour + ":" + strMin + ":" + strSec;
        }
        return time;
    }

    /**
     * 将秒数转换为 时分 格式(0分钟)
     *
     * @param duration 未处理的秒数
     * @return 返回的时分格式
     */
    public static String getFormatTime(int duration) {
        // Any duration under a minute, including 0, reads as one minute, and longer ones round the
        // leftover minutes up. 3725 gives 1 hour plus ceil(125 / 60) = 3, "1小时3分钟"; exactly 3600
        // gives "1小时0分钟".
        String format;
        int minute, hour;
        if (duration < 60) {
            format = "1分钟";
        } else if (duration < 3600) {
            minute = (int) Math.ceil((float) duration / (float) 60);
            format = minute + "分钟";
        } else {
            hour = duration / 3600;
            minute = (int) Math.ceil((float) (duration - hour * 3600) / (float) 60);
            format = hour + "小时" + minute + "分钟";
        }
        return format;
    }

    /**
     * 返回传入类型的日期字符串
     *
     * @param sdate 时间字符串
     * @param type  想要转换的时间格式
     * @return 转换的时间字符串
     */
    public static String dataFormat(String sdate, String type) {
        // With a non-empty type, sdate is parsed and formatted back with the same pattern, which
        // normalises it, for example by adding zero padding the input lacked; any parse or pattern
        // failure yields "".
        try {
            SimpleDateFormat format = new SimpleDateFormat(type);
            SimpleDateFormat sdf;
            if (TextUtils.isEmpty(type)) {
                sdf = new SimpleDateFormat(FORMAT);
            } else {
                sdf = new SimpleDateFormat(type);
            }
            return sdf.format(format.parse(sdate));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Parses with startFormat and formats with endFormat; an empty argument or any failure gives
     * "".
     */
    public static String formatDateStr(String dateStr, String startFormat, String endFormat) {
        try {
            if (TextUtils.isEmpty(dateStr) || TextUtils.isEmpty(startFormat) || TextUtils.isEmpty(endFormat)) {
                return "";
            }
            SimpleDateFormat sdf = new SimpleDateFormat(startFormat);
            SimpleDateFormat sdf2 = new SimpleDateFormat(endFormat);

            return sdf2.format(sdf.parse(dateStr));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 将日期字符串转换为日期格式
     *
     * @param type 需要转换的类型(为空默认 "yyyy-MM-dd HH:mm:ss")
     * @param data 时间(String)
     * @return 日期（Data）
     */
    public static Date stringToDate(String type, String data) {
        // An empty type falls back to FORMAT; text that does not match the pattern gives null, so
        // callers must check the result.
        try {
            if (TextUtils.isEmpty(type)) {
                type = FORMAT;
            }
            SimpleDateFormat format = new SimpleDateFormat(type);
            return format.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }


    public static String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat(FORMAT);
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    /**
     * Works like getCurrentTime() but with a caller-chosen pattern, where empty means FORMAT.
     */
    public static String getCurrentTime(String format) {
        SimpleDateFormat formatter;
        if (TextUtils.isEmpty(format)) {
            formatter = new SimpleDateFormat(FORMAT);
        } else {
            formatter = new SimpleDateFormat(format);
        }
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }


    public static String getCurrentTimeWithoutHour() {
        SimpleDateFormat formatter = new SimpleDateFormat(FORMAT7);
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    /**
     * Takes milliseconds and truncates them to whole seconds before splitting: 3725000 gives
     * "01:02:05" and 999 gives "00:00:00". Negative input also yields "00:00:00", since no branch
     * assigns it to a field.
     */
    public static String transformTimeToHms(long finish) {
        int totalTime = (int) (finish / 1000);
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        if (3600 <= totalTime) {
            hours = totalTime / 3600;
            totalTime = totalTime - 3600 * hours;
        }
        if (60 <= totalTime) {
            minutes = totalTime / 60;
            totalTime = totalTime - 60 * minutes;
        }
        if (0 <= totalTime) {
            seconds = totalTime;
        }
        StringBuilder date = new StringBuilder();
        if (hours < 10) {
            date.append("0");
            date.append(hours);
            date.append(":");
        } else {
            date.append(hours);
            date.append(":");
        }
        if (minutes < 10) {
            date.append("0");
            date.append(minutes);
            date.append(":");
        } else {
            date.append(minutes);
            date.append(":");
        }
        if (seconds < 10) {
            date.append("0");
            date.append(seconds);
        } else {
            date.append(seconds);
        }
        return date.toString();
    }

    private String transformTimeToMs(long finish) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(finish);
        return formatter.format(c.getTime());
    }


    /**
     * Instants a full day (86,400,000 ms) or more apart are rejected outright. Closer ones are
     * compared by local day number from millis2Days, so two times on either side of local midnight
     * differ.
     */
    public static boolean isSameDay(long time1, long time2, TimeZone timeZone) {
        long deltaTime = time1 - time2;
        if (deltaTime < (1000 * 60 * 60 * 24) && deltaTime > -(1000 * 60 * 60 * 24)) {
            return millis2Days(time1, timeZone) == millis2Days(time2, timeZone);
        }
        return false;
    }

    /**
     * Shifts UTC milliseconds by the zone's offset at that instant, then divides by the length of
     * a day to get a local day index; in a +8 hour zone, UTC 16:00 and later fall on the next
     * index.
     */
    private static long millis2Days(long time, TimeZone timeZone) {
        return (time + timeZone.getOffset(time)) / 86400000L;
    }

    /**
     * 返回指定年月的第一天
     *
     * @param year  年
     * @param month 月
     * @return 第一天日期
     */
    public static String getFirstDayOfMonth(int year, int month) {
        // month is 1-based and converted to Calendar's 0-based field. The day is set to the
        // calendar minimum of 1, and the time of day stays at the current time, which the
        // yyyy-MM-dd output drops.
        Calendar cal = Calendar.getInstance();
        //设置年份
        cal.set(Calendar.YEAR, year);
        //设置月份
        cal.set(Calendar.MONTH, month - 1);
        //获取某月最小天数
        int firstDay = cal.getMinimum(Calendar.DAY_OF_MONTH);
        //设置日历中月份的最小天数
        cal.set(Calendar.DAY_OF_MONTH, firstDay);
        //格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(cal.getTime());
    }

    /**
     * 返回指定年月的最后一天
     *
     * @param year  年
     * @param month 月
     * @return 最后一天日期
     */
    public static String getLastDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // Setting the day to 1 before changing the month keeps a current day such as the 31st from
        // rolling into the next month. Without it, a 31st applied to February would spill into
        // March, and getActualMaximum would read the wrong month.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        //设置年份
        cal.set(Calendar.YEAR, year);
        //设置月份
        cal.set(Calendar.MONTH, month - 1);
        //获取某月最大天数
        int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        //设置日历中月份的最大天数
        cal.set(Calendar.DAY_OF_MONTH, lastDay);
        //格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(cal.getTime());
    }

    /**
     * A nonzero year from UserUtils.getUserChooseCourseYear overrides the current calendar year;
     * zero keeps the calendar year.
     */
    public static int getYear() {
        Calendar c = Calendar.getInstance();
        // 用户选择了学年时优先使用所选学年
        int year = c.get(Calendar.YEAR);
        if (UserUtils.getUserChooseCourseYear() != 0) {
            year = UserUtils.getUserChooseCourseYear();
        }
        return year;
    }

}
