/*
 * Converts a premium-content response into the list of data items for display. It puts an optional
 * header card first, then one item card per article. A single lazily created instance is shared,
 * and its creation is synchronized.
 */
package app.discovery.premium;

import app.bookstore.dataitem.BaseDataItem;

import com.qq.reader.module.discovery.premiumcontent.PremiumContentBean;
import com.qq.reader.module.discovery.premiumcontent.PremiumContentRequstBean;
import com.qq.reader.module.discovery.premiumcontent.PremiumContentResponseBean;
import com.qq.reader.module.discovery.premiumcontent.PremiumListArticleTopCard;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 优品内容 数据构建
 */
public class PremiumContentBuilder {

    public static PremiumContentBuilder instance;

    public static synchronized PremiumContentBuilder getInstance() {
        if (instance == null) {
            instance = new PremiumContentBuilder();
        }
        return instance;
    }

    public List<BaseDataItem> buildItems(PremiumContentRequstBean requstBean, PremiumContentResponseBean responBean) {

        List<BaseDataItem> result = new ArrayList<>();

        // If the response, its body or its article list is null, the result is an empty list
        // rather than null.
        if (responBean != null && responBean.getBody() != null && responBean.getBody().getArticleList() != null) {

            List<PremiumContentBean> list = responBean.getBody().getArticleList();

            // 页码为2时添加顶部卡片
            if (responBean.getBody().getPagestamp() == 2) {
                // The header is added only when pagestamp is exactly 2. For other page stamps the
                // result holds only article cards. The numeric type is turned into a string for
                // the card.
                PremiumListArticleTopCard premiumListArticleTopCard = new PremiumListArticleTopCard(String.valueOf(responBean.getBody().getType()));
                premiumListArticleTopCard.setData(responBean.getBody());
                result.add(premiumListArticleTopCard);
            }

            for (int i = 0; i < list.size(); i++) {
                PremiumContentBean responseDataItemBean = list.get(i);

                // Null entries are logged with their index and skipped. For example, pagestamp 2
                // with three articles, one of them null, yields three items: the header and two
                // article cards.
                if (responseDataItemBean == null) {
                    Log.i("PremiumContentBuilder", "response data item bean is null at :" + i);
                    continue;
                }
                //卡片内容
                PremiumContentItemCard premiumContentItemCard = new PremiumContentItemCard();
                premiumContentItemCard.setData(responseDataItemBean);
                result.add(premiumContentItemCard);
            }
        }
        return result;
    }
}
