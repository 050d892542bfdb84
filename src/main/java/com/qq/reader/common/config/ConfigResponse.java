/*
 * Models the config response as nested beans (data, then nativePopUp, then showLimit) and offers
 * showLimit() as a null-tolerant shortcut. @Keep stops code shrinking from removing or renaming
 * these classes.
 */
package com.qq.reader.common.config;

import androidx.annotation.Keep;

import com.qq.reader.core.readertask.tasks.BaseReaderResponse;

@Keep
public class ConfigResponse extends BaseReaderResponse {
  public DataBean data;

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  /**
   * Returns 0 instead of throwing when either level is missing; for example, a response with data
   * but no nativePopUp gives 0.
   */
  public int showLimit() {
    if(data == null || data.nativePopUp == null) {
      return 0;
    }

    return data.nativePopUp.showLimit;
  }


  @Keep
  public static class DataBean {
    public NativePopup nativePopUp;

    public NativePopup getNativePopUp() {
      return nativePopUp;
    }

    public void setNativePopUp(NativePopup nativePopUp) {
      this.nativePopUp = nativePopUp;
    }
  }

  @Keep
  public static class NativePopup {
    public int showLimit;

    public int getShowLimit() {
      return showLimit;
    }

    public void setShowLimit(int showLimit) {
      this.showLimit = showLimit;
    }
  }
}
