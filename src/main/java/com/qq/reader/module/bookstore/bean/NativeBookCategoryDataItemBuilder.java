/*
 * Turns a category-page response into the ordered list of display items for the bookstore category
 * screen. The single static method walks the topic elements in their given order and picks an item
 * type for each one. The element list therefore decides which sections appear and in what
 * sequence, while the list payloads themselves are read from the response body rather than from
 * the element. A missing response, body, topic info or element list gives an empty list, never
 * null.
 */
package com.qq.reader.module.bookstore.bean;

import com.qq.reader.module.bookstore.dataitem.AudioCategoryDataItemScoverStyle3;
import com.qq.reader.module.bookstore.dataitem.RecommendDataItemBannerStyle1;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;

import java.util.ArrayList;
import java.util.List;

public class NativeBookCategoryDataItemBuilder {
    public static final String TYPE_PUBLISH = "publishCategoryList";
    public static final String TYPE_BOY = "boyCategoryList";
    public static final String TYPE_GIRL = "girlCategoryList";
    public static final String TYPE_AUDIO = "audioCategoryList";
    /**
     * Keys are matched ignoring case, so "COUNT" or "Recmd" select the same branch as the
     * lower-case forms.
     */
    public static final String TYPE_COUNT = "count";
    public static final String TYPE_REC = "recmd";
    public static final String TYPE_LINE = "line";

    private static final String TAG = "NativeBookCategoryDataItemBuilder";

    public static List<BaseDataItem> builder(BaseProviderRequestBean requestBean,
                                             NativeBookCategoryProviderResponseBean response) {
        List<BaseDataItem> dataItems = new ArrayList<>();
        if (response == null ||
                response.getBody() == null ||
                response.getBody().getTopicinfo() == null ||
                response.getBody().getTopicinfo().getElements() == null) {
            return dataItems;
        }

        for (NativeBookCategoryProviderResponseBean.Element element : response.getBody()
                .getTopicinfo().getElements()) {
            String type = element.type;
            // These four keys produce no item here; the loop passes over them and goes on to the
            // next element.
            if (TYPE_COUNT.equalsIgnoreCase(type)
                    || TYPE_BOY.equalsIgnoreCase(type)
                    || TYPE_GIRL.equalsIgnoreCase(type)
                    || TYPE_PUBLISH.equalsIgnoreCase(type)) {
                continue;
            } else if (TYPE_AUDIO.equalsIgnoreCase(type)) {
                // One audio element expands into one item per audio category, so three categories
                // give three items in a row. A null category list adds nothing.
                List<AudioCategory> audioCategoryList = response.getBody().getAudioCategoryList();
                if (audioCategoryList != null) {
                    for (AudioCategory audioCategory : audioCategoryList) {
                        BaseDataItem dataItem = new AudioCategoryDataItemScoverStyle3();
                        dataItem.setData(audioCategory);
                        dataItems.add(dataItem);
                    }
                }
            } else if (TYPE_REC.equalsIgnoreCase(type)) {
                // A recommendation element becomes a single banner item that receives the whole
                // body and reads its recommendation entries from it. Types that match no branch
                // are dropped without any trace.
                BaseDataItem dataItem = new RecommendDataItemBannerStyle1();
                dataItem.setData(response.getBody());
                dataItems.add(dataItem);
            }
        }

        return dataItems;
    }
}
