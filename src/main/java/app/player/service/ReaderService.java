/*
 * Abstract routed reader provider whose shared instance comes lazily from
 * ServiceRouter.getReaderTimeService and offers reset.
 */
package app.player.service;

import app.facade.ServiceRouter;

import com.alibaba.android.arouter.facade.template.IProvider;

public abstract class ReaderService implements IProvider {
    public static volatile ReaderService instance;

    public static ReaderService getInstance() {
        // Same double-checked locking as PlayerService; the public instance field can also be set
        // directly, which bypasses it.
        if (instance == null) {
            synchronized (ReaderService.class) {
                if (instance == null) {
                    instance = ServiceRouter.getReaderTimeService();
                }
            }
        }
        return instance;
    }

    public abstract void reset();
}
