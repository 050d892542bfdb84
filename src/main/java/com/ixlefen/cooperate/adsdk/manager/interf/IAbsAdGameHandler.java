/*
 * Declares a game-capable ad handler that takes manager class entries, initializes them with a
 * Context, reports mini-game support and shows a game view.
 */
package com.ixlefen.cooperate.adsdk.manager.interf;

import android.content.Context;

import com.ixlefen.cooperate.adsdk.model.AdManagerClassBean;

import java.util.List;

public interface IAbsAdGameHandler {
    void init(List<AdManagerClassBean> adManagerClasses);

    void initAllManager(Context context);

    boolean isSupportMiniGame();

    void showGameView(Context context);
}
