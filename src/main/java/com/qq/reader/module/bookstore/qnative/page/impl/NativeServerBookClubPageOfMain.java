/*
 * Book club index page whose URL is the comment index path with the entry bundle's CTYPE, built
 * through NativeAction.buildBookUrl.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.NativeAction;

public class NativeServerBookClubPageOfMain
extends NativeServerBookClubPage
{
  public NativeServerBookClubPageOfMain(Bundle bundle)
  {
    super(bundle);
    
    // Reads enterBundle, so it can only run after super(bundle); mPageUrl then holds this index
    // URL.
    this.mPageUrl = composePageUrl(this.enterBundle);
  }
  
  public String composePageUrl(Bundle bundle)
  {
    int ctype = bundle.getInt("CTYPE");
    return new NativeAction(bundle).buildBookUrl("nativepage/comment/index?ctype=" + ctype);
  }
}
