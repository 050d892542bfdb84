/*
 * Data holder for a sign-in reward: its SignItem list, its title and resign days, and details of a
 * book excerpt.
 */
package com.qq.reader.module.Signup.bean;

import java.util.ArrayList;

/**
 * 签到奖励信息
 */

public class SignReward {

  public ArrayList<SignItem> rewards = new ArrayList<>();
  public String mTitle;
  public int[] resignDays;
  public String mBookName;
  public String mBid;
  public String mBookDigestContent;
  public String mDate;
}
