/*
 * Registered with ARouter as the IPayModuleService at the given path. init does nothing, and pay
 * only filters the channel code without using the Activity.
 */
package app.pay;

import android.app.Activity;
import android.content.Context;

import app.service.pay.IPayModuleService;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/pay_1/payMoudleService")
public class PayModuleService implements IPayModuleService {
  @Override
  public void init(Context application) {

  }

  @Override
  public int pay(Activity activity, int channel) {
    // -6, -3 and 0 pass through, everything else maps to -1
    switch (channel) {
      case -6:
        return -6;
      case -3:
        return -3;
      case 0:
        return 0;
    }
    return -1;
  }
}
