/*
 * Turns a category response into the list of data items the book-store list shows. It walks the
 * topic elements in order and maps each element type to cards.
 */
package app.bookstore.category;

import app.bookstore.card.AudioCategoryCard;
import app.bookstore.card.BannerCategoryCard;
import app.bookstore.dataitem.BaseDataItem;

import com.qq.reader.module.bookstore.bean.AudioCategory;
import com.qq.reader.module.bookstore.bean.NativeBookCategoryProviderResponseBean;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryItemBuilder {
    public static List<BaseDataItem> buildItems(BaseProviderRequestBean request, NativeBookCategoryProviderResponseBean response) {
        List<BaseDataItem> result = new ArrayList<>();
        // A missing body, topic info or element list yields an empty list rather than null.
        if (response ==null ||response.getBody() == null || response.getBody().getTopicinfo() == null
                || response.getBody().getTopicinfo().getElements() == null) {
            return result;
        }
        List<NativeBookCategoryProviderResponseBean.Element> elements = response.getBody().getTopicinfo().getElements();
        for (NativeBookCategoryProviderResponseBean.Element element : elements) {
            String type = element.type;
            // Type names match without regard to case; these four types and any unknown type add
            // no item.
            if ("count".equalsIgnoreCase(type) ||
                    "boyCategoryList".equalsIgnoreCase(type) ||
                    "girlCategoryList".equalsIgnoreCase(type) ||
                    "publishCategoryList".equalsIgnoreCase(type)) {
                continue;
            } else if ("audioCategoryList".equalsIgnoreCase(type)) {
                // Each audioCategoryList element adds one AudioCategoryCard per category, so two
                // such elements would add the whole list twice.
                List<AudioCategory> list = response.getBody().getAudioCategoryList();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        BaseDataItem<AudioCategory> item = new AudioCategoryCard();
                        item.setData(list.get(i));
                        result.add(item);
                    }
                }

            } else if ("recmd".equalsIgnoreCase(type)) {
                // A recmd element adds a single banner item holding the whole body, from which the
                // banner reads its recommendation list.
                BaseDataItem<NativeBookCategoryProviderResponseBean.Body> item = new BannerCategoryCard();
                item.setData(response.getBody());
                result.add(item);
            }
        }
        return result;
    }

}
