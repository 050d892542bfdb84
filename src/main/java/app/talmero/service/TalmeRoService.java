package app.talmero.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Provider under "/talmero/talmeroMoudleService", queried by TalmeRoHelper.
 */
public interface TalmeRoService extends IProvider {
    public boolean isEngineAvailable();
}
