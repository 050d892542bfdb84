/*
 * Looks up services by route path through RouteNavigator and casts each result to the interface
 * the caller expects. If a path resolves to an object of another type, the cast throws
 * ClassCastException. A null result passes through the cast as null.
 */
package app.facade;

import base.router.core.api.navigator.RouteNavigator;
import app.adv.service.AdvManager;
import app.feature.service.FeatureService;
import app.player.service.PlayerService;
import app.player.service.ReaderService;

public class ServiceRouter {

    /**
     * Returns the raw navigation result for any path; the typed getters below do the casting.
     */
    public static Object navigate(String url) {
        return RouteNavigator.getInstance().route(url).navigation();
    }

    public static PlayerService getAudioBookService() {
        return (PlayerService) navigate("/audioBookModule/player/service");
    }

    public static ReaderService getReaderTimeService() {
        return (ReaderService) navigate("/audioBookModule/player/reporttime/");
    }

    public static FeatureService getSkinService() {
        return (FeatureService) RouteNavigator.getInstance().route("/plugin/skin/service").navigation();
    }

    public static AdvManager getAdService() {
        return (AdvManager) RouteNavigator.getInstance().route("/adv/service/manager").navigation();
    }
}
