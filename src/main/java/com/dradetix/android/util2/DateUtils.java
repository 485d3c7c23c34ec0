/*
 * Turns millisecond timestamps into display text and parses text back into timestamps, with a
 * "friendly" relative form for recent dates. formatFriendlyDate asks daysSince how many days back
 * a time lies. It then picks a relative phrase for today, a fixed phrase for one to nine days, or
 * a month-day string beyond that. Every formatter and parser builds its own SimpleDateFormat on
 * each call, so no instance is shared between threads. Every parse goes through
 * parseDateOrMinusOne, which reports failure as -1.
 */
package com.dradetix.android.util2;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * @description 日期相关工具类
 */
public class DateUtils {
    public static String nowFormatted() {
        return formatDateTime(System.currentTimeMillis());
    }

    /** 用于1天内时间的友好显示 */
    @Nullable
    private static String formatRelativeTime(long timestamp, String replaceMinute) {
        // A negative duration, meaning a future timestamp, is less than one minute and so also
        // gets replaceMinute.
        long duration = System.currentTimeMillis() - timestamp;

        long minute = 1000 * 60;
        long hour = 1000 * 60 * 60;
        long day = 1000 * 60 * 60 * 24;

        if (duration < minute) {
            return replaceMinute;
        } else if (duration < hour){
            // Counts whole minutes, truncated: 150000 ms gives 2, shown as "2分钟前".
            int minutes = (int) (duration / minute);
            return minutes + "分钟前";
        } else if (duration < day){
            int hours = (int) (duration / hour);
            return hours + "小时前";
        }
        // Times a full day or more back also fall back to replaceMinute.
        return replaceMinute;
    }

    public static String formatMonthDay(long dateTime) {
        return formatDate(dateTime, "MM-dd");
    }

    public static String formatDate(long dateTime, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(dateTime));
    }

    public static String formatFriendlyDate(long dateTime) {
        String prefix;
        // daysSince picks the bucket: 0 is today and 1 to 9 are counted days. Anything else
        // becomes a month-day date, including the negative counts that times more than a day ahead
        // produce.
        switch (daysSince(dateTime)) {
            case 0:
                // Today shows minutes or hours ago, or "1分钟内" for under a minute.
                prefix = formatRelativeTime(dateTime, "1分钟内");
                break;
            case 1:
                prefix = "昨天";
                break;
            case 2:
                prefix = "2天前";
                break;
            case 3:
                prefix = "3天前";
                break;
            case 4:
                prefix = "4天前";
                break;
            case 5:
                prefix = "5天前";
                break;
            case 6:
                prefix = "6天前";
                break;
            case 7:
                prefix = "7天前";
                break;
            case 8:
                prefix = "8天前";
                break;
            case 9:
                prefix = "9天前";
                break;
            default:
                prefix = formatMonthDay(dateTime);
                break;
        }
        return prefix;
    }

    public static String formatFriendlyDateString(String dateTime) {
        // An empty or malformed date parses to -1, which is no real date: the text is shown as is.
        long time = parseDateTime(dateTime);
        return time == -1 ? dateTime : formatFriendlyDate(time);
    }

    /**
     * 获取距离指定时间多少天
     */
    public static int daysSince(long timestamp) {
        // days is the number of whole 24-hour periods elapsed, truncated, and days2 is the same
        // quantity kept as a fraction.
        long duration = System.currentTimeMillis() - timestamp;
        long days = duration / (1000 * 60 * 60 * 24);
        // days2 is larger than the truncated count only when part of a day is left over. Exact
        // multiples of 24 hours and future times therefore keep the plain count.
        double days2 = duration / (1000 * 60 * 60 * 24 + 0.0);

        // 不足整天且小于9天时，按日历日期计算天数差
        if (days2 > TimeUnit.DAYS.convert(duration, TimeUnit.MILLISECONDS) && days < 9) {
            // Local calendar days, so a date in the previous month still counts the days between.
            long now = System.currentTimeMillis();
            TimeZone zone = TimeZone.getDefault();
            // Example: at 01:00 local time, a timestamp from 23:00 the previous evening is 2 hours
            // back, so days is 0. The offset-shifted epoch-day numbers differ by one, so the
            // result is 1, shown as "昨天".
            days = TimeUnit.MILLISECONDS.toDays(now + zone.getOffset(now)) - TimeUnit.MILLISECONDS.toDays(timestamp + zone.getOffset(timestamp));
        }
        return (int)days;
    }

    /**
     * Full local date and time, with seconds and a 24-hour clock.
     */
    public static String formatDateTime(long date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(date));
    }

    public static long parseDateLocale(String date, String format, Locale locale) {
        return parseDateOrMinusOne(date, format, locale);
    }

    public static long parseDateTime(String date) {
        return parseDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static long parseDate(String date, String format) {
        return parseDateLocale(date, format, Locale.getDefault());
    }

    public static long parseDateOrMinusOne(String date, String format, Locale locale) {
        try {
            // Any failure, including a null or unparseable string, is printed and becomes -1. The
            // pattern, the locale and the default time zone decide how the text is read.
            return new SimpleDateFormat(format, locale).parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
