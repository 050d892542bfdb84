/*
 * Relays page-rebuild events to the registered OneTrunPageObservers in registration order, passing
 * on the page but not the book id that the source event carries.
 */
package com.qq.reader.module.readpage;

import com.qq.reader.talmero.kernel.QPageWrapper;
import com.qq.reader.talmero.kernel.textlib.QTxtPage;

import java.util.ArrayList;
import java.util.List;

public class ReaderPageTrunObservers implements QPageWrapper.TurnPageObserver {

  List<OneTrunPageObserver> mTrunObservers = new ArrayList<OneTrunPageObserver>();

  public interface OneTrunPageObserver {
    void pageHasRebuid(QTxtPage mTxtPage);
  }

  @Override
  public void pageHasRebuid(QTxtPage mTxtPage, String bid) {
    for (OneTrunPageObserver temp : mTrunObservers) {
      temp.pageHasRebuid(mTxtPage);
    }
  }

  public boolean addTrunObserver(OneTrunPageObserver temp) {
    return mTrunObservers.add(temp);
  }

}
