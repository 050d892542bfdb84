/*
 * Formats word counts, play counts, timestamps and large numbers as short display strings, taking
 * unit words and relative-time phrases from string resources through CommonUtility. Each method is
 * static and independent; the only internal call is from the public date-string parser to its
 * private millisecond overload.
 */
package com.qq.reader.bookhandle.utils;

import android.text.TextUtils;

import com.qq.reader.bookhandle.R;
import com.qq.reader.common.utils.CommonUtility;
import com.tencent.mars.xlog.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ConvertUtil {

	/**
	 * Below 10000 the count is shown as-is; up to 999999 it is rounded to the nearest thousand and
	 * shown with one decimal in ten-thousands, e.g. 123456 becomes 123956, giving "12.3"; from
	 * 1000000 it is rounded to whole ten-thousands. Negative counts fall into the first branch.
	 */
	public static String getBookTotalWords(int totalWords) {
		StringBuilder sb = new StringBuilder();
		if (totalWords < 10000) {
			sb.append(totalWords).append(CommonUtility.getStringById(R.string.word));
		} else if (totalWords >= 10000 && totalWords < 1000000) {
		    sb.append((totalWords + 500) / 10000).append(".").append(((totalWords + 500) % 10000) / 1000).append(CommonUtility.getStringById(R.string.ten_thousand_word));
		} else {
			sb.append((totalWords + 5000) / 10000).append(CommonUtility.getStringById(R.string.ten_thousand_word));
		}
		return sb.toString();
	}

	/**
	 * Same rounding as getBookTotalWords, with the Chinese units written literally instead of read
	 * from resources.
	 */
	public static String getBookTotalWordsOnlyCN(int totalWords){
		StringBuilder sb = new StringBuilder();
		if (totalWords < 10000) {
			sb.append(totalWords+"字");
		} else if (totalWords >= 10000 && totalWords < 1000000) {
			sb.append((totalWords + 500) / 10000).append(".").append(((totalWords + 500) % 10000) / 1000).append("万字");
		} else {
			sb.append((totalWords + 5000) / 10000).append("万字");
		}
		return sb.toString();
	}


	/**
	 * Non-positive counts give "0". In the ten-thousand range a zero decimal is dropped: 120000
	 * becomes 120500, giving "12" with no ".0".
	 */
	public static String getTotalCount(long n) {
		StringBuilder result = new StringBuilder();
		if (n <= 0) {
			result.append(0);
			return result.toString();
		}
		if (n < 10000) {
			result.append(n);
			return result.toString();
		} else if (n < 1000000) {
			n = n + 500;
			result.append(n / 10000);
			long decimal = (n % 10000) / 1000;
			if (decimal != 0) {
				result.append(".").append(decimal);
			}
			result.append(CommonUtility.getStringById(R.string.ten_thousand_zh));
			return result.toString();
		} else if (n < 99995000) {
			n = n + 5000;
			result.append((int) n / 10000).append(CommonUtility.getStringById(R.string.ten_thousand_zh));
			return result.toString();
		} else {
			// Rounds to one decimal of hundred-millions: 123456789 becomes 128456789, giving 1 and
			// decimal 2, so "1.2".
			n = n + 5000000;
			result.append(n / 100000000);
			long decimal = (n % 100000000) / 10000000;
			if (decimal != 0) {
				result.append(".").append(decimal);
			}
			result.append(CommonUtility.getStringById(R.string.million_zh));
			return result.toString();
		}

	}

	/**
	 * Performs exactly the same computation as getTotalCount.
	 */
	public static String getTotalCountNotTrans(long n) {
		StringBuilder result = new StringBuilder();
		if (n <= 0) {
			result.append(0);
			return result.toString();
		}
		if (n < 10000) {
			result.append(n);
			return result.toString();
		} else if (n < 1000000) {
			n = n + 500;
			result.append(n / 10000);
			long decimal = (n % 10000) / 1000;
			if (decimal != 0) {
				result.append(".").append(decimal);
			}
			result.append(CommonUtility.getStringById(R.string.ten_thousand_zh));
			return result.toString();
		} else if (n < 99995000) {
			n = n + 5000;
			result.append((int) n / 10000).append(CommonUtility.getStringById(R.string.ten_thousand_zh));
			return result.toString();
		} else {
			n = n + 5000000;
			result.append(n / 100000000);
			long decimal = (n % 100000000) / 10000000;
			if (decimal != 0) {
				result.append(".").append(decimal);
			}
			result.append(CommonUtility.getStringById(R.string.million_zh));
			return result.toString();
		}

	}

	/**
	 * An all-digit string is read as epoch milliseconds; anything else must match "yyyy-MM-dd
	 * HH:mm:ss". A value too large for a long or a text that fails to parse is logged and yields
	 * null.
	 */
	public static String getTimeTypeBookUpdate(String sDate) {
		long time;
		if (TextUtils.isDigitsOnly(sDate)) {
			try {
				time = Long.valueOf(sDate);
			} catch (Exception e) {
				Log.printErrStackTrace("ConvertUtil", e, null, null);
				e.printStackTrace();
				return null;
			}
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
			try {
				Date date = sdf.parse(sDate);
				time = date.getTime();
			} catch (ParseException e) {
				Log.printErrStackTrace("ConvertUtil", e, null, null);
				e.printStackTrace();
				return null;
			}
		}
		return getTimeTypeBookUpdate(time);
	}

	/**
	 * Checks whole days first, then whole hours, then minutes; when hour is zero the mod 60 on
	 * minutes changes nothing. For example, 90 minutes ago gives 1 hour. A future time gives a
	 * negative difference and falls through to the "just now" resource.
	 */
	private static String getTimeTypeBookUpdate(long time) {
		StringBuilder bookUpdateTimeType = new StringBuilder();
		Calendar nowDate = Calendar.getInstance();
		long nowDateInMinute = nowDate.getTimeInMillis();
		long dateInDiffmin = (nowDateInMinute - time) / 1000;
		long day = dateInDiffmin / 86400;
		long hour = dateInDiffmin / 3600;
		long min = (dateInDiffmin / 60) % 60;
		if (day > 0) {
			bookUpdateTimeType.append(day).append(CommonUtility.getStringById(R.string.day_ago));
			return bookUpdateTimeType.toString();
		} else if (hour > 0) {
			bookUpdateTimeType.append(hour).append(CommonUtility.getStringById(R.string.hour_ago));
			return bookUpdateTimeType.toString();
		} else if (min > 0) {
			bookUpdateTimeType.append(min).append(CommonUtility.getStringById(R.string.minute_ago));
			return bookUpdateTimeType.toString();
		} else {
			bookUpdateTimeType.append(CommonUtility.getStringById(R.string.just));
			return bookUpdateTimeType.toString();
		}
	}

	/**
	 * 将基本查询搜索结果的时间转化为对应格式字符串
	 * 
	 * @param distanceTime
	 * @return
	 */
	public static String getTimeTypeSearchResult(long distanceTime) {
		long currentTime = System.currentTimeMillis();
		// distanceTime is an absolute timestamp, not a duration; a time in the future returns an
		// empty string.
		long time = currentTime - distanceTime;
		if (time < 0) {
			return "";
		} else if (time < 3 * 24 * 3600 * 1000) {
			return CommonUtility.getStringById(R.string.three_day_within);
		} else if (time < 7 * 24 * 3600 * 1000) {
			return CommonUtility.getStringById(R.string.seven_day_within);
		} else if (time < 15 * 24 * 3600 * 1000) {
			return CommonUtility.getStringById(R.string.fifteen_day_winth);
		} else if (time < 30L * 24 * 3600 * 1000) {
			return CommonUtility.getStringById(R.string.last_month);
		} else {
			return CommonUtility.getStringById(R.string.month_ago);
		}
	}

	/**
	 * Days are counted as elapsed 24-hour blocks, not calendar days, so a reply 30 hours old gets
	 * the yesterday label. Future times return an empty string.
	 */
	public static String getTimeTypeTopicReply(long sdate) {
		String bookUpdateTimeType = "";
		Calendar nowDate = Calendar.getInstance();
		long nowDateInMinute = nowDate.getTimeInMillis();
		long dateInDiffmin = (nowDateInMinute - sdate) / 1000;
		if (dateInDiffmin < 0) {
			return "";
		}
		long day = dateInDiffmin / 86400;

		if (day > 365) {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
			bookUpdateTimeType = sdf1.format(new Date(sdate));
		} else if (day > 2) {
			SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
			bookUpdateTimeType = sdf1.format(new Date(sdate));
		} else if (day > 1) {
			// SimpleDateFormat treats only ASCII letters as pattern letters, so the Chinese prefix
			// is printed literally.
			SimpleDateFormat sdf1 = new SimpleDateFormat("前天 HH:mm", Locale.CHINA);
			bookUpdateTimeType = sdf1.format(new Date(sdate));
		} else if (day > 0) {
			SimpleDateFormat sdf1 = new SimpleDateFormat("昨天 HH:mm", Locale.CHINA);
			bookUpdateTimeType = sdf1.format(new Date(sdate));
		} else {
			SimpleDateFormat sdf1 = new SimpleDateFormat("今天 HH:mm", Locale.CHINA);
			bookUpdateTimeType = sdf1.format(new Date(sdate));
		}
		return bookUpdateTimeType;
	}

	/**
	 * 将数字转化为带','的字符串 如：1000-->1,000
	 * 
	 * @param num
	 * @return
	 */
	public static String convertNumToReadableForm(long num) {
		if (num < 0) {
			return "";
		}

		String digits = String.valueOf(num);
		StringBuilder sb = new StringBuilder(digits);

		// Inserts commas from the right so that earlier indexes stay valid: for 1234567, i=7 puts
		// a comma at 4 and i=4 puts one at 1, giving "1,234,567". Negative numbers return ""
		// before this point.
		for (int i = sb.length(); i - 3 > 0; i -= 3) {
			sb.insert(i - 3, ',');
		}
		return sb.toString();
	}
}
