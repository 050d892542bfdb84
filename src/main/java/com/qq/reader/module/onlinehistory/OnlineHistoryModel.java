package com.qq.reader.module.onlinehistory;

import androidx.databinding.ObservableBoolean;

/**
 * State of the reading-history page observed by its layout: whether there is any history to list
 * (otherwise the empty view shows).
 */
public class OnlineHistoryModel {

    public final ObservableBoolean hasData = new ObservableBoolean(false);
}
