package com.qq.reader.view;

import android.app.Activity;

import app.reader.dialog2.TipFactory;

import com.qq.reader.view.tips.Tip;

/**
 * Creates the guide tips of the app by tip id (see TipFactory for the ids).
 */
public class TipsManager {

    public static Tip createTip(int tipId, Activity activity, int styleId) {
        return new Tip(TipFactory.createWithStyle(tipId, activity, styleId));
    }
}
