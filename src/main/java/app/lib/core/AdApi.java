package app.lib.core;

import app.adv.service.AdvInfo;
import app.adv.service.AdvManagerImpl;

/**
 * Entry for reading the operation advs saved for a position id (e.g. the coin-charge notice "103462").
 */
public class AdApi {
    private static final AdApi INSTANCE = new AdApi();

    public static AdApi get() {
        return INSTANCE;
    }

    /** The first saved adv of the position, or null when none is saved. */
    public AdvInfo getAdvInfo(String positionId) {
        return AdvManagerImpl.getInstance().getFirstAdvByKey(positionId);
    }
}
