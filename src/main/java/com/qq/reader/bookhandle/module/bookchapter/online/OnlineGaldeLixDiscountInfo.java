/*
 * Public-field holder for discount data: a list of chapter-count and discount pairs, plus
 * description strings and two counts.
 */
package com.qq.reader.bookhandle.module.bookchapter.online;

import java.util.List;

public class OnlineGaldeLixDiscountInfo
{
  public String commonDesc;
  public List<OnlineGaldeLixDiscount> discountList;
  public int lowestDiscount;
  public String specialDesc;
  public int unPayCidNum;

  public static class OnlineGaldeLixDiscount
  {
    public int chapterNum;
    public int discount;
  }
}
