/*
 * Fragment base that gives empty defaults for the show, hide, release and doFunction hooks, and
 * gives the hosting activity as the ItemClickContext source.
 */
package com.qq.reader.audiobook.home.provider.base;

import android.app.Activity;
import android.os.Bundle;

import app.reader.base.fragment.ItemClickContext;

import com.qq.reader.fragment.BaseFragment;

public class AudioReaderBaseProviderFragment extends BaseFragment implements ItemClickContext {

  @Override
  public void doFunction(Bundle savedInstanceState) {}

  @Override
  public Activity getFromActivity() {
    return getActivity();
  }

  @Override
  public void onShow() {}

  @Override
  public void onHide() {}

  public void onRelease() {}
}
