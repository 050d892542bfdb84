/*
 * Caches one gift package (icon, link and coin amount) in the GIFT_PECK SharedPreferences file.
 * The JSON constructor parses the gift, overwrites the file, stamps today's date and resets the
 * opened flag to false. The Context constructor reads those values back. isNewGiftPeck is true
 * only on the day the gift was saved, and setOpenedGiftPeck marks it opened.
 */
package com.qq.reader.common.protocol;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.jump.JumpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class GiftPeck{

	public static final String GIFT_DATE="GIFT_DATE";
	

	public static final String GIFT_PECK="GIFT_PECK";
	public static final String GIFT_ICON_URL="GIFT_ICON_URL";
	public static final String GIFT_URL="GIFT_URL";
	public static final String GIFT_COIN="GIFT_COIN";
	public static final String GIFT_OPENED="GIFT_OPENED";
	
	public String iconUrl;
	public String giftQurl;
	public int freeCoin;
	
	/**
	 * Falls back to "" and 0 when no gift has been saved.
	 */
	public GiftPeck(Context context) {
    	SharedPreferences sharedPreferences = context.getSharedPreferences(
    			GIFT_PECK,
    			Context.MODE_PRIVATE
    			);
    	
		iconUrl=sharedPreferences.getString(GIFT_ICON_URL,"");
		giftQurl=sharedPreferences.getString(GIFT_URL,"");
		freeCoin=sharedPreferences.getInt(GIFT_COIN,0);
	}
	
	public GiftPeck(Context context, JSONObject giftObject) {
		iconUrl=giftObject.optString("icon","");
		giftQurl=giftObject.optString("url","");
		freeCoin=giftObject.optInt("amount",0);
		
    	SharedPreferences.Editor edit = context.getSharedPreferences(
    			GIFT_PECK,
    			Context.MODE_PRIVATE
    			).edit();
    	// Clearing first drops the earlier date and opened flag, so every newly parsed gift counts
    	// as unopened.
    	edit.clear();
    	edit.putString(GIFT_ICON_URL, iconUrl);
    	edit.putString(GIFT_URL, giftQurl);
    	edit.putInt(GIFT_COIN, freeCoin);
    	edit.putString(
    			GIFT_DATE, 
    			new SimpleDateFormat("yyyyMMdd").format(new Date()));
    	edit.putBoolean(
    			GIFT_OPENED,
    			false);
    	edit.commit();
		
	}

	public int getCoinNumber() {
		return freeCoin;
	}
	
	/**
	 * Opens the cached gift link through JumpUtils.
	 */
	public void getGift(Activity activity) {
		JumpUtils.jump(
				activity,
				giftQurl
				);
	}
	public String getGiftQurl() {
		return giftQurl;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	
	
	/**
	 * A gift saved on an earlier day makes this false, even though its values remain readable.
	 */
	public static boolean isNewGiftPeck(Context context) {
		String date=context.getSharedPreferences(
				GIFT_PECK, Context.MODE_PRIVATE
		).getString(
				GIFT_DATE,
				""
				);
    	return date.equals(new SimpleDateFormat("yyyyMMdd").format(new Date()));
	}
	
	public static boolean isOpenedGiftPeck(Context context) {
		return context.getSharedPreferences(
				GIFT_PECK, Context.MODE_PRIVATE
		).getBoolean(GIFT_OPENED,false);
	}

	public static void setOpenedGiftPeck(Context context) {
    	SharedPreferences.Editor edit = context.getSharedPreferences(
    			GIFT_PECK,
    			Context.MODE_APPEND
    			).edit();
		edit.putBoolean(
				GIFT_OPENED,
				true);
    	edit.commit();
	}
}
