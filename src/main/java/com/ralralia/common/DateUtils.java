/*
 * Formats and parses dates for display, mostly as Chinese labels. The fromToday and toToday
 * methods describe how long ago a moment was, and the fromDeadline methods describe how long
 * remains until one. All of them work in whole seconds: they subtract epoch seconds, then compare
 * the difference against fixed thresholds of an hour, a day, a 30-day month and a 360-day year.
 * Parsing uses SimpleDateFormat in the default time zone and locale. Every formatter is created
 * inside its method, so no format object is shared between calls.
 */
package com.ralralia.common;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
	
	
	//创建一个Calendar用于产生一个Calendar  
	public static Calendar calendar = Calendar.getInstance();
	
	
    /**
     * yyyy-mm-dd
     */
    public static String getDate(){
        // The parts come from String.valueOf with no zero padding, so a single-digit month or day
        // appears as one digit, such as 3 rather than 03.
        return new StringBuilder().append(getYear()).append("-").append(getMonth()).append("-").
                append(getDay()).toString();
    }


	public static String getDate(String format) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		
		String mDateTime = simpleDateFormat.format(new Date());
		return mDateTime;
	}

	/**
	 * yyyy-MM-dd HH:mm
	 */
	public static String getDateAndMinute() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		
		String mDateTime = simpleDateFormat.format(new Date());
		return mDateTime;
	}
	
	/**
	 * yyyy-MM-dd HH:mm:ss
	 */
	public static String getFullDate() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		String mDateTime = simpleDateFormat.format(new Date());
		return mDateTime;
	}
	
	/**
	 * 输入格式 yyyy-MM-dd HH:mm:ss，解析失败返回空串
	 */
	public static String fromToday(String time ,boolean flag) {
		// A string that fails to parse prints its stack trace and leaves mDateTime as the empty
		// string, which is then returned.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String mDateTime = "";
		try {
			Date date = simpleDateFormat.parse(time);
			mDateTime = fromToday(date,flag);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return mDateTime ;
	}
	
	
	/**
	 * 距今多久之前
	 */
	public static String fromToday(Date time) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(time);	
		
		String mDateTime = "";
		// Both instants are cut to whole seconds before subtracting, so milliseconds never affect
		// which branch is chosen.
		long date1 = time.getTime()/1000 ; // 毫秒除以1000，得到秒
		Date date = new Date( ) ;
		long date2 = date.getTime()/1000 ; // 毫秒除以1000，得到秒
		long comtime = (date2 - date1) ;
		
		
		// A time in the future makes comtime negative, so it also takes this branch, and the
		// minute count becomes zero or negative.
		if(comtime <= 3600){
			long minute = comtime / 60;
			mDateTime = minute + "分钟前";
		}
		
		
		else if( comtime > 3600L && comtime <= 86400L )
		{
			long hour = comtime / 3600;
			// For example, comtime 5400 gives hour 1 and minuters 1800/60 = 30, which produces
			// 1小时30分钟前.
			long minuters = (comtime % 3600) / 60 ;
			mDateTime = hour + "小时" + minuters + "分钟前";
		}
		else if( comtime > 86400L && comtime <= 172800L )
		{
			// The yesterday and day-before labels show the clock time of the given date, read from
			// cal, not the length of the elapsed span.
			mDateTime = "昨天" + cal.get(Calendar.HOUR_OF_DAY) + "点" +
					cal.get(Calendar.MINUTE) + "分";
		}
		else if( comtime > 172800L && comtime <= 259200L )
		{
			mDateTime = "前天" + cal.get(Calendar.HOUR_OF_DAY) + "点" +
					cal.get(Calendar.MINUTE) + "分";
		}		
		else if( comtime > 259200L && comtime <= 2592000L )
		{
			long day = comtime / 86400;
			
			mDateTime = day + "天前" + cal.get(Calendar.HOUR_OF_DAY) + "点" +
					cal.get(Calendar.MINUTE) + "分";			
		}
		else if( comtime > 2592000 && comtime <= 31104000 )
		{
			// A month here is a fixed 30 days. For example, comtime 4000000 gives month 1 and day
			// 1408000/86400 = 16.
			long month = (comtime / 2592000);
			long day = (comtime % 2592000) / 86400 ;
			
			mDateTime = month + "个月" + day + "天前" + cal.get(Calendar.HOUR_OF_DAY) + "点" +
					cal.get(Calendar.MINUTE) + "分";		
		}
		else
		{
			long year = comtime / 31104000;
			// Calendar.MONTH is zero-based, so one is added to get the usual month number.
			int month = cal.get(Calendar.MONTH) + 1;
			mDateTime = year + "年前" + month + "月" +
					cal.get(Calendar.DATE) + "日";		
		}
		return mDateTime;		
	}
	
	/**
	 * 距今多久之前，flag 为 true 时附带小时和分钟
	 */
	public static String fromToday(Date time ,boolean flag) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(time);	
		
		String mDateTime = "";
		long date1 = time.getTime()/1000 ; // 毫秒除以1000，得到秒
		Date date = new Date( ) ;
		long date2 = date.getTime()/1000 ; // 毫秒除以1000，得到秒
		long comtime = (date2 - date1) ;
		
		
		if(comtime <= 3600){
			long minute = comtime / 60;
			// Only an exact zero-second difference gives 刚刚. A difference of 1 to 59 seconds gives
			// 0分钟前.
			if (comtime == 0) {
				mDateTime = "刚刚";
			}else {
				mDateTime = minute + "分钟前";
			}
			
		}
		
		
		else if( comtime > 3600L && comtime <= 86400L )
		{
			// When flag is false, each branch drops its finer units and keeps only the largest
			// one, such as 小时前, 昨天 or 个月前.
			if (flag) {
				long hour = comtime / 3600;
				long minuters = (comtime % 3600) / 60 ;
				mDateTime = hour + "小时" + minuters + "分钟前";
			}else {
				long hour = comtime / 3600;
				mDateTime = hour + "小时前";
			}
			
		}
		else if( comtime > 86400L && comtime <= 172800L )
		{
			if (flag) {
				mDateTime = "昨天" + cal.get(Calendar.HOUR_OF_DAY) + "点" +
						cal.get(Calendar.MINUTE) + "分";
			}else {
				mDateTime = "昨天";
			}
			
		}
		else if( comtime > 172800L && comtime <= 259200L )
		{
			if (flag) {
				mDateTime = "前天" + cal.get(Calendar.HOUR_OF_DAY) + "点" +
						cal.get(Calendar.MINUTE) + "分";
			}else {
				mDateTime = "前天";
			}
			
		}		
		else if( comtime > 259200L && comtime <= 2592000L )
		{
			long day = comtime / 86400;
			if (flag) {
				mDateTime = day + "天前" + cal.get(Calendar.HOUR_OF_DAY) + "点" +
						cal.get(Calendar.MINUTE) + "分";	
			}else {
				mDateTime = day + "天前";
			}
					
		}
		else if( comtime > 2592000 && comtime <= 31104000 )
		{
			long month = (comtime / 2592000);
			long day = (comtime % 2592000) / 86400 ;
			
			if (flag) {
				mDateTime = month + "个月" + day + "天前" + cal.get(Calendar.HOUR_OF_DAY) + "点" +
						cal.get(Calendar.MINUTE) + "分";	
			}else {
				mDateTime = month + "个月前";
			}
		}
		else
		{
			long year = comtime / 31104000;
			int month = cal.get(Calendar.MONTH) + 1;
			mDateTime = year + "年前";
		}
		return mDateTime;		
	}

    /**
     * 从当前时间，到截止时间的倒计时
     * @param time
     * @return
     */
	public static String fromDeadline(String time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		String mDateTime = "";
		long date1 = 0 ;
		try {
			date1 = simpleDateFormat.parse(time).getTime()/1000 ;
		} catch (ParseException e1) {
			e1.printStackTrace();
			return "";
		} // 毫秒除以1000，得到秒
		Date date = new Date( ) ;
		long date2 = date.getTime()/1000 ; // 毫秒除以1000，得到秒
		// The subtraction is the reverse of fromToday, giving the seconds left until the parsed
		// time. A deadline already passed makes this negative, so it lands in the first branch.
		long comtime = (date1 - date2) ;
		
		if(comtime <= 3600){
			//小于1小时
			long minute = comtime / 60;
			mDateTime = minute + "分钟";
		}
		else if( comtime > 3600 && comtime <= 86400 )
		{
			//大于1小时小于1天
			long hour = comtime / 3600;
			long minuters = (comtime % 3600) / 60 ;
			mDateTime = hour + "小时" + minuters + "分钟";
		}
		else
		{
			//大于1天
			long day = comtime / 86400;
			// For example, 90061 seconds gives day 1, hour 3661/3600 = 1 and minuters 61/60 = 1,
			// which produces 1天1小时1分钟.
			long hour = (comtime % 86400) / 3600 ;
			long minuters = ((comtime % 86400) % 3600) / 60 ;
			mDateTime = day + "天" + hour + "小时" + minuters + "分钟";			
		}

		return mDateTime;		
	}

    /**
     * 从当前时间，到截止时间的倒计时，不足1分钟时算到秒
     * @param time
     * @param type 截止时间顺延的天数
     * @return
     */
    public static String fromDeadline(String time, int type) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String mDateTime = "";
        long date1 = 0 ;
        try {
            date1 = simpleDateFormat.parse(time).getTime()/1000 ;
        } catch (ParseException e1) {
            e1.printStackTrace();
            return "";
        } // 毫秒除以1000，得到秒

        // type * 24 * 60 * 60 is multiplied in int before it is added to the long. The result is
        // exact only while the absolute value of type stays below 24856 days.
        date1 = date1 + type * 24 * 60 * 60;

        Date date = new Date( ) ;
        long date2 = date.getTime()/1000 ; // 毫秒除以1000，得到秒
        long comtime = (date1 - date2) ;

        if(comtime <= 3600){
            //小于1小时
            long minute = comtime / 60;
            if (minute == 0) {
                // When under a minute remains, the seconds are shown instead. For example, comtime
                // 45 gives 45/60 = 0.75, then 0.75 * 60 = 45, which produces 45秒.
                int temp = (int)(((float)comtime / 60) * 60);
                mDateTime = temp + "秒";
            }else
                mDateTime = minute + "分钟";
        }
        else if( comtime > 3600 && comtime <= 86400 )
        {
            //大于1小时小于1天
            long hour = comtime / 3600;
            long minuters = (comtime % 3600) / 60 ;
            mDateTime = hour + "小时" + minuters + "分钟";
        }
        else
        {
            //大于1天
            long day = comtime / 86400;
            long hour = (comtime % 86400) / 3600 ;
            long minuters = ((comtime % 86400) % 3600) / 60 ;
            mDateTime = day + "天" + hour + "小时" + minuters + "分钟";
        }

        return mDateTime;
    }
  
      /** 
       * @param time 到当前时间的计时
       * @return String 时间
       */
      public static String toToday(Date time)  
      {  
    	  
          String mDateTime = "";        
      
          long date1 = time.getTime()/1000 ; // 毫秒除以1000，得到秒  
          Date date = new Date( ) ;  
          long date2 = date.getTime()/1000 ; // 毫秒除以1000，得到秒          
          long comtime = (date2 - date1) ;  
          // 昨天 and 前天 are followed by the clock time of the date itself.
          Calendar clock = Calendar.getInstance();
          // clock is used only by the yesterday and day-before branches. The other branches split
          // comtime itself into units.
          clock.setTime(time);
          
          if(comtime <= 3600){  
        	  
          	long minute = comtime / 60;  
        	  mDateTime = minute + "分钟";  
          }   
          else if( comtime > 3600L && comtime <= 86400L )  
          {  
        	  long hour = comtime / 3600;  
        	  long minuters = (comtime % 3600) / 60 ;  
        	  mDateTime = hour + "小时" + minuters + "分钟";  
          }  
          else if( comtime > 86400L && comtime <= 172800L )  
          {  
        	  long ditHour = clock.get(Calendar.HOUR_OF_DAY);
        	  long ditMinutues = clock.get(Calendar.MINUTE);
        	  mDateTime = "昨天" +  ditHour + "点" + ditMinutues + "分";          
          }  
          else if( comtime > 172800L && comtime <= 259200L )  
          {  
        	  long ditHour = clock.get(Calendar.HOUR_OF_DAY);
        	  long ditMinutues = clock.get(Calendar.MINUTE);
        	 
        	  mDateTime = "前天" +  ditHour + "点" + ditMinutues + "分";          
          }         
          else if( comtime > 259200L && comtime <= 2592000L )  
          {  
        	  long day = comtime / 86400;  
        	  long hour = (comtime % 86400) / 3600 ;  
        	  long minuters = ((comtime % 86400) % 3600) / 60 ;  
        	  
        	  // Here 点 and 分 hold the hours and minutes left over from the span, not a clock time.
        	  // For example, 300000 seconds gives 3, 11 and 20, which produces 3天前11点20分.
        	  mDateTime = day + "天前" +  hour  + "点" + minuters + "分";          
          }  
          else if( comtime > 2592000 && comtime <= 31104000 )  
          {  
        	  long month = (comtime / 2592000);  
        	  long day = (comtime % 2592000) / 86400 ;  
        	  long hour = ((comtime % 2592000) % 86400) / 3600 ;
        	  long minute = (((comtime % 2592000) % 86400) % 3600) / 60 ; 
        	    	  
              // For example, 2700000 seconds splits into month 1, day 1, hour 6 and minute 0,
              // which produces 1个月1天6点0分前.
              mDateTime = month + "个月" +  day + "天" + hour  + "点" + minute + "分前";  
          }  
          else  
          {   
          		long year = comtime / 31104000;        	  
        	  	// Past a 360-day year, the 月 and 天 figures are the leftover 30-day months and the
        	  	// leftover days, taken from comtime rather than from the calendar date.
        	  	long yushuDay = (comtime % 31104000) / 2592000 ;
        	  	long yushuHour = ((comtime % 31104000) % 2592000) / 86400 ;
        	  	
	            mDateTime = year + "年前" +  yushuDay  + "月" + yushuHour + "天" ;  
          }  
          return mDateTime;        
      } 
      

    public static String getYear(){
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    public static String getMonth(){
        int month = (Calendar.getInstance().get(Calendar.MONTH)+1);
        return String.valueOf(month);
    }

    public static String getDay(){
        return String.valueOf(Calendar.getInstance().get(Calendar.DATE));
    }

    public static String get24Hour(){
        return String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    public static String getMinute(){
        return String.valueOf(Calendar.getInstance().get(Calendar.MINUTE));
    }

    public static String getSecond(){
        return String.valueOf(Calendar.getInstance().get(Calendar.SECOND));
    }

    private static final long INTERVAL_IN_MILLISECONDS = 30000;

    /**
     * The difference is made positive first, so the order of the arguments does not matter. For
     * example, 1000 and 40000 differ by 39000 ms, which is not under 30000, so the result is
     * false.
     */
    public static boolean isCloseEnough(long time1, long time2) {
        long delta = time1 - time2;
        if(delta < 0L) {
            delta = -delta;
        }

        return delta < 30000L;
    }
    
    /**
     * These units count seconds. ONE_MONTH is 30 days and ONE_YEAR is 360 days, matching the
     * 2592000 and 31104000 literals used by the methods above.
     */
    private static final long ONE_SECONDE = 1;  
    
    private static final long  ONE_MINUTE = ONE_SECONDE * 60;  
    
    private static final long  ONE_HOUR = ONE_MINUTE * 60;  
    
    private static final long  ONE_DAY = ONE_HOUR * 24;  
    
    private static final long  ONE_MONTH = ONE_DAY * 30;  
    
    private static final long  ONE_YEAR = ONE_MONTH * 12; 
    
    
    public static Date StringToDate(String str, String format) {  
        DateFormat df = new SimpleDateFormat(format);  
        Date date = null;  
        try {  
            // If parsing fails, the stack trace is printed and null is returned, so callers must
            // check the result.
            date = (Date) df.parse(str);  
        } catch (ParseException e) {  
            e.printStackTrace();  
        }  
        return date;  
    }  
    
    
    /**
     * 将 millisec 转成 时间格式
     * @param millisec
     * @return
     */
	public static String toTime(int millisec) {
		// The result is always mm:ss. When there are 60 minutes or more, only the minutes left
		// over after whole hours are kept. For example, 3725000 ms gives 62 minutes, reduced to 2,
		// which produces 02:05.
		int second = millisec / 1000;
		int minite = second / 60;
		if (minite >= 60) {
			int hour = minite / 60;
			minite = minite % 60;
		}
		second = second % 60;
		return String.format("%02d:%02d", minite, second);
	}

    public static String toTimeBySecond(int second){
        int minite = second / 60;
        int hour = 0;
        if (minite >= 60){
            hour = minite / 60;
            minite = minite % 60;
        }
        second = second % 60;
        // The hour field appears only when at least one full hour is present. For example, 3725
        // gives 01:02:05, while 125 gives 02:05.
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minite, second);
        }
        return String.format("%02d:%02d", minite, second);
    }

    /* 获取系统时间 格式为： 毫秒时间戳 */
    public static String getTimestampStr() {
        // This is the current epoch time in milliseconds, written as a decimal string.
        return  Long.toString(System.currentTimeMillis());
    }

    public static long StringToTimeMillis(String strTime)
    {
    	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	Date datestr = null;
    	try
    	{
    		datestr = df.parse(strTime);
    	} catch (ParseException e)
    	{
    		e.printStackTrace();
    		// Unlike the other parsers here, a bad string is rethrown as an unchecked
    		// IllegalArgumentException instead of producing null or an empty string.
    		throw new IllegalArgumentException(e);
    	}
    	// The parsed date is formatted back into the same pattern, so Timestamp.valueOf receives
    	// the yyyy-MM-dd HH:mm:ss form it accepts. That form is then read in the default time zone
    	// to get the epoch milliseconds.
    	String changstr = df.format(datestr);
    	Timestamp ts = Timestamp.valueOf(changstr);
    	long timestrr = ts.getTime();
    	return timestrr;
    	
    }
}
