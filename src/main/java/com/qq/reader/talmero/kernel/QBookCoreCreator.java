/*
 * Factory that returns a text engine when isEpub is false and an EPUB engine otherwise.
 */
package com.qq.reader.talmero.kernel;

import com.qq.reader.talmero.kernel.epublib.QBookCoreEPub;
import com.qq.reader.talmero.kernel.txtlib.QBookCoreTxt;

public final class QBookCoreCreator
{
  public static QBookCore createBookCore(boolean isEpub){
    if(!isEpub)
     return new QBookCoreTxt();
    else
      return new QBookCoreEPub();
  }
    
}
