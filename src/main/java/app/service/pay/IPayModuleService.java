package app.service.pay;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The pay module, found through ARouter.
 */
public interface IPayModuleService extends IProvider {

    /**
     * Pays through the given channel; returns the result code (0 success, negative failures).
     */
    int pay(Activity activity, int channel);
}
