/*
 * Static helpers that turn dates, timestamps and durations into strings and parse strings back to
 * epoch milliseconds. Each call builds its own SimpleDateFormat, so no formatter is shared between
 * threads. The parsing helpers return 0 on a bad string, compareDate gives 0 and the string
 * moreThanMinute gives false on a parse failure, and DateToString and timeStampToString swallow
 * format errors and return an empty string. The chat-style labels (the getImDate family and
 * getDay) pick a full date, month-day, weekday, a yesterday or today label, or HH:mm by comparing
 * year, week-of-year and day-of-week with the current calendar. Most methods use the default zone
 * and locale; three pin GMT+08 or GMT+00:00.
 */
package com.draravik.base.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * description：日期工具类
 */
public class DateUtils {

    /**
     * Patterns for SimpleDateFormat. FORMAT_YMDHMS_MS puts milliseconds after a colon and is the
     * pattern read by compareDate and moreThanMinute and written by addTimeBaseOfNowtime.
     */
    public static final String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";

    public static final String FORMAT_MDHMS = "MM-dd HH:mm:ss";

    public static final String FORMAT_YMDHMS_MS = "yyyy-MM-dd HH:mm:ss:SSS";

    public static final String FORMAT_YMD = "yyyy-MM-dd";

    public static final String FORMAT_HMS = "HH:mm:ss";

    public static final String FORMAT_YMDHM = "yyyy-MM-dd HH:mm";

    /**
     * formart is any SimpleDateFormat pattern; an invalid pattern throws from the constructor in
     * DateToString, which sits outside its try.
     */
    public static String getCurrDate(String formart) {
        return DateToString(new Date(), formart);
    }

    /**
     * The default output has month, day and time but no year.
     */
    public static String getCurrDate() {
        return DateToString(new Date(), FORMAT_MDHMS);
    }

    public static String getTodayDate() {
        return DateToString(new Date(), FORMAT_YMD);
    }

    /**
     * The argument order differs: this takes the pattern first, while timeStampToString takes the
     * timestamp first.
     */
    public static String getDate(String formart, long timestamp) {
        return timeStampToString(timestamp, formart);
    }
    public static long getTimeMillis(String timeStr){
        // Uses the default time zone. An unparsable string gives 0 after the error is logged.
        DateFormat df = new SimpleDateFormat(FORMAT_YMDHMS);
        Date date = null;
        try {
            date = df.parse(timeStr);
        } catch (ParseException e) {
            LogUtils.d("Date", "时间格式不正确" + e);
            e.printStackTrace();
            return 0;
        }
        // The Calendar round trip returns the same millis as date.getTime().
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return  calendar.getTimeInMillis();
    }

    public static long getYMDTimeLong(String timeStr){
        // Gives 0, as getTimeMillis does, when the string does not match yyyy-MM-dd.
        DateFormat df = new SimpleDateFormat(FORMAT_YMD);
        Date date = null;
        try {
            date = df.parse(timeStr);
        } catch (ParseException e) {
            LogUtils.d("Date", "时间格式不正确" + e);
            e.printStackTrace();
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return  calendar.getTimeInMillis();
    }

    public static long getTimeMillis(String timeStr,String formart){
        // Gives 0 when timeStr does not match formart.
        DateFormat df = new SimpleDateFormat(formart);
        Date date = null;
        try {
            date = df.parse(timeStr);
        } catch (ParseException e) {
            LogUtils.d("Date", "时间格式不正确" + e);
            e.printStackTrace();
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return  calendar.getTimeInMillis();
    }

    /**
     * The day is taken in UTC+8 whatever the device zone. For example, an instant at 20:00 UTC
     * shows the following day.
     */
    public static String getStringTime(Date date) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        df.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return df.format(date);
    }

    /**
     * Uses the default zone, with milliseconds after a colon as in FORMAT_YMDHMS_MS, so the output
     * can be fed to compareDate and moreThanMinute.
     */
    public static String getFullTime(long millis) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        return df.format(millis);
    }

    /**
     * 将时间戳转化为时分秒
     */
    public static String getFullHMSTime(long millis) {
        // Treats millis as a duration rather than a wall-clock time, since the zone is fixed at
        // GMT+00:00: 3,725,000 ms gives 01:02:05. Durations of 24 hours or more wrap, so
        // 90,000,000 ms (25 h) shows 01:00:00.
        SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_HMS, Locale.CHINA);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(new Date(millis));
    }
    public static String getStringFullTime(Date date) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        df.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return df.format(date);
    }

    /**
     * @param date 日期
     * @param type 类型
     * @description 获取指定类型时间string
     */
    public static String DateToString(Date date, String type) {
        // Any exception from format, such as a null date, is swallowed and gives an empty string.
        SimpleDateFormat formatter = new SimpleDateFormat(type, Locale.getDefault());
        String dateString = "";
        try {
            dateString = formatter.format(date);
        } catch (Exception e) {
        }
        return dateString;
    }

    /**
     * @param timestamp 时间戳
     * @param type      类型
     * @return string时间
     * @description 时间戳转换时间
     */
    public static String timeStampToString(long timestamp, String type) {
        SimpleDateFormat formatter = new SimpleDateFormat(type, Locale.getDefault());
        String dateString = "";
        try {
            // DateFormat.format(Object) accepts the long because it formats a Number as epoch
            // millis.
            dateString = formatter.format(timestamp);
        } catch (Exception e) {
        }
        return dateString;
    }

    /**
     * @param seconds 秒
     * @description 秒转换string
     */
    public static String secondsToString(long seconds) {
        // Seconds are scaled by 1000 in long arithmetic before the millisecond formatting.
        return miliSecondsToString(seconds * 1000);
    }

    /**
     * @param miliseconds 毫秒
     * @description 毫秒转换string
     */
    public static String miliSecondsToString(long miliseconds) {
        // Hours appear only when non-zero, while minutes and seconds always take two digits. For
        // example, 3,725,000 ms gives 01:02:05, 65,000 ms gives 01:05, 0 gives 00:00, and
        // 36,000,000 ms gives 10:00:00.
        long sec = miliseconds / 1000;
        long min = sec / 60;
        int hour = (int) (min / 60);
        int minute = (int) (min % 60);
        int second = (int) (sec % 60);
        StringBuilder sb = new StringBuilder();
        if (hour >= 10) {
            sb.append(hour).append(":");
        } else if (hour > 0) {
            sb.append("0").append(hour).append(":");
        }
        if (minute >= 10) {
            sb.append(minute).append(":");
        } else if (minute > 0) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append("00:");
        }
        if (second >= 10) {
            sb.append(second);
        } else if (second > 0) {
            sb.append("0").append(second);
        } else {
            sb.append("00");
        }
        return sb.toString();
    }

    /**
     * @param filed  时间类型
     * @param amount 加减
     * @description 获取时间类型加减的String时间
     */
    public static String addTimeBaseOfNowtime(int filed, int amount) {
        // Shifts the current time by amount units of the given Calendar field (for example
        // Calendar.MINUTE with -5) and formats it with milliseconds.
        SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_YMDHMS_MS);
        Calendar cal = Calendar.getInstance();
        cal.add(filed, amount);
        cal.getTime();
        return formatter.format(cal.getTime());
    }


    /**
     * Returns 1 when enddate is later and -1 when it is earlier. It returns 0 when the two are
     * equal or when either string fails to parse with FORMAT_YMDHMS_MS, so 0 alone does not prove
     * equality.
     */
    public static int compareDate(String enddate, String startdate) {
        SimpleDateFormat dft = new SimpleDateFormat(FORMAT_YMDHMS_MS);
        try {
            Date end = dft.parse(enddate);
            Date start = dft.parse(startdate);
            //结束时间大于开始时间
            if (end.getTime() > start.getTime()) {
                return 1;
            }
            //结束时间小于开始时间
            if (end.getTime() < start.getTime()) {
                return -1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }


    /**
     * 格式化时间戳显示
     *
     * @param timeStamp 时间戳
     */
    public static String getImDate(long timeStamp, boolean show) {
        // Compares calendar fields rather than elapsed time. A past year gives the full date. An
        // earlier week of this year gives yesterday only when the day-of-year gap is 1, and
        // month-day otherwise. In the same week, a day-of-week gap of 2 or more gives month-day, 1
        // gives yesterday, and 0 or less gives HH:mm. show = true appends HH:mm straight after any
        // label.
        String showYear = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timeStamp));
        Calendar currentCal = Calendar.getInstance();
        int currentYear = currentCal.get(Calendar.YEAR);
        if (currentYear > cal.get(Calendar.YEAR)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            showYear = showYear + sdf.format(cal.getTime());//年不一样 显示年月日
        } else {
            // The day-of-year gap lets the previous day count as yesterday even across a week
            // boundary. For example, day 100 now and day 99 for the timestamp give 1.
            if (currentCal.get(Calendar.WEEK_OF_YEAR) > cal.get(Calendar.WEEK_OF_YEAR)) {
                int dayDis = currentCal.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR);
                if (dayDis == 1) {
                    showYear = showYear + "昨天";//上一周日期 相差一天 显示 昨天
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                    showYear = showYear + sdf.format(cal.getTime());//周不一样 显示 月日
                }
            } else {
                //同一周 判断周几
                int daysub = currentCal.get(Calendar.DAY_OF_WEEK) - cal.get(Calendar.DAY_OF_WEEK);
                if (daysub > 1) {//当前周 且相差大于1 显示月日
                    SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                    showYear = showYear + sdf.format(cal.getTime());
                } else if (daysub == 1) {
                    showYear = showYear + "昨天";//同一周 相差一天
                } else {
                    // Assigning the parameter only turns on the HH:mm suffix for this call.
                    show = true;//同一天 显示时间
                }
            }
        }
        if (show) {
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
            showYear = showYear + sdfTime.format(cal.getTime());
        }
        return showYear;
    }

    /**
     * 格式化时间戳显示
     *
     * @param timeStamp 时间戳
     */
    public static String getCustomImDate(long timeStamp, boolean show) {
        // Makes the same decisions as getImDate, but same-day timestamps get a today label before
        // the time, and the day labels end with a space so an appended HH:mm stays separate.
        String showYear = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timeStamp));
        Calendar currentCal = Calendar.getInstance();
        int currentYear = currentCal.get(Calendar.YEAR);
        if (currentYear > cal.get(Calendar.YEAR)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            showYear = showYear + sdf.format(cal.getTime());//年不一样 显示年月日
        } else {
            if (currentCal.get(Calendar.WEEK_OF_YEAR) > cal.get(Calendar.WEEK_OF_YEAR)) {
                int dayDis = currentCal.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR);
                if (dayDis == 1) {
                    showYear = showYear + "昨天 ";//上一周日期 相差一天 显示 昨天
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                    showYear = showYear + sdf.format(cal.getTime());//周不一样 显示 月日
                }
            } else {
                //同一周 判断周几
                int daysub = currentCal.get(Calendar.DAY_OF_WEEK) - cal.get(Calendar.DAY_OF_WEEK);
                if (daysub > 1) {//当前周 且相差大于1 显示月日
                    SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                    showYear = showYear + sdf.format(cal.getTime());
                } else if (daysub == 1) {
                    showYear = showYear + "昨天 ";//同一周 相差一天
                } else {
                    showYear = showYear + "今天 ";//同一天 显示今天 + 时间
                    show = true;
                }
            }
        }
        if (show) {
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
            showYear = showYear + sdfTime.format(cal.getTime());
        }
        return showYear;
    }

    /**
     * 格式化时间戳显示
     *
     * @param timeStamp 时间戳
     */
    public static String getImDateForSession(long timeStamp, boolean show) {
        // Like getImDate, but earlier days show the locale's short weekday name (EEE). In an
        // earlier week, a day-of-year gap under 7 gives the weekday and 7 or more gives month-day.
        // In the same week, a gap of 2 or more gives the weekday.
        String showYear = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timeStamp));
        Calendar currentCal = Calendar.getInstance();
        int currentYear = currentCal.get(Calendar.YEAR);
        if (currentYear > cal.get(Calendar.YEAR)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            showYear = showYear + sdf.format(cal.getTime());//年不一样 显示年月日
        } else {
            if (currentCal.get(Calendar.WEEK_OF_YEAR) > cal.get(Calendar.WEEK_OF_YEAR)) {
                int dayDis = currentCal.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR);
                // For example, day 120 now and day 115 for the timestamp give 5, shown as the
                // weekday.
                if (dayDis < 7) {
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE");
                    showYear = showYear + sdf.format(cal.getTime());//不同周 相差七天内 显示 周x
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                    showYear = showYear + sdf.format(cal.getTime());//大于七天 显示月日
                }
            } else {
                //同一周 判断周几
                int daysub = currentCal.get(Calendar.DAY_OF_WEEK) - cal.get(Calendar.DAY_OF_WEEK);
                if (daysub > 1) {//同一周 相差一天以上 显示 周x
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE");
                    showYear = showYear + sdf.format(cal.getTime());
                } else if (daysub == 1) {//同一周 相差一天
                    showYear = showYear + "昨天";
                } else {
                    show = true;//同一天 显示时间
                }
            }
        }
        if (show) {
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
            showYear = showYear + sdfTime.format(cal.getTime());
        }
        return showYear;
    }

    /**
     * 格式化时间戳显示
     *
     * @param timeStamp 时间戳
     */
    public static String getImDateForSerach(long timeStamp, boolean show) {
        // Within the current year every earlier day shows month-day, whichever branch is taken.
        // Only a day-of-week gap of 0 or less within the same week gives the HH:mm time.
        String showYear = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timeStamp));
        Calendar currentCal = Calendar.getInstance();
        int currentYear = currentCal.get(Calendar.YEAR);
        if (currentYear > cal.get(Calendar.YEAR)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            showYear = showYear + sdf.format(cal.getTime());//年不一样 显示年月日
        } else {
            if (currentCal.get(Calendar.WEEK_OF_YEAR) > cal.get(Calendar.WEEK_OF_YEAR)) {
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                showYear = showYear + sdf.format(cal.getTime());//不同周 显示月日
            } else {
                //同一周 判断周几
                int daysub = currentCal.get(Calendar.DAY_OF_WEEK) - cal.get(Calendar.DAY_OF_WEEK);
                if (daysub > 1) {//同一周 相差一天以上 显示 月日
                    SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                    showYear = showYear + sdf.format(cal.getTime());
                } else if (daysub == 1) {//同一周 相差一天
                    SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                    showYear = showYear + sdf.format(cal.getTime());
                } else {
                    show = true;//同一天 显示时间
                }
            }
        }
        if (show) {
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
            showYear = showYear + sdfTime.format(cal.getTime());
        }
        return showYear;
    }


    /**
     * 周几
     *
     * @param timeStamp 时间戳
     */
    public static String getDay(long timeStamp) {
        // Gives a label with no time: the full date for a past year and month-day for an earlier
        // week. In the same week it gives the weekday name for a gap of 2 or more, yesterday for a
        // gap of 1, and today for 0 or less.
        String day = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timeStamp));
        Calendar currentCal = Calendar.getInstance();
        int currentYear = currentCal.get(Calendar.YEAR);
        if (currentYear > cal.get(Calendar.YEAR)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            day = day + sdf.format(cal.getTime());
        } else if (currentCal.get(Calendar.WEEK_OF_YEAR) > cal.get(Calendar.WEEK_OF_YEAR)) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
            day = day + sdf.format(cal.getTime());
        } else {
            //同一周 判断周几
            int daysub = currentCal.get(Calendar.DAY_OF_WEEK) - cal.get(Calendar.DAY_OF_WEEK);
            if (daysub > 1) {//当前周 且相差大于1 显示周
                SimpleDateFormat sdf = new SimpleDateFormat("EEE");
                day = day + sdf.format(cal.getTime());
            } else if (daysub == 1) {
                day = day + "昨天";
            } else {
                day = day + "今天";
            }
        }
        return day;
    }

    /**
     * 获取时间
     *
     * @param timestamp 时间搓
     */
    public static String getFormatTime(long timestamp) {
        // Only a timestamp in the current month of the current year gets a label: the this-week
        // label when the week-of-year also matches, the this-month label otherwise.
        Calendar current = Calendar.getInstance();

        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(timestamp);

        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy/MM");

        // The same month of another year shows year and month.
        if (current.get(Calendar.YEAR) == target.get(Calendar.YEAR) && current.get(Calendar.MONTH) == target.get(Calendar.MONTH)) {
            if (current.get(Calendar.WEEK_OF_YEAR) == target.get(Calendar.WEEK_OF_YEAR)) {
                return "本周";
            } else {
                return "这个月";
            }
        } else {
            return dateFormatter.format(new Date(timestamp));
        }
    }

    /**
     * Parses both strings with FORMAT_YMDHMS_MS and returns true only when second is more than
     * minute minutes after first. A second earlier than first, or a parse error, gives false. With
     * minute = 5, a 300,000 ms gap gives false and 300,001 ms gives true.
     */
    public static boolean moreThanMinute(String firstTime, String secondTime, int minute) {
        SimpleDateFormat dft = new SimpleDateFormat(FORMAT_YMDHMS_MS);
        try {
            Date first = dft.parse(firstTime);
            Date second = dft.parse(secondTime);
            long time = second.getTime() - first.getTime();
            // minute * 60 * 1000 is int arithmetic, so minute values above 35,791 overflow before
            // the comparison.
            if (time > minute * 60 * 1000) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * This check is inclusive, unlike the string version: a duration of exactly minute minutes
     * returns true.
     */
    public static boolean moreThanMinute(long duration, int minute) {
        if (duration >= minute * 60 * 1000) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when timeStamp is less than minute minutes before now. A future timeStamp gives
     * a negative difference, which counts as within range for any non-negative minute.
     */
    public static boolean lessThanMinute(long timeStamp, int minute) {
        long cur = System.currentTimeMillis();
        if ((cur - timeStamp) < minute * 60 * 1000) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Normalises a yyyy-MM-dd string by parsing and formatting it again, so lenient parsing shows
     * through; for example, month 13 rolls into January of the next year. A string that fails to
     * parse gives 0, which prints as the epoch day in the default zone.
     */
    public static String getYMDTimeString(String serviceTime) {
        long timeLong = getYMDTimeLong(serviceTime);
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timeLong));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(cal.getTime());
    }

    public static String getYMDHMTimeString(String serviceTime) {
        // An input that does not match yyyy-MM-dd HH:mm gets 0 from getTimeMillis, shown as that
        // instant.
        long timeLong = getTimeMillis(serviceTime,FORMAT_YMDHM);
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timeLong));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(cal.getTime());
    }
}
