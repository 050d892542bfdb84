/*
 * Maps each DataItemBean to a home-channel card by its category, type and style numbers. Category
 * 0 gives the footer. Category 1 gives cover cards, and only with style 1. Category 2 gives
 * banners, the lantern, a flagged H3 cover card or the weal card. A combination with no match
 * leaves the item null, and it is skipped. Each built item gets the bean as data and the request's
 * page id and page info for statistics.
 */
package com.qq.reader.audiobook.home.dataitem;

import com.qq.reader.audiobook.home.bean.AudioHomeChannelResponseBean;
import com.qq.reader.audiobook.home.bean.DataItemBean;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页频道页数据项构建
 * */
public class AudioHomeChannelDataItemBuilder {
    private static final String TAG = "HomeDataItemBuilder";

    public static List<BaseDataItem> builder(BaseProviderRequestBean requestBean, AudioHomeChannelResponseBean response) {
    	List<BaseDataItem> items = new ArrayList<>();
    	List<DataItemBean> lstItemBean = response == null ? null : response.getDataItemBeanList();
    	if (response == null || lstItemBean == null) {
			return items;
		}
    	try {
			// An exception thrown anywhere in the loop is caught below. The items built before it
			// are still returned.
			for (int i =0 ; i<lstItemBean.size() ; i++) {
				DataItemBean aBean = lstItemBean.get(i);
				if (aBean == null) {
					continue;
				}
				BaseDataItem item  = null;
				int category = aBean.getCategory();
				int type = aBean.getType();
				int style = aBean.getStyle();
				switch (category) {
					//foot
					case 0:
						item = new DataItemFooter();
						break;

					// cover
					case 1:
						// For example, (1, 2, 1) gives DataItemMCoverH3, while (1, 2, 2) gives
						// nothing and is not logged.
						switch (type) {
							// audio
							case 1:
								if (style == 1) {//标准
									item = new DataItemMCoverV3();
								}
								break;

							case 2:
								if (style == 1) {//标准
									item = new DataItemMCoverH3();
								}
								break;

							case 3:
								if (style == 1) {//标准
									item = new DataItemMCoverStyle10();
								}
								break;
						}
						break;
					//business banner / look&look / columns
					case 2:
						switch (type) {
							// banner
							case 1:
								// For example, (2, 1, 3) gives DataItemSmallBanner, and a style
								// outside 1 to 3 gives no item.
								switch (style) {
									case 1:
										item = new BaseDataItemBanner();
										break;

									case 2:
										item = new DataItemBigBanner();
										break;

									case 3:
										item = new DataItemSmallBanner();
										break;
								}
								break;

							// look&look
							case 2:
								if (style == 1) {
									item = new DataItemLantern();
								}
								break;
							case 3:
								if(style ==1){
									// This is the same card class as cover type 2, built with the
									// true flag.
									item = new DataItemMCoverH3(true);
								}
								break;
							//columns
							case 4:
								switch (style) {
									case 1:
									case 2:
										// Styles 1 and 2 build the same card. The card takes the
										// gift flag and item count from the response, not from the
										// bean.
										item = new DataItemWeal(response.getIsGift(), response.getItemCount());
										break;
								}
								break;
						}
						break;

					default:
						// Only a category other than 0, 1 or 2 reaches this log. A type or style
						// that matches nothing inside a known category is dropped silently.
						Log.e(TAG, "builder: 没有成功匹配到对应的DataItem: " + category + "-" + type + "-" + style);
						break;

				}

				if(item != null){
					item.setData(aBean);
					item.setStatPageId(requestBean.mPageId);
					item.setStatPageInfo(requestBean.mStatPageInfo);
				}

				if (item != null) {
					items.add(item);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			
		}
    	
    	return items;
    }
}
