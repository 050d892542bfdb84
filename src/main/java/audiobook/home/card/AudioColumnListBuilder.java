/*
 * Turns one page of a column list response into horizontal cover cards. Each card is chained to
 * the create time of the item before it through the static lastCreateTime. Page 1 resets the chain
 * to 0, so pages must be built in order for the value to carry over correctly.
 */
package audiobook.home.card;

import app.bookstore.dataitem.BaseDataItem;

import com.qq.reader.audiobook.home.bean.AudioColumnListRequestBean;
import com.qq.reader.audiobook.home.bean.AudioColumnListResponseBean;
import com.qq.reader.audiobook.home.bean.DataItemBookBean;
import com.qq.reader.audiobook.home.dataitem.DataItemMCoverHor;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏列表分页数据组装
 */
public class AudioColumnListBuilder {

    // 上一条目的创建时间，首页时重置
    public static long lastCreateTime;

    public static List<BaseDataItem> buildCards(AudioColumnListRequestBean request, AudioColumnListResponseBean bean) {
        List<BaseDataItem> itemsList = new ArrayList<>();
        List<DataItemBookBean> list = bean != null ? bean.getDataItemBeanList() : null;
        if (bean != null && list != null) {
            // The reset runs before the loop, so the first card of page 1 gets 0; later pages
            // start from the value the previous call left behind.
            if (request.pagestamp == 1) lastCreateTime = 0;
            try {
                for (int i = 0; i < list.size(); i++) {
                    DataItemBookBean dataItemBean = list.get(i);
                    if (null != dataItemBean) {
                        // Each card gets the create time of the previous item, e.g. items created
                        // at 300 and 200 on page 1 get 0 and 300.
                        BaseDataItem<DataItemBookBean> item = new DataItemMCoverHor(bean.getActionId(), lastCreateTime);
                        item.setData(dataItemBean);
                        item.setStatKey(request.mPageId);
                        item.setPageInfo(request.mStatPageInfo);
                        itemsList.add(item);
                        lastCreateTime = dataItemBean.getCreateTime();
                    }
                }
            } catch (Exception e) {
                // An exception ends the loop, but the cards already added are still returned.
                Log.printErrStackTrace(e, null, null);
            }
        }
        return itemsList;
    }
}
