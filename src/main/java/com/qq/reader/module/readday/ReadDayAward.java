package com.qq.reader.module.readday;

import app.readday.AwardItem;

/**
 * One reward of a read day (name, count and multiple), as parsed from the read-day answer.
 */
public class ReadDayAward extends AwardItem {
}
