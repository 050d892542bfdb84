/*
 * Holds shared purchase-flow constants: the stat_params parameter key, two new-user reward check
 * types, and one charge-source tag.
 */
package com.qq.reader.bookhandle.buy.define;

public class BuyConstant {
    public final static String PARA_TYPE_STAT_PARAMS = "stat_params";
    
    public final static int CHECK_NEW_USER_REWARD_BS = 0; // 新用户奖励检查：书券
    public final static int CHECK_NEW_USER_REWARD_OTHER = 1; // 新用户奖励检查：其它奖励
	
	public final static String CHARGE_FROM_TYPE_BUY_READ_NEWUSER_BENEFIT = "CHARGE_FROM_TYPE_BUY_READ_NEWUSER_BENEFIT"; // 新用户特权礼包
}
