/*
 * Reward comment list page: a sort=1, subtype=1 query carrying CTYPE is passed to
 * NativeAction.buildUrl together with the reward comment base URL.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.NativeAction;

public class NativeServerBookClubPageOfReward
  extends NativeServerBookClubPage
{
  public NativeServerBookClubPageOfReward(Bundle bundle)
  {
    super(bundle);
  }
  
  public String composePageUrl(Bundle bundle)
  {
    int ctype = bundle.getInt("CTYPE");
    NativeAction nativeAction = new NativeAction(bundle);
    // For example, CTYPE 3 gives a query ending in ctype=3, and a missing CTYPE gives ctype=0.
    String str = "nativepage/comment/list?sort=1&subtype=1&ctype=" + ctype;
    return nativeAction.buildUrl(ServerUrl.URL_REWARD_COMMENT, str);
  }
}
