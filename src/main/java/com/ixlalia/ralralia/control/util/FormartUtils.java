/*
 * Turns a "yyyy-MM-dd HH:mm:ss" end time into remaining-time text and drives live countdowns in
 * TextViews. Each method parses the end time with the shared baseFormat and subtracts the current
 * clock time to get the remaining milliseconds. The two String methods return a one-off label,
 * either days only or days and hours. The three setter methods each start a one-second Android
 * CountDownTimer that rewrites the given views on every tick. Running timers live in two static
 * fields: setEndTime and setJcEndTime share one, and setEndTimes has its own, so starting a timer
 * cancels the one already in its field.
 */
package com.ixlalia.ralralia.control.util;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class FormartUtils
{
    /**
     * One parser shared by every method. It reads times in the device's default time zone, and
     * because SimpleDateFormat keeps internal state, all calls should come from one thread.
     */
    private static SimpleDateFormat baseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    //返回"xx天xx时xx分xx秒"
    static CountDownTimer countDownTimer = null;
    //返回"xx天xx时xx分xx秒"
    static CountDownTimer countDownTimers = null;

    /**
     * True once the screen that shows the countdown is closing. Its timer then stops and is let
     * go, so the static field no longer holds that screen's views.
     */
    private static boolean screenClosed(TextView textView)
    {
        Context context = textView.getContext();
        // A view whose context is not an Activity always counts as open, so its timer keeps
        // ticking until it runs out.
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    public static String getCountDownDay(String startTime)
    {

        // Returned unchanged for an empty input or a parse failure, which the catch below only
        // logs.
        String countTime = "0天";
        try
        {
            if (!TextUtils.isEmpty(startTime))

            {
                long endTotalTime = baseFormat.parse(startTime).getTime();
                long currentTime = System.currentTimeMillis();

                long continueTime = endTotalTime - currentTime;

                if (continueTime > 0)

                {

                    long totaltime = continueTime / 1000;

                    // Whole days, truncated: 1.9 days left gives "1天", and anything under one day
                    // gives "0天".
                    long day = totaltime / 60 / 60 / 24;

                    countTime = day + "天";

                }

                else

                {

                    // Reached when the end time is now or already past.
                    countTime = "已过期";

                }


            }

        }

        catch (ParseException e)

        {

            e.printStackTrace();

        }

        return countTime;
    }

    public static String getPayTime(String startTime)
    {
        // The same "0天" default covers empty or unparsable input, although a successful result
        // always has an hour part.
        String countTime = "0天";
        try
        {
            if (!TextUtils.isEmpty(startTime))
            {
                long endTotalTime = baseFormat.parse(startTime).getTime();
                long currentTime = System.currentTimeMillis();
                long continueTime = endTotalTime - currentTime;

                if (continueTime > 0)
                {
                    long totaltime = continueTime / 1000;
                    long day = totaltime / 60 / 60 / 24;

                    // Hours left over after the whole days: 100,000 s gives day 1 and hour 27 − 24
                    // = 3, so the result is "1天3时".
                    long hour = totaltime / 60 / 60 - day * 24;
                    countTime = day + "天" + hour + "时";
                }
                else
                {
                    countTime = "已过期";
                }
            }
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return countTime;
    }


    public static CountDownTimer setEndTime(final String startTime, final TextView... textViews)
    {
        try
        {
            // A null or malformed startTime throws here, before the old timer is cancelled, and
            // the catch then returns whatever the field already holds.
            long endTotalTime = baseFormat.parse(startTime).getTime();
            long currentTime = System.currentTimeMillis();
            final long continueTime = endTotalTime - currentTime;
            // Cancelling first stops the previous countdown from writing into the views alongside
            // the new one.
            if (countDownTimer != null)
            {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            // Ticks every second. The callbacks run on the thread that built the timer, so call
            // this from the UI thread so that setText may touch the views.
            countDownTimer = new CountDownTimer(continueTime, 1000)
            {
                @Override
                public void onTick(long millisUntilFinished)
                {
                    // Checked before any text is set, so a closing screen gets no further writes
                    // and the static field stops referring to it.
                    if (screenClosed(textViews[0]))
                    {
                        cancel();
                        countDownTimer = null;
                        return;
                    }
                    long totaltime = millisUntilFinished / 1000;

                    long day = totaltime / 60 / 60 / 24;

                    long hour = (totaltime / 60 / 60) - (day * 24);

                    // Splits the remaining seconds into units: 90,061 s gives day 1, hour 25 − 24
                    // = 1, minute 1501 − 1440 − 60 = 1 and second 1, so "1天1时1分1秒".
                    long minute = totaltime / 60 - (day * 24 * 60) - (hour * 60);
                    long second = totaltime % 60;
                    Logger.d("day=" + day + "hour=" + hour + "minute=" + minute + "second=" + second);
                    String curentTime = day + "天" + hour + "时" + minute + "分" + second + "秒";
                    if (totaltime > 0)
                    {
                        Logger.d("totaltime" + totaltime);
                        // Callers pass either one view for the whole text or at least four for
                        // day, hour, minute and second; two or three views make the tick index
                        // past the end of the array.
                        if (textViews.length == 1)
                        {
                            textViews[0].setText(curentTime);
                        }

                        else

                        {
                            textViews[0].setText(day + "天");
                            textViews[1].setText(hour + "时");
                            textViews[2].setText(minute + "分");
                            textViews[3].setText(second + "秒");
                        }
                    }

                    else
                    {
                        // Only the single-view layout gets the expired text; the four-view layout
                        // keeps the last numbers it showed.
                        if (textViews.length == 1)
                        {
                            textViews[0].setText("已过期");
                        }
                    }
                }

                @Override
                public void onFinish()
                {
                }
            }.start();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return countDownTimer;
    }


    /**
     * Same countdown as setEndTime but stored in countDownTimers, so calling it does not stop a
     * timer started by setEndTime or setJcEndTime.
     */
    public static CountDownTimer setEndTimes(final String startTime, final TextView... textViews)
    {
        try
        {
            long endTotalTime = baseFormat.parse(startTime).getTime();
            long currentTime = System.currentTimeMillis();
            final long continueTime = endTotalTime - currentTime;
            if (countDownTimers != null)
            {
                countDownTimers.cancel();
                countDownTimers = null;
            }

            countDownTimers = new CountDownTimer(continueTime, 1000)
            {
                @Override
                public void onTick(long millisUntilFinished)
                {
                    // On a closing screen this clears countDownTimers rather than the field the
                    // other two setters share.
                    if (screenClosed(textViews[0]))
                    {
                        cancel();
                        countDownTimers = null;
                        return;
                    }
                    long totaltime = millisUntilFinished / 1000;

                    long day = totaltime / 60 / 60 / 24;

                    long hour = (totaltime / 60 / 60) - (day * 24);

                    long minute = totaltime / 60 - (day * 24 * 60) - (hour * 60);
                    long second = totaltime % 60;
                    Logger.d("day=" + day + "hour=" + hour + "minute=" + minute + "second=" + second);
                    String curentTime = day + "天" + hour + "时" + minute + "分" + second + "秒";
                    if (totaltime > 0)
                    {
                        Logger.d("totaltime" + totaltime);
                        if (textViews.length == 1) {

                            textViews[0].setText(curentTime);
                        }

                        else

                        {
                            textViews[0].setText(day + "天");
                            textViews[1].setText(hour + "时");
                            textViews[2].setText(minute + "分");
                            textViews[3].setText(second + "秒");
                        }
                    }

                    else

                    {

                        if (textViews.length == 1)

                        {

                            textViews[0].setText("已过期");

                        }

                    }

                }

                @Override
                public void onFinish()
                {

                }
            }.start();
        }
        catch (Exception ex)

        {

            ex.printStackTrace();
        }

        return countDownTimers;
    }


    public static CountDownTimer setJcEndTime(final String startTime, final TextView... textViews)

    {
        try
        {
            long endTotalTime = baseFormat.parse(startTime).getTime();

            long currentTime = System.currentTimeMillis();
            final long continueTime = endTotalTime - currentTime;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
            // Cancels whichever timer setEndTime or this method last put in the shared field
            // before replacing it.
            if (countDownTimer != null)
            {
                countDownTimer.cancel();
            }
            {
                countDownTimer = new CountDownTimer(continueTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished)
                    {
                        if (screenClosed(textViews[0]))
                        {
                            cancel();
                            countDownTimer = null;
                            return;
                        }
                        long totaltime = millisUntilFinished / 1000;
                        long day = totaltime / 60 / 60 / 24;
                        long hour = (totaltime / 60 / 60) - (day * 24);
                        long minute = totaltime / 60 - (day * 24 * 60) - (hour * 60);
                        long second = totaltime % 60;
                        Logger.d("day=" + day + "hour=" + hour + "minute=" + minute + "second=" + second);
                        // Clock-style layout without zero padding: 90,061 s shows as "1天 1:1:1".
                        // Unlike the other setters there is no expired text, so a remaining time
                        // under one second shows as zeros.
                        if (textViews.length == 1)
                        {
                            String curentTime = day + "天" + " " + hour + ":" + minute + ":" + second;
                            textViews[0].setText(curentTime);
                        }
                        else
                        {
                            // In the four-view form only the minute view carries a ":" separator;
                            // the hour and second views hold bare numbers.
                            textViews[0].setText(day + "天" + " ");
                            textViews[1].setText(hour + "");
                            textViews[2].setText(minute + ":");
                            textViews[3].setText(second + "");
                        }
                    }

                    @Override
                    public void onFinish()
                    {

                    }
                }.start();
            }
        }

        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Returns the new timer, or, after a parse failure, whatever the shared field held before.
        return countDownTimer;
    }
}
