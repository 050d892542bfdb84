/*
 * Builds and compares hour-granular timeline strings of the form yyyyMMddHH, optionally followed
 * by "-" and a slice number for several updates within one hour. One static formatter in the
 * device's default time zone does every parse and format. Parse failures are logged and become a
 * neutral result (false, 0 or an empty string) instead of being thrown. getTimeStamp builds the
 * suffixed form that isTime1BigTime2 orders, and the other helpers step a bare timeline by whole
 * hours.
 */
package com.qq.reader.module.feed.loader;

import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FeedTimeUtil {

	/**
	 * Being a default SimpleDateFormat it is lenient, so out-of-range fields roll over, e.g.
	 * "2014123124" parses as 2015010100.
	 */
	static private SimpleDateFormat sdFormat = new SimpleDateFormat("yyyyMMddHH", Locale.CHINA);
	
	// 时间分片后缀标示
	public static final String SLICE_SERERATOR = "-";
	
	/**
	 * 获取当前时间的时间线
	 * @return
	 */
	public static String getCurTime() {
		final long currentTimeMillis = System.currentTimeMillis();
		final Date date = new Date(currentTimeMillis);
		// The result is the current hour, e.g. 14:37 on 27 Feb 2015 gives "2015022714".
		return sdFormat.format(date);
	}
	
	/**
	 * 时间线1是否大于时间线2
	 * @param time1
	 * @param time2
	 * @return
	 * yyyyMMddHH
	 * yyyyMMddHH-NUM
	 */
	public static boolean isTime1BigTime2(String time1,String time2)
	{
		// An empty first value never ranks higher, and any non-empty value ranks above an empty
		// second one; two empty values give false.
		if(TextUtils.isEmpty(time1))
			return false;
		
		if(TextUtils.isEmpty(time2))
		{
			return true;
		}
		
		boolean result = false;
		try 
		{
			// After splitting on "-", index 0 is the hour part and index 1, when present, is the
			// slice number.
			String[] timeInfo1 = time1.split(SLICE_SERERATOR);
			String[] timeInfo2 = time2.split(SLICE_SERERATOR);
			
			long reqTime1 = 0;
			long reqTime2 = 0;
			
			reqTime1 = sdFormat.parse(timeInfo1[0]).getTime();
			reqTime2 = sdFormat.parse(timeInfo2[0]).getTime();
			
			// 日期相等，需要判断分片序号
			if(reqTime1 == reqTime2)
			{
				// 两个分片序号都存在，需要做比较
				if(timeInfo1.length > 1 && timeInfo2.length > 1)
				{
					// A non-numeric slice suffix throws NumberFormatException, which the
					// ParseException handler below does not catch.
					int timeSerialNum1 = Integer.parseInt(timeInfo1[1]);
					int timeSerialNum2 = Integer.parseInt(timeInfo2[1]);
					
					// Equal slices give false; "2015022705-3" against "2015022705-2" gives true.
					if(timeSerialNum1 > timeSerialNum2)
						result = true;
				}
				// 有一个存在，哪个大，哪个就在上面
				else
				{
					// A suffixed value beats a bare one of the same hour: "2015022705-1" against
					// "2015022705" is true, the reverse is false.
					if(timeInfo1.length > timeInfo2.length)
						result = true;
				}
			}
			else
			{
				// 日期比较
				if(reqTime1 > reqTime2)
					result = true;
			}
		} 
		catch (ParseException e) 
		{
			Log.printErrStackTrace("FeedTimeUtil", e, null, null);
			Log.e("FeedTimeUtil", e.getMessage());
			result = false;
		}
		
		return result;
	}
	
	/**
	 * 获取当前时间和传入时间线的时间差
	 * @param timeLine
	 * @return
	 */
	public static long getBetweenCurTime(String timeLine){
		final long currentTimeMillis = System.currentTimeMillis();
		long betweenTime = 0;
		try{
			// This is whole seconds from the start of the timeline's hour to now, negative for a
			// future hour; a parse failure leaves 0.
			final long reqTime = sdFormat.parse(timeLine).getTime();
			betweenTime = (currentTimeMillis - reqTime)/(1000);
		} catch (ParseException e) {
			Log.printErrStackTrace("FeedTimeUtil", e, null, null);
		}
		return betweenTime;
	}
	
	/**
	 * 获取当前时间线的下一个时间线
	 * @param timeLine
	 * @return
	 */
	public static String getNextTimeLine(String timeLine) {
		try {
			Date reqTime = sdFormat.parse(timeLine);
			Calendar cal = Calendar.getInstance();
			cal.setTime(reqTime);
			// Calendar arithmetic carries over day, month and year, e.g. "2014123123" becomes
			// "2015010100".
			cal.add(Calendar.HOUR_OF_DAY, +1);
			Date newTime = cal.getTime();
			return sdFormat.format(newTime);
		} catch (Exception e) {
			Log.printErrStackTrace("FeedTimeUtil", e, null, null);
			Log.e("FeedTimeUtil", e.getMessage());
			return "";
		}
	}
	
	/**
	 * 获取短时间更新，后面带索引的时间戳
	 * @param timeLine
	 * @param num
	 * @return
	 */
	public static String getTimeStamp(String timeLine, int num)
	{
		// There is no validation: ("2015022705", 3) gives "2015022705-3".
		return timeLine+SLICE_SERERATOR+num;
	}
	
	/**
	 * 获取当前时间线的前一个时间线
	 * @param timeLine
	 * @return
	 */
	public static String getLastTimeLine(String timeLine){
		try {
			Date reqTime = sdFormat.parse(timeLine);
			Calendar cal = Calendar.getInstance();
			cal.setTime(reqTime);
			// Going back from hour 00 crosses into the previous day, e.g. "2015022800" gives
			// "2015022723".
			cal.add(Calendar.HOUR_OF_DAY, -1);
			Date newTime = cal.getTime();
			return sdFormat.format(newTime);
		} catch (Exception e) {
			Log.printErrStackTrace("FeedTimeUtil", e, null, null);
			e.printStackTrace();
			return "";
		}
	}
	
	
	/**
	 * 获取当前循环中最后的一个缺失的时间线
	 * @param timeLine
	 * @return
	 */
	public static String getLastLostTimeline(String timeLine){
		try {
			Date reqTime = sdFormat.parse(timeLine);
			Calendar cal = Calendar.getInstance();
			cal.setTime(reqTime);
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			// Hours 1 to 7 collapse to 1, so the shift below lands on 00 of that day; any other
			// hour steps back one. "2015022705": 1-1-5 = -5 gives "2015022700"; "2015022710":
			// 10-1-10 = -1 gives "2015022709"; "2015022700" gives "2015022623".
			if(hour<=7 && hour >=1){
				hour = 1;
			}
			cal.add(Calendar.HOUR_OF_DAY, hour-1-cal.get(Calendar.HOUR_OF_DAY));
			Date newTime = cal.getTime();
			return sdFormat.format(newTime);
		} catch (Exception e) {
			Log.printErrStackTrace("FeedTimeUtil", e, null, null);
			e.printStackTrace();
			return "";
		}
	}
	
	
	/**
	 * Logs previous and next results across day, month and year boundaries and for out-of-range
	 * inputs, where the lenient rollover shows in the output.
	 */
	public static void unitTest(){
		Log.i("TimeUtil","====================================");
		Log.i("TimeUtil","getLastTimeLine - 2015022705-"+getLastTimeLine("2015022705"));
		Log.i("TimeUtil","getNextTimeLine - 2015022705-"+getNextTimeLine("2015022705"));
		Log.i("TimeUtil","====================================");
		Log.i("TimeUtil","getLastTimeLine - 2015022700-"+getLastTimeLine("2015022700"));
		Log.i("TimeUtil","getNextTimeLine - 2015022723-"+getNextTimeLine("2015022723"));
		Log.i("TimeUtil","====================================");
		Log.i("TimeUtil","getLastTimeLine - 2015022800-"+getLastTimeLine("2015022800"));
		Log.i("TimeUtil","getNextTimeLine - 2015022823-"+getNextTimeLine("2015022823"));
		Log.i("TimeUtil","====================================");
		Log.i("TimeUtil","getLastTimeLine - 2014123100-"+getLastTimeLine("2014123100"));
		Log.i("TimeUtil","getNextTimeLine - 2014123123-"+getNextTimeLine("2014123123"));
		Log.i("TimeUtil","=================ERROR  1===================");
		Log.i("TimeUtil","getLastTimeLine - 2014123124-"+getLastTimeLine("2014123124"));
		Log.i("TimeUtil","getNextTimeLine - 2014123124-"+getNextTimeLine("2014123124"));
		Log.i("TimeUtil","=================ERROR  2===================");
		Log.i("TimeUtil","getLastTimeLine - 2014123125-"+getLastTimeLine("2014123125"));
		Log.i("TimeUtil","getNextTimeLine - 2014123125-"+getNextTimeLine("2014123125"));
		Log.i("TimeUtil","=================ERROR  3===================");
		Log.i("TimeUtil","getLastTimeLine - 2014123300-"+getLastTimeLine("2014123200"));
		Log.i("TimeUtil","getNextTimeLine - 2014123300-"+getNextTimeLine("2014123200"));
		Log.i("TimeUtil","=================ERROR  4===================");
		Log.i("TimeUtil","getLastTimeLine - 2014133100-"+getLastTimeLine("2014133100"));
		Log.i("TimeUtil","getNextTimeLine - 2014133100-"+getNextTimeLine("2014133100"));
	}
}
