/*
 * Parses chapter-number lists and turns a progress pair into a whole percentage.
 */
package com.qq.reader.bookhandle.utils;

import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Collections;

/**
 * <p>
 * Description: 书籍工具类
 * </p>
 */
public class BookMoudleUtils {

	/**
	 * Expands a list such as "1,3-5,2" into the sorted list [1,2,3,4,5]; any number that fails to
	 * parse makes the whole result null, and duplicates are kept.
	 */
	public static ArrayList<Integer> setReqChapterSeqs(String chapterSeqs) {
		ArrayList<Integer> chapterSeq = new ArrayList<Integer>();
		try {
			if (chapterSeqs != null && !chapterSeqs.trim().equals("")) {
				String[] chapterSeqsList = chapterSeqs.split(",");
				if (chapterSeqsList.length > 0) {
					for (int j = 0; j < chapterSeqsList.length; j++) {
						// The test is greater than zero, not -1, so a leading minus sign (a
						// negative number) is read as a single value, not a range.
						if (chapterSeqsList[j].indexOf("-") > 0) {
							String[] chapterSeqList1 = chapterSeqsList[j]
									.split("\\-");
							// An item with more than one dash is skipped. Range ends are parsed as
							// short, so they must lie within -32768..32767, and a reversed range
							// such as "5-3" adds nothing.
							if (chapterSeqList1.length == 2) {
								short k1 = Short.valueOf(chapterSeqList1[0]);
								short k2 = Short.valueOf(chapterSeqList1[1]);
								for (int k3 = k1; k3 < k2 + 1; k3++) {
									chapterSeq.add(k3);
								}
							}
						} else {
							chapterSeq.add(Integer.valueOf(chapterSeqsList[j]));
						}
					}
				}
			}
		} catch (NumberFormatException e) {
			Log.printErrStackTrace("Utility", e, null, null);
			e.printStackTrace();
			return null;
		}
		// 排序
		Collections.sort(chapterSeq);
		return chapterSeq;
	}
	
	/**
	 * 
	 * @param current
	 *            当前
	 * @param total
	 *            总
	 * @return
	 */
	public static int getPercentForPlugin(long current, long total) {
		// Zero total gives 0, and ratios above 1 are capped at 1. One of three gives 0.333,
		// truncated to 33.
		double per = total != 0 ? (double) current / total : 0d;
		per = per > 1.000 ? 1.000 : per;
		double dp = 1.000;
		return (Math.abs(per - dp) < 0.0000001d) ? 100 : (int) (per * 100);
	}
}
