/*
 * Turns a list of server data beans into display items, keeping only beans whose category, type,
 * style and book type match a known card. At present only one combination yields a vertical cover
 * card, and every other bean is skipped. The surviving items keep their input order.
 */
package bookstore.item.builder;

import app.bookstore.dataitem.BaseDataItem;
import bookstore.card.VerticalCoverCard;

import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

public class ItemListBuilder {
    public static final String TAG = "b.g.b.g0.r.h.a";

    public static List<BaseDataItem> build(List<DataItemBean> dataItemBeans) {
        // Null or empty input gives null, not an empty list. A non-empty input whose beans are all
        // skipped gives an empty list.
        if (dataItemBeans == null || dataItemBeans.isEmpty()) {
            return null;
        }
        List<BaseDataItem> dataItems = new ArrayList<>();

        Log.i(TAG, "builder-> size =" + dataItemBeans.size());
        for (int i = 0; i < dataItemBeans.size(); i++) {
            DataItemBean dataItemBean = dataItemBeans.get(i);
            if (dataItemBean == null) {
                Log.i(TAG, "response data item bean is null at :" + i);
                continue;
            }

            int category = dataItemBean.getCategory();
            int type = dataItemBean.getType();
            int style = dataItemBean.getStyle();
            int bookType = dataItemBean.getBookType();

            if (bookType != 0) {//bookType 不为 0 的数据跳过
                continue;
            }
            VerticalCoverCard verticalCoverCard = null;

            // Only category 3, type 1, style 1 makes a card. For example, (3,1,1) gives one;
            // (3,1,2) is dropped without a log; (3,2,1) reaches the error log; any other category
            // is dropped silently.
            if (category == 3) {
                switch (type) {
                    case 1:
                        if (style == 1) {
                            verticalCoverCard = new VerticalCoverCard(false);
                        }
                        break;
                    default:
                        Log.e(TAG, "builder: 没有成功匹配到对应的DataItem: " + category + "-" + type + "-" + style);
                        break;
                }
            }

            if (verticalCoverCard != null) {
                ((BaseDataItem) verticalCoverCard).setData((BaseBean) dataItemBean);
                dataItems.add(verticalCoverCard);
            }
        }

        return dataItems;
    }

}
