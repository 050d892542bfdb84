/*
 * Builds the home channel feed. Each non-null item in the response is mapped to a card class by
 * its category, type and style, given its data and the request's stat key and page info, and
 * appended in order. Items with no matching card are dropped. The response's gift flag and item
 * count go to every mapping call, but only the gift card branch uses them.
 */
package audiobook.home.card;

import app.bookstore.dataitem.BaseDataItem;

import com.qq.reader.audiobook.home.bean.AudioHomeChannelResponseBean;
import com.qq.reader.audiobook.home.bean.DataItemBean;
import com.qq.reader.audiobook.home.dataitem.BaseDataItemBanner;
import com.qq.reader.audiobook.home.dataitem.DataItemBigBanner;
import com.qq.reader.audiobook.home.dataitem.DataItemFooter;
import com.qq.reader.audiobook.home.dataitem.DataItemLantern;
import com.qq.reader.audiobook.home.dataitem.DataItemMCoverH3;
import com.qq.reader.audiobook.home.dataitem.DataItemMCoverStyle10;
import com.qq.reader.audiobook.home.dataitem.DataItemMCoverV3;
import com.qq.reader.audiobook.home.dataitem.DataItemSmallBanner;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页频道数据组装
 */
public class AudioHomeChannelBuilder {

    public static List<BaseDataItem> buildCards(BaseProviderRequestBean request, AudioHomeChannelResponseBean bean) {
        List<BaseDataItem> itemsList = new ArrayList<>();
        List<DataItemBean> list = bean.getDataItemBeanList();
        if (bean != null && list != null) {
            try {
                for (int i = 0; i < list.size(); i++) {
                    DataItemBean dataItemBean = list.get(i);
                    if (null != dataItemBean) {
                        // The three fields category, type and style select the card class; the
                        // same DataItemBean then becomes that card's data.
                        BaseDataItem<DataItemBean> item = builder(
                                bean.getIsGift(), bean.getItemCount(), dataItemBean.getCategory(), dataItemBean.getType(), dataItemBean.getStyle());
                        // A null result means no card class matched, so the item is skipped
                        // instead of showing as an empty row.
                        if (null != item) {
                            item.setData(dataItemBean);
                            item.setStatKey(request.mPageId);
                            item.setPageInfo(request.mStatPageInfo);
                            itemsList.add(item);
                        }
                    }

                }
            } catch (Exception e) {
                // An exception ends the loop, but the cards already built are still returned.
                Log.printErrStackTrace(e, null, null);
            }
        }
        return itemsList;
    }

    // 按 category-type-style 选择对应的卡片，无匹配时返回 null
    private static BaseDataItem builder(int isGift, int itemCount, int category, int type, int style) {
        BaseDataItem baseDataItem = null;
        switch (category) {
            // Category 0 always gives a footer, whatever the type and style.
            case 0:
                baseDataItem = new DataItemFooter();
                break;
            // Category 1 accepts only style 1; e.g. 1-2-1 gives DataItemMCoverH3, while 1-2-2
            // gives null.
            case 1:
                switch (type) {
                    case 1:
                        if (style == 1) {
                            baseDataItem = new DataItemMCoverV3();
                        }
                        break;
                    case 2:
                        if (style == 1) {
                            baseDataItem = new DataItemMCoverH3();
                        }
                        break;
                    case 3:
                        if (style == 1) {
                            baseDataItem = new DataItemMCoverStyle10();
                        }
                        break;
                    default:
                        break;
                }
                break;
            // In category 2, type 1 picks a banner by style 1 to 3, and type 3 reuses
            // DataItemMCoverH3 with the true flag.
            case 2:
                switch (type) {
                    case 1:
                        if (style == 1) {
                            baseDataItem = new BaseDataItemBanner();
                        } else if (style == 2) {
                            baseDataItem = new DataItemBigBanner();
                        } else if (style == 3) {
                            baseDataItem = new DataItemSmallBanner();
                        }
                        break;
                    case 2:
                        if (style == 1) {
                            baseDataItem = new DataItemLantern();
                        }
                        break;
                    case 3:
                        if (style == 1) {
                            baseDataItem = new DataItemMCoverH3(true);
                        }
                        break;
                    case 4:
                        if (style == 1 || style == 2) {
                            // Types 2-4-1 and 2-4-2 both build the gift card, the only card that
                            // receives isGift and itemCount.
                            baseDataItem = new AudioHomeGiftCard(isGift, itemCount);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                // Only an unknown category is logged; an unmatched type or style inside category 1
                // or 2 returns null without a log entry.
                Log.e("HomeDataItemBuilder", "builder: 没有成功匹配到对应的DataItem: " + category + "-" + type + "-" + style);
                break;
        }
        return baseDataItem;
    }
}
