/*
 * Tells callers, through the ARouter path on the class, that the engine is available when
 * Constants.isReading is false or AdSwitches.status is nonzero.
 */
package app.facade;

import android.content.Context;

import app.readtask.AdSwitches;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.common.Constants;

@Route(path = "/talmero/talmeroMoudleService")
public class TalmeRoService implements app.talmero.service.TalmeRoService {
    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isEngineAvailable() {
        return Constants.isReading == false || AdSwitches.status != 0;
    }
}
