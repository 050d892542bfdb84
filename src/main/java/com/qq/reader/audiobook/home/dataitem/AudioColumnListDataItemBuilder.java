/*
 * Turns a column list response into DataItemMCoverHor items. Each item gets the column's action id
 * and the create time of the previous non-null bean. That time is kept in the static lastTime,
 * which is shared by all calls, so page 2 continues from the last item of page 1. Pages must
 * therefore be built in order, starting from page 1.
 */
package com.qq.reader.audiobook.home.dataitem;

import com.qq.reader.audiobook.home.bean.AudioColumnListRequestBean;
import com.qq.reader.audiobook.home.bean.AudioColumnListResponseBean;
import com.qq.reader.audiobook.home.bean.DataItemBookBean;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;

import java.util.ArrayList;
import java.util.List;

public class AudioColumnListDataItemBuilder {
	private static long lastTime = 0;//上一条数据创建时间戳，默认为0

	public static List<BaseDataItem> builder(
			AudioColumnListRequestBean requestBean,
			AudioColumnListResponseBean response) {
		List<BaseDataItem> items = new ArrayList<>();
		// A null response or a null bean list both give an empty list, and lastTime is left
		// unchanged.
		List<DataItemBookBean> lstItemBean = response == null ? null : response.getDataItemBeanList();
		if (response == null || lstItemBean == null) {
			return items;
		}

		//如果页码为1表示第一页，第一页的时间戳重置为0
		if (requestBean.pagestamp == 1){
			lastTime = 0;
		}
		// For example, beans created at t1, t2 and t3 give items holding 0, t1 and t2 on page 1,
		// and lastTime ends at t3. If an exception is thrown, the items built so far are still
		// returned.
		try {
			for (int i = 0; i < lstItemBean.size(); i++) {
				DataItemBookBean aBean = lstItemBean.get(i);
				if (aBean == null) {
					continue;
				}
				//当前item设置为前一条数据的时间戳
				BaseDataItem item = new DataItemMCoverHor(response.getActionId(),lastTime);
				item.setData(aBean);

				item.setStatPageId(requestBean.mPageId);
				item.setStatPageInfo(requestBean.mStatPageInfo);
				items.add(item);
				//记录当前数据的时间戳，供下一条数据使用
				lastTime = aBean.getCreateTime();
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

		return items;
	}

}
