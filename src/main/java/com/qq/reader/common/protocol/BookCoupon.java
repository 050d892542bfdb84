/*
 * Parses a coupon response from JSON and records in SharedPreferences whether it was shown today.
 * The constructor builds the parallel arrays signInfo and amount: each entry of "daytype" is used
 * as a key into "signinfo" and "signBagCoinMap". It also reads the URL, id and active day from
 * object "2". hadShowToday compares the saved yyyyMMdd date with today's, and saveShowToday writes
 * today's date.
 */
package com.qq.reader.common.protocol;

import android.content.Context;
import android.content.SharedPreferences;

import com.qq.reader.common.utils.CommonUtility;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookCoupon{

	
	public int[] signInfo;
	public String[] amount;
	public String couponQurl;
	public int day=-1;
	public int dialogType;

	public String mId=null;
	
	public static final String BOOK_COUPON_DATE="BOOK_COUPON_DATE";
	

	public static final String BOOK_COUPON="BOOK_COUPON";
	public static final String BOOK_COUPON_AMOUNT="BOOK_COUPON_AMOUNT";
	public static final String BOOK_COUPON_URL="BOOK_COUPON_URL";
	public static final String BOOK_COUPON_DAY="BOOK_COUPON_DAY";
	
	/**
	 * The date uses the default locale and time zone. A missing key yields "", which never equals
	 * today, so the result is false.
	 */
	public static boolean hadShowToday(Context context) {
		String date=context.getSharedPreferences(
				BOOK_COUPON, Context.MODE_PRIVATE
		).getString(
				BOOK_COUPON_DATE,
				""
				);
    	return date.equals(new SimpleDateFormat("yyyyMMdd").format(new Date()));
	}

	public static void saveShowToday(Context context) {
    	SharedPreferences.Editor edit = context.getSharedPreferences(
    			BOOK_COUPON,
    			Context.MODE_PRIVATE
    			).edit();
    	// Clearing wipes every other key in the BOOK_COUPON file before today's date is written.
    	edit.clear();
    	edit.putString(
    			BOOK_COUPON_DATE, 
    			new SimpleDateFormat("yyyyMMdd").format(new Date()));
    	edit.commit();
	}
	/**
	 * i must be below the "daytype" length. amount and signInfo stay null after the Context-only
	 * constructor or when parsing is skipped.
	 */
	public String getAmount(int i) {
		return amount[i];
	}

	public String getCouponQurl() {
		return couponQurl;
	}
	public int getDay() {
		return day;
	}
	public int getDialogType() {
		return dialogType;
	}
	public int getSignInfo(int i) {
		return signInfo[i];
	}
	public BookCoupon(Context context) {
	}

	public BookCoupon(Context context, JSONObject couponInfo) {
    	JSONObject couponObject=couponInfo.optJSONObject("2");
    	
    	JSONArray signInfoList=couponInfo.optJSONArray("daytype");
    	
    	JSONObject signInfoMap=couponInfo.optJSONObject("signinfo");
    	
    	JSONObject signBagMap=couponInfo.optJSONObject("signBagCoinMap");
    	
    	
    	// All four inputs must be present and "daytype" must be non-empty; otherwise the arrays
    	// stay null.
    	if (signInfoList!=null&&signInfoList.length()!=0
    			&&signInfoMap!=null&&signBagMap!=null
    			) {
	    	amount=new String[signInfoList.length()];
	    	signInfo=new int[signInfoList.length()];
	    	for (int i = 0; i < signInfoList.length(); i++) {
				// Example: daytype [2,5], signinfo {"2":1}, signBagCoinMap {"2":"10"} give
				// signInfo [1,0] and amount ["10",""], because a missing key yields 0 or "".
				int temp = signInfoList.optInt(i);
		    	signInfo[i]=signInfoMap.optInt(String.valueOf(temp));
		    	amount[i]=signBagMap.optString(String.valueOf(temp));
			}
		}
    	// couponObject is not null-checked, so a response without object "2" throws
    	// NullPointerException here.
    	couponQurl=couponObject.optString("url","");

    	String temp=couponObject.optString("activeday","");
    	
    	mId=couponObject.optString("id", "");
    	
    	// An empty "activeday" gives -1. A non-numeric value makes parseInt throw
    	// NumberFormatException.
    	day=CommonUtility.isNullString(temp)?-1:Integer.parseInt(temp);

    	// A missing "poptype" gives 0.
    	dialogType=couponInfo.optInt("poptype");
	}
}
